/*
 * Shows one post's images one at a time and steps through them with two buttons. The position
 * argument picks the post's ViewModel from the host ScrollingActivity, and the binding's index
 * picks the image shown, starting at 0. Each button press clamps the index, asks the activity to
 * show an ad, then stores the new index.
 */
package galravex.bossesmod.modsforminecraft;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galravex.bossesmod.modsforminecraft.databinding.ActivityScrollingBinding;

public class DataFragment extends Fragment {

    private ActivityScrollingBinding binding;
    private int lastIndex;

    /**
     * The position is kept in the arguments bundle so onCreateView can read it back, also after
     * the system recreates the fragment.
     */
    public static DataFragment getInstance(int position) {
        DataFragment dataFragment = new DataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        dataFragment.setArguments(bundle);
        return dataFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_scrolling, container, false);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        // A transparent expanded title color hides the title while the toolbar is expanded.
        binding.toolbarLayout.setExpandedTitleColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        binding.setIndex(0);
        // These casts require the host activity to be a ScrollingActivity.
        final ViewModel viewModel = ((ScrollingActivity) getActivity()).getViewModel(getArguments().getInt("position"));
        // The highest valid image index, used by the forward clamp.
        lastIndex = viewModel.getImages().size() - 1;
        binding.setPost(viewModel);
        binding.button2.setOnClickListener(view -> {
            int i = binding.getIndex();
            // Stepping back from 0 gives -1, which this clamp turns back into 0.
            if (--i <= 0)
                i = 0;
            ((ScrollingActivity) getActivity()).showAdOnImage();
            binding.setIndex(i);
        });
        binding.button.setOnClickListener(view -> {
            int i = binding.getIndex();
            // Forward clamp caps the index at lastIndex, so with 5 images the index stops at 4.
            if (++i >= lastIndex)
                i = lastIndex;
            ((ScrollingActivity) getActivity()).showAdOnImage();
            // The ad call comes before the index is stored, so each press asks for an ad even when
            // the index does not change.
            binding.setIndex(i);
        });

        return binding.getRoot();
    }
}
