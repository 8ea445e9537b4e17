/*
 * Drives the push-machine tutorial on top of the guide activity's binding. The three lifecycle
 * callbacks switch the head, output area and control groups and fill the price labels. For each
 * tutorial step, showMachinePop reads the activity's public machineStep, sizes and handler and
 * shows one of two lazily built guide bubbles beside a highlighted control. It may also pause
 * playback, dim the screen through machineShadowView, or post delayed messages to
 * guideMachineHandler. The coin animations share a cached icon position and the running score
 * curMachineScore: each coin flies to the output icon, and the first coin of a batch then triggers
 * a floating "+N" label.
 */
package caltetra.com.coinparty.modular.user.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.EnterTextUtils;
import caltetra.com.coinparty.common.utils.TextFontUtils;
import caltetra.com.coinparty.common.utils.TextViewUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.databinding.ActivityMachinePushGuideBinding;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class MachinePushGuideHelper implements IMachineComPlaying {
    private static final String TAG = "MachinePushGuideHelper";
    /**
     * The owning activity; its public fields machineStep, machinePOlayH, machinePOlayW,
     * machinePOlayer, machineShadowView and guideMachineHandler are read directly throughout.
     */
    private MachinePushGuideActivity machinePushActivity;
    private ActivityMachinePushGuideBinding machinePushBinding;
    /**
     * 操作引导
     */
    private PopupWindow popMachine;
    /**
     * Views inside popMachine's layout, shared by every step; text, visibility, gravity and hand
     * image persist from one step to the next unless a branch resets them.
     */
    private TextView textViewTop;
    private TextView textViewBottom;
    private ImageView imageViewHand;
    /**
     * Second bubble inflated from the same layout, used only for the extra hint in step 9 and the
     * wiper hint.
     */
    private PopupWindow popMachine2;
    private TextView textViewTop2;
    private TextView textViewBottom2;
    private ImageView imageViewHand2;
    /**
     * Height of popMachine's content, measured once at creation before any step text is set, then
     * used to lift the bubble above its anchor.
     */
    private int machinePopH;

    /**
     * 币价 对应前端显示币数量
     */
    private int machineRoomAmountPlay = 10;
    /**
     * Counts for the single and ten-times buttons; with a price of 10 the buttons show 1 → 10
     * coins and 10 → 100 coins.
     */
    private int machineSingleCount = 1;
    private int machineMultiCount = 10;
    /**
     * 戳机币
     */
    private int curMachineScore;
    /**
     * Screen coordinates of imageViewDeplaneIntegral, filled lazily by either animation method on
     * first use and never refreshed afterwards.
     */
    private int[] machineDeplanePos;

    public MachinePushGuideHelper(MachinePushGuideActivity machinePushActivity, ActivityMachinePushGuideBinding machinePushBinding) {
        this.machinePushActivity = machinePushActivity;
        this.machinePushBinding = machinePushBinding;
    }

    @Override
    public void onMachineStart() {
        // Shows the player head and output area and swaps the start group for the in-game
        // controls.
        machinePushBinding.cstLayoutHead.setVisibility(View.VISIBLE);
        machinePushBinding.linearLayoutDeplane.setVisibility(View.VISIBLE);
        machinePushBinding.groupStart.setVisibility(View.GONE);
        //操作
        machinePushBinding.groupGaming.setVisibility(View.VISIBLE);
        machinePushBinding.textViewUserName.setText(EnterTextUtils.getText(UserUtils.getNickName(machinePushActivity), 12, true));
        ViewHelper.display(UserUtils.getPortrait(machinePushActivity), machinePushBinding.circleViewUserHead, R.drawable.placeholder_map_avatar);
    }

    @Override
    public void onMachineOver() {
        // Hides only the head and output area; the start and gaming groups keep whatever
        // visibility they had.
        machinePushBinding.cstLayoutHead.setVisibility(View.GONE);
        machinePushBinding.linearLayoutDeplane.setVisibility(View.GONE);
    }

    @Override
    public void onMachineVideoComplete() {
        // Each label is filled in both the normal and the "Light" copy, so the highlighted
        // overlays used by the guide steps show the same numbers.
        machinePushBinding.textViewOne.setText(machinePushActivity.getString(R.string.room_push_count_input, machineSingleCount));
        machinePushBinding.textViewTen.setText(machinePushActivity.getString(R.string.room_push_count_input, machineMultiCount));
        // Coin cost is count times price, e.g. 1 × 10 = 10 and 10 × 10 = 100.
        machinePushBinding.textViewOneCoin.setText(machinePushActivity.getString(R.string.room_push_coin_input, machineSingleCount * machineRoomAmountPlay));
        machinePushBinding.textViewTenCoin.setText(machinePushActivity.getString(R.string.room_push_coin_input, machineMultiCount * machineRoomAmountPlay));
        machinePushBinding.textViewStartCoin.setText(machinePushActivity.getString(R.string.machine_start_coin, machineRoomAmountPlay));

        machinePushBinding.textViewOneLight.setText(machinePushActivity.getString(R.string.room_push_count_input, machineSingleCount));
        machinePushBinding.textViewTenLight.setText(machinePushActivity.getString(R.string.room_push_count_input, machineMultiCount));
        machinePushBinding.textViewOneCoinLight.setText(machinePushActivity.getString(R.string.room_push_coin_input, machineSingleCount * machineRoomAmountPlay));
        machinePushBinding.textViewTenCoinLight.setText(machinePushActivity.getString(R.string.room_push_coin_input, machineMultiCount * machineRoomAmountPlay));
        machinePushBinding.textViewStartCoinLight.setText(machinePushActivity.getString(R.string.machine_start_coin, machineRoomAmountPlay));
        //刷新积分币资产
        machinePushBinding.assetsViewIntegral.refresh();
        machinePushBinding.assetsViewCoin.refresh();
    }

    private void initPopView() {
        // Both popups are built together under one null check, so once popMachine exists,
        // popMachine2 and all six child views exist too.
        if (popMachine == null) {
            //操作引导
            View view = LayoutInflater.from(machinePushActivity).inflate(R.layout.machine_pop_push_guide, null);
            textViewTop = view.findViewById(R.id.textViewTop);
            textViewBottom = view.findViewById(R.id.textViewBottom);
            imageViewHand = view.findViewById(R.id.imageViewHand);
            // Both measure specs are 0 (UNSPECIFIED), so the content reports its natural wrap
            // size; only the first view is measured.
            view.measure(0, 0);
            machinePopH = view.getMeasuredHeight();
            View view2 = LayoutInflater.from(machinePushActivity).inflate(R.layout.machine_pop_push_guide, null);
            textViewTop2 = view2.findViewById(R.id.textViewTop);
            textViewBottom2 = view2.findViewById(R.id.textViewBottom);
            imageViewHand2 = view2.findViewById(R.id.imageViewHand);
            popMachine = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not focusable and not outside-touchable, so touches elsewhere do not dismiss the
            // bubbles; they close only through dismissFirst, dismissSecond or the step-7 dismiss.
            popMachine.setFocusable(false);
            popMachine.setOutsideTouchable(false);
            popMachine2 = new PopupWindow(view2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popMachine2.setFocusable(false);
            popMachine2.setOutsideTouchable(false);
        }
    }

    /**
     * 增加机豆到吐出框
     *
     * @param index       1-第一个机豆
     * @param totalIntege 本次总返回数量 第一个机豆的动画结束后 将该值给出
     */
    public void addPOlayCoinAnim(final int index, final int totalIntege) {
        // Uses the same lazy cache as balancePOlayAnim, so the icon must already be laid out when
        // the first coin is added.
        if (machineDeplanePos == null) {
            machineDeplanePos = new int[2];
            machinePushBinding.imageViewDeplaneIntegral.getLocationOnScreen(machineDeplanePos);
        }
        final ImageView imageViewCoin = new ImageView(machinePushActivity);
        imageViewCoin.setImageDrawable(ContextCompat.getDrawable(machinePushActivity, R.drawable.assets_integral));
        int wh = DensityUtils.dp2px(15);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(wh, wh);
        // Start point is a 15dp coin just above a band 90dp from the player's bottom, centred and
        // shifted 10dp right. For example, at density 3 with a 1524×1080 player, wh = 45, so top =
        // 1524 − 270 − 45 = 1209 and left = 540 − 22 + 30 = 548.
        int marginTop = machinePushActivity.machinePOlayH - DensityUtils.dp2px(90) - wh;
        int marginLeft = machinePushActivity.machinePOlayW / 2 - wh / 2 + DensityUtils.dp2px(10);
        layoutParams.startToStart = machinePushBinding.cstLayoutContent.getId();
        layoutParams.topToTop = machinePushBinding.cstLayoutContent.getId();
        layoutParams.topMargin = marginTop;
        layoutParams.leftMargin = marginLeft;
        machinePushBinding.cstLayoutContent.addView(imageViewCoin, layoutParams);
        // Translations subtract layout margins from screen coordinates, so the coin lands on the
        // icon only when cstLayoutContent's origin matches the screen origin.
        float[] iconTrans = new float[]{0, machineDeplanePos[0] - marginLeft};
        ObjectAnimator animatorSetX = ObjectAnimator.ofFloat(imageViewCoin, View.TRANSLATION_X, iconTrans);
        float[] iconTransY = new float[]{0, machineDeplanePos[1] - marginTop};
        ObjectAnimator animatorSetY = ObjectAnimator.ofFloat(imageViewCoin, View.TRANSLATION_Y, iconTransY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorSetX, animatorSetY);
        animatorSet.setDuration(800);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Work after the 800ms animation runs only if ActivityUtils.checkCanUse still
                // accepts the activity.
                if (ActivityUtils.checkCanUse(machinePushActivity)) {
                    machinePushBinding.cstLayoutContent.removeView(imageViewCoin);
                    // Only the coin with index 1 starts the score label, so each batch produces a
                    // single "+N" and other coins' totalIntege is ignored.
                    if (index == 1) {
                        balancePOlayAnim(totalIntege);
                    }
                }
            }
        });
        animatorSet.start();
    }

    /**
     * 机头币数量动画
     */
    private void balancePOlayAnim(final int amount) {
        final TextView textViewType = new TextView(machinePushActivity);
        // The label gets text only when the total grew. For example, a current score of 30 and an
        // amount of 50 shows "+20". An equal or smaller amount adds an empty label, but
        // curMachineScore is still overwritten.
        if (amount > curMachineScore) {
            textViewType.setText("+" + (amount - curMachineScore));
        }
        textViewType.setTextSize(10);
        textViewType.setTextColor(ContextCompat.getColor(machinePushActivity, R.color.white));
        textViewType.getPaint().setFakeBoldText(true);
        TextFontUtils.setTypeFace(textViewType);
        //机头币位置 比较固定
        if (machineDeplanePos == null) {
            machineDeplanePos = new int[2];
            machinePushBinding.imageViewDeplaneIntegral.getLocationOnScreen(machineDeplanePos);
        }
        curMachineScore = amount;
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.startToStart = machinePushBinding.cstLayoutContent.getId();
        layoutParams.topToTop = machinePushBinding.cstLayoutContent.getId();
        // Label starts 12dp above the output icon's top and 12dp from the left edge.
        layoutParams.topMargin = machineDeplanePos[1] - DensityUtils.dp2px(12);
        layoutParams.leftMargin = DensityUtils.dp2px(12);
        machinePushBinding.cstLayoutContent.addView(textViewType, layoutParams);

        // Floats up 15dp while fading in over one second.
        int y = -DensityUtils.dp2px(15);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(textViewType, View.TRANSLATION_Y, 0, y);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(textViewType, View.ALPHA, 0, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorAlpha, animatorY);
        set.setDuration(1000);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (ActivityUtils.checkCanUse(machinePushActivity)) {
                    // Reads curMachineScore when the animation ends, so a newer call made during
                    // the second shows its later total here.
                    machinePushBinding.textViewPlayIntegral.setText("+" + curMachineScore);
                    machinePushBinding.cstLayoutContent.removeView(textViewType);
                }
            }
        });
        set.start();
    }

    public void showMachinePop() {
        // Returns before any popup work when the activity fails ActivityUtils.checkCanUse.
        if (!ActivityUtils.checkCanUse(machinePushActivity)) {
            return;
        }
        initPopView();
        // The hand's start margin is cleared on every call because step 10 and the wiper hint set
        // non-zero margins on this shared view.
        LinearLayout.LayoutParams layoutParamsTOp = (LinearLayout.LayoutParams) imageViewHand.getLayoutParams();
        layoutParamsTOp.setMarginStart(0);
        // Step 1 bounces the hand, lights the start group and sets the start hint.
        if (machinePushActivity.machineStep == 1) {
            startMachineHand(imageViewHand);
            machinePushBinding.groupStartLight.setVisibility(View.VISIBLE);
            String guideStart = machinePushActivity.getString(R.string.push_guide_start);
            textViewTop.setText(guideStart);
            // x centres the text on the anchor and y places the bubble above it, overlapping by
            // 10dp. For example, a 200×120 anchor, 160px text, machinePopH 150 and 10dp = 30 give
            // x = 100 − 80 = 20 and y = −120 − 150 + 30 = −240.
            popMachine.showAsDropDown(machinePushBinding.commViewStartLight, machinePushBinding.commViewStartLight.getWidth() / 2 - (int) TextViewUtils.measureTextWidth(textViewTop) / 2, -machinePushBinding.commViewStartLight.getHeight() - machinePopH + DensityUtils.dp2px(machinePushActivity, 10));
        } else if (machinePushActivity.machineStep == 2) {
            machinePushBinding.groupGamingOneLight.setVisibility(View.VISIBLE);
            layoutParamsTOp.gravity = Gravity.CENTER_HORIZONTAL;
            String guideOnce = machinePushActivity.getString(R.string.push_guide_once);
            textViewTop.setText(guideOnce);
            // y is further lifted by TextViewUtils.checkNextLineAndReturnHeight for the new text,
            // since machinePopH was measured before any text existed.
            popMachine.showAsDropDown(machinePushBinding.commViewOneLight, machinePushBinding.commViewOneLight.getWidth() / 2 - (int) TextViewUtils.measureTextWidth(textViewTop) / 2, -machinePushBinding.commViewOneLight.getHeight() - TextViewUtils.checkNextLineAndReturnHeight(textViewTop) - machinePopH + DensityUtils.dp2px(machinePushActivity, 10));
        } else if (machinePushActivity.machineStep == 4 || machinePushActivity.machineStep == 5) {
            machinePushBinding.groupGamingTenLight.setVisibility(View.VISIBLE);
            textViewTop.setVisibility(View.VISIBLE);
            textViewBottom.setVisibility(View.GONE);
            textViewBottom.setGravity(Gravity.LEFT);
            layoutParamsTOp.gravity = Gravity.CENTER_HORIZONTAL;
            imageViewHand.setImageDrawable(ContextCompat.getDrawable(machinePushActivity, R.drawable.machine_push_guide_down));
            String guideTen = machinePushActivity.getString(R.string.push_guide_ten);
            textViewTop.setText(guideTen);
            popMachine.showAsDropDown(machinePushBinding.commViewTenLight, machinePushBinding.commViewTenLight.getWidth() / 2 - (int) TextViewUtils.measureTextWidth(textViewTop) / 2, -machinePushBinding.commViewTenLight.getHeight() - TextViewUtils.checkNextLineAndReturnHeight(textViewTop) - machinePopH + DensityUtils.dp2px(machinePushActivity, 10));
        } else if (machinePushActivity.machineStep == 3) {
            //旋转提示 暂停播放
            String guide = null;
            int guidePreTop = 0;
            int guidePreLeft;
            // The multiplication runs before the division so integer math keeps precision, since
            // 405 / 762 alone would be 0. For example, a height of 1524 gives 810.
            guidePreTop = machinePushActivity.machinePOlayH * 405 / 762;
            textViewTop.setVisibility(View.GONE);
            textViewBottom.setVisibility(View.VISIBLE);
            imageViewHand.setImageDrawable(ContextCompat.getDrawable(machinePushActivity, R.drawable.machine_push_guide_up));
            guide = machinePushActivity.getString(R.string.push_guide_spin);
            textViewBottom.setText(guide);
            int textWidth = (int) TextViewUtils.measureTextWidth(textViewBottom);
            textViewBottom.setGravity(Gravity.CENTER);
            guidePreLeft = machinePushActivity.machinePOlayW / 2 - textWidth / 2;
            layoutParamsTOp.gravity = Gravity.CENTER_HORIZONTAL;
            // Placed at absolute coordinates in the player instead of beside a control. The branch
            // then dims the screen, pauses playback and posts message 24 after 3 seconds.
            popMachine.showAtLocation(machinePushActivity.machinePOlayer, Gravity.NO_GRAVITY, guidePreLeft, guidePreTop);
            machinePushActivity.machineShadowView.setVisibility(View.VISIBLE);
            machinePushActivity.machineShadowView.setMachineGuideMargin(2);
            machinePushActivity.pausePlay();
            machinePushActivity.guideMachineHandler.sendEmptyMessageDelayed(24, 3000);
        } else if (machinePushActivity.machineStep == 6 || machinePushActivity.machineStep == 7 || machinePushActivity.machineStep == 8) {
            //玛丽 投币
            if (machinePushActivity.machineStep == 7) {
                // Step 7 closes the bubble before showing it again at the single-play button, and
                // tags that button with the current step.
                popMachine.dismiss();
                machinePushBinding.commViewOneLight.setTag(machinePushActivity.machineStep);
                textViewTop.setVisibility(View.VISIBLE);
                textViewBottom.setVisibility(View.GONE);
                String guideOnce = machinePushActivity.getString(R.string.push_guide_once);
                textViewTop.setText(guideOnce);
                layoutParamsTOp.gravity = Gravity.CENTER_HORIZONTAL;
                imageViewHand.setImageDrawable(ContextCompat.getDrawable(machinePushActivity, R.drawable.machine_push_guide_down));
                machinePushBinding.groupGamingOneLight.setVisibility(View.VISIBLE);
                popMachine.showAsDropDown(machinePushBinding.commViewOneLight, machinePushBinding.commViewOneLight.getWidth() / 2 - (int) TextViewUtils.measureTextWidth(textViewTop) / 2, -machinePushBinding.commViewOneLight.getHeight() - TextViewUtils.checkNextLineAndReturnHeight(textViewTop) - machinePopH + DensityUtils.dp2px(machinePushActivity, 10));
            } else {
                String guide = null;
                int guidePreTop = 0;
                if (machinePushActivity.machineStep == 6) {
                    // Steps 6 and 8 share a height of 310/762 of the player; only one of them
                    // reaches this branch, so guide is never null below.
                    guidePreTop = machinePushActivity.machinePOlayH * 310 / 762;
                    guide = machinePushActivity.getString(R.string.push_guide_mary);
                } else if (machinePushActivity.machineStep == 8) {
                    guidePreTop = machinePushActivity.machinePOlayH * 310 / 762;
                    guide = machinePushActivity.getString(R.string.push_guide_coin);
                }
                textViewTop.setVisibility(View.GONE);
                textViewBottom.setVisibility(View.VISIBLE);
                textViewBottom.setText(guide);
                layoutParamsTOp.gravity = Gravity.CENTER_HORIZONTAL;
                imageViewHand.setImageResource(R.drawable.machine_push_guide_up);
                // Centred on the player's width with the paint's width for guide, instead of
                // TextViewUtils.measureTextWidth as used elsewhere.
                popMachine.showAtLocation(machinePushActivity.machinePOlayer, Gravity.NO_GRAVITY, machinePushActivity.machinePOlayer.getWidth() / 2 - (int) textViewBottom.getPaint().measureText(guide) / 2, guidePreTop);
                machinePushActivity.machineShadowView.setVisibility(View.VISIBLE);
                machinePushActivity.machineShadowView.setMachineGuideMargin(3);

            }
            // Step 6 sends 27 now and 24 after 2s; step 8 sends 27 now and 24 after 7s; step 7
            // posts nothing.
            if (machinePushActivity.machineStep == 6) {
                machinePushActivity.guideMachineHandler.sendEmptyMessageDelayed(24, 2000);
                machinePushActivity.guideMachineHandler.sendEmptyMessage(27);
            } else if (machinePushActivity.machineStep == 8) {
                machinePushActivity.guideMachineHandler.sendEmptyMessage(27);
                machinePushActivity.guideMachineHandler.sendEmptyMessageDelayed(24, 7000);
            }
        } else if (machinePushActivity.machineStep == 9) {
            //戳机币提示
            textViewBottom.setText(machinePushActivity.getString(R.string.machine_guide_push_anim));
            layoutParamsTOp.gravity = Gravity.START;
            // Bubble sits under textViewPlayIntegral, 15dp left and 5dp down.
            popMachine.showAsDropDown(machinePushBinding.textViewPlayIntegral, -DensityUtils.dp2px(machinePushActivity, 15), DensityUtils.dp2px(machinePushActivity, 5));
            machinePushActivity.guideMachineHandler.sendEmptyMessageDelayed(24, 3000);
            //吐出区域高亮  显示新手提示
            machinePushActivity.machineShadowView.setVisibility(View.VISIBLE);
            int[] locationAward = new int[2];
            // Window, not screen, coordinates are passed to the shadow to cut out textViewDeplane.
            machinePushBinding.textViewDeplane.getLocationInWindow(locationAward);
            machinePushActivity.machineShadowView.setPushRewardShadow(DensityUtils.dp2px(16), locationAward[1], machinePushBinding.textViewDeplane.getWidth(), machinePushBinding.textViewDeplane.getHeight());

            machinePushBinding.groupGaming.setVisibility(View.GONE);
            textViewTop2.setVisibility(View.VISIBLE);
            textViewBottom2.setVisibility(View.GONE);
            imageViewHand2.setImageResource(R.drawable.machine_push_guide_down);
            int guidePreLeft = 0;
            int textWidth = 0;
            // The second bubble sits at 80% of the player height, e.g. 800 for a height of 1000,
            // centred by its measured text width.
            int guidePreTop = (int) (machinePushActivity.machinePOlayH * 0.8f);
            LinearLayout.LayoutParams layoutImgParam = (LinearLayout.LayoutParams) imageViewHand2.getLayoutParams();
            layoutImgParam.gravity = Gravity.CENTER;
            String guide = machinePushActivity.getString(R.string.machine_guide_push_out);
            textViewTop2.setText(guide);
            textWidth = (int) textViewTop2.getPaint().measureText(guide);
            guidePreLeft = machinePushActivity.machinePOlayer.getWidth() / 2 - textWidth / 2;
            popMachine2.showAtLocation(machinePushActivity.machinePOlayer, Gravity.NO_GRAVITY, guidePreLeft, guidePreTop);
        } else if (machinePushActivity.machineStep == 10) {
            //吐出区域提示
            imageViewHand.setImageResource(R.drawable.machine_push_guide_up);
            layoutParamsTOp.gravity = Gravity.START;
            // The hand is start-aligned with a 25dp margin; the next call to showMachinePop clears
            // that margin.
            layoutParamsTOp.setMarginStart(DensityUtils.dp2px(25));
            textViewBottom.setText(machinePushActivity.getString(R.string.machine_guide_push_over));
            // Bubble is shifted left by half of textViewDeplane's width and 5dp below it. Steps
            // not matched by any branch show nothing, though popups are still built and the margin
            // cleared.
            popMachine.showAsDropDown(machinePushBinding.textViewDeplane, -machinePushBinding.textViewDeplane.getWidth() / 2, DensityUtils.dp2px(machinePushActivity, 5));
        }
    }

    private void startMachineHand(View view) {
        // Bounces 15 pixels, not dp, down and back every 900ms, repeating until the view's
        // animation is stopped elsewhere.
        float[] iconHandY = new float[]{0, 15, 0};
        ObjectAnimator handAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, iconHandY);
        handAnim.setRepeatCount(ObjectAnimator.INFINITE);
        handAnim.setDuration(900);
        handAnim.start();
    }

    /**
     * 抹布轮提示
     */
    public void showMachinePopWiper() {
        // The bouncing hand here is the second bubble's, while the first bubble only changes its
        // image and margin.
        initPopView();
        startMachineHand(imageViewHand2);
        machinePushBinding.frameLayoutWiperLight.setVisibility(View.VISIBLE);
        imageViewHand.setImageResource(R.drawable.machine_push_guide_down);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageViewHand.getLayoutParams();
        layoutParams.gravity = Gravity.START;
        layoutParams.setMarginStart(DensityUtils.dp2px(18));
        textViewTop.setText(machinePushActivity.getString(R.string.push_guide_wipe));
        // The first bubble is left-aligned with the wiper highlight and raised above it using the
        // same overlap rule as the other anchored steps.
        popMachine.showAsDropDown(machinePushBinding.frameLayoutWiperLight, 0, -machinePushBinding.frameLayoutWiperLight.getHeight() - machinePopH + DensityUtils.dp2px(machinePushActivity, 10));
        textViewTop2.setVisibility(View.GONE);
        textViewBottom2.setVisibility(View.VISIBLE);
        imageViewHand2.setImageResource(R.drawable.machine_push_guide_up);
        LinearLayout.LayoutParams layoutImgParam1 = (LinearLayout.LayoutParams) imageViewHand2.getLayoutParams();
        layoutImgParam1.gravity = Gravity.START;
        textViewBottom2.setText(machinePushActivity.getString(R.string.room_push_wiper));
        // The second bubble's left edge, not its centre, is at the player's mid-width, 8% down
        // from the top.
        popMachine2.showAtLocation(machinePushActivity.machinePOlayer, Gravity.NO_GRAVITY, machinePushActivity.machinePOlayer.getWidth() / 2, (int) (machinePushActivity.machinePOlayH * 0.08f));
    }

    public void dismissFirst() {
        // Does nothing if initPopView has not yet run.
        if (popMachine != null) {
            popMachine.dismiss();
        }
    }

    public void dismissSecond() {
        if (popMachine2 != null) {
            popMachine2.dismiss();
        }
    }
}
