/*
 * Shows two kinds of web-page help dialogs for the magic ball game and returns control to the
 * caller right away. Both methods inflate a layout that holds a bridge web view, set it up through
 * UserDialogUtils.initWebView, turn off the page cache and load the given URL. Each then passes
 * the view to a different shared dialog helper. Each method also hooks the web view's teardown to
 * the dialog's close path, so the view does not outlive the dialog.
 */
package caltetra.com.coinparty.modular.magicBall.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CommonDialogNormalBean;
import caltetra.com.coinparty.common.utils.CommonDialogUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.WebViewUtils;
import caltetra.com.coinparty.databinding.DialogRoundWebBinding;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;

public class MagicBallDlgUtils {
    public static void showRuleDlg(Context mContext, String url) {
        // The statistics event is recorded before the URL check, so it is counted even when no
        // dialog appears.
        UMStatisticsHelper.onEvent(mContext, "magic_gameplay");
        // An empty URL ends the call before any view or web view is created.
        if (StringUtil.isEmpty(url)) return;

        View weightViewInside = LayoutInflater.from(mContext).inflate(R.layout.dialog_weight_verified, null);
        ViewGroup viewWeb = weightViewInside.findViewById(R.id.fyt_web);
        BridgeWebView web = weightViewInside.findViewById(R.id.web_view);
        UserDialogUtils.initWebView(web);
        // LOAD_NO_CACHE makes the rule page load fresh from the network each time the dialog
        // opens.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.loadUrl(url);

        CenterInsideDialogBean insideDialogBean = new CenterInsideDialogBean(false);
        insideDialogBean.viewInside = weightViewInside;
        insideDialogBean.moreLayerTextStyle = 1;
        insideDialogBean.title = mContext.getString(R.string.magic_ball_des_play_title);
        // Only the negative action does anything here: it dismisses the dialog and then hands the
        // container and web view to UserDialogUtils.removeWebView. The positive action is left
        // empty, so that button does not close the dialog.
        insideDialogBean.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void positive(Dialog dialog, View viewWrap) {

            }

            @Override
            public void negative(Dialog dialog, View viewWrap) {
                dialog.dismiss();
                UserDialogUtils.removeWebView(viewWeb, web);
            }
        };

        DialogUtils.showCommCenterInsideDialog(mContext, insideDialogBean);
    }

    /**
     * Returns null when the URL is empty, so callers that use the result must check for null;
     * otherwise returns the shown dialog.
     */
    public static Dialog showArcadeHPlayDlg(Context mContext, String url, boolean isLandscape) {
        if (TextUtils.isEmpty(url)) return null;

        DialogRoundWebBinding mWebViewBinding = DialogRoundWebBinding.inflate(LayoutInflater.from(mContext));
        UserDialogUtils.initWebView(mWebViewBinding.webMachineView);
        mWebViewBinding.webMachineView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebViewBinding.webMachineView.loadUrl(url);

        CommonDialogNormalBean machineGhostDialogBean = new CommonDialogNormalBean();
        machineGhostDialogBean.viewContent = mWebViewBinding.getRoot();
        machineGhostDialogBean.title = mContext.getString(R.string.machine_ghost_how_play_title);
        // The content height is 230 dp in landscape and 350 dp in portrait, converted to pixels,
        // so the web area fits the shorter landscape screen.
        machineGhostDialogBean.machineContentH = DensityUtils.dp2px(isLandscape ? 230f : 350f);

        machineGhostDialogBean.landscape = isLandscape;
        // The width fraction is set only in landscape; portrait keeps whatever default
        // CommonDialogNormalBean carries.
        if (isLandscape) {
            machineGhostDialogBean.widthPercent = 0.8f;
        }
        Dialog dialog = CommonDialogUtils.showNormalDialog(mContext, machineGhostDialogBean);
        // The web view is destroyed in the dismiss listener, so cleanup runs however the dialog is
        // closed, whether by a button, back or outside touch.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WebViewUtils.onDestroy(mWebViewBinding.webMachineView);
            }
        });
        return dialog;
    }
}
