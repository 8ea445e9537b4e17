/*
 * Opens customer service for a page that asks for it over the JS bridge: a web link from the
 * page opens in the web page screen, anything else is taken as the service's QQ number.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;

public class CustomerUtils {
    public static void goCustomer(Context context, BaseActivity activity, String data) {
        if (StringUtil.isEmpty(data)) {
            return;
        }
        if (data.startsWith("http://") || data.startsWith("https://")) {
            WebActivity.start(activity != null ? activity : context, context.getString(R.string.web_customer_service), data);
        } else {
            SystemUtil.callQQ(context, data);
        }
    }
}
