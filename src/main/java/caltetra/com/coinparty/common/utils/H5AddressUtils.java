/*
 * Resolves the web page addresses the app opens. Each getter prefers a value saved on the device
 * and falls back to a compiled-in constant when that value is null or empty. goRank reads the
 * stored rank address, narrows it to one game type when either type 5 or type 3 is hidden, and
 * opens it in WebActivity under the rank title.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.text.TextUtils;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class H5AddressUtils {


    public static String getPrivacyPolicyUrl(Context activity) {
        String url = UserUtils.getSpPrivacyAddressUrl(activity);
        // TextUtils.isEmpty is true for both null and a zero-length string, so a missing saved
        // address and a blank one both give the default; every getter below uses the same check.
        if (TextUtils.isEmpty(url)) {
            url = Constans.HTML_USER_PRIVACY_POLICY;
        }
        return  url;
    }

 public static String getUserMinorUrl(Context activity) {
        String url = UserUtils.getProtocolUserMinorUrl(activity);
        if (TextUtils.isEmpty(url)) {
            url = Constans.PROTOCOL_CHILD_ADDRESS_URL;
        }
        return  url;
    }
    public static String getProtocolAddressUrl(Context activity) {
        String url = UserUtils.getProtocolAddressUrl(activity);
        if (TextUtils.isEmpty(url)) {
            url = Constans.PROTOCOL_ADDRESS_URL;
        }
        return  url;
    }

 public static String getCertificationUrlRecharge(Context activity) {
        String url = UserUtils.getSP_Certification_RECHARGE(activity);
        if (TextUtils.isEmpty(url)) {
            url = Constans.Certification_ADDRESS_URL_RECHARGE;
        }
        return  url;
    }



     public static String getCertificationUrl(Context activity) {
        String url = UserUtils.getSP_Certification(activity);
        if (TextUtils.isEmpty(url)) {
            url = Constans.Certification_ADDRESS_URL;
        }
        return  url;
    }

     public static String getCertificationUrlPhone(Context activity) {

        // Unlike the other getters, this one reads its preference key directly through SPUtil
        // instead of through a UserUtils accessor.
        String url = SPUtil.getString(activity,"SP_Certification_PHONE");
        if (TextUtils.isEmpty(url)) {
            url = Constans.Certification_ADDRESS_URL_PHONE;
        }
        return  url;

    }

     public static String getCertificationUrlActive(Context activity) {

        String url = UserUtils.getSP_CertificationActive(activity);
        if (TextUtils.isEmpty(url)) {
            url = Constans.Certification_Active_ADDRESS_URL;
        }
        return  url;

    }

    public static void goRank(Context mContext) {
        String url = SPUtil.getString(mContext, "SP_GOD_RANK_URL");

        // when one game type is hidden, show only the rank of the other one
        if (UserUtils.isHideGameType(5,false) || UserUtils.isHideGameType(3,false)){
            // The separator depends on whether a query string already exists. With type 3 hidden,
            // "/rank" becomes "/rank?display=5" and "/rank?a=1" becomes "/rank?a=1&display=5";
            // when type 5 is hidden, display=3 is used instead.
            if (url.contains("?")){
                url += "&display=" + (!UserUtils.isHideGameType(5,false) ?  "5" : "3");
            }else {
                url += "?display=" + (!UserUtils.isHideGameType(5,false) ?  "5" : "3");
            }
        }

        WebActivity.start(mContext, mContext.getString(R.string.rank_god), url);
    }
}
