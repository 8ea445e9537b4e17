/*
 * The game rooms' part of the HTTP stand-in (GameServerStandIn): the rooms (detail, current
 * player, onlookers, barrage, "no onlookers" state) and the OSS object store that uploads go to.
 * Rooms are added by addRoom; a user who asks for a room's detail or its onlookers counts as one
 * of its onlookers, newest first. The store answers the OSS calls the app makes under /oss/:
 * PUT stores the object (answering its CRC-64 and, when the upload asks for a callback, the
 * callback's answer after recording the callback's replayUrl), HEAD tells whether it exists and
 * GET returns it. ossToken hands a logged-in user temporary credentials for it.
 */
package standin;

import com.alibaba.sdk.android.oss.common.utils.CRC64;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import caltetra.com.coinparty.common.config.Constans;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoomShellEndpoints {
    /** The app's OSS bucket, served path-style as /<bucket>/<key>. */
    public static final String BUCKET = Constans.BUCKET_NAME;
    /** How many barrage lines lastBarrage returns. */
    public static final int LAST_BARRAGE = 20;

    public static class Room {
        public int roomId;
        public int roomType;
        public String roomName;
        public int amount;
        public String mac;
        public int roomLevel = 1;
        public int gameTime = 30;
        public String giftPic = "";
        /** Coin-pusher rooms: coins of a single and of a multi push, "single,multi". */
        public String remark = "1,10";
        public String panoToken;
        /** The room list's video: 3 a Pano pull stream, which every room screen plays, from videoPullUrl. */
        public int videoType = 3;
        public String videoPullUrl;
        public int onlookerSwitch = 1;
        /** Devil castle rooms: the rules' start rate, the shells a start gives and the settle rate. */
        public int rateStart = 1;
        public int bullet = 10;
        public int rateSettle = 2;
        /** User id of the player, null while nobody plays. */
        public volatile String playerId;
        public volatile boolean banned;
        public final LinkedHashSet<String> onlookers = new LinkedHashSet<>();
        public final List<String> barrages = new CopyOnWriteArrayList<>();
    }

    public final Map<Integer, Room> mRooms = new ConcurrentHashMap<>();
    /** Stored objects by key (the object's name, e.g. record/20260101/x.zip). */
    public final Map<String, byte[]> mObjects = new ConcurrentHashMap<>();
    /** replayUrl of every upload callback, in arrival order. */
    public final List<String> mReplays = new CopyOnWriteArrayList<>();
    /** While set, the store refuses every upload, as it does a client whose access it denies. */
    public volatile boolean mStoreRefuses;
    private final GameServerStandIn mServer;

    public RoomShellEndpoints(GameServerStandIn server) {
        mServer = server;
        server.mHandlers.put("roomDetail", p -> withRoom(p, room -> {
            watch(room, p);
            return GameServerStandIn.ok(detail(room));
        }));
        server.mHandlers.put("roomHumens", p -> withRoom(p, room -> {
            watch(room, p);
            Map<String, Object> data = new LinkedHashMap<>();
            List<String> portraits = new ArrayList<>();
            synchronized (room.onlookers) {
                data.put("count", room.onlookers.size());
                List<String> ids = new ArrayList<>(room.onlookers);
                for (int i = ids.size() - 1; i >= 0 && portraits.size() < 3; i--) {
                    portraits.add(portrait(ids.get(i)));
                }
            }
            data.put("portrait", portraits);
            return GameServerStandIn.ok(data);
        }));
        server.mHandlers.put("playingUserInfo", p -> withRoom(p, room -> {
            Map<String, Object> data = new LinkedHashMap<>();
            GameServerStandIn.User player = room.playerId == null ? null : server.mUsers.get(room.playerId);
            data.put("userId", player == null ? 0 : Integer.parseInt(player.userId));
            if (player != null) {
                data.put("nickName", player.nickName);
                data.put("userLevel", player.level);
                data.put("portrait", portrait(player.userId));
                data.put("effectClosed", 0);
            }
            return GameServerStandIn.ok(data);
        }));
        server.mHandlers.put("lastBarrage", p -> withRoom(p, room -> {
            List<String> all = new ArrayList<>(room.barrages);
            return GameServerStandIn.ok(all.subList(Math.max(0, all.size() - LAST_BARRAGE), all.size()));
        }));
        server.mHandlers.put("sendBarrage", p -> withRoom(p, room -> {
            GameServerStandIn.User user = server.authorised(p);
            String content = p.getOrDefault("content", "").trim();
            if (user == null || content.isEmpty()) {
                return GameServerStandIn.fail(user == null ? "401" : "400", user == null ? "not logged in" : "empty");
            }
            room.barrages.add(String.join(Constans.BARRAGE_SPLITE_REGEX, user.nickName, portrait(user.userId),
                    String.valueOf(room.roomLevel), content, "0"));
            return GameServerStandIn.ok(room.barrages.size());
        }));
        server.mHandlers.put("onlookerStatus", p -> withRoom(p, room -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("banned", room.banned && room.onlookerSwitch == 1 && !String.valueOf(p.get("userId")).equals(room.playerId) ? 1 : 0);
            return GameServerStandIn.ok(data);
        }));
        server.mHandlers.put("ossToken", p -> {
            if (server.authorised(p) == null) {
                return GameServerStandIn.fail("401", "not logged in");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("accessKeyId", "STS." + p.get("userId"));
            data.put("accessKeySecret", UUID.randomUUID().toString());
            data.put("securityToken", UUID.randomUUID().toString());
            data.put("expiration", System.currentTimeMillis() / 1000 + 3600);
            return GameServerStandIn.ok(data);
        });
    }

    public Room addRoom(int roomId, int roomType, String roomName, int amount) {
        Room room = new Room();
        room.roomId = roomId;
        room.roomType = roomType;
        room.roomName = roomName;
        room.amount = amount;
        room.mac = "mac" + roomId;
        room.panoToken = "token-room-" + roomId;
        room.videoPullUrl = "pano://room" + roomId;
        mRooms.put(roomId, room);
        return room;
    }

    private interface RoomHandler {
        Object handle(Room room);
    }

    private Object withRoom(Map<String, String> params, RoomHandler handler) {
        Room room = mRooms.get(Integer.parseInt(params.getOrDefault("roomId", "0")));
        return room == null ? GameServerStandIn.fail("404", "no such room") : handler.handle(room);
    }

    private void watch(Room room, Map<String, String> params) {
        GameServerStandIn.User user = mServer.authorised(params);
        if (user != null) {
            synchronized (room.onlookers) {
                room.onlookers.remove(user.userId);
                room.onlookers.add(user.userId);
            }
        }
    }

    private String portrait(String userId) {
        return mServer.baseUrl() + "avatar/" + userId + ".png";
    }

    private Map<String, Object> detail(Room room) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("roomId", room.roomId);
        data.put("roomType", room.roomType);
        data.put("roomName", room.roomName);
        data.put("amount", String.valueOf(room.amount));
        data.put("mac", room.mac);
        data.put("panoToken", room.panoToken);
        data.put("roomLevel", room.roomLevel);
        data.put("gameTime", room.gameTime);
        data.put("giftPic", room.giftPic);
        data.put("remark", room.remark);
        data.put("onlookerSwitch", room.onlookerSwitch);
        return data;
    }

    /** The OSS store: the key is the path after the bucket. */
    void serveOss(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(BUCKET.length() + 2);
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method) && mStoreRefuses) {
            exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            send(exchange, 403, "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8));
        } else if ("PUT".equals(method)) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            mObjects.put(key, body);
            CRC64 crc = new CRC64();
            crc.update(body, body.length);
            exchange.getResponseHeaders().add("x-oss-hash-crc64ecma", Long.toUnsignedString(crc.getValue()));
            exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            String callback = exchange.getRequestHeaders().getFirst("x-oss-callback");
            String reply = "";
            if (callback != null) {
                try {
                    String url = new JSONObject(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8)).getString("callbackUrl");
                    int q = url.indexOf("replayUrl=");
                    mReplays.add(q < 0 ? "" : URLDecoder.decode(url.substring(q + 10), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    send(exchange, 400, e.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply = "{\"success\":true}";
            }
            send(exchange, 200, reply.getBytes(StandardCharsets.UTF_8));
        } else if (!mObjects.containsKey(key)) {
            exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            send(exchange, 404, "HEAD".equals(method) ? null : "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
        } else {
            exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            send(exchange, 200, "HEAD".equals(method) ? null : mObjects.get(key));
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
