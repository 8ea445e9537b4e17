/*
 * Builds the win banners that slide across the room and the room lists. A queued banner text
 * starts with its kind (TAG_CATCH_DOLL, TAG_PUSH_JP_PRIZE, TAG_PUSH_POOL_PRIZE) followed by the
 * machine channel's message, whose parts are split by Constans.BARRAGE_SPLITE_REGEX:
 * "player#prize" for a catch, "player#reward type#coins" for a jackpot and "player#pool#coins" for
 * a pool prize. A message that does not parse gives no banner (null).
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
     * A jackpot message is shown only with a player, a reward type and a positive coin count.
     */
    public static boolean isPushJpReward(String message) {
        if (StringUtil.isEmpty(message)) {
            return false;
        }
        String[] parts = message.split(Constans.BARRAGE_SPLITE_REGEX);
        return parts.length > 2 && NumberUtils.getIntValue(parts[2]) > 0;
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
            return context.getString(R.string.claw_banner_jp, parts[0], PushCoinDlgUtils.getRewardName(NumberUtils.getIntValue(parts[1])), parts[2]);
        }
        if (content.startsWith(TAG_PUSH_POOL_PRIZE)) {
            String[] parts = content.substring(TAG_PUSH_POOL_PRIZE.length()).split(Constans.BARRAGE_SPLITE_REGEX);
            return parts.length > 2 ? context.getString(R.string.claw_banner_pool, parts[0], parts[1], parts[2]) : null;
        }
        return null;
    }
}
