/*
 * Keeps one flag per announcement page for the life of the process, telling whether the user
 * closed that page's announcement. TYPE_MAIN, TYPE_RECHARGE and TYPE_ROOM (0 to 2) index the
 * three-slot array.
 */
package caltetra.com.coinparty.common.utils;

/**
 * 系统公告工具类
 */
public class SystemOfAnnouncementUtils {

    /**
     * 页面 - 主页
     */
    public static final int TYPE_MAIN = 0;
    /**
     * 页面 - 充值
     */
    public static final int TYPE_RECHARGE = 1;
    /**
     * 页面 - 游戏房间
     */
    public static final int TYPE_ROOM = 2;
    public static final int TYPE_CANCEL = -1;

    public static Boolean[] sCloseRecord;

    /** 获取【本次】应用运行期间的关闭公告记录 */
    public static Boolean[] getCloseRecord() {
        if (sCloseRecord == null) {
            // Created on first use with all three slots false.
            sCloseRecord = new Boolean[]{false, false, false};
        }

        return sCloseRecord;
    }

    public static void reset() {
        // Does nothing if the array was never created. Otherwise it replaces the array, so callers
        // still holding the old array keep seeing the old flags.
        if (sCloseRecord != null) {
            sCloseRecord = new Boolean[]{false, false, false};
        }
    }
}
