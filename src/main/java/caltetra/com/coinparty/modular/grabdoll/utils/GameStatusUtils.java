/*
 * Keeps which rooms have a game going, from the machine channel's start and over notices, so a
 * room's screen knows at entry whether someone is playing and who.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import java.util.HashMap;
import java.util.Map;

import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;

public class GameStatusUtils {
    /**
     * Room id to the name of the user playing in it.
     */
    private static final Map<String, String> sPlayingRooms = new HashMap<>();

    public static void gameStart(String userName, RoomNotifyEntity entity, int time) {
        sPlayingRooms.put(String.valueOf(entity.getRoomId()), userName);
    }

    public static void gameOver(String userName, RoomNotifyEntity entity) {
        sPlayingRooms.remove(String.valueOf(entity.getRoomId()));
    }

    public static boolean isPlaying(int roomId) {
        return sPlayingRooms.containsKey(String.valueOf(roomId));
    }
}
