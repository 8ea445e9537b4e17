/*
 * Pages of a room list's banner strip. A server banner shows its picture; the prize-pool banner
 * (PushPoolBannerBean, filterType 4 or 5) counts the pool's amount up, and the weekly reward
 * banner (filterType 2) shows last week's ranked user and reward. resetPoolAnim makes the next
 * bind count the pool up again.
 */
package caltetra.com.coinparty.main.game.levelroom;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.utils.ViewHelper;

public class BannerItemAdapter extends MBaseRecyclerAdapter<BannerBean> {
    private ValueAnimator mPoolAnim;

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_banner;
    }

    @Override
    protected void convert(MViewHolder holder, BannerBean data, int position) {
        ImageView ivBanner = holder.getView(R.id.iv_banner);
        View llPool = holder.getView(R.id.ll_pool);
        View llRank = holder.getView(R.id.ll_rank);
        PushPoolBannerBean pool = data instanceof PushPoolBannerBean ? (PushPoolBannerBean) data : null;
        boolean isPool = pool != null && (data.filterType == 4 || data.filterType == 5);
        boolean isRank = pool != null && !isPool && pool.rankModel != null;
        llPool.setVisibility(isPool ? View.VISIBLE : View.GONE);
        llRank.setVisibility(isRank ? View.VISIBLE : View.GONE);
        if (isPool) {
            ivBanner.setImageResource(R.drawable.claw_banner_bg);
            mPoolAnim = PushPoolNumUpdateListener.show(holder.getView(R.id.tv_pool_num), mPoolAnim);
        } else if (isRank) {
            ivBanner.setImageResource(R.drawable.claw_banner_bg);
            ViewHelper.display(pool.rankModel.portrait, holder.getView(R.id.iv_rank_head), R.drawable.holder_avatar);
            TextView tvRank = holder.getView(R.id.tv_rank);
            tvRank.setText(mContext.getString(R.string.lists_pool_rank_reward, pool.rankModel.nickName,
                    String.valueOf(pool.rankModel.rewardAmount)));
        } else {
            ViewHelper.display(data.bannerPic, ivBanner, R.drawable.placeholder_map_avatar);
        }
    }

    public void resetPoolAnim() {
        if (mPoolAnim != null) {
            mPoolAnim.cancel();
            mPoolAnim = null;
        }
    }
}
