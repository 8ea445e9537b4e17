/*
 * The bridge WebView made on the context from WebViewUtils.getContext, which works around the
 * WebView crash of Android 5.x when it is created on an activity context.
 */
package caltetra.com.coinparty.common.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import caltetra.com.coinparty.common.utils.WebViewUtils;

public class FixBugBridgeWebView extends BridgeWebView {
    public FixBugBridgeWebView(Context context) {
        this(context, null);
    }

    public FixBugBridgeWebView(Context context, AttributeSet attrs) {
        super(WebViewUtils.getContext(context), attrs);
    }
}
