/*
 * Feeds a carousel of BannerBean items. Each page is a full-size ImageView built in code and
 * loaded from the bean's picture, with a rectangle placeholder. A tap hands the bean to
 * IntentUtil.skipAction, which opens whatever the bean points to.
 */
package caltetra.com.coinparty.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;

public class MainBannerAdapter extends BannerAdapter<BannerBean, MainBannerAdapter.ViewHolder> {

    public MainBannerAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated here; the ImageView itself is the item view, and ViewHolder keeps
        // it as imageView.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill the whole page, whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindView(ViewHolder holder, BannerBean data, int position, int size) {

        ViewHelper.display(data.bannerPic, holder.imageView, R.drawable.placeholder_map_rectangle);

        // The listener is replaced on every bind, so a recycled holder's tap always opens the bean
        // it currently shows rather than an earlier one.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                IntentUtil.skipAction(holder.itemView.getContext(), data, false);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        public ViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
