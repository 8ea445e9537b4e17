/*
 * App-wide constants: the server addresses (settings, pointed at the stand-in servers in tests),
 * the app type sent with requests, fixed web-page addresses, upload folders and separators.
 */
package caltetra.com.coinparty.common.config;

public class Constans {

    /** Base address of the game's HTTP API; a setting, tests point it at the stand-in server. */
    public static String BASE_URL = "https://api.app.example/";
    /** Base address asked for the machine channel's address (getSocketAddress); also a setting. */
    public static String SOCKET_URL = "https://api.app.example/";

    public static boolean isDebug = false;
    public static final int APP_TYPE = 1;

    /** Separator of joined lists (barrage fields, crash lists) and the count placeholder in texts. */
    public static final String BARRAGE_SPLITE_REGEX = "@#";
    public static final String TIME_REGEX_ALL = "yyyy-MM-dd HH:mm:ss";

    /** Machine channel address used instead of the fetched one in debug builds. */
    public static String SERVER_PROTOCOL_URL = "127.0.0.1:9527";

    private static final String WEB = "https://web.app.example/links/";
    public static final String PROTOCOL_ADDRESS_URL = WEB + "aboutUs/agreement.html";
    public static final String HTML_USER_PRIVACY_POLICY = WEB + "aboutUs/privacyPolicy.html";
    public static final String PROTOCOL_CHILD_ADDRESS_URL = WEB + "aboutUs/childAgreement.html";
    public static final String COMMON_PROBLEM_URL = WEB + "help/problem.html";
    public static final String URL_DEVIL_RULES = WEB + "rules/devil.html";
    public static final String URL_FUN_PLAYING_RULE = WEB + "rules/funPlaying.html";
    public static final String Certification_ADDRESS_URL = WEB + "certification/index.html";
    public static final String Certification_ADDRESS_URL_PHONE = WEB + "certification/phone.html";
    public static final String Certification_ADDRESS_URL_RECHARGE = WEB + "certification/recharge.html";
    public static final String Certification_Active_ADDRESS_URL = WEB + "certification/again.html";

    public static final String BUCKET_NAME = "coinparty-video";
    /** Upload store (OSS) address and its upload callback; settings, tests point them at the stand-in server. */
    public static String OSS_ENDPOINT = "https://oss.app.example";
    public static String OSS_CALLBACK = "https://api.app.example/oss/callback";
    public static final String UPLOAD_DIR = "record/";
    public static final String REPAIR_DIR = "repair/";
    public static final String TEMP_RECORDID = "temp";
}
