/*
 * Sets up and tears down the JS-bridge WebView and starts the push-coin challenge check.
 * initWebView applies the settings and a default bridge handler. initWebJS registers the handler
 * that pages call to open customer service, and onDestroy detaches and destroys a WebView.
 * checkPushChallenge uses the static requestChallenge flag to keep one request in flight, then
 * either jumps straight to a room or opens the room list with a tip flag.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.user.bean.CommSimpleBean;

public class WebUtils {

    public static void initWebView(BridgeWebView webView) {
        // Any exception while applying settings is swallowed, so a failure part-way leaves the
        // later settings unapplied.
        try {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setAppCacheEnabled(false);
            // Database storage was enabled above, and this later call wins, so it ends up off.
            webSettings.setDatabaseEnabled(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            // Appends the marker to the system user agent instead of replacing it.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + ";wawalip");

            // The mixed-content mode setting exists only from Lollipop on, hence the version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // DefaultHandler answers bridge messages that name no registered handler.
            webView.setDefaultHandler(new DefaultHandler());
        } catch (Exception ex) {
        }
    }

    public static void initWebJS(BridgeWebView webView, final Context mContext, final BaseActivity baseActivity) {



        // The page's data string is passed unchanged to CustomerUtils.goCustomer, together with
        // the given context and activity.
        webView.registerHandler("js_call_service", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                //连接客服
                CustomerUtils.goCustomer(mContext, baseActivity, data);

            }

        });
    }

    public static void onDestroy(WebView webView) {

        if (webView != null) {

            // Detaching through removeAllViews drops every child of the parent, not only this
            // WebView.
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {

                ((ViewGroup) parent).removeAllViews();
            }

            // Clients are cleared first, so the blank-page load below reaches none of the old
            // callbacks.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);

            // 销毁Webview
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.removeAllViews();
            // destroy comes last, and the view must not be used after it.
            webView.destroy();
        }
    }

    /**
     * Set while a challenge check is running and cleared in onFinish, so only one check runs at a
     * time.
     */
    public static boolean requestChallenge;

    public static void checkPushChallenge(final BaseActivity baseActivity, final int roomLevel) {
        // The dialog is shown before the guard, so a repeat call shows it again, and the running
        // request's onFinish hides it.
        baseActivity.showProgressDialog();
        if(requestChallenge)return;
        requestChallenge = true;
        GrabDollApi.pushCoinCheckChallenge(baseActivity, new BaseSubscriber() {
            @Override
            protected void onDone(String obj) {
                // The response is ignored once the activity is finishing.
                if (ActivityUtils.checkNoFinish(baseActivity)) {
                    CommUtils.pushChallengeState = 1;
                    CommonResponse<CommSimpleBean> response = CommonResponse.fromJson(obj, CommSimpleBean.class);
                    CommSimpleBean bean = response.getData();
                    // A non-empty roomId sends the user straight into that room.
                    if (bean != null && !StringUtil.isEmpty(bean.roomId) ) {
                        //直接跳转进入房间
                        CommUtils.jumpToRoom(baseActivity,5,NumberUtils.getIntValue(bean.roomId),null);
                    } else {
                        int showType = 1;
                        int realLevel = roomLevel;
                        // This is a substring test, so roomLevel 1 also matches "12". Example:
                        // pushPlayLevel "1,2" with roomLevel 3 opens the list at comPushJumpLevel
                        // with tip type 2. Otherwise the list opens at roomLevel with type 1.
                        if (!StringUtil.isEmpty(CommUtils.pushPlayLevel) && !CommUtils.pushPlayLevel.contains(String.valueOf(roomLevel))) {
                            showType = 2;
                            realLevel = CommUtils.comPushJumpLevel;
                        }
                        Intent intent = RoomListActivity.getIntent(baseActivity, 5, realLevel);
                        intent.putExtra("tipChallenge", showType);
                        // If a RoomListActivity is already in the task, CLEAR_TOP brings it
                        // forward and finishes the activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        baseActivity.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFinish() {
                // The flag is reset even when the activity has finished, so later calls can start
                // a new check.
                requestChallenge = false;
                if (ActivityUtils.checkNoFinish(baseActivity)) {
                    baseActivity.hideProgressDialog();
                }
            }
        });
    }
}
