/*
 * The logged-in user and the per-user settings, kept in preferences through SPUtil: id, token,
 * names, balance and level, the page addresses that the system info hands out, and switches.
 * The user counts as logged in while a user id is stored; logout clears the user's fields.
 */
package caltetra.com.coinparty.modular.user.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;

/**
 * All values live in SPUtil preferences under the string keys below, so renaming a key strands
 * whatever was stored under the old name.
 */
public class UserUtils {
    private static final String SP_USER_ID = "SP_USER_ID";
    private static final String SP_USER_UID = "SP_USER_UID";
    private static final String SP_TOKEN = "SP_TOKEN";
    private static final String SP_NICK_NAME = "SP_NICK_NAME";
    private static final String SP_PORTRAIT = "SP_PORTRAIT";
    private static final String SP_AMOUNT = "SP_AMOUNT";
    private static final String SP_BONUS_POINT = "SP_BONUS_POINT";
    private static final String SP_LEVEL = "SP_LEVEL";
    private static final String SP_ROLE = "SP_ROLE";
    private static final String SP_TENCENT_UID = "SP_TENCENT_UID";
    private static final String SP_TENCENT_SIG = "SP_TENCENT_SIG";
    /** The user's own fields, cleared on logout. */
    private static final String[] USER_KEYS = {SP_USER_ID, SP_USER_UID, SP_TOKEN, SP_NICK_NAME, SP_PORTRAIT,
            SP_AMOUNT, SP_BONUS_POINT, SP_LEVEL, SP_ROLE, SP_TENCENT_UID, SP_TENCENT_SIG};
    /**
     * Matched against the stored SP_ROLE with equals on the constant, so a null or empty role, as
     * after logout, is neither admin nor depot.
     */
    private static final String ROLE_ADMIN = "1";
    private static final String ROLE_DEPOT = "2";

    /** Stores the user that a login answered. */
    public static void setUser(Context context, String userId, String uid, String token, String nickName,
                               String portrait, String role, String tencentUid) {
        // Only seven of the eleven USER_KEYS are written here. Amount, bonus points, level and the
        // sig keep whatever they hold, which after a logout is the empty value written there,
        // until their own setters run.
        SPUtil.setString(context, SP_USER_ID, userId);
        SPUtil.setString(context, SP_USER_UID, uid);
        SPUtil.setString(context, SP_TOKEN, token);
        SPUtil.setString(context, SP_NICK_NAME, nickName);
        SPUtil.setString(context, SP_PORTRAIT, portrait);
        SPUtil.setString(context, SP_ROLE, role);
        SPUtil.setString(context, SP_TENCENT_UID, tencentUid);
    }

    public static void logout(Context context) {
        // Writes an empty string rather than removing the key. hasLogin therefore relies on
        // StringUtil.isEmpty treating that value as no login. Keys outside USER_KEYS, including
        // the per-user keys built by getKeyAppendUserID, are left untouched.
        for (String key : USER_KEYS) {
            SPUtil.setString(context, key, "");
        }
    }

    public static boolean hasLogin(Context context) {
        return !StringUtil.isEmpty(getUserId(context));
    }

    public static String getUserId(Context context) {
        return SPUtil.getString(context, SP_USER_ID);
    }

    public static String getUserUid(Context context) {
        return SPUtil.getString(context, SP_USER_UID);
    }

    public static String getToken(Context context) {
        return SPUtil.getString(context, SP_TOKEN);
    }

    public static String getNickName(Context context) {
        return SPUtil.getString(context, SP_NICK_NAME);
    }

    public static String getPortrait(Context context) {
        return SPUtil.getString(context, SP_PORTRAIT);
    }

    public static String getRole(Context context) {
        return SPUtil.getString(context, SP_ROLE);
    }

    public static String getTencentUid(Context context) {
        return SPUtil.getString(context, SP_TENCENT_UID);
    }

    public static void setTencentSig(Context context, String sig) {
        SPUtil.setString(context, SP_TENCENT_SIG, sig);
    }

    public static boolean isAdmin(Context context) {
        return ROLE_ADMIN.equals(SPUtil.getString(context, SP_ROLE));
    }

    public static boolean isDepot(Context context) {
        return ROLE_DEPOT.equals(SPUtil.getString(context, SP_ROLE));
    }

    public static int getUserAmount(Context context) {
        // Amount and level are stored as decimal strings, so 1500 is saved as "1500" and parsed
        // back through NumberUtils.getIntValue. Bonus points, by contrast, are kept as the raw
        // string the caller passed.
        return NumberUtils.getIntValue(SPUtil.getString(context, SP_AMOUNT));
    }

    public static void setUserAmount(Context context, int amount) {
        SPUtil.setString(context, SP_AMOUNT, String.valueOf(amount));
    }

    public static String getUserBounsPoint(Context context) {
        return SPUtil.getString(context, SP_BONUS_POINT);
    }

    public static void setUserBounsPoint(Context context, String bonusPoint) {
        SPUtil.setString(context, SP_BONUS_POINT, bonusPoint);
    }

    public static int getUserLevel(Context context) {
        return NumberUtils.getIntValue(SPUtil.getString(context, SP_LEVEL));
    }

    public static void setUserLevel(Context context, int level) {
        SPUtil.setString(context, SP_LEVEL, String.valueOf(level));
    }

    /** A preference key of the logged-in user: the key followed by the user id. */
    public static String getKeyAppendUserID(String key) {
        // The key and the id are joined without a separator: key SP_FIRST_LOGIN with user id 42
        // gives SP_FIRST_LOGIN42. While no user is stored, every caller shares one key built from
        // whatever getUserId returns. These keys are not in USER_KEYS, so they outlive logout and
        // return when the same user logs in again.
        return key + getUserId(ApplicationEntrance.getInstance());
    }

    /**
     * Whether a game type is hidden from this user: a type missing from the server's game list
     * (CommUtils.showGameTypeStr, once loaded) is hidden, and review mode (the market switch) also
     * hides the types asked with hideInApply, such as the coin pusher.
     */
    public static boolean isHideGameType(int gameType, boolean hideInApply) {
        // The list is matched with commas on both sides, so it must be stored like ",1,3,". Then
        // type 3 finds ",3," and is shown, while type 13 is not mistaken for 3. While the list is
        // empty, no type is hidden by it.
        String shown = CommUtils.showGameTypeStr;
        // The review-mode check runs only for callers passing hideInApply, and reads the switch
        // through the application instance rather than a passed context.
        return (hideInApply && isInApply(ApplicationEntrance.getInstance()))
                || (!TextUtils.isEmpty(shown) && !shown.contains("," + gameType + ","));
    }

    public static boolean isInApply(Context context) {
        // A global key, shared by every user and not cleared on logout.
        return SPUtil.getBoolean(context, "SP_IN_APPLY", false);
    }

    public static void setInApply(Context context, boolean inApply) {
        SPUtil.setBoolean(context, "SP_IN_APPLY", inApply);
    }

    /** A nickname cut to maxLength characters, with "..." when it was longer. */
    public static String getShowNick(String nickName, int maxLength) {
        // A null nickname is returned as null. Precondition: maxLength is at least 0, since a
        // negative value reaches substring for any string and throws. Example: "abcdefghij" with 8
        // gives "abcdefgh...", eleven characters.
        if (nickName == null || nickName.length() <= maxLength) {
            return nickName;
        }
        return nickName.substring(0, maxLength) + "...";
    }

    public static String getShowUserName(String nickName) {
        // Eight characters is the default cut for displayed user names.
        return getShowNick(nickName, 8);
    }

    public static String getShowUserName(String nickName, int maxLength) {
        return getShowNick(nickName, maxLength);
    }

    /** Level art; one placeholder serves every level. */
    public static int getUserHeaderBg(int level) {
        // The level argument is ignored here and in the two methods below, so each returns one
        // fixed drawable.
        return R.drawable.core_user_head_bg;
    }

    public static int getUserImgLv(int level) {
        return R.drawable.core_user_level;
    }

    public static int getUserLogo(int level) {
        return R.drawable.core_user_level;
    }

    /** Binds an avatar to the user it shows: the user id becomes the view's tag. */
    public static void setUserHeadClick(View view, String userId) {
        // Setting the tag replaces any earlier tag on the view.
        view.setTag(userId);
    }

    public static void setFirstLogin(Context context, boolean firstLogin) {
        // Per-user key; the value survives logout and applies again when the same user id returns.
        SPUtil.setBoolean(context, getKeyAppendUserID("SP_FIRST_LOGIN"), firstLogin);
    }

    public static void setUserTreaty(Context context, int treaty) {
        SPUtil.setString(context, getKeyAppendUserID("SP_USER_TREATY"), String.valueOf(treaty));
    }

    /**
     * Reads false until setNewRewardDlg has stored a value for this user.
     */
    public static boolean isNewRewardDlg(Context context) {
        return SPUtil.getBoolean(context, getKeyAppendUserID("SP_NEW_REWARD_DLG"), false);
    }

    public static void setNewRewardDlg(Context context, boolean show) {
        SPUtil.setBoolean(context, getKeyAppendUserID("SP_NEW_REWARD_DLG"), show);
    }

    public static void setMsgCenterNotice(Context context, boolean notice) {
        // Unlike the per-user flags, this key and the bonus rate, voice and friend-online switches
        // below are global: shared across users and kept through logout.
        SPUtil.setBoolean(context, "SP_MSG_CENTER_NOTICE", notice);
    }

    /** Whether the user switched off the coin-pusher win notices. */
    public static boolean isDismissPush(Context context) {
        return SPUtil.getBoolean(context, getKeyAppendUserID("SP_DISMISS_PUSH"), false);
    }

    public static int getSP_bonusRate(Context context) {
        return NumberUtils.getIntValue(SPUtil.getString(context, "SP_BONUS_RATE"));
    }

    public static void setSP_bonusRate(Context context, int bonusRate) {
        SPUtil.setString(context, "SP_BONUS_RATE", String.valueOf(bonusRate));
    }

    public static void setShowVoice(Context context, String voiceSwitch) {
        SPUtil.setString(context, "SP_SHOW_VOICE", voiceSwitch);
    }

    public static void setShowFriendOnline(Context context, String onlinePushSwitch) {
        SPUtil.setString(context, "SP_SHOW_FRIEND_ONLINE", onlinePushSwitch);
    }

    /**
     * This value and the page addresses below are global keys filled from the system info. Logout
     * does not clear them.
     */
    public static String getServerProtocol(Context context) {
        return SPUtil.getString(context, "SP_SERVER_PROTOCOL");
    }

    public static void setServerProtocol(Context context, String address) {
        SPUtil.setString(context, "SP_SERVER_PROTOCOL", address);
    }

    // Page addresses handed out by the system info.

    public static String getCommonProblemUrl(Context context) {
        return SPUtil.getString(context, "SP_COMMON_PROBLEM_URL");
    }

    public static void setCommonProblemUrl(Context context, String url) {
        SPUtil.setString(context, "SP_COMMON_PROBLEM_URL", url);
    }

    public static String getProtocolAddressUrl(Context context) {
        return SPUtil.getString(context, "SP_PROTOCOL_ADDRESS_URL");
    }

    public static void setProtocolAddressUrl(Context context, String url) {
        SPUtil.setString(context, "SP_PROTOCOL_ADDRESS_URL", url);
    }

    public static String getSpPrivacyAddressUrl(Context context) {
        return SPUtil.getString(context, "SP_PRIVACY_ADDRESS_URL");
    }

    public static void setSpPrivacyAddressUrl(Context context, String url) {
        SPUtil.setString(context, "SP_PRIVACY_ADDRESS_URL", url);
    }

    public static String getProtocolUserMinorUrl(Context context) {
        return SPUtil.getString(context, "SP_PROTOCOL_USER_MINOR_URL");
    }

    public static void setProtocolUserMinorUrl(Context context, String url) {
        SPUtil.setString(context, "SP_PROTOCOL_USER_MINOR_URL", url);
    }

    public static String getSP_Certification(Context context) {
        return SPUtil.getString(context, "SP_Certification");
    }

    public static void setSP_Certification(Context context, String url) {
        SPUtil.setString(context, "SP_Certification", url);
    }

    public static String getSP_Certification_RECHARGE(Context context) {
        return SPUtil.getString(context, "SP_Certification_RECHARGE");
    }

    public static void setSP_Certification_RECHARGE(Context context, String url) {
        SPUtil.setString(context, "SP_Certification_RECHARGE", url);
    }

    public static String getSP_CertificationActive(Context context) {
        return SPUtil.getString(context, "SP_CertificationActive");
    }

    public static void setSP_CertificationActive(Context context, String url) {
        SPUtil.setString(context, "SP_CertificationActive", url);
    }

    public static String getInviteUrl(Context context) {
        return SPUtil.getString(context, "SP_INVITATION_URL");
    }

    public static void setInvitationUrl(Context context, String url) {
        SPUtil.setString(context, "SP_INVITATION_URL", url);
    }

    /**
     * The key string is the only link between this setter and whatever reads the value, so it must
     * stay exactly as written.
     */
    public static void setWxRedirectUrl(Context context, String url) {
        SPUtil.setString(context, "SP_WX_REDIRECT_URL", url);
    }

    public static void setGuideCreateMachineUrl(Context context, String url) {
        SPUtil.setString(context, "SP_GUIDE_CREATE_MACHINE_URL", url);
    }

    public static void setOssEndPoint(Context context, String url) {
        SPUtil.setString(context, "SP_OSS_END_POINT", url);
    }

    public static void setPushCoinRuleUrl(Context context, String url) {
        SPUtil.setString(context, "SP_PUSH_COIN_RULE_URL", url);
    }
}
