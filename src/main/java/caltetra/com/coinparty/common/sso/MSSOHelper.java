/*
 * Starts WeChat authorization login. It builds an IWXAPI on the application context and registers
 * the app id. If WeChat is installed, it sends a SendAuth request for the snsapi_userinfo scope;
 * otherwise it hides the caller's progress dialog and shows a toast.
 */
package caltetra.com.coinparty.common.sso;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.widget.toast.Toaster;

/**
 * 第三方登陆
 *
 * <pre>
 *     MSSOHelper.wxLogin(activity);
 * </pre>
 *
 */
public class MSSOHelper {
    private static final String TAG = MSSOHelper.class.getSimpleName();
    public static final int FLAG_WX_ACCESS_TOKEN = 1;
    public static final int FLAG_GET_WX_USERINFO = 2;

    public static final boolean needUserInfo = false;

    /**
     * 微信登录
     */
    public static void wxLogin(Context context) {
        // The application context is used so the API object does not hold on to the calling
        // Activity.
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID",
                true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //微信授权登录
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_doll";
            wxApi.sendReq(req);
        } else {
            // Only a BaseActivity caller has a progress dialog to hide; any other context just
            // gets the toast.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideProgressDialog();
            }
            Toaster.toast("您尚未安装微信");
        }
    }
}
