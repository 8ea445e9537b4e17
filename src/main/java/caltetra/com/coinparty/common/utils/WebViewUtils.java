/*
 * Helpers for screens that host a WebView: a context chosen by API level, sending the current user
 * id to the page over the JS bridge, tearing a WebView down, and wiping WebView storage. onDestroy
 * repeats the same teardown steps as WebUtils.onDestroy.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class WebViewUtils {
    private static String sOrderID;

    public static Context getContext(Context context) {
        // Below API 23 it returns a context created from a blank Configuration. From API 23 on,
        // the given context is returned as is.
        if (Build.VERSION.SDK_INT < 23) { // M = API23 = android 6.0系统
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }

    public static void bindUserId(BridgeWebView webView) {
        // Sends the id as a decimal string to the page's setUserIdHandler, with no response
        // callback.
        webView.callHandler("setUserIdHandler", String.valueOf(UserUtils.getUserId(ApplicationEntrance.getInstance())), null);
    }

    public static void onDestroy(WebView webView) {

        if (webView != null) {

            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {

                ((ViewGroup) parent).removeAllViews();
            }

            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);

            // 销毁Webview
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static void clearCache(Activity activity) {
        // Deletes the two WebView database files by name from the app's databases.
        activity.deleteDatabase("webview.db");
        activity.deleteDatabase("webviewCache.db");

        WebStorage.getInstance().deleteAllData();
        // removeAllCookies runs with no completion callback. flush then writes the cookie store to
        // storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        // A temporary WebView on the application context is created only to call the clear
        // methods. clearCache(true) also deletes the cache files on disk, which are shared by
        // every WebView in the app.
        WebView webView = new WebView(ApplicationEntrance.getInstance());
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
        webView.destroy();
    }

    /**
     * Holds the activity passed to its constructor and declares no other members.
     */
    private static class JSApi {

        public Activity mActivity;

        public JSApi(Activity activity) {
            this.mActivity = activity;
        }

    }
}
