/*
 * Tiles of the push level list: each level's icon (a level of the level-list drawable by type)
 * and its name with the price range. The mid and high levels also count their prize pool up
 * (resetPoolAnim replays it); the new-user level (type 0) shows its closing countdown while
 * setNewLevelLimitTime gave it time left, ticking once a second.
 */
package caltetra.com.coinparty.main.game.levelroom;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;

public class LevelRoomItemAdapter extends MBaseRecyclerAdapter<LevelRoomListEntity> {
    private static final int[] LEVEL_NAMES = {R.string.push_level_room_new, R.string.push_level_room_primary,
            R.string.push_level_room_mid, R.string.push_level_room_high};

    private ValueAnimator mPoolAnim;
    /** elapsedRealtime at which the new-user level closes, -1 without a countdown. */
    private long mNewLevelEnd = -1;
    private TextView mNewLevelView;
    private final Runnable mTick = this::showNewLevelTime;

    @Override
    protected int getLayoutId() {
        return R.layout.item_level_room;
    }

    @Override
    protected void convert(MViewHolder holder, LevelRoomListEntity data, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        ivIcon.setImageLevel(data.type);
        TextView tvName = holder.getView(R.id.tv_name);
        String name = mContext.getString(LEVEL_NAMES[Math.max(0, Math.min(data.type, LEVEL_NAMES.length - 1))]);
        tvName.setText(data.priceRange == null ? name : name + " " + data.priceRange);
        if (tvName == mNewLevelView) {
            mNewLevelView.removeCallbacks(mTick);
            mNewLevelView = null;
        }
        if (data.type == 0 && mNewLevelEnd > 0) {
            mNewLevelView = tvName;
            showNewLevelTime();
        }
        boolean hasPool = data.type >= 2;
        holder.getView(R.id.ll_mid_pool).setVisibility(hasPool ? View.VISIBLE : View.GONE);
        if (hasPool) {
            mPoolAnim = PushPoolNumUpdateListener.show(holder.getView(R.id.tv_pool_num), mPoolAnim);
        }
    }

    /** Time left of the new-user level in ms; -1 (or 0) shows no countdown. */
    public void setNewLevelLimitTime(long lessMs) {
        mNewLevelEnd = lessMs > 0 ? SystemClock.elapsedRealtime() + lessMs : -1;
        notifyDataSetChanged();
    }

    private void showNewLevelTime() {
        long left = Math.max(0, mNewLevelEnd - SystemClock.elapsedRealtime()) / 1000;
        mNewLevelView.setText(mContext.getString(R.string.lists_level_new_time,
                String.format(Locale.US, "%02d:%02d", left / 60, left % 60)));
        mNewLevelView.removeCallbacks(mTick);
        if (left > 0) {
            mNewLevelView.postDelayed(mTick, 1000);
        }
    }

    public void resetPoolAnim() {
        if (mPoolAnim != null) {
            mPoolAnim.cancel();
            mPoolAnim = null;
        }
    }
}
