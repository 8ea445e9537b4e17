/*
 * The web page screen: shows the page at the "url" extra under the "title" extra in a bridge
 * WebView. The page can ask for customer service ("js_call_service") and is sent the user's id
 * ("setUserIdHandler"); back goes back in the page's history before closing the screen.
 */
package caltetra.com.coinparty.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.utils.WebUtils;
import caltetra.com.coinparty.common.utils.WebViewUtils;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;

public class WebActivity extends BaseActivity {
    private FixBugBridgeWebView mWebView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initViews() {
        CommonAppTitle title = findViewById(R.id.com_title);
        title.setTitle(getIntent().getStringExtra("title"));
        mWebView = findViewById(R.id.web_view);
        WebUtils.initWebView(mWebView);
        WebUtils.initWebJS(mWebView, mContext, this);
        WebViewUtils.bindUserId(mWebView);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        WebViewUtils.onDestroy(mWebView);
        super.onDestroy();
    }
}
