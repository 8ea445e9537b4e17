/*
 * Builds, shows and returns the app's dialogs from bean objects: end-of-round notices, the catch
 * and push result dialogs, a layout with a rotating halo, a centred panel with a close icon, and a
 * normal dialog built from a view binding. The result helpers fill a SparklingDialogBean and pass
 * it to showSparklingDialog. That method inflates one layout and shows, hides or resizes each part
 * according to which bean fields are set. showCommCenterInsideDialog and showNormalDialog work the
 * same way with their own beans. Callers keep the returned Dialog to dismiss it, or to refresh its
 * time label through updateDlgTime. The only shared state is the last notice dialog and its scene,
 * held in static fields that each showCommonNoticeDialog call overwrites.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.BaseCommonDialogBean;
import caltetra.com.coinparty.bean.CommonDialogBean;
import caltetra.com.coinparty.bean.CommonDialogNormalBean;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.CommonDialogUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.IMachineDialogBack;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.anim.BreatheInterpolator;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.databinding.DialogBaseNormalBinding;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.bean.DialogSceneBean;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;

public class DialogUtils {
    public static long openPushVideoTime;

    /**
     * Holds the last dialog built by showCommonNoticeDialog so hideCommonNoticeDialog can dismiss
     * it. Each call with a known scene overwrites the reference without dismissing the earlier
     * dialog, so only the most recent notice can be hidden through this class.
     */
    private static CommonDialog mCommonNoticeDialog;

    //当前弹窗的场景类型
    private static int mCurrentSceneEnum;

    //弹框回调
    public interface DialogNoticeCallback {
        /**
         * Called from the negative button in scenes 30 and 16 of showCommonNoticeDialog.
         * positive() below fires from the positive button in scenes 30, 31, 32 and 16.
         */
        void negative();

        void positive();
    }

    //弹框回调
    public interface DialogNoticeCallbackWithView {
        /**
         * Both methods receive the dialog and the tapped view. In showCommCenterInsideDialog,
         * negative comes from the close icon after an optional auto-dismiss, and positive comes
         * from the centre bottom text, which never dismisses, so the handler must close the dialog
         * itself when needed.
         */
        void negative(Dialog dialog, View view);

        void positive(Dialog dialog, View view);
    }

    /**
     * 推币结束各种逻辑的弹窗
     */
    public static void showCommonNoticeDialog(Activity context, DialogSceneBean model, DialogUtils.DialogNoticeCallback callback) {
        // A finishing Activity cannot host a new window, so nothing is built or recorded in that
        // case.
        if (context.isFinishing()) {
            return;
        }

        // The scene is recorded before the switch, so every call updates it, including calls whose
        // scene has no case below.
        mCurrentSceneEnum = model.sceneEnum;
        // Every case builds a CommonDialog with the shared tip title. Scene 30 uses the model's
        // message and both of its button texts. Scene 31 has a confirm button plus a second button
        // with no listener. Scene 32 has a single button. Scene 16 uses a fixed message with two
        // fixed button texts.
        switch (model.sceneEnum) {
            case 30:
                mCommonNoticeDialog = new CommonDialog.Builder(context)
                        .setTitle(context.getString(R.string.common_tip))
                        .setMessage(model.noticeContent)
                        .setPositiveButton(model.positiveText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The callback is optional; when it is null the button triggers
                                // nothing from this code.
                                if (callback != null) {
                                    callback.positive();
                                }
                            }
                        })
                        .setNegativeButton(model.negativeText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callback != null) {
                                    callback.negative();
                                }
                            }
                        })
                        .create();
                break;
            case 31:
                mCommonNoticeDialog = new CommonDialog.Builder(context)
                        .setTitle(context.getString(R.string.common_tip))
                        .setMessage(model.noticeContent)
                        .setPositiveButton(context.getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callback != null) {
                                    callback.positive();
                                }
                            }
                        })
                        .setNegativeButton(context.getString(R.string.common_think), null)
                        .create();
                break;
            case 32:
                mCommonNoticeDialog = new CommonDialog.Builder(context)
                        .setTitle(context.getString(R.string.common_tip))
                        .setMessage(model.noticeContent)
                        .setPositiveButton(context.getString(R.string.common_know), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callback != null) {
                                    callback.positive();
                                }
                            }
                        })
                        .create();
                break;
            case 16:
                mCommonNoticeDialog = new CommonDialog.Builder(context)
                        .setTitle(context.getString(R.string.common_tip))
                        .setMessage(context.getString(R.string.push_exitroom_tip))
                        .setPositiveButton(context.getString(R.string.continue_play), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callback != null) {
                                    callback.positive();
                                }
                            }
                        })
                        .setNegativeButton(context.getString(R.string.push_deplane), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callback != null) {
                                    callback.negative();
                                }
                            }
                        })
                        .create();
                break;
            default:
                return;
        }

        mCommonNoticeDialog.show();
    }

    //抓娃娃失败通用弹窗
    public static Dialog showCatchFailDlg(Context context, OnSingleClickListener negOnClickListener, OnSingleClickListener posOnClickListener) {

        // Maps the action codes reported by the bean's machineDialogBack onto the two listeners:
        // 112 goes to the positive listener and 114 to the negative one. Any other code, or a
        // missing listener, is ignored. In this class's showNormalDialog, 112 comes from the
        // positive button, 113 from the negative button and 114 from the close icon.
        CommonDialogBean bean = new CommonDialogBean();
        bean.title = context.getString(R.string.machine_wwj_fail_title);
        bean.content = context.getString(R.string.room_play_fight);
        bean.button = context.getString(R.string.room_play_again);
        bean.machineDialogBack = new IMachineDialogBack() {
            @Override
            public void onMachineDialogBack(Dialog dialog, View bt, int action) {
                if (action == 112 && posOnClickListener != null) {
                    posOnClickListener.onClick(bt);
                } else if (action == 114 && negOnClickListener != null) {
                    negOnClickListener.onClick(bt);
                }
            }
        };
        bean.showClose = true;
        return CommonDialogUtils.showMachineFailDlg(context, bean);
    }

    //推币机失败弹窗
    public static Dialog showPushFailDlg(Context context, boolean showGuideRule, int roomlevel, OnSingleClickListener negOnClickListener, OnSingleClickListener posOnClickListener) {
        // Fills a SparklingDialogBean for showSparklingDialog. showSparking is false, so the
        // circle image is assigned but stays INVISIBLE with no rotation.
        SparklingDialogBean bean = new SparklingDialogBean();
        bean.resCenter = R.drawable.doll_catch_fail;
        bean.resTitle = R.drawable.push_fail_title;

        bean.resGradient = R.drawable.doll_catch_fail_bg;

        bean.textColorCenter = ContextCompat.getColor(context, R.color.white);
        bean.textCenter = context.getString(R.string.room_play_fight);

        bean.leftBtnStr = context.getString(R.string.room_play_wait);
        bean.rightBtnStr = context.getString(R.string.room_play_again);

        bean.showSparking = false;
        bean.resCircle = R.drawable.dialog_new_user_reward_bg_push;
        TextView txtRule = null;
        // With the guide, the inflated guide view goes into the content frame, and
        // showSparklingDialog then hides the centre image and text. Without the guide, the centre
        // image is sized and anchored instead.
        if (showGuideRule) {
            View viewContentGuide = View.inflate(context, R.layout.weight_push_fail_guide, null);
            txtRule = viewContentGuide.findViewById(R.id.txt_rule);
            // setFlags replaces all paint flags with underline alone, so anti-aliasing has to be
            // switched back on afterwards.
            txtRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            txtRule.getPaint().setAntiAlias(true);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            viewContentGuide.setLayoutParams(lp);
            bean.viewContent = viewContentGuide;
            bean.imgGradientRatio = "375:252";
        } else {
            // The image is a square scaled from a 375-unit design width. On a 1080 px screen, 1080
            // * 180 / 375 = 518.4, which is truncated to 518 px.
            int imgH = (int) (SystemUtil.getScreenWidth(context) * 180f / 375f);

            ConstraintLayout.LayoutParams imgCenterParam = new ConstraintLayout.LayoutParams(imgH, imgH);

            bean.imgCenterParams = imgCenterParam;
            // Aligns the image's top to the gradient background's top with a 28 dp margin, and
            // centres it horizontally between the parent's start and end.
            bean.imgCenterParams.topToTop = R.id.img_base_gradient;
            bean.imgCenterParams.topMargin = DensityUtils.dp2px(28);
            bean.imgCenterParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            bean.imgCenterParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            bean.imgGradientRatio = "375:252";
        }

        bean.leftClickListener = negOnClickListener;
        bean.rightClickListener = posOnClickListener;

        // The rule link listener is attached only after showSparklingDialog returns, because it
        // needs the created Dialog in order to dismiss it.
        Dialog dialog = DialogUtils.showSparklingDialog(context, bean);
        if (txtRule != null) {
            txtRule.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Dismisses first, then notifies the negative listener with a null view (so
                    // the listener must accept null), then opens the coin rule dialog for
                    // roomlevel.
                    dialog.dismiss();
                    if (negOnClickListener != null) {
                        negOnClickListener.onClick(null);
                    }

                    //显示币数规则弹窗
                    DollDialogUtils.showPushCoinRuleDialog(context, roomlevel);
                }
            });
        }

        return dialog;
    }

    /**
     * Builds the success dialog. A non-negative totalCoins selects one of four round-end texts,
     * depending on whether totalCoins and pool are positive. A negative totalCoins selects a task
     * text instead, indexing the reward-name array when taskRewardType is above 0. The guide
     * layout with the rule link appears only when taskRewardType is -1 and totalCoins is negative.
     */
    public static Dialog showPushSucDlg(Context context, String nickName, int pool, boolean isSetPre, int totalCoins, int taskRewardType,
                                        int room_level, OnSingleClickListener negOnClickListener, OnSingleClickListener posOnClickListener) {

        SparklingDialogBean bean = new SparklingDialogBean();
        bean.resCenter = R.drawable.doll_catch_success;
        bean.resTitle = R.drawable.push_success_title;

        bean.resGradient = R.drawable.doll_catch_success_bg;

        String imgGradientRatio;
        String typeName;
        // Example: totalCoins 50 with pool 10 takes the first branch and uses a taller 375:272
        // background. totalCoins 50 with pool 0 takes the second branch with a 375:252 background.
        if (totalCoins >= 0) { //非任务-设置下一局
            if (totalCoins > 0 && pool > 0) {
                bean.textCenter = context.getString(R.string.fun_playing_pool_end_keep_dlg, nickName, totalCoins, pool);
                imgGradientRatio = "375:272";
            } else if (totalCoins > 0) {
                bean.textCenter = context.getString(R.string.fun_playing_end_keep_dlg_content, nickName, totalCoins);
                imgGradientRatio = "375:252";
            } else if (pool > 0) {
                bean.textCenter = context.getString(R.string.fun_playing_pool_end_dlg, nickName, pool);
                imgGradientRatio = "375:252";
            } else {
                bean.textCenter = context.getString(R.string.fun_playing_end_dlg_content, nickName);
                imgGradientRatio = "375:252";
            }
        } else {
            //任务
            if (taskRewardType > 0) {
                String[] array = context.getResources().getStringArray(R.array.room_push_task_reward_type_name);
                // The array is read one-based, so taskRewardType 1 selects the first name.
                typeName = array[taskRewardType - 1];
                bean.textCenter = context.getString(R.string.integral_get_input_space_guide, typeName, nickName);
            } else {
                bean.textCenter = pool > 0 ? context.getString(R.string.integral_get_push_pool, nickName, pool) : context.getString(R.string.integral_get_input_space, nickName);
            }
            imgGradientRatio = "375:252";
        }
        // This value goes to TextView.setTextSize(float), which reads it as sp.
        bean.textCenterSize = 16;

        bean.resCircle = R.drawable.dialog_new_user_reward_bg_push;

        // When isSetPre is true, only the right button text is set. showSparklingDialog then
        // re-anchors that button to the parent start, because the left button stays hidden.
        if (isSetPre) {
            bean.rightBtnStr = context.getString(R.string.fun_playing_start);
        } else {
            bean.leftBtnStr = context.getString(R.string.room_play_wait);
            bean.rightBtnStr = context.getString(R.string.room_play_again);
        }

        //默认不显示引导规则
        TextView txtRule = null;
        // Guide case: the guide layout's own text is recoloured and filled with the nickname. The
        // imgGradientRatio chosen above is not used here; the background is always 375:252.
        if (taskRewardType == -1 && totalCoins < 0) { //显示引导
            View viewContentGuide = View.inflate(context, R.layout.weight_push_fail_guide, null);
            txtRule = viewContentGuide.findViewById(R.id.txt_rule);
            txtRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            txtRule.getPaint().setAntiAlias(true);

            TextView txt = viewContentGuide.findViewById(R.id.txt);
            txt.setTextColor(ContextCompat.getColor(context, R.color.color_FEE202));
            txt.setText(context.getString(R.string.push_guide_integral, nickName));

            bean.viewContent = viewContentGuide;

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            viewContentGuide.setLayoutParams(lp);
            bean.imgGradientRatio = "375:252";
        } else {
            int imgH = (int) (SystemUtil.getScreenWidth(context) * 180f / 375f);
            //任务类型填充满
            if (taskRewardType > 0) {
                bean.resCenter = R.drawable.doll_catch_success_no_space;
                //改变图片大小
                int imgNoSpaceH = (int) (SystemUtil.getScreenWidth(context) * 129f / 375f);
                bean.imgCenterParams = new ConstraintLayout.LayoutParams(imgNoSpaceH, imgNoSpaceH);

                //设置文案
                bean.textCenterMarginBottom = DensityUtils.dp2px(14);

                //设置图片位置
                bean.imgCenterParams.topMargin = DensityUtils.dp2px(36);
            } else {
                bean.imgCenterParams = new ConstraintLayout.LayoutParams(imgH, imgH);
                bean.imgCenterParams.topMargin = DensityUtils.dp2px(28);
            }
            // Both image sizes share the same anchoring: top aligned to the gradient background,
            // centred between the parent's start and end.
            bean.imgCenterParams.topToTop = R.id.img_base_gradient;
            bean.imgCenterParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            bean.imgCenterParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

            bean.imgGradientRatio = imgGradientRatio;
        }

        bean.leftClickListener = negOnClickListener;
        bean.rightClickListener = posOnClickListener;

        Dialog dialog = DialogUtils.showSparklingDialog(context, bean);

        // Same rule link handling as the fail dialog: dismiss, notify the negative listener with a
        // null view, then show the rule dialog.
        if (txtRule != null) {
            txtRule.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    dialog.dismiss();
                    if (negOnClickListener != null) {
                        negOnClickListener.onClick(null);
                    }

                    //显示币数规则弹窗
                    DollDialogUtils.showPushCoinRuleDialog(context, room_level);
                }
            });
        }

        // contentTxtClickListener is stored after the dialog has been built and shown. It still
        // takes effect because the centre text's click handler in showSparklingDialog reads this
        // bean field at click time.
        if (taskRewardType > -1) {
            bean.contentTxtClickListener = new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    dialog.dismiss();
                    if (negOnClickListener != null) {
                        negOnClickListener.onClick(null);
                    }

                    //显示币数规则弹窗
                    DollDialogUtils.showPushCoinRuleDialog(context, room_level);
                }
            };

        }

        return dialog;
    }

    //带旋转光圈背景的弹窗
    public static Dialog showSparklingDialog(Context context, SparklingDialogBean bean) {
        // Landscape beans get their own style. In both cases the window is top-aligned, full size,
        // undimmed, and cannot be cancelled by back or by touching outside, so it closes only
        // through its buttons or through the caller's handle.
        Dialog dialog = new Dialog(context, bean.landSpace ? R.style.Landscape_dlg_Sparkling : R.style.dialog_app_sparkling);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_sparkling_base, null);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (bean.landSpace) {  //横屏幕
            // In landscape, content is laid out behind the status bar while keeping stable insets.
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // From Android P onward, the window may extend into a short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // An optional extra view is added to the constraint content area. Bean params are applied
        // only when the view has no params of its own; the default is full width, wrap height,
        // placed below the gradient image.
        View viewInside = bean.viewInside;
        if (viewInside != null) {
            if (viewInside.getLayoutParams() == null) {
                ConstraintLayout.LayoutParams layoutParams = bean.viewInsideParams;
                if (layoutParams == null) {
                    layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topToBottom = R.id.img_base_gradient;
                }

                bean.viewInside.setLayoutParams(layoutParams);
            }

            ViewGroup contentLayout = viewGroup.findViewById(R.id.cyt_base_content);
            contentLayout.addView(bean.viewInside);
        }

        dialog.setContentView(viewGroup);

        TextView txtCenter = viewGroup.findViewById(R.id.txt_base_center);

        //设置字体
        FontsUtils.getInstance(context).setTextViewTypeface(txtCenter, 1);

        // A null colour keeps the layout's colour, and a size of zero or below keeps the layout's
        // text size.
        if (bean.textColorCenter != null) {
            txtCenter.setTextColor(bean.textColorCenter);
        }
        if (bean.textCenterSize > 0) {
            txtCenter.setTextSize(bean.textCenterSize);
        }

        ImageView ivCenter = viewGroup.findViewById(R.id.img_base_center);
        // The text goes through Html.fromHtml, so callers can pass HTML markup. An empty text
        // removes the view with GONE.
        if (!TextUtils.isEmpty(bean.textCenter)) {
            txtCenter.setText(Html.fromHtml(bean.textCenter));
            txtCenter.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) txtCenter.getLayoutParams();

            // The handler is always attached, but it forwards only when contentTxtClickListener is
            // set at the moment of the click.
            txtCenter.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if (bean.contentTxtClickListener != null) {
                        bean.contentTxtClickListener.onClick(v);
                    }
                }
            });
        } else {
            txtCenter.setVisibility(View.GONE);
        }

        // A zero resource leaves the centre image untouched. When an image is set, imgCenterParams
        // replaces its layout params, and a positive imgCenterSize then overrides both width and
        // height of whatever params are in place.
        if (bean.resCenter != 0) {
            ivCenter.setImageResource(bean.resCenter);

            if (bean.imgCenterParams != null) {
                ivCenter.setLayoutParams(bean.imgCenterParams);
            }
            if (bean.imgCenterSize > 0) {
                ViewGroup.LayoutParams lpCenter = ivCenter.getLayoutParams();
                lpCenter.width = lpCenter.height = bean.imgCenterSize;
            }
        }

        ImageView ivBg = viewGroup.findViewById(R.id.img_base_gradient);
        if (bean.resGradient != 0) {
            ivBg.setImageResource(bean.resGradient);

            // The ratio string, for example "375:252", becomes the background's dimensionRatio, so
            // its height follows its width.
            if (!StringUtil.isEmpty(bean.imgGradientRatio)) {
                ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
                lp3.dimensionRatio = bean.imgGradientRatio;
            }
        }

        ImageView ivTile = viewGroup.findViewById(R.id.img_base_title);
        if (bean.resTitle != 0) {
            ivTile.setImageResource(bean.resTitle);
        }

        ImageView ivCircle = viewGroup.findViewById(R.id.img_base_bg);
        if (bean.resCircle != 0) {
            ivCircle.setImageResource(bean.resCircle);
        }
        // 中心旋转动画
        if (bean.showSparking) {
            // Rotates the circle one full turn about its centre every 3000 ms at constant speed. A
            // repeat count of -1 makes it endless, and the first turn starts 10 ms late. Without
            // the halo, the circle is made INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(linearInterpolator);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(10);
            ivCircle.startAnimation(rotateAnimation);
        } else {
            ivCircle.setVisibility(View.INVISIBLE);
        }

        TextView tvLeft = viewGroup.findViewById(R.id.tv_left);
        TextView tvRight = viewGroup.findViewById(R.id.tv_right);
        // Each button appears only when its text is non-empty. A tap dismisses the dialog before
        // calling the listener, so the listener always sees a closed dialog.
        if (!StringUtil.isEmpty(bean.leftBtnStr)) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(bean.leftBtnStr);
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (bean.leftClickListener != null) {
                        bean.leftClickListener.onClick(v);
                    }
                }
            });
        }

        if (!StringUtil.isEmpty(bean.rightBtnStr)) {

            // With no left button, the right button's start constraint to the left button is
            // cleared with -1 and re-attached to the parent start, so the right button is not
            // anchored to a hidden view.
            if (TextUtils.isEmpty(bean.leftBtnStr)) {
                ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) tvRight.getLayoutParams();
                lp3.startToEnd = -1;
                lp3.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            tvRight.setVisibility(View.VISIBLE);
            FontsUtils.getInstance(context).setTextViewTypeface(tvRight, Typeface.BOLD);
            tvRight.setText(Html.fromHtml(bean.rightBtnStr));
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (bean.rightClickListener != null) {
                        bean.rightClickListener.onClick(v);
                    }
                }
            });
        }

        // A custom content view hides the centre image and text. They were configured above and
        // are set to INVISIBLE after that, so the layout still reserves their space.
        FrameLayout flBaseContent = viewGroup.findViewById(R.id.fl_base_content);
        if (bean.viewContent != null) {
            //重新布局
            ivCenter.setVisibility(View.INVISIBLE);
            txtCenter.setVisibility(View.INVISIBLE);

            flBaseContent.addView(bean.viewContent);
        }

        // A failing show() is caught and printed, and the dialog is returned either way.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    /**
     * Screen width of the application context minus 68 dp. For example, a 1080 px screen where
     * dp2px(68) gives 204 px yields 876 px.
     */
    public static int getCenterInsideDialogContentWidth() {
        return SystemUtil.getScreenWidth(ApplicationEntrance.getInstance()) - DensityUtils.dp2px(68);
    }

    //背景图居中显示且有关闭按钮弹窗
    public static Dialog showCommCenterInsideDialog(Context context, CenterInsideDialogBean bean) {
        // Style selection: a positive dialogStyle wins over the landscape or portrait default, and
        // heightWrap then overrides either choice.
        int styleId = bean.dialogStyle > 0 ? bean.dialogStyle : (bean.landSpace ? R.style.Landscape_dlg : R.style.dialog_app);
        if (bean.heightWrap) {//wrap content
            styleId = R.style.dialog_height_wrap;
        }

        Dialog dialog = new Dialog(context, styleId);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_common_center_inside, null);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (bean.landSpace) {  //横屏幕
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // heightWrap produces a centred, wrap-height, non-fullscreen window with 0.2 dim that pans
        // for the keyboard. Otherwise the window stays full size, top-aligned and undimmed.
        if (bean.heightWrap) {//wrap content
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            lp.dimAmount = 0.2f;
        } else {
            lp.dimAmount = 0f;
        }

        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(viewGroup);

        TextView txtCenter = viewGroup.findViewById(R.id.txt_title_base);
        if (!TextUtils.isEmpty(bean.title)) {
            txtCenter.setText(bean.title);
        }

        if (bean.subIvTitle > 0) {
            ImageView iv = viewGroup.findViewById(R.id.iv_sub_title);
            iv.setVisibility(View.VISIBLE);
            iv.setImageDrawable(ContextCompat.getDrawable(context, bean.subIvTitle));
        }

        // Looked up through the dialog after setContentView. updateDlgTime later finds this same
        // tv_time view to refresh the countdown.
        TextView tvTime = dialog.findViewById(R.id.tv_time);
        if (!TextUtils.isEmpty(bean.titleTime)) {
            tvTime.setVisibility(View.VISIBLE);
            //设置字体
            FontsUtils.getInstance(dialog.getContext()).setTextViewTypeface(tvTime, 0);
            tvTime.setText(bean.titleTime);
        }

        View viewOut = viewGroup.findViewById(R.id.img_out_side_base);
        // dlgDimensionRatio sets the panel's aspect ratio. A non-zero outHeight is applied
        // afterwards, clears that ratio and fixes the height, so outHeight wins when both are set.
        if (!TextUtils.isEmpty(bean.dlgDimensionRatio)) {
            ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) viewOut.getLayoutParams();
            lp1.dimensionRatio = bean.dlgDimensionRatio;
        }

        //弹窗高度
        if (bean.outHeight != 0) {
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) viewOut.getLayoutParams();
            lp2.dimensionRatio = "";
            lp2.height = bean.outHeight;
        }

        // Centres the panel at a fraction of the screen width using equal side margins. For
        // example, 1080 px with widthPercent 0.8 gives 864 px and margins of (1080 - 864) / 2 =
        // 108 px.
        if (bean.widthPercent > 0) {
            int screenWidth = SystemUtil.getScreenWidth(context);
            int realWidth = (int) (screenWidth * bean.widthPercent);
            int margin = (screenWidth - realWidth) / 2;

            ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) viewOut.getLayoutParams();
            lp1.leftMargin = margin;
            lp1.rightMargin = margin;
        }

        View imgClose = viewGroup.findViewById(R.id.img_close_base);
        // The close listener is attached even when the icon is hidden. A tap optionally dismisses,
        // then calls negative.
        imgClose.setVisibility(bean.showCancel ? View.VISIBLE : View.GONE);
        imgClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (bean.autoDismiss) {
                    dialog.dismiss();
                }

                if (bean.dialogNoticeCallback != null) {
                    bean.dialogNoticeCallback.negative(dialog, v);
                }
            }
        });

        FrameLayout fytCenterText;
        View cardCenterText;

        // There are two alternative containers: the button card and its frame when
        // showCenterBottomText is set, otherwise the plain card and frame. The chosen card is made
        // visible below and receives viewInside.
        if (bean.showCenterBottomText) {
            fytCenterText = viewGroup.findViewById(R.id.fyt_center_btn_base);
            cardCenterText = viewGroup.findViewById(R.id.card_center_btn_base);
            ViewGroup fytCenterTxt = viewGroup.findViewById(R.id.fyt_center_txt_base);
            fytCenterTxt.setVisibility(View.VISIBLE);

            // A caller's view replaces everything in the text frame, including the built-in text
            // button, so no positive callback is wired for that case here.
            if (bean.viewCenterBottomText != null) {
                FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                bean.viewCenterBottomText.setLayoutParams(lp1);
                fytCenterTxt.removeAllViews();
                fytCenterTxt.addView(bean.viewCenterBottomText);
            } else {
                MoreLayerTextView textView = viewGroup.findViewById(R.id.more_layer_center_txt_base);
                //设置字体
                if (bean.centerTextStyle >= 0) {
                    FontsUtils.getInstance(context).setTextViewTypeface(textView.getTextView(), bean.centerTextStyle);
                }
                // 按钮的呼吸灯动画
                if (bean.showCenterBreatheAnim) {
                    // Breathing effect: scales both axes from 1 to 0.9 over 1000 ms, repeating
                    // endlessly, with pacing from BreatheInterpolator.
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(textView, View.SCALE_Y, 1f, 0.9f);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(textView, View.SCALE_X, 1f, 0.9f);
                    animator2.setRepeatCount(ValueAnimator.INFINITE);
                    animator1.setRepeatCount(ValueAnimator.INFINITE);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animator2, animator1);
                    animatorSet.setInterpolator(new BreatheInterpolator());
                    animatorSet.setDuration(1000);
                    animatorSet.start();
                }

                if (bean.moreLayerTextStyle != 0) {
                    textView.setStyle(bean.moreLayerTextStyle);
                }

                // Unlike the close icon, this tap never dismisses the dialog; the callback decides
                // what happens.
                textView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        if (bean.dialogNoticeCallback != null) {
                            bean.dialogNoticeCallback.positive(dialog, v);
                        }
                    }
                });

                if (!TextUtils.isEmpty(bean.centerBottomText)) {
                    textView.setText(bean.centerBottomText);
                }
            }
        } else {
            cardCenterText = viewGroup.findViewById(R.id.card_normal_base);
            fytCenterText = viewGroup.findViewById(R.id.fyt_normal_base);
        }
        cardCenterText.setVisibility(View.VISIBLE);

        // Default params are written back into the bean, so a bean that is reused keeps them.
        if (bean.viewInside != null) {
            if (bean.viewInsideParams == null) {
                bean.viewInsideParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            bean.viewInside.setLayoutParams(bean.viewInsideParams);

            fytCenterText.addView(bean.viewInside);
        }

        // The dialog is shown only while the host is not finishing, but it is returned in every
        // case, possibly without having been shown.
        if (ActivityUtils.checkNoFinish(context)) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dialog;
    }

    /**
     * Refreshes tv_time on a showing dialog. A positive time shows the label: times above 60 go
     * through DateUtils.convertSecTommss, and the rest become two digits (5 shows "05", 60 shows
     * "60"). Zero or less hides the label. A null dialog, a hidden dialog, or a dialog without
     * tv_time is left alone.
     */
    public static void updateDlgTime(Dialog dlg, int time) {
        if (dlg == null || !dlg.isShowing()) {
            return;
        }

        //时间
        TextView tv = dlg.findViewById(R.id.tv_time);
        if (tv != null) {
            if (time > 0) {
                tv.setVisibility(View.VISIBLE);
                if (time > 60) {
                    tv.setText(DateUtils.convertSecTommss(time));
                } else {
                    tv.setText(String.format(Locale.getDefault(), "%02d", time));
                }
            } else {
                tv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 隐藏推币结束各种逻辑的弹窗
     */
    public static void hideCommonNoticeDialog() {
        // Dismisses only the latest notice dialog and then drops the reference, so a later call
        // does nothing until a new notice is shown.
        if (mCommonNoticeDialog != null) {
            mCommonNoticeDialog.dismiss();
            mCommonNoticeDialog = null;
        }
    }

    /**
     * For an Activity context, ActivityUtils.checkNoFinish is checked first; any other context is
     * shown directly. Exceptions thrown by show() are dropped without logging.
     */
    public static void showDialog(Dialog dialog, Context context) {
        if (dialog == null) {
            return;
        }
        if (context instanceof Activity) {
            if (ActivityUtils.checkNoFinish((Activity) context)) {
                try {
                    dialog.show();
                } catch (Exception e) {
                }
            }
        } else {
            try {
                dialog.show();
            } catch (Exception e) {
            }
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        // Uses the dialog's own context. dismiss() runs when that context is a running Activity or
        // is not an Activity at all, and any exception is dropped.
        Context context = dialog.getContext();

        if (context instanceof Activity) {
            if (ActivityUtils.checkNoFinish((Activity) context)) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        } else {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Takes a window from getBaseFullScreenDialog, fills the binding layout from the bean and
     * shows it through showDialog. Returns null only when the context is null. Buttons report
     * actions 112 (positive), 113 (negative) and 114 (close) to machineDialogBack, after
     * dismissing first when autoDismiss is set.
     */
    public static Dialog showNormalDialog(Context context, CommonDialogNormalBean commonDialogBean) {
        Dialog dialog = getBaseFullScreenDialog(context, commonDialogBean);
        if (dialog == null) {
            return null;
        }
        DialogBaseNormalBinding binding = DialogBaseNormalBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Dialogs that do not wrap their height also get the fullscreen flag.
        if (!commonDialogBean.heightWrap) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // A value of -1 in marginStart or marginEnd keeps the layout's margin. The landscape step
        // that follows zeroes all four margins, so it overrides both.
        if (commonDialogBean.marginStart != -1 || commonDialogBean.marginEnd != -1) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.llContent.getLayoutParams();
            if (commonDialogBean.marginStart != -1) {
                layoutParams.setMarginStart(commonDialogBean.marginStart);
            }
            if (commonDialogBean.marginEnd != -1) {
                layoutParams.setMarginEnd(commonDialogBean.marginEnd);
            }
        }
        if (commonDialogBean.landscape) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.llContent.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }
        binding.tvTitle.setText(commonDialogBean.title);
        if(commonDialogBean.viewContent != null){
            // A machineContentH of zero or below wraps the content; a positive value is used as a
            // fixed height in pixels.
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    commonDialogBean.machineContentH <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : commonDialogBean.machineContentH);
            commonDialogBean.viewContent.setLayoutParams(lp1);

            binding.flContent.addView(commonDialogBean.viewContent);
        }

        // A posStyle of -1 leaves the background style unchanged; style 8 additionally switches
        // the positive text colour.
        if (commonDialogBean.posStyle != -1) {
            binding.commBgView.setStyle(commonDialogBean.posStyle);
            if (commonDialogBean.posStyle == 8) {
                binding.tvPos.setTextColor(ContextCompat.getColor(context,R.color.yellow_9E3B00));
            }
        }
        if(!TextUtils.isEmpty(commonDialogBean.titleTime)){
            binding.textViewTime.setVisibility(View.VISIBLE);
            binding.textViewTime.setText(commonDialogBean.titleTime);
        }

        // An empty positive text hides the whole bottom row, so the negative button never appears
        // without a positive one.
        if(TextUtils.isEmpty(commonDialogBean.pos)){
            binding.linearBottom.setVisibility(View.GONE);
        }else{
            binding.tvPos.setText(commonDialogBean.pos);

            binding.viewPos.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Order on a positive tap: optional dismiss, then onPosClickListener, then
                    // machineDialogBack with 112.
                    if (commonDialogBean.autoDismiss) {
                        dialog.dismiss();
                    }

                    if (commonDialogBean.onPosClickListener != null) {
                        commonDialogBean.onPosClickListener.onClick(dialog);
                    }

                    if(commonDialogBean.machineDialogBack!=null) {
                        commonDialogBean.machineDialogBack.onMachineDialogBack(dialog,v,112);
                    }
                }
            });

            // With a negative button present, the positive view gets weight 1 and zero width, so
            // it shares the row by weight instead of by its own width.
            if(!TextUtils.isEmpty(commonDialogBean.negStr)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewPos.getLayoutParams();
                layoutParams.weight = 1;
                layoutParams.width = 0;
                binding.viewNeg.setVisibility(View.VISIBLE);
                binding.tvNeg.setText(commonDialogBean.negStr);
                binding.viewNeg.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        if (commonDialogBean.autoDismiss) {
                            dialog.dismiss();
                        }

                        if(commonDialogBean.machineDialogBack!=null) {
                            commonDialogBean.machineDialogBack.onMachineDialogBack(dialog,v,113);
                        }
                    }
                });
            }
        }

        // The close listener below is set regardless of visibility. It calls onNegClickListener
        // and then reports action 114.
        if(commonDialogBean.showClose) {
            binding.ivClose.setVisibility(View.VISIBLE);
        } else {
            binding.ivClose.setVisibility(View.GONE);
        }
        binding.ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (commonDialogBean.autoDismiss) {
                    dialog.dismiss();
                }

                if (commonDialogBean.onNegClickListener != null) {
                    commonDialogBean.onNegClickListener.onClick(dialog);
                }

                if(commonDialogBean.machineDialogBack!=null) {
                    commonDialogBean.machineDialogBack.onMachineDialogBack(dialog,v,114);
                }
            }
        });

        if (context instanceof Activity) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                }
            });
        }

        showDialog(dialog, context);
        return dialog;
    }


    /**
     * Creates a BASE_DIALOG window sized from the screen size without bars for the bean's
     * orientation. widthPercent 1 uses the full width; any other value is scaled and truncated
     * (0.5 of 1080 px gives 540 px). heightWrap wraps the height, a dimAmount of -1 means 0.8, and
     * cancelAble controls both back-cancel and outside-touch cancel. Content is left to the
     * caller.
     */
    public static Dialog getBaseFullScreenDialog(Context context, BaseCommonDialogBean dialogBean) {
        if (context == null) return null;
        Dialog dialog = new Dialog(context, R.style.BASE_DIALOG);
        Window window = dialog.getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);
        int width = ScreenUtils.getScreenSizeNoBar(context, true, dialogBean.landscape);
        int height = ScreenUtils.getScreenSizeNoBar(context, false, dialogBean.landscape);

        WindowManager.LayoutParams winParams = window.getAttributes();
        if (dialogBean.widthPercent == 1) {
            winParams.width = width;
        } else {
            winParams.width = (int) (width * dialogBean.widthPercent);
        }

        if (dialogBean.heightWrap) {
            winParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            winParams.height = height;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            winParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        if (dialogBean.dimAmount == -1) {
            winParams.dimAmount = 0.8f;
        } else {
            winParams.dimAmount = dialogBean.dimAmount;
        }
        window.setAttributes(winParams);
        dialog.setCancelable(dialogBean.cancelAble);
        dialog.setCanceledOnTouchOutside(dialogBean.cancelAble);
        return dialog;
    }

    /**
     * Click callback that receives the dialog instead of the tapped view.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog);
    }

    /**
     * These lookups return the view with the given id from the dialog's content, or null when
     * there is none, so callers can reach the button views after the dialog is built.
     */
    public static CommBGView findCommBGViewPos(Dialog dialog){
        return  dialog.findViewById(R.id.comm_bg_view);
    }

    public static TextView findTxPos(Dialog dialog){
        return  dialog.findViewById(R.id.tv_pos);
    }

    public static CommBGView findCommBGViewNeg(Dialog dialog){
        return  dialog.findViewById(R.id.commNeg);
    }

    public static TextView findTxNeg(Dialog dialog){
        return  dialog.findViewById(R.id.tvNeg);
    }
}
