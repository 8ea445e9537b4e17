/*
 * User-area dialogs and the set-up of the bridge WebViews that dialogs and the web page screen
 * show: the sign-in result, the phone-state permission notice before login, and initWebView /
 * removeWebView for a page's bridge WebView.
 */
package caltetra.com.coinparty.modular.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.WebUtils;
import caltetra.com.coinparty.common.utils.WebViewUtils;

public class UserDialogUtils {

    /** The bridge WebView's settings, as WebUtils.initWebView makes them. */
    public static void initWebView(BridgeWebView webView) {
        WebUtils.initWebView(webView);
    }

    /** Takes the WebView out of its container and destroys it. */
    public static void removeWebView(ViewGroup container, WebView webView) {
        container.removeView(webView);
        WebViewUtils.onDestroy(webView);
    }

    /** The sign-in result: the consecutive days on success, "already signed" otherwise. */
    public static Dialog showUserSignScuDlg(Context context, String day, boolean isSucess) {
        Dialog dialog = new CommonDialog.Builder(context)
                .setTitle(context.getString(isSucess ? R.string.user_sign_success_title : R.string.user_sign_fail))
                .setMessage(isSucess ? context.getString(R.string.user_sign_days, day) : null)
                .setPositiveButton(context.getString(R.string.common_know), null)
                .create();
        dialog.show();
        return dialog;
    }

    /** Explains the phone-state permission; its button (code 1) lets the caller ask for it. */
    public static Dialog showLoginImeiTipDlg(Context context, ComDlgCallBack callBack) {
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setTitle(context.getString(R.string.login_imei_tip_title))
                .setMessage(context.getString(R.string.login_imei_tip_content))
                .setPositiveButton(context.getString(R.string.common_confirm), (d, which) -> {
                    if (callBack != null) {
                        callBack.onDialogBtnBack((Dialog) d, null, 1);
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
