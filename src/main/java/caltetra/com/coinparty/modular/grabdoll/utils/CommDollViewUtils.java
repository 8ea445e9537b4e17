/*
 * Builds the win banners that slide across the room and the room lists. A queued banner text
 * starts with its kind (TAG_CATCH_DOLL, TAG_PUSH_JP_PRIZE, TAG_PUSH_POOL_PRIZE) followed by the
 * machine channel's message, whose parts are split by Constans.BARRAGE_SPLITE_REGEX:
 * "player#prize#..." for a catch, and for a jackpot and a pool prize the parts that the home's
 * WinningAnimationView reads: the jackpot (1-3 JP1-JP3, 4 all) in part 5, the coins in part 7 and
 * the player in part 10; the machine in part 6, the coins in part 7 and the player in part 8. A
 * message that does not parse gives no banner (null).
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.StringUtil;

public class CommDollViewUtils {
    public static final String TAG_CATCH_DOLL = "TAG_CATCH_DOLL";
    public static final String TAG_PUSH_JP_PRIZE = "TAG_PUSH_JP_PRIZE";
    public static final String TAG_PUSH_POOL_PRIZE = "TAG_PUSH_POOL_PRIZE";

    /**
     * A jackpot message is shown only with a player, a jackpot of 1 to 4 and a positive coin count.
     */
    public static boolean isPushJpReward(String message) {
        if (StringUtil.isEmpty(message)) {
            return false;
        }
        String[] parts = message.split(Constans.BARRAGE_SPLITE_REGEX);
        return parts.length > 10 && NumberUtils.getIntValue(parts[5]) >= 1 && NumberUtils.getIntValue(parts[5]) <= 4
                && NumberUtils.getIntValue(parts[7]) > 0;
    }

    public static View getCatchDollAnim(Context context, String content) {
        return getCatchDollAnim(context, content, "");
    }

    /**
     * from "from_home" marks the room lists' banner, which has the list's background.
     */
    public static View getCatchDollAnim(Context context, String content, String from) {
        String text = getBannerText(context, content);
        if (text == null) {
            return null;
        }
        TextView banner = (TextView) LayoutInflater.from(context).inflate(R.layout.view_catch_doll_banner, null);
        banner.setText(text);
        banner.setBackgroundResource("from_home".equals(from) ? R.drawable.claw_banner_home_bg : R.drawable.claw_banner_bg);
        return banner;
    }

    private static String getBannerText(Context context, String content) {
        if (StringUtil.isEmpty(content)) {
            return null;
        }
        if (content.startsWith(TAG_CATCH_DOLL)) {
            String[] parts = content.substring(TAG_CATCH_DOLL.length()).split(Constans.BARRAGE_SPLITE_REGEX);
            return parts.length > 1 ? context.getString(R.string.claw_banner_catch, parts[0], parts[1]) : null;
        }
        if (content.startsWith(TAG_PUSH_JP_PRIZE)) {
            String message = content.substring(TAG_PUSH_JP_PRIZE.length());
            if (!isPushJpReward(message)) {
                return null;
            }
            String[] parts = message.split(Constans.BARRAGE_SPLITE_REGEX);
            int jp = NumberUtils.getIntValue(parts[5]);
            return context.getString(R.string.claw_banner_jp, parts[10], jp < 4 ? "JP" + jp : "ALL", parts[7]);
        }
        if (content.startsWith(TAG_PUSH_POOL_PRIZE)) {
            String[] parts = content.substring(TAG_PUSH_POOL_PRIZE.length()).split(Constans.BARRAGE_SPLITE_REGEX);
            return parts.length > 8 ? context.getString(R.string.claw_banner_pool, parts[8], parts[6], parts[7]) : null;
        }
        return null;
    }
}
