/*
 * Builds two badge dialogs. The first is a full-screen unlock dialog that cannot be cancelled; it
 * shows one badge with a spinning splash behind it and a star that scales in. The second is a
 * detail dialog that pages through a list of badges with a ViewPager2. In the detail dialog, each
 * page selection updates the indicator and calls selectPos, which rewrites one shared set of
 * header views for the selected badge: backgrounds, progress, date, go button and decoration.
 * Every call inflates fresh views and keeps no state between calls.
 */
package caltetra.com.coinparty.modular.user.badge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.badge.BadgeItemBean;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.BadgeIndicatorView;
import caltetra.com.coinparty.common.widget.BadgeProgressView;
import caltetra.com.coinparty.common.widget.DecorationAvatarImageView;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;

public class BadgeUtils {

    /**
     * Inflates the unlock layout, sets up the window, fills in the badge and shows the dialog
     * through DialogUtils.showDialog, then starts the star animation. The dialog is returned to
     * the caller. With back and outside taps disabled, the go view is the only control in this
     * method that closes it.
     */
    public static Dialog showUnlockBadgeDialog(Context context, BadgeItemBean badgeItemBean) {
        Dialog dialog = new Dialog(context, R.style.dialog_base_style);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_unlock_badge, null);

        ImageView iv = view.findViewById(R.id.iv);
        ImageView imgSplash = view.findViewById(R.id.img_splash);
        View lytDecoration = view.findViewById(R.id.lyt_decoration);
        ImageView imgDecorationTitle = view.findViewById(R.id.img_decoration_title);
        DecorationAvatarImageView imgAvatar = view.findViewById(R.id.img_avatar);
        Group groupDecoration = view.findViewById(R.id.group_decoration);
        TextView txtName = view.findViewById(R.id.txt_name);
        View viewGo = view.findViewById(R.id.view_go);

        // The window is centred with zero decor padding and stretched to MATCH_PARENT in both
        // directions, so the layout covers the whole screen.
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);  //设置窗口出现的位置
        mWindow.getDecorView().setPadding(0, 0, 0, 0);      //设置边距为0
        //窗口铺满全屏
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();  //获得属性
        // layoutInDisplayCutoutMode exists only from API 28 (P), hence the guard. On older devices
        // the window keeps the default cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        layoutParams.dimAmount = 0.6f;
        mWindow.setWindowAnimations(R.style.anim_badge_center);
        // The window animations and the edited attributes are applied before setContentView and
        // before the dialog is shown, so the first appearance already uses them.
        mWindow.setAttributes(layoutParams);//设置属性

        //设置返回键不取消对话框
        dialog.setCancelable(false);
        //设置点击空白区域不隐藏对话框
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(view);

        txtName.setText(badgeItemBean.getBadgeName(context));
        viewGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        ViewHelper.display(badgeItemBean.pic, iv, R.drawable.placeholder_map_avatar);
        // The decoration group shows when either a photo or a title picture is present, and each
        // half is then hidden on its own. For example, an empty photo with a set titlePic gives a
        // visible group, a GONE avatar and a shown title image.
        boolean hasAvatar = !TextUtils.isEmpty(badgeItemBean.photo);
        boolean isHasTitle = !TextUtils.isEmpty(badgeItemBean.titlePic);
        //判断是否有勋章装饰
        if (hasAvatar || isHasTitle) {
            groupDecoration.setVisibility(View.VISIBLE);
            if (hasAvatar) {
                imgAvatar.setUrl("", badgeItemBean.photo);
                imgAvatar.setVisibility(View.VISIBLE);
            } else {
                imgAvatar.setVisibility(View.GONE);
            }
            if (isHasTitle) {
                imgDecorationTitle.setVisibility(View.VISIBLE);
                ViewHelper.display(badgeItemBean.titlePic, imgDecorationTitle,
                        Color.WHITE);
            } else {
                imgDecorationTitle.setVisibility(View.GONE);
            }
        } else {
            groupDecoration.setVisibility(View.GONE);
        }

        // Rotates about the view's own centre (0.5, 0.5 relative to self) through a full turn
        // every 3000 ms. With the linear interpolator the speed is constant, and INFINITE repeats
        // keep it turning while the dialog is open.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF
                , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);//设置了 不会回到原位
        rotateAnimation.setStartOffset(10);//执行前的等待时间


        imgSplash.startAnimation(rotateAnimation);

        ImageView imgStar = view.findViewById(R.id.img_star);

        // The dialog is shown before the star animator starts, so the scale-in plays on screen.
        // Until the 300 ms start delay ends, the star keeps whatever visibility the layout gives
        // it.
        DialogUtils.showDialog(dialog, context);

        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes scale from 0 to 1 together over 500 ms. The listener makes the star visible at
        // the moment the set starts.
        ObjectAnimator xFadeIn = ObjectAnimator.ofFloat(imgStar, View.SCALE_X, 0.0f, 1.0f);
        ObjectAnimator yFadeIn = ObjectAnimator.ofFloat(imgStar, View.SCALE_Y, 0.0f, 1.0f);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                imgStar.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.playTogether(xFadeIn, yFadeIn);
        animatorSet.setDuration(500);
        animatorSet.setStartDelay(300);
        animatorSet.start();

        return dialog;
    }

    /**
     * Opens the badge detail dialog on badge pos of the list. pos goes straight to setCurrentItem
     * and adapter.getItem with no range check. posType only chooses the analytics key that the go
     * button records in selectPos.
     */
    public static void showBadgeDialog(Context context, List<BadgeItemBean> bean, int pos, int posType) {
        Dialog dlg = new Dialog(context, R.style.dialog_base_style);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_badge_details, null);

        // setBottomDlgAttributes sets up the window first, then the height is overridden to
        // MATCH_PARENT. The attributes must be written back with setAttributes for the change to
        // apply.
        ComDlgUtils.setBottomDlgAttributes(dlg, true, true);

        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dlg.getWindow().setAttributes(lp);

        dlg.setContentView(view);


        ViewPager2 viewPager = view.findViewById(R.id.view_pager);
        ImageView imgBg = view.findViewById(R.id.img_bg);
        ImageView imgBgNoGet = view.findViewById(R.id.img_bg_no_get);
        View imgClose = view.findViewById(R.id.img_close);
        BadgeProgressView badgeProgressView = view.findViewById(R.id.badge_progress);
        BadgeIndicatorView badgeIndicatorView = view.findViewById(R.id.badge_indicator);
        TextView tvDecoration = view.findViewById(R.id.tv_decoration);
        DecorationAvatarImageView avatarImageView = view.findViewById(R.id.img_avatar);
        View lytDecoration = view.findViewById(R.id.lyt_decoration);
        ImageView imgDecorationTitle = view.findViewById(R.id.img_decoration_title);
        TextView txtDateGot = view.findViewById(R.id.txt_date);
        View viewGo = view.findViewById(R.id.view_go);
        View lytGoAndDate = view.findViewById(R.id.lyt_go_and_date);

        imgClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dlg.dismiss();
            }
        });

        BadgeDetailAdapter adapter = new BadgeDetailAdapter();
        adapter.setData(bean);
        viewPager.setAdapter(adapter);
        // Runs on every page selection: moves the indicator to the new position and refills the
        // header from the badge on that page.
        ViewPager2.OnPageChangeCallback onPageChangeCallback =
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        badgeIndicatorView.setCount(adapter.getItemCount(), position);
                        selectPos(context, dlg, adapter.getItem(position), imgBg, imgBgNoGet, badgeProgressView,
                                tvDecoration, avatarImageView, lytDecoration, imgDecorationTitle,txtDateGot,
                                viewGo, lytGoAndDate, posType);
                    }
                };
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);
        // The indicator appears only when there is more than one badge. setCount runs now and
        // again in a post() on the main thread's queue, so it is applied a second time after the
        // pending layout pass.
        if (adapter.getItemCount() > 1) {
            badgeIndicatorView.setCount(adapter.getItemCount(), pos);
            badgeIndicatorView.post(() -> badgeIndicatorView.setCount(adapter.getItemCount(), pos));
        } else {
            badgeIndicatorView.setVisibility(View.GONE);
        }
        // Jumps to pos without a smooth scroll. selectPos is then called directly, because
        // ViewPager2 sends no page-selected callback when pos is already the current item (for
        // example 0).
        viewPager.setCurrentItem(pos, false);
        selectPos(context, dlg, adapter.getItem(pos), imgBg, imgBgNoGet, badgeProgressView,
                tvDecoration, avatarImageView, lytDecoration, imgDecorationTitle, txtDateGot,
                viewGo,lytGoAndDate, posType);
        dlg.show();
    }

    /**
     * Fills the shared header for one badge. flag == 1 is the "obtained" state: it shows the
     * normal background and the receive date. Any other flag shows the not-obtained background, a
     * have/rule progress bar and, when a jumpUrl exists, a go button. Decoration visibility
     * depends on photo and titlePic. The images shown are photo and titlePic for flag 1, and
     * bfPhoto and bfTitlePic otherwise.
     */
    private static void selectPos(Context context, Dialog dlg, BadgeItemBean itemBean, ImageView imgBg,
                                  ImageView imgBgNoGet, BadgeProgressView badgeProgressView,
                                  TextView tvDecoration, DecorationAvatarImageView avatarImageView,
                                  View lytDecoration, ImageView imgDecorationTitle, TextView txtDateGot,
                                  View viewGo, View lytDateAndGo, int posType) {
        if (itemBean.flag == 1) {
            imgBg.setVisibility(View.VISIBLE);
            imgBgNoGet.setVisibility(View.GONE);
            badgeProgressView.setVisibility(View.GONE);
            txtDateGot.setVisibility(View.VISIBLE);
            // receiveTime is formatted as yyyy.MM.dd and placed into the badge_got_date string.
            txtDateGot.setText(context.getString(R.string.badge_got_date,
                    DateUtils.getDateToString(itemBean.receiveTime, "yyyy.MM.dd")));
            // INVISIBLE rather than GONE keeps the go button's space, so the layout does not shift
            // between obtained and not-obtained pages.
            viewGo.setVisibility(View.INVISIBLE);
        } else {
            imgBg.setVisibility(View.INVISIBLE);
            imgBgNoGet.setVisibility(View.VISIBLE);
            badgeProgressView.setVisibility(View.VISIBLE);
            badgeProgressView.setValues(itemBean.have, itemBean.rule);
            txtDateGot.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(itemBean.jumpUrl)) {
                viewGo.setVisibility(View.VISIBLE);
                // A new listener replaces the one left by the previous page, so the button always
                // acts on the badge now shown. When the button is hidden, the old listener stays
                // set but the invisible view takes no clicks.
                viewGo.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        // Dismisses first, then records a count keyed by posType (0, 1 or 2; any
                        // other value records nothing). Finally it navigates by wrapping jumpUrl
                        // in a BannerBean for IntentUtil.skipAction.
                        dlg.dismiss();
                        //添加前端埋点

                        switch (posType) {
                            case 0:
                                BuriedPointUtils.addBuriedPointCount("badge0_go");
                                break;
                            case 1:
                                BuriedPointUtils.addBuriedPointCount("badge1_go");
                                break;
                            case 2:
                                BuriedPointUtils.addBuriedPointCount("badge2_go");
                                break;
                            default:
                                break;
                        }
                        IntentUtil.skipAction(context, new BannerBean(itemBean.jumpUrl), false);

                    }
                });
            } else {
                viewGo.setVisibility(View.INVISIBLE);
            }
        }
        boolean hasAvatar = !TextUtils.isEmpty(itemBean.photo);
        boolean hasTitle = !TextUtils.isEmpty(itemBean.titlePic);

        if (hasAvatar || hasTitle) {
            tvDecoration.setVisibility(View.VISIBLE);
            lytDecoration.setVisibility(View.VISIBLE);
            if (!hasAvatar) {
                avatarImageView.setVisibility(View.GONE);
            } else {
                avatarImageView.setVisibility(View.VISIBLE);
                avatarImageView.setUrl("", itemBean.flag == 1 ? itemBean.photo : itemBean.bfPhoto);
            }
            if (!hasTitle) {
                imgDecorationTitle.setVisibility(View.GONE);
            } else {
                imgDecorationTitle.setVisibility(View.VISIBLE);
                ViewHelper.display(itemBean.flag == 1 ? itemBean.titlePic : itemBean.bfTitlePic,
                        imgDecorationTitle, Color.WHITE);
            }
        } else {
            // With no decoration, the label and layout become INVISIBLE rather than GONE, which
            // keeps their space reserved across pages.
            tvDecoration.setVisibility(View.INVISIBLE);
            lytDecoration.setVisibility(View.INVISIBLE);
        }
    }
}
