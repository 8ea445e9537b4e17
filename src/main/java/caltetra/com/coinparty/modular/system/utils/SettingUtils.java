/*
 * The user's app settings kept in preferences: getMusicBgmSwitch tells whether room background
 * music is on (on until the user turns it off).
 */
package caltetra.com.coinparty.modular.system.utils;

import android.content.Context;

import caltetra.com.coinparty.common.utils.SPUtil;

public class SettingUtils {

    private static final String SP_MUSIC_BGM_SWITCH = "SP_MUSIC_BGM_SWITCH";

    public static boolean getMusicBgmSwitch(Context context) {
        return SPUtil.getBoolean(context, SP_MUSIC_BGM_SWITCH, true);
    }
}
