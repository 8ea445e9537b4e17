/*
 * Opens what a link points to (banners, notices, badges). An in-app link "app://recharge" opens
 * the recharge screen, with the page that sent the user there taken from the bean's params; any
 * other non-empty link is a web page, opened in WebActivity under the bean's title.
 */
package caltetra.com.coinparty.modular.user.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;

public class IntentUtil {
    public static final String LINK_RECHARGE = "app://recharge";

    /** finishCurrent also closes the calling screen once the target is opened. */
    public static void skipAction(Context context, BannerBean bean, boolean finishCurrent) {
        String url = bean.bannerLinkUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isRechargeIntent(url)) {
            RechargeActivity.start(context, bean.params);
        } else {
            WebActivity.start(context, bean.bannerTitle, url);
        }
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static boolean isRechargeIntent(String url) {
        return url != null && url.startsWith(LINK_RECHARGE);
    }

    /** Records sourcePage as the page a recharge link was opened from. */
    public static void fillRechargeSourcePageBean(BannerBean bean, String sourcePage) {
        if (isRechargeIntent(bean.bannerLinkUrl)) {
            bean.params = sourcePage;
        }
    }
}
