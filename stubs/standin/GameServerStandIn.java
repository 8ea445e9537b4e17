/*
 * Stands in for the game's HTTP server behind HttpFactory (the API interface HttpApi): an HTTP
 * server on 127.0.0.1 (port 0 picks a free one) that answers each path with JSON of the shapes the
 * app's beans parse, computed from the request's form fields and a small in-memory state: users
 * (token, nickname, balance, bonus points, level), the system configuration, banners, client
 * logs, crash records and channel-open reports. Requests that carry a "sign" must carry the right
 * one (md5 of "key=value&" over the other fields in key order), as ApiConfig makes it.
 * Adding an endpoint: put a handler for its path into mHandlers (see registerDefaults).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServerStandIn implements MachineServerStandIn.Wallet {

    /** Answers one request; returns the reply object (turned into JSON) or a String sent as is. */
    public interface Handler {
        Object handle(Map<String, String> params);
    }

    public static class User {
        public final String userId;
        public String token;
        public String nickName;
        public int balance;
        public int bonusPoint;
        public int level;

        User(String userId, String nickName, int balance) {
            this.userId = userId;
            this.nickName = nickName;
            this.balance = balance;
        }
    }

    public final Map<String, Handler> mHandlers = new ConcurrentHashMap<>();
    public final Map<String, User> mUsers = new ConcurrentHashMap<>();
    /** Configuration switches and the offered version that the system info reports. */
    public final Map<String, Object> mConfig = new ConcurrentHashMap<>();
    /** Sensitive-word lists by kind (ad, nickname, room, political, safe). */
    public final Map<String, String> mWords = new ConcurrentHashMap<>();
    /** Banners: each a map with bannerTitle, bannerLinkUrl, bannerPic and locationType. */
    public final List<Map<String, Object>> mBanners = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> mLogs = new CopyOnWriteArrayList<>();
    /** Crash records: each a map with userId, errorType and errorInfo. */
    public final List<Map<String, String>> mCrashes = new CopyOnWriteArrayList<>();
    public final List<String> mLogouts = new CopyOnWriteArrayList<>();
    public final List<String> mChannelOpens = new CopyOnWriteArrayList<>();
    /** The machine channel's address that getSocketAddress hands out ("host:port"). */
    public volatile String mMachineAddress = "";

    /** The game rooms and the OSS upload store (path-style: /<bucket>/<object>). */
    public final RoomShellEndpoints mRoomShell = new RoomShellEndpoints(this);
    /** The user area and recharge (records, cards, exchange, badges, teen mode, orders). */
    public final UserAreaEndpoints mUserArea = new UserAreaEndpoints(this);
    /** Room details of the gem, magic ball, coin cow and devil castle rooms. */
    public final ArcadeRoomEndpoints mArcade = new ArcadeRoomEndpoints(this);
    /** The claw and coin-pusher rooms: game records, auto-coin reports, repairs, collect coin. */
    public final GrabDollRoomEndpoints mGrabDoll = new GrabDollRoomEndpoints(this);
    /** Login and the home screen: profile, page info, games, online coin, mailbox, activity dialog. */
    public final HomeEndpoints mHome = new HomeEndpoints(this);
    /** The room lists, banner config, push levels and pool, push jump and challenge. */
    public final RoomListEndpoints mRoomLists = new RoomListEndpoints(this);
    private final Gson mGson = new Gson();
    private HttpServer mServer;
    private int mNextUserId = 10001;

    public GameServerStandIn() {
        mConfig.put("marketShowSwitch", 0);
        mConfig.put("ddVSwitch", 1);
        mConfig.put("version", "1.0.0");
        mConfig.put("forceUpdate", false);
        mWords.put("ad", "广告\n加微信");
        mWords.put("nickname", "管理员\n客服");
        registerDefaults();
    }

    public GameServerStandIn start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::serve);
        mServer.createContext("/" + RoomShellEndpoints.BUCKET + "/", mRoomShell::serveOss);
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** A new user with a fresh token; the app logs in as it through testLogin. */
    public User addUser(String nickName, int balance) {
        User user = new User(String.valueOf(mNextUserId++), nickName, balance);
        user.token = "t" + user.userId + "x" + System.nanoTime();
        mUsers.put(user.userId, user);
        return user;
    }

    @Override
    public int balance(String userId) {
        User user = mUsers.get(userId);
        return user == null ? 0 : user.balance;
    }

    @Override
    public void add(String userId, int delta) {
        User user = mUsers.get(userId);
        if (user != null) {
            user.balance += delta;
        }
    }

    @Override
    public int roomPrice(int roomId) {
        RoomShellEndpoints.Room room = mRoomShell.mRooms.get(roomId);
        return room == null ? 0 : room.amount;
    }

    @Override
    public int gameSeconds(int roomId) {
        RoomShellEndpoints.Room room = mRoomShell.mRooms.get(roomId);
        return room == null ? 60 : room.gameTime;
    }

    @Override
    public void playerChanged(int roomId, String userId) {
        RoomShellEndpoints.Room room = mRoomShell.mRooms.get(roomId);
        if (room != null) {
            room.playerId = userId;
        }
        mGrabDoll.playerChanged(roomId, userId, roomPrice(roomId));
    }

    @Override
    public int startShells(int roomId) {
        RoomShellEndpoints.Room room = mRoomShell.mRooms.get(roomId);
        return room == null ? 0 : room.bullet;
    }

    @Override
    public void gameResult(int roomId, int result) {
        mGrabDoll.gameResult(roomId, result);
    }

    @Override
    public String roomName(int roomId) {
        RoomShellEndpoints.Room room = mRoomShell.mRooms.get(roomId);
        return room == null ? "" : room.roomName;
    }

    @Override
    public String portrait(String userId) {
        return baseUrl() + "avatar/" + userId + ".png";
    }

    @Override
    public int level(String userId) {
        User user = mUsers.get(userId);
        return user == null ? 0 : user.level;
    }

    @Override
    public long payPool(String userId) {
        long pool = mRoomLists.mPoolAmount;
        mRoomLists.mPoolAmount = 0;
        add(userId, (int) pool);
        return pool;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", true);
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> fail(String code, String info) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", false);
        reply.put("errorCode", code);
        reply.put("errorInfo", info);
        return reply;
    }

    /** The user a request names, if its token is the user's current one. */
    public User authorised(Map<String, String> params) {
        User user = mUsers.get(String.valueOf(params.get("userId")));
        return user != null && user.token != null && user.token.equals(params.get("token")) ? user : null;
    }

    private void registerDefaults() {
        mHandlers.put("getSystemInfo", this::systemInfo);
        mHandlers.put("getSocketAddress", p -> mMachineAddress);
        mHandlers.put("logout", p -> {
            User user = authorised(p);
            if (user == null) {
                return fail("401", "not logged in");
            }
            user.token = null;
            mLogouts.add(user.userId);
            return ok(null);
        });
        mHandlers.put("uploadLog", p -> {
            Map<String, Object> log = mGson.fromJson(p.get("json"), new TypeToken<Map<String, Object>>() { }.getType());
            if (log == null) {
                return fail("400", "no log");
            }
            mLogs.add(log);
            return ok(mLogs.size());
        });
        mHandlers.put("recordSystemCrash", p -> {
            String[] types = p.getOrDefault("errorType", "").split("@#");
            String[] infos = p.getOrDefault("errorInfo", "").split("@#");
            for (int i = 0; i < types.length; i++) {
                Map<String, String> crash = new LinkedHashMap<>();
                crash.put("userId", p.get("userId"));
                crash.put("errorType", types[i]);
                crash.put("errorInfo", i < infos.length ? infos[i] : "");
                mCrashes.add(crash);
            }
            return ok(mCrashes.size());
        });
        mHandlers.put("userSystemOpen", p -> {
            mChannelOpens.add(p.get("userId"));
            return ok(null);
        });
        mHandlers.put("getBannerList", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> banner : mBanners) {
                if (String.valueOf(banner.get("locationType")).equals(p.get("locationType"))) {
                    list.add(banner);
                }
            }
            return ok(list);
        });
        mHandlers.put("checkUpdate", p -> ok(versionModel()));
        mHandlers.put("getUserSimpleInfo", p -> {
            User user = authorised(p);
            if (user == null) {
                return fail("401", "not logged in");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", String.valueOf(user.balance));
            data.put("bonusPoint", String.valueOf(user.bonusPoint));
            data.put("level", user.level);
            return ok(data);
        });
    }

    private Object systemInfo(Map<String, String> params) {
        if (!params.containsKey("appType")) {
            return fail("400", "appType missing");
        }
        String base = baseUrl();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("marketShowSwitch", mConfig.get("marketShowSwitch"));
        data.put("ddVSwitch", mConfig.get("ddVSwitch"));
        data.put("switchInvitation", 1);
        for (String page : new String[]{"urlProductProblem", "urlWxShare", "urlPersonalSetIntroduce", "urlPushRule",
                "urlCertification", "urlCertificationPhone", "urlCertificationSet", "urlCertificationAgain",
                "urlInvitation", "urlRank", "urlQrcodeMxz", "urlProductChildAgreement"}) {
            data.put(page, base + "pages/" + page + "?appType=" + params.get("appType"));
        }
        data.put("urlAliyunOssEndpoint", base + "oss");
        String[][] words = {{"urlSensitiveWordsAd", "ad"}, {"urlSensitiveWordsNickname", "nickname"},
                {"urlSensitiveWords", "room"}, {"urlSensitiveWordsPolitical", "political"}, {"urlSensitiveWordsSafe", "safe"}};
        for (String[] word : words) {
            if (mWords.containsKey(word[1])) {
                data.put(word[0], base + "words/" + word[1]);
            }
        }
        data.put("versionModel", versionModel());
        return ok(data);
    }

    private Map<String, Object> versionModel() {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("version", mConfig.get("version"));
        version.put("force", mConfig.get("forceUpdate"));
        version.put("update", !"1.0.0".equals(mConfig.get("version")));
        version.put("url", baseUrl() + "download/app-" + mConfig.get("version") + ".apk");
        version.put("content", "版本 " + mConfig.get("version"));
        return version;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new TreeMap<>(parseForm(exchange.getRequestURI().getRawQuery()));
        params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        Object reply;
        if (path.startsWith("words/") && mWords.containsKey(path.substring(6))) {
            reply = mWords.get(path.substring(6));
        } else if (!mHandlers.containsKey(path)) {
            send(exchange, 404, "no such path: " + path);
            return;
        } else if (params.containsKey("sign") && !params.get("sign").equals(sign(params))) {
            reply = fail("403", "sign error");
        } else {
            try {
                reply = mHandlers.get(path).handle(params);
            } catch (RuntimeException e) {
                send(exchange, 500, String.valueOf(e));
                return;
            }
        }
        send(exchange, 200, reply instanceof String ? (String) reply : mGson.toJson(reply));
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> map = new TreeMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** md5 of "key=value&" over every field but sign, in key order. */
    static String sign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
