/*
 * Binds the room list rows. Each RoomListEntity.DataBean becomes a row with its thumbnail, name,
 * price and a set of overlays driven by its status. The room type passed to the constructor
 * decides whether the push-coin extras apply. For type 5 the constructor fills a colour palette,
 * and bindViewHolder also shows charter portraits with a pulsing header and a coloured link tag.
 * ViewHolder looks up the row views once, and bindViewHolder sets them on every bind.
 */
package caltetra.com.coinparty.main.game.list;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.util.Arrays;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class RoomListAdapter extends BaseRecycleViewHolderAdapter<RoomListEntity.DataBean, RoomListAdapter.ViewHolder> {
    /**
     * Fill colours for the link tag, chosen by linkMachineLabel. This stays null unless the room
     * type is 5. The null check before indexing keeps other types out of that branch.
     */
    private String[] linkColors;
    private int mRoomType;
    private int roomLevel;

    public RoomListAdapter(int roomType, int roomLevel) {
        this.mRoomType = roomType;
        this.roomLevel = roomLevel;
        // Five colours, so link labels 1 to 5 each get their own colour, and higher labels wrap
        // around to the start.
        if (roomType == 5) {
            linkColors = new String[]{"#F53A61", "#EA32CF", "#FF9C00", "#CF642F", "#359FFC"};
        }
    }


    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, RoomListEntity.DataBean bean) {
        ViewHelper.display(bean.thumb, holder.mImgRoom, R.drawable.placeholder_map_avatar);
        // Admin and depot users see a "CS/" prefix on rooms whose useType is "1". Everyone else
        // sees the plain name.
        if (UserUtils.isAdmin(mContext) || UserUtils.isDepot(mContext)) {
            holder.mTxtName.setText(("1".equals(bean.useType) ? "CS/" : "") + bean.name);
        } else {
            holder.mTxtName.setText(bean.name);
        }

        holder.mTxtPrice.setText(bean.amount);

        // Status "1" shows the portrait and the animated state view, and any other status hides
        // both. For room type 5 the portrait branch below can show them again.
        if ("1".equals(bean.status)) {
            holder.mImgAvatar.setVisibility(View.VISIBLE);
            ViewHelper.display(bean.portrait, holder.mImgAvatar, R.drawable.placeholder_map_avatar);
            holder.mGifImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mGifImageView.setVisibility(View.GONE);
            holder.mImgAvatar.setVisibility(View.GONE);
        }

        // Status "2" shows the maintenance overlay and hides the charter header. The push-coin
        // extras below are skipped entirely for such rooms.
        if ("2".equals(bean.status)) {
            holder.mViewInMaintenance.setVisibility(View.VISIBLE);
            holder.iv_boss_charter_header.setVisibility(View.GONE);
            stopCharterAnimator(holder);
            holder.stv_push_link.setVisibility(View.GONE);
        } else {
            holder.mViewInMaintenance.setVisibility(View.GONE);
            if (mRoomType == 5) {
                // Portrait URLs of the charter players. When this is null or empty, the charter
                // header is hidden.
                JSONArray portraitsUrls = bean.portraits;
                if (portraitsUrls != null && portraitsUrls.size() > 0) {
                    holder.iv_boss_charter_header.setVisibility(View.VISIBLE);
                    //开启动画
                    List<Object> list = Arrays.asList(portraitsUrls.toArray());
                    holder.mImgAvatar.setVisibility(View.VISIBLE);
                    // Only the first portrait is displayed. If bean.status already put a portrait
                    // in this view, this one replaces it.
                    ViewHelper.display(list.get(0), holder.mImgAvatar, R.drawable.holder_avatar);
                    holder.mGifImageView.setVisibility(View.VISIBLE);
                    // Each axis scales 1.0 to 1.2 and back over 1000 ms. A repeat count of -1 is
                    // ValueAnimator.INFINITE, so the pulse loops until something stops it.
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(holder.iv_boss_charter_header, "scaleX", 1.0f, 1.2f, 1.0f);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(holder.iv_boss_charter_header, "scaleY", 1.0f, 1.2f, 1.0f);
                    animator1.setDuration(1000);
                    animator2.setDuration(1000);
                    animator1.setRepeatCount(-1);
                    animator2.setRepeatCount(-1);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // playTogether runs both axes in step, so the header grows evenly rather than
                    // stretching.
                    animatorSet.playTogether(animator1, animator2);
                    stopCharterAnimator(holder);
                    animatorSet.start();
                    holder.charterAnimator = animatorSet;
                } else {
                    holder.iv_boss_charter_header.setVisibility(View.GONE);
                    stopCharterAnimator(holder);

                }

                // A label of 0 or below means the room is not linked, and the tag is hidden.
                if (bean.linkMachineLabel > 0 && linkColors != null) {
                    holder.stv_push_link.setVisibility(View.VISIBLE);
                    // Labels are 1-based. For example, label 1 gives index 0 and the first colour,
                    // label 5 gives index 4, and label 6 gives (6 - 1) % 5 = 0, reusing the first
                    // colour.
                    holder.stv_push_link.setFillColor(linkColors[(bean.linkMachineLabel - 1) % linkColors.length]);
                    holder.stv_push_link.setText(mContext.getString(R.string.push_link_tag, bean.linkMachineLabel));
                } else {
                    holder.stv_push_link.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    protected int getLayout() {
        // Row layout whose views ViewHolder looks up by id.
        return R.layout.item_room_list;
    }

    private void stopCharterAnimator(ViewHolder holder) {
        if (holder.charterAnimator != null) {
            holder.charterAnimator.cancel();
            holder.charterAnimator = null;
        }
    }

    /**
     * Holds each row's views, found once per holder so that rebinding a recycled row does no
     * lookups.
     */
    public class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {
        private TextView mTxtPrice, mTxtName;
        private ImageView mImgRoom, mImgAvatar;
        private View mViewInMaintenance, mGifImageView;
        private ImageView iv_room_list_inside;
        private View iv_boss_charter_header;
        private CommonShapeTextView stv_push_link;
        private AnimatorSet charterAnimator;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtName = (android.widget.TextView) itemView.findViewById(R.id.tTextViewName);
            mTxtPrice = (android.widget.TextView) itemView.findViewById(R.id.textViewCoin);

            // The price and the link tag share the same typeface setting, applied once when the
            // holder is created rather than on each bind.
            FontsUtils.getInstance(ApplicationEntrance.getInstance()).setTextViewTypeface(mTxtPrice, 2);

            mImgRoom = (ImageView) itemView.findViewById(R.id.imageViewPic);
            mImgAvatar = (ImageView) itemView.findViewById(R.id.cImageViewHead);
            mViewInMaintenance = itemView.findViewById(R.id.groupFix);

            mGifImageView = itemView.findViewById(R.id.gImageViewState);
            iv_boss_charter_header = itemView.findViewById(R.id.imageViewCharter);
            stv_push_link = (CommonShapeTextView) itemView.findViewById(R.id.stv_push_link);
            FontsUtils.getInstance(ApplicationEntrance.getInstance()).setTextViewTypeface(stv_push_link, 2);
        }
    }
}
