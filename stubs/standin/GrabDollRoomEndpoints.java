/*
 * The claw and coin-pusher rooms' part of the HTTP stand-in (GameServerStandIn): each room's
 * game record (kept from the machine stand-in's player changes and game results), the pusher's auto-coin reports,
 * repair calls and their pictures, the fun-playing offers, and the collect-coin beast, which builds up one coin for every
 * ten coins a user spends on games and can be opened once it holds COLLECT_OPEN coins.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GrabDollRoomEndpoints {
    /** Seconds a repair takes, answered to a repair call. */
    public static final int REPAIR_SECONDS = 180;
    public static final int COLLECT_OPEN = 10;

    /** Auto-coin reports, repair calls and picture updates, each as its request's fields. */
    public final List<Map<String, String>> mAutoCoinLogs = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> mRepairs = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> mRepairUpdates = new CopyOnWriteArrayList<>();
    /** Per room, its games oldest first: the player's user id and the result (1 caught / coins pushed out). */
    public final Map<Integer, List<Map<String, Object>>> mGames = new ConcurrentHashMap<>();
    /** Per user, the coins the collect-coin beast holds. */
    public final Map<String, Integer> mCollected = new ConcurrentHashMap<>();
    private final GameServerStandIn mServer;

    public GrabDollRoomEndpoints(GameServerStandIn server) {
        mServer = server;
        server.mHandlers.put("pushAutoCoinLog", p -> record(server, p, mAutoCoinLogs, true));
        server.mHandlers.put("pushCoinRepair", p -> record(server, p, mRepairs, REPAIR_SECONDS));
        server.mHandlers.put("pushCoinRepairUpdate", p -> record(server, p, mRepairUpdates, true));
        server.mHandlers.put("funPlayingRechargeList", p -> {
            // two offers of fun time, growing with the room level; gameId "0" gets the first-time one
            int level = Math.max(1, Integer.parseInt(p.getOrDefault("roomLevel", "1")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int rank = "0".equals(p.get("gameId")) ? 0 : 1; list.size() < 2; rank++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", level * 10 + rank);
                item.put("rank", rank);
                item.put("rechargeMoney", 6.0 * level * (rank + 1));
                item.put("convertAmount", 60 * level * (rank + 1));
                item.put("funPlayingTime", 60000 * level * (rank + 1));
                item.put("haveFunDisCount", rank == 0 ? 50 : 100);
                list.add(item);
            }
            return GameServerStandIn.ok(list);
        });
        server.mHandlers.put("roomGameRecord", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> game : mGames.getOrDefault(Integer.parseInt(p.getOrDefault("roomId", "0")), new ArrayList<>())) {
                GameServerStandIn.User user = server.mUsers.get(String.valueOf(game.get("userId")));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("nickName", user == null ? game.get("userId") : user.nickName);
                item.put("result", game.get("result"));
                list.add(0, item);
            }
            return GameServerStandIn.ok(list);
        });
        server.mHandlers.put("collectionCoinInfo", p -> {
            GameServerStandIn.User user = server.authorised(p);
            return user == null ? GameServerStandIn.fail("401", "not logged in") : GameServerStandIn.ok(collect(user, 0));
        });
        server.mHandlers.put("collectionCoinReceive", p -> {
            GameServerStandIn.User user = server.authorised(p);
            if (user == null) {
                return GameServerStandIn.fail("401", "not logged in");
            }
            int coins = mCollected.getOrDefault(user.userId, 0);
            if (coins < COLLECT_OPEN) {
                return GameServerStandIn.fail("400", "not ready");
            }
            user.balance += coins;
            mCollected.put(user.userId, 0);
            return GameServerStandIn.ok(collect(user, coins));
        });
    }

    /** Called when a room's player changes: a new player opens a game and feeds the beast. */
    void playerChanged(int roomId, String userId, int price) {
        if (userId != null) {
            mGames.computeIfAbsent(roomId, id -> new CopyOnWriteArrayList<>()).add(new ConcurrentHashMap<>(Map.of("userId", userId, "result", 0)));
            mCollected.merge(userId, Math.max(1, price / 10), Integer::sum);
        }
    }

    /** Called when the machine settles a game: the room's latest game takes its result. */
    void gameResult(int roomId, int result) {
        List<Map<String, Object>> games = mGames.get(roomId);
        if (games != null && !games.isEmpty()) {
            games.get(games.size() - 1).put("result", result);
        }
    }

    private Map<String, Object> collect(GameServerStandIn.User user, int claimed) {
        int coins = mCollected.getOrDefault(user.userId, 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coinAmount", claimed > 0 ? claimed : coins);
        data.put("canOpenFlag", coins >= COLLECT_OPEN ? 1 : 0);
        data.put("canAddOnlineFlag", mServer.mHome.canAddOnline(user) ? 1 : 0);
        data.put("onlineReturnCoin", HomeEndpoints.ONLINE_RETURN_COIN);
        data.put("balance", user.balance);
        return data;
    }

    private Object record(GameServerStandIn server, Map<String, String> params, List<Map<String, String>> into, Object data) {
        if (!server.mUsers.containsKey(String.valueOf(params.get("userId")))) {
            return GameServerStandIn.fail("404", "no such user");
        }
        into.add(new LinkedHashMap<>(params));
        return GameServerStandIn.ok(data);
    }
}
