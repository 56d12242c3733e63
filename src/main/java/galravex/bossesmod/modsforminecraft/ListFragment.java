/*
 * Shows a list of ItemListViewModel rows and opens a row's detail or a VIP ad on click.
 * onCreateView inflates the layout and asks ScrollingActivity to supply data, which arrives
 * through setDataToAdapter. setDataToAdapter uses binding, so it only works once onCreateView has
 * run. A locked (isPrime) row goes to the activity's VIP ad; any other opens a DataFragment for
 * that position and hides this list.
 */
package galravex.bossesmod.modsforminecraft;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galravex.bossesmod.modsforminecraft.adapters.RecyclerBindingAdapter;
import galravex.bossesmod.modsforminecraft.databinding.RecyclerBinding;
import galravex.bossesmod.modsforminecraft.model.ItemListViewModel;
import galravex.bossesmod.modsforminecraft.utils.PreferenceManager;

import java.util.ArrayList;

public class ListFragment extends Fragment {

    RecyclerBinding binding;

    RecyclerBindingAdapter<ItemListViewModel> adapter;

    /**
     * Changes the passed items in place: a prime row whose title gets true from PreferenceManager
     * is set to non-prime before binding, so it behaves as an ordinary row.
     */
    public void setDataToAdapter(ArrayList<ItemListViewModel> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isPrime.get()) {
                if (PreferenceManager.getBoolean(getActivity(), items.get(i).getTitle())) {
                    items.get(i).isPrime.set(false);
                }
            }
        }
        // item_list must bind a variable named data.
        adapter = new RecyclerBindingAdapter<ItemListViewModel>(R.layout.item_list, BR.data, items);

        // The position is the row index handed to DataFragment, which uses it to fetch its
        // ViewModel from the activity.
        adapter.setOnItemClickListener((position, data) -> {

            if (data.isPrime.get()) {
                ((ScrollingActivity) getActivity()).showAdOnVIP(data);
            } else {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Adding to the back stack lets back remove the detail fragment; the hide that
                // follows is committed in its own transaction, which is not put on the back stack.
                ft.add(R.id.cont, DataFragment.getInstance(position)).addToBackStack("back").commit();
                getFragmentManager().beginTransaction().hide(ListFragment.this).commit();
                ((ScrollingActivity) getActivity()).showAdOnVIP(null);
            }


        });
        // Each call builds and sets a new adapter and layout manager.
        binding.recyclerList.setAdapter(adapter);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler, container, false);
        ((ScrollingActivity) getActivity()).setDataToList();
        return binding.getRoot();
    }

}
