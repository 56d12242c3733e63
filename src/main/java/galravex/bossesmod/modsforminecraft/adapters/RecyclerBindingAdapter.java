/*
 * Lets one RecyclerView show any list through a binding layout. onCreateViewHolder inflates
 * layoutId as a binding and wraps it in a BindingHolder. onBindViewHolder sets the item on
 * variableId, flushes the binding and attaches a tap handler. The handler forwards the tap to the
 * optional OnItemClickListener. The adapter reads the caller's list by reference.
 */
package galravex.bossesmod.modsforminecraft.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Shows each item through a binding layout, set on the given variable id, and reports a row tap.
 */
public class RecyclerBindingAdapter<T> extends RecyclerView.Adapter<RecyclerBindingAdapter.BindingHolder> {
    private int layoutId;
    private int variableId;
    private ArrayList<T> items;
    private OnItemClickListener<T> onItemClickListener;

    public RecyclerBindingAdapter(int layoutId, int variableId, ArrayList<T> items) {
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.items = items;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final T item = items.get(position);
        holder.binding.setVariable(variableId, item);
        // Flushes the binding now, so the row is measured with this item's values rather than with
        // the previous item's values on the next frame.
        holder.binding.executePendingBindings();
        // A new listener replaces the old one on every bind. The item is captured at bind time,
        // while the position is read when the tap happens. A tap with no listener set is ignored.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
