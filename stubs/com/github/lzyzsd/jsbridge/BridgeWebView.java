/*
 * Stand-in for JsBridge's BridgeWebView (not served): a WebView with a two-way message bridge.
 * Native side: registerHandler/setDefaultHandler take the page's calls, callHandler calls the
 * page's handlers. Page side: after each page load the view injects window.WebViewJavascriptBridge
 * with registerHandler(name, fn(data, respond)) and callHandler(name, data, fn(answer)), which
 * talk to the JavaScript interface "JsBridgeNative" (send / response). Calls to the page made
 * before its first load are kept and delivered once it has loaded.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes messages between the page and native code through a JavaScript interface and
 * evaluateJavascript, unlike JsBridge itself, whose page signals native code by loading bridge
 * URLs that its own WebViewClient intercepts.
 */
public class BridgeWebView extends WebView {
    public static final String NATIVE_NAME = "JsBridgeNative";
    private static final String PAGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=window." + NATIVE_NAME + ",h={},c={},i=0;"
            + "window.WebViewJavascriptBridge={registerHandler:function(k,f){h[k]=f},"
            + "callHandler:function(k,d,f){var id='';if(f){id='cb_'+(++i);c[id]=f}n.send(k,d==null?'':String(d),id)},"
            + "_fromNative:function(m){if(m.responseId){var f=c[m.responseId];delete c[m.responseId];if(f)f(m.responseData);return}"
            + "var r=function(d){if(m.callbackId)n.response(m.callbackId,d==null?'':String(d))};"
            + "if(h[m.handlerName])h[m.handlerName](m.data,r);else r('')}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'))})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    private List<String> mStartupMessages = new ArrayList<>();
    private BridgeHandler mDefaultHandler = new DefaultHandler();
    private int mCallbackId;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(PAGE_SCRIPT, null);
                List<String> messages = mStartupMessages;
                mStartupMessages = null;
                if (messages != null) {
                    for (String message : messages) {
                        dispatchToPage(message);
                    }
                }
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    /** Calls the page's handler handlerName with data; callBack (may be null) hears its answer. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String id = "native_cb_" + (++mCallbackId);
                mCallbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mStartupMessages != null) {
            mStartupMessages.add(message.toString());
        } else {
            dispatchToPage(message.toString());
        }
    }

    private void dispatchToPage(String messageJson) {
        evaluateJavascript("window.WebViewJavascriptBridge._fromNative(" + messageJson + ");", null);
    }

    /** The page's way in; the WebView calls it off the main thread, so each call is posted. */
    public class NativeSide {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mMainHandler.post(() -> {
                BridgeHandler handler = mHandlers.get(handlerName);
                if (handler == null) {
                    handler = mDefaultHandler;
                }
                if (handler != null) {
                    handler.handler(data, answer -> answerPage(callbackId, answer));
                }
            });
        }

        @JavascriptInterface
        public void response(String callbackId, String data) {
            mMainHandler.post(() -> {
                CallBackFunction callBack = mCallbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }

    private void answerPage(String callbackId, String answer) {
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            message.put("responseData", answer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dispatchToPage(message.toString());
    }
}
