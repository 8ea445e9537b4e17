/*
 * The page dots under the home activity dialog: one per page, the selected one fully opaque.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;

public class ActivityDialogIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds one flag per page; true marks the selected dot.
     */
    private final List<Boolean> mData = new ArrayList<>();

    /**
     * Copies the flags into its own list, so later changes to the caller's list do not touch the
     * dots.
     */
    public void setData(List<Boolean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Drops one dot when a page is removed, keeping the dots in step with the pages.
     */
    public void removeData(int index) {
        mData.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Exactly one flag becomes true; an index outside the list leaves every dot dimmed. For
     * example, index 2 of four gives false, false, true, false.
     */
    public void selected(int index) {
        for (int i = 0; i < mData.size(); i++) {
            mData.set(i, i == index);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View dot = new View(parent.getContext());
        // Each dot is 8dp square with 4dp on each side, so two neighbouring dots sit 8dp apart.
        int size = DensityUtils.dp2px(8);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.leftMargin = params.rightMargin = size / 2;
        dot.setLayoutParams(params);
        dot.setBackgroundResource(R.drawable.oval_white);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(dot) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The selected dot is fully opaque and the others are at 40 percent.
        holder.itemView.setAlpha(mData.get(position) ? 1f : 0.4f);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
