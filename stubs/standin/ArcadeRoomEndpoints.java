/*
 * The arcade rooms' part of the HTTP stand-in (GameServerStandIn): room details of the gem, magic
 * ball, coin cow and devil castle rooms, computed from the rooms that RoomShellEndpoints.addRoom
 * holds (price, game length, onlooker switch). A devil castle room also lists its shell choices,
 * each priced at its shells times the room's price, and its own rates and start shells that its rules page shows. The
 * gem room's screen-mode choices and the rooms' video failure reports are kept in order.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ArcadeRoomEndpoints {
    /** The devil castle's choices of shells to buy. */
    private static final int[] DEVIL_SHELLS = {10, 20, 50};

    /** Screen modes chosen in gem rooms ("userId:displaySetting") and video failure reports. */
    public final List<String> mScreenLogs = new CopyOnWriteArrayList<>();
    public final List<String> mWarnings = new CopyOnWriteArrayList<>();
    /** Each user's last screen mode choice, which the room details answer. */
    public final Map<String, Integer> mDisplaySettings = new ConcurrentHashMap<>();

    public ArcadeRoomEndpoints(GameServerStandIn server) {
        server.mHandlers.put("gemRoomScreenLog", p -> {
            mScreenLogs.add(p.get("userId") + ":" + p.get("displaySetting"));
            mDisplaySettings.put(String.valueOf(p.get("userId")), Integer.parseInt(p.getOrDefault("displaySetting", "0")));
            return GameServerStandIn.ok(mScreenLogs.size());
        });
        server.mHandlers.put("pusherWarnUpload", p -> {
            mWarnings.add(p.get("roomId") + ":" + p.get("info"));
            return GameServerStandIn.ok(mWarnings.size());
        });
        for (String path : new String[]{"detailGemGame", "detailMagicBall", "detailCoinCow", "detailDevilGame"}) {
            server.mHandlers.put(path, p -> {
                RoomShellEndpoints.Room room = server.mRoomShell.mRooms.get(Integer.parseInt(p.getOrDefault("roomId", "0")));
                if (room == null) {
                    return GameServerStandIn.fail("404", "no such room");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("roomId", room.roomId);
                data.put("roomAmount", room.amount);
                data.put("gameLimitTime", room.gameTime);
                data.put("ruleUrl", server.baseUrl() + "pages/rule?roomId=" + room.roomId);
                data.put("onlookerSwitch", room.onlookerSwitch);
                data.put("displaySetting", mDisplaySettings.getOrDefault(String.valueOf(p.get("userId")), 0));
                if ("detailDevilGame".equals(path)) {
                    data.put("rateStart", room.rateStart);
                    data.put("bullet", room.bullet);
                    data.put("rateSettle", room.rateSettle);
                    List<Map<String, Object>> fires = new ArrayList<>();
                    for (int shells : DEVIL_SHELLS) {
                        Map<String, Object> fire = new LinkedHashMap<>();
                        fire.put("bullet", shells);
                        fire.put("amount", shells * room.amount);
                        fires.add(fire);
                    }
                    data.put("fireList", fires);
                }
                return GameServerStandIn.ok(data);
            });
        }
    }
}
