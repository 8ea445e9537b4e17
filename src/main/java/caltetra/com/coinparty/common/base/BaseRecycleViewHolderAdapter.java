/*
 * RecyclerView adapter over a list of items with subclass-made holders: each row inflates
 * getLayout, createViewHolder wraps it and bindViewHolder fills it. A tap on a row reports its
 * position to the item click listener.
 */
package caltetra.com.coinparty.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.common.listener.OnSingleClickListener;

/**
 * T is the item type and VH the subclass's holder, which must extend BaseViewHolder; mData alone
 * decides how many rows there are and what each one shows.
 */
public abstract class BaseRecycleViewHolderAdapter<T, VH extends BaseRecycleViewHolderAdapter.BaseViewHolder>
        extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected final List<T> mData = new ArrayList<>();
    private BaseOnItemClickListener mOnItemClickListener;

    public interface BaseOnItemClickListener {
        void onItemClick(int position);
    }

    protected abstract int getLayout();

    /**
     * Receives the row view already inflated from getLayout and must return a holder wrapping it.
     */
    protected abstract VH createViewHolder(View view);

    protected abstract void bindViewHolder(int position, VH holder, T bean);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflated against parent so the row layout's size parameters apply, but not attached,
        // since RecyclerView adds the view itself.
        VH holder = createViewHolder(LayoutInflater.from(mContext).inflate(getLayout(), parent, false));
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The position is taken when tapped, not when built, because the holder is reused
                // for other rows; taps on a row pending removal or layout are ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindViewHolder(position, holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces every item and redraws all rows without item animations; passing the list from
     * getData() leaves the adapter empty.
     */
    public void setData(List<T> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // The insert range begins at the old size: with 2 items and 4 added, rows 2 to 5 are
        // announced as new.
        int start = mData.size();
        mData.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setBaseOnItemClickListener(BaseOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
