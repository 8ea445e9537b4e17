/*
 * Onlookers of a room. Fills the onlooker count and up to three avatars of a room header, and
 * follows the "no onlookers" state: where the room allows it (setStatus 1), its player can shut
 * onlookers out; the machine channel announces that as a barrage of type MSG_BAN_ONLOOKERS with
 * message "1" (shut) or "0" (open). When a room is shut, an onlooker whose video shows is told so
 * and leaves the room (exitRoom), while the player's room refreshes its onlookers
 * (getRoomHumens); checkBanOnLookerWithRunnable keeps other users out of a shut room.
 */
package caltetra.com.coinparty.common.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomHumensAndPortraitEntity;

public class OnLookersUtils {
    public static final byte MSG_BAN_ONLOOKERS = 80;

    /** A room screen that can shut out onlookers. */
    public interface SupportBanOnlookers {
        boolean isVideoComplete();

        boolean isSelfGaming();

        void exitRoom();

        void getRoomHumens();
    }

    public interface BanCheckCallback {
        void onResult(boolean canEnter);
    }

    private final SupportBanOnlookers mRoom;
    private final int mRoomId;
    private int mSwitch;
    private boolean mBanned;

    public OnLookersUtils(SupportBanOnlookers room, int roomId) {
        mRoom = room;
        mRoomId = roomId;
    }

    /**
     * 1 lets the room's player shut onlookers out; otherwise the room stays open.
     */
    public void setStatus(int onlookerSwitch) {
        mSwitch = onlookerSwitch;
        if (mSwitch != 1) {
            mBanned = false;
        }
    }

    public void videoComplete() {
        checkBanned();
    }

    public void startPlayingStatus() {
        checkBanned();
    }

    /**
     * A game's end opens the room again.
     */
    public void gameOver() {
        mBanned = false;
    }

    /**
     * True when the message was the ban announcement (and so is handled here).
     */
    public boolean processBanOnlookerMessage(byte type, String message) {
        if (type != MSG_BAN_ONLOOKERS) {
            return false;
        }
        mBanned = mSwitch == 1 && "1".equals(message);
        checkBanned();
        return true;
    }

    private void checkBanned() {
        if (!mRoom.isVideoComplete()) {
            return;
        }
        if (mBanned && !mRoom.isSelfGaming()) {
            Toaster.toast(R.string.shell_onlooker_banned);
            mRoom.exitRoom();
        } else {
            mRoom.getRoomHumens();
        }
    }

    public void setRoomOnlookerHuman(TextView count, ImageView[] avatars, RoomHumensAndPortraitEntity.DataBean data) {
        count.setText(String.valueOf(data.count));
        fillOnlookerAvatar(avatars, data.portrait);
    }

    /**
     * Shows the first avatars.length portraits; the other slots are hidden.
     */
    public static void fillOnlookerAvatar(ImageView[] avatars, List<String> portraits) {
        for (int i = 0; i < avatars.length; i++) {
            if (portraits != null && i < portraits.size()) {
                avatars[i].setVisibility(View.VISIBLE);
                ViewHelper.display(portraits.get(i), avatars[i], R.drawable.holder_avatar);
            } else {
                avatars[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the server whether roomId (of gameType: 0 claw, 3 pusher, 8 magic ball, 9 gem, 10 coin
     * cow) shuts out onlookers; a shut room answers false with a notice, an open one (or no
     * answer) true.
     */
    public static void checkBanOnLookerWithRunnable(int gameType, String roomId, BanCheckCallback callback) {
        GrabDollApi.onlookerStatus(ApplicationEntrance.getInstance(), gameType, roomId, new GrabDollApi.GrabDollCallback2() {
            @Override
            public void onFailed(String data) {
                callback.onResult(true);
            }

            @Override
            public void onSuccess(String data) {
                boolean banned = false;
                try {
                    banned = new JSONObject(data).getJSONObject("data").optInt("banned") == 1;
                } catch (JSONException e) {
                    Log.e("OnLookersUtils", e.toString());
                }
                if (banned) {
                    Toaster.toast(R.string.shell_onlooker_banned);
                }
                callback.onResult(!banned);
            }
        });
    }
}
