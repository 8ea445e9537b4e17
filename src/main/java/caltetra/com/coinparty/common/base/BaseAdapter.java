/*
 * RecyclerView adapter over a list of items, each row a view binding: subclasses make the binding
 * (onCreateViewBinding) and fill it (bindViewHolder); onViewHolderConstruct sets up a new row
 * once. A tap on a row reports its position to the item click listener.
 */
package caltetra.com.coinparty.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.common.listener.OnSingleClickListener;

/**
 * Generic over VB, the binding class of one row, and T, the item type; the data list alone decides
 * the item count and which item each row is bound to.
 */
public abstract class BaseAdapter<VB extends ViewBinding, T> extends RecyclerView.Adapter<BaseAdapter<VB, T>.ViewHolder> {
    protected final List<T> data = new ArrayList<>();
    protected Context context;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected abstract VB onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup);

    protected abstract void bindViewHolder(int position, ViewHolder viewHolder, T t);

    protected void onViewHolderConstruct(ViewHolder viewHolder) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent each time a holder is built, so context stays null until the first
        // row is created.
        context = parent.getContext();
        ViewHolder viewHolder = new ViewHolder(onCreateViewBinding(LayoutInflater.from(context), parent));
        viewHolder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Read when tapped, not when built, because a recycled holder moves between
                // positions; it is NO_POSITION while the row is being removed or awaits layout,
                // and such taps are dropped.
                int position = viewHolder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // Runs once per holder, after the row click listener is set, so a subclass that sets
        // another click listener on itemView here replaces the row click.
        onViewHolderConstruct(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so data.get stays in range.
        bindViewHolder(position, holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The live list: changes made through it reach no row until a notify call is made.
     */
    public List<T> getData() {
        return data;
    }

    public T getData(int position) {
        return data.get(position);
    }

    public void setData(List<T> list) {
        // If list is the adapter's own list from getData(), clear empties it first and the adapter
        // ends up empty.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // The old size is the first new index: with 5 items and 3 added, an insert of 3 at
        // position 5 is notified; an empty list notifies a count of 0.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final VB binding;

        public ViewHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
