/*
 * Entry to the new-user tutorial videos. Its callers only ask for video type 2, the coin-pusher
 * tutorial, which is played step by step by MachinePushGuideActivity; the three overloads pass the
 * source screen and the room level to open afterwards straight through to it.
 */
package caltetra.com.coinparty.modular.user.guide;

import android.content.Context;

public class NewUserVideoPlayerAct {

    public static void start(Context context, int videoType) {
        MachinePushGuideActivity.start(context, videoType);
    }

    public static void start(Context context, int from, int videoType) {
        MachinePushGuideActivity.start(context, from, videoType);
    }

    public static void start(Context context, int videoType, int jumpRoomLevel, int from) {
        MachinePushGuideActivity.start(context, videoType, jumpRoomLevel, from);
    }
}
