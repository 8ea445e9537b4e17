/*
 * Pages of the badge details dialog: one badge per page with its picture and name.
 */
package caltetra.com.coinparty.modular.user.badge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.badge.BadgeItemBean;
import caltetra.com.coinparty.common.utils.ViewHelper;

/**
 * Each item in mData becomes one page, and getItem lets the dialog read the badge shown on its
 * current page.
 */
public class BadgeDetailAdapter extends RecyclerView.Adapter<BadgeDetailAdapter.Holder> {
    private List<BadgeItemBean> mData = new ArrayList<>();

    public void setData(List<BadgeItemBean> data) {
        // The caller's list is kept as it is, not copied, so it must not be null or getItemCount
        // throws; notifyDataSetChanged redraws every page.
        mData = data;
        notifyDataSetChanged();
    }

    public BadgeItemBean getItem(int position) {
        // The position must be between 0 and size - 1, or the list throws
        // IndexOutOfBoundsException.
        return mData.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the page view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_badge_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BadgeItemBean bean = mData.get(position);
        ViewHelper.display(bean.pic, holder.mImgBadge, R.drawable.placeholder_map_avatar);
        holder.mTxtName.setText(bean.getBadgeName(holder.itemView.getContext()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The holder looks up the picture and name views once, so onBindViewHolder does not have to
     * search for them on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView mImgBadge;
        final TextView mTxtName;

        Holder(View itemView) {
            super(itemView);
            mImgBadge = itemView.findViewById(R.id.img_badge);
            mTxtName = itemView.findViewById(R.id.txt_name);
        }
    }
}
