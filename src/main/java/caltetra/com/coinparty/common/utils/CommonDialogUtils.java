/*
 * Builds and shows several full-screen dialog styles, each configured by a bean object. Every
 * method follows the same sequence. It gets a base dialog from DialogUtils.getBaseFullScreenDialog
 * and returns null when none is produced. It then inflates a layout, copies bean fields into the
 * views and wires click listeners, shows the dialog through DialogUtils.showDialog, and returns it
 * so the caller can dismiss it later. Button handlers call the bean's machineDialogBack with a
 * per-control code: 112 for the positive button, 113 for the negative button and 114 for the close
 * button.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import caltetra.com.coinparty.CommonTopDialogBean;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CommonDialogBean;
import caltetra.com.coinparty.bean.CommonDialogNormalBean;
import caltetra.com.coinparty.databinding.DialogBaseNormalBinding;
import caltetra.com.coinparty.databinding.DialogSuccessBinding;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;

public class CommonDialogUtils {
    /**
     * Delegates with an empty coin string, so the coin row ends up GONE.
     */
    public static Dialog showSuccessDialog(final Context context, final CommonDialogBean commonDialogBean) {
        return showSuccessDialog(context, commonDialogBean, "");
    }
    /**
     * A non-empty logCellCasinoCoin shows the coin row and pushes the positive button down by
     * 10dp. Callers must handle a null return.
     */
    public static Dialog showSuccessDialog(final Context context, final CommonDialogBean commonDialogBean, String logCellCasinoCoin) {
        final Dialog dialog = DialogUtils.getBaseFullScreenDialog(context, commonDialogBean);
        if (dialog == null) {
            return null;
        }

        DialogSuccessBinding dataBinding = DialogSuccessBinding.inflate(LayoutInflater.from(context));

        dialog.setContentView(dataBinding.getRoot());
        // Layout params are changed in place before the dialog is shown, so the first layout pass
        // uses them. Landscape shrinks the centre image to an 85dp square and adds FLAG_FULLSCREEN
        // to the window.
        if(commonDialogBean.landscape) {
            final ViewGroup.LayoutParams layoutParams = dataBinding.ivCenter.getLayoutParams();
            layoutParams.width = layoutParams.height = DensityUtils.dp2px(85F);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // A resource id of 0 means "keep the image defined in the layout"; the same check applies
        // to res below.
        if (commonDialogBean.topRes != 0) {
            dataBinding.ivWings.setImageResource(commonDialogBean.topRes);
        }

        if (commonDialogBean.res != 0) {
            dataBinding.ivCenter.setImageResource(commonDialogBean.res);
        }

        // This close button always dismisses, whatever autoDismiss says, and then reports code
        // 114.
        if (commonDialogBean.showClose) {
            dataBinding.imageViewClose.setVisibility(View.VISIBLE);
            dataBinding.imageViewClose.setOnClickListener(new IMachineClickListener() {
                @Override
                public void onMachineClick(View view) {
                    dialog.dismiss();
                    if (commonDialogBean.machineDialogBack != null) {
                        commonDialogBean.machineDialogBack.onMachineDialogBack(dialog, view, 114);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(logCellCasinoCoin)) {
            dataBinding.lytCasinoCoin.setVisibility(View.VISIBLE);
            dataBinding.txtCasinoCoin.setText(logCellCasinoCoin);
            ((ViewGroup.MarginLayoutParams) dataBinding.viewPos.getLayoutParams()).topMargin = DensityUtils.dp2px(10F);
        } else {
            dataBinding.lytCasinoCoin.setVisibility(View.GONE);
        }
        //旋转光
        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The light image spins a full 360 degrees around its own centre every 3000 ms at constant
        // (linear) speed and repeats forever.
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);  //执行前的等待时间
        dataBinding.ivLight.startAnimation(rotateAnimation);

        dataBinding.tvTitle.setText(commonDialogBean.title);
        // The content string is parsed as HTML, so markup tags in it become styling rather than
        // visible text.
        dataBinding.tvContent.setText(Html.fromHtml(commonDialogBean.content));
        dataBinding.tvPos.setText(commonDialogBean.button);
        // The positive click runs three steps in order. It dismisses only if autoDismiss is set,
        // then calls machineDialogBack with 112, then calls posClickListener. When both callbacks
        // are set, both fire.
        dataBinding.viewPos.setOnClickListener(new IMachineClickListener() {
            @Override
            protected void onMachineClick(View view) {
                if (commonDialogBean.autoDismiss) {
                    dialog.dismiss();
                }
                if (commonDialogBean.machineDialogBack != null) {
                    commonDialogBean.machineDialogBack.onMachineDialogBack(dialog, view, 112);
                }
                if (commonDialogBean.posClickListener != null) {
                    commonDialogBean.posClickListener.onClick(dialog);
                }
            }
        });

        // Tapping the content text only forwards to contentTxtClickListener; it never dismisses
        // the dialog.
        dataBinding.tvContent.setOnClickListener(new IMachineClickListener() {
            @Override
            protected void onMachineClick(View v) {
                if (commonDialogBean.contentTxtClickListener != null) {
                    commonDialogBean.contentTxtClickListener.onClick(dialog);
                }
            }
        });

        DialogUtils.showDialog(dialog, context);
        return dialog;
    }
    /**
     * Builds a dialog with a title, a top image, an optional caller-supplied content view and a
     * close button. There is no positive button.
     */
    public static Dialog showTopImageDialog(final Context context, final CommonTopDialogBean commonDialogBean) {
        final Dialog dialog = DialogUtils.getBaseFullScreenDialog(context, commonDialogBean);
        if (dialog == null) {
            return null;
        }
        View dialogView = View.inflate(context, R.layout.dialog_base_close, null);
        dialog.setContentView(dialogView);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        View ivClose = dialogView.findViewById(R.id.iv_close);
        ImageView ivTop = dialogView.findViewById(R.id.iv_top);


        tvTitle.setText(commonDialogBean.title);
        // Unlike the success dialog, res is applied even when it is 0.
        ivTop.setImageResource(commonDialogBean.res);

        // Setting width and height to 0 under ConstraintLayout makes the image size itself from
        // its constraints. Here that means 70dp side margins plus a 230:123 ratio. For example, a
        // 360dp-wide span leaves 220dp of width, and the ratio gives 220*123/230 ≈ 117.6dp of
        // height.
        if (commonDialogBean.bigTopImg) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivTop.getLayoutParams();
            layoutParams.height = layoutParams.width = 0;
            layoutParams.setMarginStart(DensityUtils.dp2px(70F));
            layoutParams.setMarginEnd(DensityUtils.dp2px(70F));
            layoutParams.dimensionRatio = "230:123";
        }

        // cancelAble only controls visibility; the close listener below is attached either way.
        ivClose.setVisibility(commonDialogBean.cancelAble ? View.VISIBLE : View.GONE);
        // The caller's view is given full width and wrap-content height before it is appended to
        // ll_content.
        if (null != commonDialogBean.viewContent) {
            LinearLayout llContent = dialogView.findViewById(R.id.ll_content);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            commonDialogBean.viewContent.setLayoutParams(layoutParams);
            llContent.addView(commonDialogBean.viewContent);
        }


        // Here negClickListener runs before the dismiss, and machineDialogBack is not called at
        // all.
        ivClose.setOnClickListener(new IMachineClickListener() {
            @Override
            protected void onMachineClick(View v) {
                if (null != commonDialogBean.negClickListener) {
                    commonDialogBean.negClickListener.onClick(dialog);
                }
                dialog.dismiss();
            }
        });
        DialogUtils.showDialog(dialog, context);

        return dialog;
    }
    /**
     * The general dialog. It has a title, optional time text, a caller-supplied content view, one
     * or two bottom buttons and a close icon, all driven by CommonDialogNormalBean flags.
     */
    public static Dialog showNormalDialog(final Context context, final CommonDialogNormalBean commonDialogBean) {
        final Dialog dialog = DialogUtils.getBaseFullScreenDialog(context, commonDialogBean);
        if (dialog == null) {
            return null;
        }

        DialogBaseNormalBinding dataBinding = DialogBaseNormalBinding.inflate(LayoutInflater.from(context));

        dialog.setContentView(dataBinding.getRoot());
        // Only dialogs that do not wrap their height get FLAG_FULLSCREEN.
        if(!commonDialogBean.heightWrap) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // -1 is the "leave the layout's margin" sentinel. Any other value is passed straight to
        // setMarginStart/setMarginEnd, so it is in pixels.
        if(commonDialogBean.marginStart != -1 || commonDialogBean.marginEnd != -1) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dataBinding.llContent.getLayoutParams();
            if(commonDialogBean.marginStart != -1) {
                layoutParams.setMarginStart(commonDialogBean.marginStart);
            }
            if(commonDialogBean.marginEnd != -1) {
                layoutParams.setMarginEnd(commonDialogBean.marginEnd);
            }
        }
        // This runs after the custom margins, so landscape overrides them and zeroes all four
        // margins.
        if(commonDialogBean.landscape) {
            ((ViewGroup.MarginLayoutParams) dataBinding.llContent.getLayoutParams()).setMargins(0,0,0,0);
        }

        dataBinding.tvTitle.setText(commonDialogBean.title);
        if (null != commonDialogBean.viewContent) {
            // A machineContentH of 0 or less means wrap content; a positive value is a fixed
            // height in pixels.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, commonDialogBean.machineContentH <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : commonDialogBean.machineContentH);

            commonDialogBean.viewContent.setLayoutParams(layoutParams);
            dataBinding.flContent.addView(commonDialogBean.viewContent);
        }
        // A posStyle of -1 keeps the background view's default style.
        if (commonDialogBean.posStyle != -1) {
            dataBinding.commBgView.setStyle(commonDialogBean.posStyle);
            // 样式 8 时按钮文字改为深黄色
            if (commonDialogBean.posStyle == 8) {
                dataBinding.tvPos.setTextColor(ContextCompat.getColor(context, R.color.yellow_9E3B00));
            }
        }
        // The time label is only made visible when titleTime is non-empty; otherwise the layout's
        // default visibility stays.
        if (!TextUtils.isEmpty(commonDialogBean.titleTime)) {
            dataBinding.textViewTime.setVisibility(View.VISIBLE);
            dataBinding.textViewTime.setText(commonDialogBean.titleTime);
        }
        // An empty pos hides the whole bottom bar. Because the negative button is configured
        // inside the else branch, negStr is then ignored too.
        if (TextUtils.isEmpty(commonDialogBean.pos)) {
            dataBinding.linearBottom.setVisibility(View.GONE);
        } else {
            dataBinding.tvPos.setText(commonDialogBean.pos);
            dataBinding.viewPos.setOnClickListener(new IMachineClickListener() {
                @Override
                protected void onMachineClick(View v) {
                    // The order here differs from the success dialog: dismiss (if autoDismiss),
                    // then onPosClickListener, then machineDialogBack with 112.
                    if (commonDialogBean.autoDismiss) {
                        dialog.dismiss();
                    }
                    if (null != commonDialogBean.onPosClickListener) {
                        commonDialogBean.onPosClickListener.onClick(dialog);
                    }
                    if (commonDialogBean.machineDialogBack != null) {
                        commonDialogBean.machineDialogBack.onMachineDialogBack(dialog, v, 112);
                    }
                }
            });
            // With a negative label present, the positive button changes to width 0 and weight 1,
            // so its width comes from the row's weights instead of its own measurement.
            if (!TextUtils.isEmpty(commonDialogBean.negStr)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dataBinding.viewPos.getLayoutParams();
                layoutParams.weight = 1F;
                layoutParams.width = 0;

                dataBinding.viewNeg.setVisibility(View.VISIBLE);
                dataBinding.tvNeg.setText(commonDialogBean.negStr);
                // The negative button reports 113 through machineDialogBack only.
                // onNegClickListener is invoked from the close icon, not from here.
                dataBinding.viewNeg.setOnClickListener(new IMachineClickListener() {
                    @Override
                    protected void onMachineClick(View v) {
                        if (commonDialogBean.autoDismiss) {
                            dialog.dismiss();
                        }
                        if (commonDialogBean.machineDialogBack != null) {
                            commonDialogBean.machineDialogBack.onMachineDialogBack(dialog, v, 113);
                        }
                    }
                });
            }
        }

        if (commonDialogBean.showClose) {
            dataBinding.ivClose.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivClose.setVisibility(View.GONE);
        }

        // Unlike the close buttons of the other dialogs, this one respects autoDismiss. It then
        // calls onNegClickListener and reports 114. The listener is attached even when the icon is
        // GONE.
        dataBinding.ivClose.setOnClickListener(new IMachineClickListener() {
            @Override
            protected void onMachineClick(View v) {
                if (commonDialogBean.autoDismiss) {
                    dialog.dismiss();
                }
                if (null != commonDialogBean.onNegClickListener) {
                    commonDialogBean.onNegClickListener.onClick(dialog);
                }
                if (commonDialogBean.machineDialogBack != null) {
                    commonDialogBean.machineDialogBack.onMachineDialogBack(dialog, v, 114);
                }
            }
        });

        if (context instanceof Activity) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                }
            });
        }

        DialogUtils.showDialog(dialog, context);

        return dialog;
    }
    /**
     * A variant of the success dialog without the centre image, spinning light or coin row. The
     * positive button only reports 112 and ignores posClickListener and contentTxtClickListener.
     */
    public static Dialog showMachineFailDlg(final Context context, final CommonDialogBean commonDialogBean) {
        final Dialog dialog = DialogUtils.getBaseFullScreenDialog(context, commonDialogBean);
        if (dialog == null) {
            return null;
        }

        View dialogView = View.inflate(context, R.layout.dialog_machine_fail, null);

        dialog.setContentView(dialogView);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        TextView tvPos = dialogView.findViewById(R.id.tv_pos);
        View viewPos = dialogView.findViewById(R.id.view_pos);
        ImageView ivWings = dialogView.findViewById(R.id.iv_wings);
        ImageView imageViewClose = dialogView.findViewById(R.id.imageViewClose);

        if (commonDialogBean.topRes != 0) {
            ivWings.setImageResource(commonDialogBean.topRes);
        }

        // Same close behaviour as the success dialog: it always dismisses and then reports 114.
        if (commonDialogBean.showClose) {
            imageViewClose.setVisibility(View.VISIBLE);
            imageViewClose.setOnClickListener(new IMachineClickListener() {
                @Override
                public void onMachineClick(View view) {
                    dialog.dismiss();
                    if (commonDialogBean.machineDialogBack != null) {
                        commonDialogBean.machineDialogBack.onMachineDialogBack(dialog, view, 114);
                    }
                }
            });
        }

        tvTitle.setText(commonDialogBean.title);
        // Content is set as plain text here, so HTML markup would appear literally.
        tvContent.setText(commonDialogBean.content);
        tvPos.setText(commonDialogBean.button);
        viewPos.setOnClickListener(new IMachineClickListener() {
            @Override
            protected void onMachineClick(View v) {
                if (commonDialogBean.autoDismiss) {
                    dialog.dismiss();
                }
                if (commonDialogBean.machineDialogBack != null) {
                    commonDialogBean.machineDialogBack.onMachineDialogBack(dialog, v, 112);
                }
            }
        });

        DialogUtils.showDialog(dialog, context);

        return dialog;
    }


}
