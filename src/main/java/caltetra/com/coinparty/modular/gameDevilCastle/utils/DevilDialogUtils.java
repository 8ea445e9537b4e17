/*
 * Builds and shows the dialogs for the Devil Castle game screen: two versions of the rules page in
 * a web view, recharge, a win result, a notice with one button, and grids of shell options. Each
 * static method assembles a view or a config bean and passes it to a shared dialog helper, then
 * returns the Dialog so the caller can dismiss it. No state is kept between calls. Both rule
 * dialogs build the same URL from a saved preference or a fixed default, plus room parameters.
 * Taps are passed back through OnBuyShellItemClickListener or through listeners the caller
 * supplies.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CommonDialogNormalBean;
import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.CommonDialogUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.utils.WebUtils;
import caltetra.com.coinparty.common.utils.WebViewUtils;
import caltetra.com.coinparty.common.widget.recyclerview.GridSpacingItemDecoration;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;
import caltetra.com.coinparty.databinding.DialogRoundWebBinding;
import caltetra.com.coinparty.modular.gameDevilCastle.adapter.DevilAutoFireAdapter;
import caltetra.com.coinparty.modular.gameDevilCastle.adapter.DevilBuyShellAdapter;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevilFireBean;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DollDialogUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * Holds only static factory methods and one callback interface, so it has no instance state.
 */
public class DevilDialogUtils {

    /**
     * Callback shared by the buy-shell grid and the auto-fire grid; it receives the adapter's item
     * at the tapped position and that position.
     */
    public interface OnBuyShellItemClickListener {
        void onBuyShellItemClick(DevilFireBean devilFireBean, int position);
    }

    /**
     * The web view fills the dialog's inner area, inset by 10dp on the left and right. The
     * returned Dialog comes from DialogUtils; this method keeps no reference to the web view.
     */
    public static Dialog showWebPlayTipDlg(Context context, BaseActivity activity, int rateStart, int bullet, int rateSettle, int room_amount) {

        UMStatisticsHelper.onEvent(context, "ghosts_rule");

        FixBugBridgeWebView webView = new FixBugBridgeWebView(context);
        FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webParams.leftMargin = DensityUtils.dp2px(10);
        webParams.rightMargin = DensityUtils.dp2px(10);
        WebUtils.initWebView(webView);
        WebUtils.initWebJS(webView, context, activity);
        // Lets the loaded page call "callQQ" through the JS bridge; the page's data string goes
        // straight to SystemUtil.callQQ, and the bridge callback is never answered.
        webView.registerHandler("callQQ", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                SystemUtil.callQQ(context, data);
            }
        });
        // A URL saved under SP_DEVIL_GAME_RULE takes priority, and Constans.URL_DEVIL_RULES is
        // used when that value is empty.
        String url = SPUtil.getString(context, "SP_DEVIL_GAME_RULE");
        if (StringUtil.isEmpty(url)) {
            url = Constans.URL_DEVIL_RULES;
        }

        // Room parameters are appended only when room_amount is positive. Example: a base URL with
        // no query, room_amount 100, rateStart 1, bullet 10 and rateSettle 2 gives
        // "?roomAmount=100&rateStart=1&bullet=10&rateSettle=2". A URL that already has "?" gets
        // the same text starting with "&".
        if (room_amount > 0) {
            if (url.contains("?")) {
                url += "&roomAmount=" + room_amount + "&rateStart=" + rateStart + "&bullet=" + bullet + "&rateSettle=" + rateSettle;
            } else {
                url += "?roomAmount=" + room_amount + "&rateStart=" + rateStart + "&bullet=" + bullet + "&rateSettle=" + rateSettle;
            }
        }

        webView.loadUrl(url);
        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
        centerInsideDialogBean.viewInside = webView;
        centerInsideDialogBean.viewInsideParams = webParams;
        centerInsideDialogBean.title = context.getString(R.string.devil_how_to_play_title);
        // The screen shape picks the box size: a full-screen device gets ratio 527:261 at 75%
        // width, and any other device gets 527:280 at 82% width.
        boolean fullScreen = SystemUtil.isWholeScreen(context, true);
        centerInsideDialogBean.dlgDimensionRatio = fullScreen ? "527:261" : "527:280";
        centerInsideDialogBean.widthPercent = fullScreen ? 0.75f : 0.82f;
        centerInsideDialogBean.landSpace = true;
        return DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);
    }


    /**
     * Same rules URL as showWebPlayTipDlg, but shown in an inflated round web layout inside
     * CommonDialogUtils' normal dialog. This variant logs no analytics event and takes no activity
     * for JS setup.
     */
    public static Dialog showArcadeHPlayDlg(Context context, int rateStart, int bullet, int rateSettle, int room_amount) {
        DialogRoundWebBinding dialogRoundWebBinding = DialogRoundWebBinding.inflate(LayoutInflater.from(context));
        dialogRoundWebBinding.webMachineView.registerHandler("callQQ", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                SystemUtil.callQQ(context, data);
            }
        });
        String url = SPUtil.getString(context, "SP_DEVIL_GAME_RULE");
        if (StringUtil.isEmpty(url)) {
            url = Constans.URL_DEVIL_RULES;
        }
        if (room_amount > 0) {
            if (url.contains("?")) {
                url += "&roomAmount=" + room_amount + "&rateStart=" + rateStart + "&bullet=" + bullet + "&rateSettle=" + rateSettle;
            } else {
                url += "?roomAmount=" + room_amount + "&rateStart=" + rateStart + "&bullet=" + bullet + "&rateSettle=" + rateSettle;
            }
        }
        UserDialogUtils.initWebView(dialogRoundWebBinding.webMachineView);
        // Disables the web cache, so the rules page is fetched again each time the dialog opens.
        dialogRoundWebBinding.webMachineView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        dialogRoundWebBinding.webMachineView.loadUrl(url);
        CommonDialogNormalBean normalBean = new CommonDialogNormalBean();
        normalBean.viewContent = dialogRoundWebBinding.getRoot();
        normalBean.title = context.getString(R.string.machine_ghost_how_play_title);
        normalBean.machineContentH = DensityUtils.dp2px(230);
        normalBean.landscape = true;
        normalBean.widthPercent = 0.8f;
        Dialog dialog = CommonDialogUtils.showNormalDialog(context, normalBean);
        // Destroys the web view when the dialog closes, so the binding must not be reused after
        // dismissal.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WebViewUtils.onDestroy(dialogRoundWebBinding.webMachineView);
            }
        });
        return dialog;
    }

    /**
     * The context is cast to BaseActivity, so passing any other Context throws ClassCastException.
     */
    public static Dialog showRechargeDlg(Context context, String rechargeSource, RechargeTypeListEntity typeListEntity,boolean isOn, final PayUtils.RechargeListenerWithSourceListener rechargeListener) {
        // Returns null before logging the charge-start event when there is no entity or no list
        // inside it, so callers must handle a null Dialog.
        if (typeListEntity == null || typeListEntity.data == null) return null;
        UMStatisticsHelper.onEventChargeStart(context, "Recharge_Currency", "ghost", UserUtils.getUserLevel(context));
        return DollDialogUtils.showRoomRechargeDlg((BaseActivity) context, "recharge_page_devil", "devil", rechargeSource, isOn, typeListEntity.data, true, rechargeListener);
    }


    /**
     * Win-result dialog: winValue is formatted into the centre text, and clickListener is attached
     * to the "play again" button on the right.
     */
    public static Dialog showDeplaneDlg(Context context, int winValue, OnSingleClickListener clickListener) {
        SparklingDialogBean sparklingDialogBean = new SparklingDialogBean();
        sparklingDialogBean.resCenter = R.drawable.doll_catch_success;
        sparklingDialogBean.resTitle = R.drawable.push_success_title;
        sparklingDialogBean.resGradient = R.drawable.doll_catch_success_bg;
        sparklingDialogBean.textCenter = context.getString(R.string.integral_get_input_space, String.valueOf(winValue));
        sparklingDialogBean.textCenterSize = 16;
        sparklingDialogBean.resCircle = R.drawable.dialog_new_user_reward_bg_push;
        sparklingDialogBean.rightBtnStr = context.getString(R.string.room_play_again);
        // The centre image is 83x113dp. Its top is pinned 28dp below the top of img_base_gradient,
        // and it is centred horizontally in the parent.
        sparklingDialogBean.imgCenterParams = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(83), DensityUtils.dp2px(113));
        sparklingDialogBean.imgCenterParams.topToTop = R.id.img_base_gradient;
        sparklingDialogBean.imgCenterParams.topMargin = DensityUtils.dp2px(28);
        sparklingDialogBean.imgCenterParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        sparklingDialogBean.imgCenterParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        sparklingDialogBean.imgGradientRatio = "375:252";

        sparklingDialogBean.rightClickListener = clickListener;
        sparklingDialogBean.landSpace = true;
        return DialogUtils.showSparklingDialog(context, sparklingDialogBean);
    }

    /**
     * 等级不足时只弹出提示
     */
    public static void showLevelLessDlg(Context context, View.OnClickListener leftClickListener, OnSingleClickListener rightClickListener) {
        // Only shows a toast; no dialog is built and the listeners are not attached.
        Toaster.toast(R.string.room_user_level_less_tip);
    }


    /**
     * Builds its dialog by hand from dialog_devil_deplane_press with the Landscape_dlg style
     * instead of going through the shared dialog beans.
     */
    public static Dialog showDeplanePressDlg(Context context, String message, String desc, final String positiveMsg, final View.OnClickListener listener) {

        final Dialog dialog = new Dialog(context, R.style.Landscape_dlg);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_devil_deplane_press, null);
        ComDlgUtils.setBottomDlgAttributes(dialog,false);
        // These flags let the dialog lay out under the system bars, matching the landscape game
        // screen.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        dialog.setContentView(rootView);
        TextView mPositive = rootView.findViewById(R.id.tv_positive);
        TextView mTitle = rootView.findViewById(R.id.tv_title);
        TextView mMessage = rootView.findViewById(R.id.tv_message);
        ViewHelper.setTextBold(mPositive, true);

        // An empty message hides the title view. An empty positiveMsg or desc keeps whatever text
        // the layout already holds.
        if (!StringUtil.isEmpty(message)) {
            mTitle.setText(message);
        }else {
            mTitle.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(positiveMsg)) {
            mPositive.setText(positiveMsg);
        }
        if (!StringUtil.isEmpty(desc)) {
            mMessage.setText(desc);
        }
        // The same listener gets both the positive button and the close icon. Neither handler here
        // dismisses the dialog, so the listener decides what each tap does.
        mPositive.setOnClickListener(listener);
        rootView.findViewById(R.id.iv_close_dialog).setOnClickListener(listener);

        // If show() throws, the exception is dropped and the dialog is still returned to the
        // caller.
        try {
            dialog.show();
        } catch (Exception e) {

        }
        return dialog;
    }

    /**
     * 添加炮弹充值弹窗
     */
    public static Dialog showBuyShellDlg(Context context, List<DevilFireBean> devilFireBeans, OnBuyShellItemClickListener onBuyShellItemClickListener) {

        // The params are named webParams but are applied to the RecyclerView. When the list is
        // null or empty, the view gets no adapter or margins, and the dialog still opens with only
        // its title.
        RecyclerView recyclerView = new RecyclerView(context);
        FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (devilFireBeans != null && !devilFireBeans.isEmpty()) {
            webParams.topMargin = DensityUtils.dp2px(40);
            webParams.leftMargin = DensityUtils.dp2px(36);
            webParams.rightMargin = DensityUtils.dp2px(36);
            webParams.bottomMargin = DensityUtils.dp2px(40);
            webParams.gravity = Gravity.CENTER;

            DevilBuyShellAdapter buyShellAdapter = new DevilBuyShellAdapter();
            // The grid has three columns, so six shell options fill two rows.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(manager);

            recyclerView.setAdapter(buyShellAdapter);
            buyShellAdapter.setData(devilFireBeans, true);

            buyShellAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
                @Override
                public void onItemClick(View itemView, int position) {
                    DevilFireBean devilFireBean = buyShellAdapter.getPositionData(position);
                    // The event name is built from the item's bullet value; bullet 50 gives
                    // "ghosts_50power". The event is logged even when no listener was given.
                    UMStatisticsHelper.onEvent(context, "ghosts_" +devilFireBean.bullet+"power" );
                    if (onBuyShellItemClickListener != null) {
                        onBuyShellItemClickListener.onBuyShellItemClick(devilFireBean, position);
                    }
                }
            });
        }

        CenterInsideDialogBean centerInsideDialogBean = new CenterInsideDialogBean(false);
        centerInsideDialogBean.viewInside = recyclerView;
        centerInsideDialogBean.viewInsideParams = webParams;
        centerInsideDialogBean.title = context.getString(R.string.devil_add_fire_title);
        centerInsideDialogBean.dlgDimensionRatio = "527:261"; // 横屏宽度*0.75
        centerInsideDialogBean.widthPercent = 0.75f;
        centerInsideDialogBean.landSpace = true;
        return DialogUtils.showCommCenterInsideDialog(context, centerInsideDialogBean);
    }

    /**
     * 自动炮弹列表，只配置列表，不弹窗，始终返回 null
     */
    public static Dialog showAutoFireDlg(Context context, List<DevilFireBean> devilFireBeans, OnBuyShellItemClickListener onBuyShellItemClickListener) {

        // A null or empty list returns before any layout work is done.
        RecyclerView recyclerView = new RecyclerView(context);
        if (devilFireBeans == null || devilFireBeans.isEmpty()) {
            return null;
        }
        int height;
        // Height follows the row count of a three-column grid: up to three items fit one 95dp row,
        // and four or more get 190dp, enough for two rows. More than six items scroll inside that
        // height.
        if(devilFireBeans.size()>3){
            height =DensityUtils.dp2px(context,190);
        }else {
            height =DensityUtils.dp2px(context,95);
        }
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        webParams.gravity = Gravity.CENTER_HORIZONTAL;
        recyclerView.setLayoutParams(webParams);

        DevilAutoFireAdapter autoFireAdapter = new DevilAutoFireAdapter();

        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);

        // Adds 10dp gaps between the three columns; the false flag leaves the outer edges without
        // spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(context,10), false));
        recyclerView.setAdapter(autoFireAdapter);
        autoFireAdapter.setData(devilFireBeans, true);

        // Unlike the buy-shell grid, a tap here logs no analytics event and goes straight to the
        // listener.
        autoFireAdapter.setOnItemClickListener(new MBaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View itemView, int position) {
                DevilFireBean devilFireBean = autoFireAdapter.getPositionData(position);
                if (onBuyShellItemClickListener != null) {
                    onBuyShellItemClickListener.onBuyShellItemClick(devilFireBean, position);
                }
            }
        });
        return  null;
    }


}
