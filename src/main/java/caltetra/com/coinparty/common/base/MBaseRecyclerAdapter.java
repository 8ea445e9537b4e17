/*
 * RecyclerView adapter over a list of items with a generic holder: each row inflates getLayoutId
 * and convert fills it, looking views up through the holder. setData replaces or extends the
 * list; a tap on a row reports the view and its position to the item click listener.
 */
package caltetra.com.coinparty.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.common.listener.OnSingleClickListener;

public abstract class MBaseRecyclerAdapter<T> extends RecyclerView.Adapter<MBaseRecyclerAdapter.MViewHolder> {
    protected Context mContext;
    protected final List<T> mDatas = new ArrayList<>();
    private OnItemClick mOnItemClick;

    public interface OnItemClick {
        void onItemClick(View v, int position);
    }

    protected abstract int getLayoutId();

    protected abstract void convert(MViewHolder holder, T data, int position);

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        MViewHolder holder = new MViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClick != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClick.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Replaces the list when refresh is true, else appends to it. */
    public void setData(List<T> list, boolean refresh) {
        if (refresh) {
            mDatas.clear();
        }
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public T getPositionData(int position) {
        return mDatas.get(position);
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public static class MViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }
    }
}
