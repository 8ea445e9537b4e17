/*
 * WeChat sign-in through the WeChat SDK: oauthAndObtainUserInfo asks WeChat for the user's
 * authorisation; when WeChat is not installed it posts a failed ThirdLoginEvent (state 4) saying
 * so, which the login screen shows. deleteOauth forgets the app's registration with WeChat.
 */
package caltetra.com.coinparty.modular.thirdPart;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.event.ThirdLoginEvent;

public class WeChatHelper {
    /** The app's WeChat open-platform id. */
    public static String WX_APP_ID = "wx_coinparty";

    public static void oauthAndObtainUserInfo(Context context, SHARE_MEDIA platform) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            EventBus.getDefault().post(new ThirdLoginEvent(4, null, context.getString(R.string.pay_wechat_not_installed)));
            return;
        }
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "coinparty_login";
        api.sendReq(req);
    }

    public static void deleteOauth(Context context) {
        WXAPIFactory.createWXAPI(context, WX_APP_ID, true).unregisterApp();
    }
}
