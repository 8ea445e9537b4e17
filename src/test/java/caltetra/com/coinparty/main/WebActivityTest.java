/*
 * Drives the rank page from start to a bridge call. A stored user and a stored rank URL let
 * H5AddressUtils.goRank, started from a bare AppCompatActivity, produce the intent that starts
 * WebActivity. The test then checks the title and the loaded URL, and the script that is evaluated
 * once the page finishes loading. Finally a "js_call_service" message sent through the JS bridge
 * must start a second WebActivity that carries the url and title extras.
 */
package caltetra.com.coinparty.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.H5AddressUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void opensThePageWithItsTitleSendsTheUserIdAndTakesServiceCalls() {
        ApplicationEntrance app = ApplicationEntrance.getInstance();
        // The id "10086" set here is the value the evaluated script is later required to contain.
        UserUtils.setUser(app, "10086", "u10086", "token", "玩家", "", "0", "");
        // The test stores the rank page address under this key; the loaded URL is then required to
        // start with it.
        SPUtil.setString(app, "SP_GOD_RANK_URL", "http://127.0.0.1:8080/rank");
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        H5AddressUtils.goRank(home);
        // goRank starts WebActivity from home, so the started intent is read from home's shadow
        // and used unchanged to build the activity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        CommonAppTitle title = web.findViewById(R.id.com_title);
        assertTrue(hasText(title, web.getString(R.string.rank_god)));
        BridgeWebView webView = web.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(webView);
        // startsWith rather than equals lets the activity append more to the stored address.
        assertTrue(page.getLastLoadedUrl().startsWith("http://127.0.0.1:8080/rank"));

        // the page finishes loading: the bridge is injected and the user id reaches the page
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        // Only the last evaluated script is checked, so the user id handler call must be the final
        // evaluation after onPageFinished; passing js as the message prints it if the check fails.
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.contains("setUserIdHandler") && js.contains("10086"));

        // the page asks for customer service with the service's link
        BridgeWebView.NativeSide bridge = (BridgeWebView.NativeSide) page.getJavascriptInterface(BridgeWebView.NATIVE_NAME);
        bridge.send("js_call_service", "http://127.0.0.1:8080/service", "");
        // Runs the tasks posted to the main looper so the handler's startActivity has happened
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(web).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/service", service.getStringExtra("url"));
        assertEquals(web.getString(R.string.web_customer_service), service.getStringExtra("title"));
    }

    /**
     * Looks only at direct TextView children and does not descend into nested groups; it returns
     * false for an empty group or when no child matches exactly.
     */
    private static boolean hasText(android.view.ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
