/*
 * The login's and home screen's part of the HTTP stand-in (GameServerStandIn): phone codes and
 * phone, WeChat and test logins, the profile, the home page info, the game grid, the online-time
 * coin, the mailbox with its rewards, the new-user agreement and the activity dialog (sign-in,
 * gift egg, big gift, return bonus, limited activities). Every answer is computed from the
 * request and the state below; a new user gets mNewUserReward when agreeing to the agreement.
 * The player counts of the game grid and page info are the rooms of each type that someone plays.
 */
package standin;

import static standin.UserAreaEndpoints.map;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class HomeEndpoints {

    /** What the home screen knows of one user. */
    public static class Home {
        public String phone;
        public String openid;
        public boolean firstLogin = true;
        public int newUserGift;
        public int returnBonus;
        public int giftEggAmount;
        public int bigGiftAmount;
        public boolean bigGiftReceived = true;
        public int signNum;
        public String lastSignDay = "";
        public int onlineCoins;
        public String onlineDay = "";
        public boolean noticeRewardReceived;
        public int hasRecharged;
        /** Mails: messageId, title, content, createTime, subType (1 reward), coin, receiveStatus, param. */
        public final List<Map<String, Object>> mails = new CopyOnWriteArrayList<>();
    }

    public final Map<String, Home> mHomes = new ConcurrentHashMap<>();
    /** The code last sent to each phone. */
    public final Map<String, String> mCodes = new ConcurrentHashMap<>();
    /** The game grid: type, icon, userNumbers. */
    public final List<Map<String, Object>> mGames = new CopyOnWriteArrayList<>();
    /** Limited-time activities of the activity dialog (banner maps with bannerId). */
    public final List<Map<String, Object>> mActivities = new CopyOnWriteArrayList<>();
    /** Daily recharge gift packs offered on the home screen (manyDailyPkgShowSwitch when any). */
    public final List<Map<String, Object>> mDailyPacks = new CopyOnWriteArrayList<>();
    public int mNewUserReward = 100;
    public int mNoticeReward = 20;
    /** Coins that each claim of online time adds to the collect-coin beast. */
    public static final int ONLINE_RETURN_COIN = 5;
    public int mOnlineDailyLimit = 50;
    public int mSignReward = 10;
    public int mInvitationSwitch;
    private final GameServerStandIn mServer;
    private final Random mRandom = new Random();
    private int mNextMail = 1;

    public HomeEndpoints(GameServerStandIn server) {
        mServer = server;
        for (int type : new int[]{3, 5, 6, 8, 9, 10}) {
            mGames.add(map("type", type, "icon", "games/" + type + ".gif", "userNumbers", 0));
        }
        server.mHandlers.put("getPhoneCode", p -> {
            String phone = p.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return GameServerStandIn.fail("400", "手机号格式错误");
            }
            mCodes.put(phone, String.format("%04d", mRandom.nextInt(10000)));
            return GameServerStandIn.ok(null);
        });
        server.mHandlers.put("phoneLogin", p -> {
            String phone = p.getOrDefault("phone", "");
            if (!p.getOrDefault("code", "").equals(mCodes.get(phone))) {
                return GameServerStandIn.fail("400", "验证码错误");
            }
            mCodes.remove(phone);
            return login(find(h -> phone.equals(h.phone), "用户" + phone.substring(7), h -> h.phone = phone));
        });
        server.mHandlers.put("loginThird", p -> {
            String openid = p.get("openid");
            if (openid == null || openid.isEmpty()) {
                return GameServerStandIn.fail("400", "授权失败");
            }
            return login(find(h -> openid.equals(h.openid), p.getOrDefault("nickname", "微信用户"), h -> h.openid = openid));
        });
        server.mHandlers.put("testLogin", p -> login(server.mUsers.isEmpty()
                ? add(server.addUser("测试用户", 0)) : server.mUsers.values().iterator().next()));
        server.mHandlers.put("userInitApp", p -> GameServerStandIn.ok(null));
        server.mHandlers.put("getEmailGoFixRoom", p -> byId(p, user -> GameServerStandIn.ok(null)));
        server.mHandlers.put("getUserInfo", p -> withUser(p, user -> GameServerStandIn.ok(map("userId", user.userId,
                "nickName", user.nickName, "portrait", server.baseUrl() + "avatar/" + user.userId + ".png", "userLevel", user.level,
                "balance", String.valueOf(user.balance), "bonusPoint", String.valueOf(user.bonusPoint),
                "hasNewCard", UserAreaEndpoints.select(server.mUserArea.mCards, user.userId, "status", "1").isEmpty() ? 0 : 1, "teenModePwd",
                server.mUserArea.mTeenPwd.getOrDefault(user.userId, ""), "commentStatus", 1,
                "pushPlayLevel", String.join(",", openLevels(user)), "pushJumpLevel", Integer.parseInt(openLevels(user).get(openLevels(user).size() - 1)),
                "rewardUserPushGuide", UserAreaEndpoints.PUSH_GUIDE_COIN,
                "isNewRewardUserPushGuide", guideSeen(user) ? 0 : 1))));
        server.mHandlers.put("mainPageInfo", p -> byId(p, this::pageInfo));
        server.mHandlers.put("mainGameList", p -> withUser(p, user -> {
            for (Map<String, Object> game : mGames) {
                game.put("userNumbers", players((Integer) game.get("type")));
            }
            return GameServerStandIn.ok(mGames);
        }));
        server.mHandlers.put("dailyGiftPackageListMulti", p -> byId(p, user -> GameServerStandIn.ok(mDailyPacks)));
        server.mHandlers.put("savePortOnline", p -> withUser(p, user -> {
            Home home = home(user);
            if (!today().equals(home.onlineDay)) {
                home.onlineDay = today();
                home.onlineCoins = 0;
            }
            if (home.onlineCoins + ONLINE_RETURN_COIN > mOnlineDailyLimit) {
                return GameServerStandIn.fail("OVER_LIMIT", "今日在线奖励已达上限");
            }
            home.onlineCoins += ONLINE_RETURN_COIN;
            server.mGrabDoll.mCollected.merge(user.userId, ONLINE_RETURN_COIN, Integer::sum);
            return GameServerStandIn.ok(map("coinAmount", server.mGrabDoll.mCollected.get(user.userId)));
        }));
        server.mHandlers.put("systemMsgList", p -> withUser(p, user -> {
            List<Map<String, Object>> mails = home(user).mails;
            int size = Integer.parseInt(p.getOrDefault("pageSize", "50"));
            int from = Math.min(mails.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size);
            return GameServerStandIn.ok(new ArrayList<>(mails.subList(from, Math.min(mails.size(), from + size))));
        }));
        server.mHandlers.put("getMailReward", p -> withUser(p, user -> {
            boolean all = "1".equals(p.get("all"));
            int coins = 0;
            for (Map<String, Object> mail : home(user).mails) {
                if ((all || String.valueOf(mail.get("messageId")).equals(p.get("messageId")))
                        && Integer.valueOf(1).equals(mail.get("subType")) && Integer.valueOf(0).equals(mail.get("receiveStatus"))) {
                    mail.put("receiveStatus", 1);
                    coins += (Integer) mail.get("coin");
                }
            }
            if (coins == 0) {
                return GameServerStandIn.fail("400", "没有可领取的奖励");
            }
            user.balance += coins;
            return GameServerStandIn.ok(map("batchFlag", all ? 1 : 0, "unGetFlag", unGet(user) > 0 ? 1 : 0, "totalCoin", coins, "totalBonus", 0));
        }));
        server.mHandlers.put("getSystemNoticeReward", p -> withUser(p, user -> {
            if (home(user).noticeRewardReceived) {
                return GameServerStandIn.fail("400", "已领取");
            }
            home(user).noticeRewardReceived = true;
            user.balance += mNoticeReward;
            return GameServerStandIn.ok(null);
        }));
        server.mHandlers.put("agreeUserAgreement", p -> byId(p, user -> {
            Home home = home(user);
            home.firstLogin = false;
            user.balance += home.newUserGift;
            home.newUserGift = 0;
            return GameServerStandIn.ok(null);
        }));
        server.mHandlers.put("activityDialogInfo", p -> withUser(p, user -> {
            Home home = home(user);
            return GameServerStandIn.ok(map("returnBonus", home.returnBonus, "newUserGiftAmount", home.giftEggAmount,
                    "newUserGiftPic", server.baseUrl() + "pics/egg.png", "activityModels", mActivities, "userSignModel", sign(home),
                    "newUserGiftPacks", home.bigGiftAmount > 0 ? map("amount", home.bigGiftAmount, "receiveStatus", home.bigGiftReceived ? 1 : 0) : null,
                    "newUserFlow", false));
        }));
        server.mHandlers.put("userSignIn", p -> withUser(p, user -> {
            Home home = home(user);
            if (today().equals(home.lastSignDay)) {
                return GameServerStandIn.fail("400", "今日已签到");
            }
            home.lastSignDay = today();
            home.signNum++;
            user.balance += mSignReward * home.signNum;
            Map<String, Object> signed = sign(home);
            signed.put("totalAmount", mSignReward * home.signNum);
            return GameServerStandIn.ok(signed);
        }));
        server.mHandlers.put("activityDialogReward", p -> withUser(p, user -> {
            Home home = home(user);
            String type = p.getOrDefault("type", "");
            int amount = "giftEgg".equals(type) ? home.giftEggAmount : "returnBonus".equals(type) ? home.returnBonus
                    : "bigGift".equals(type) && !home.bigGiftReceived ? home.bigGiftAmount : 0;
            if (amount <= 0) {
                return GameServerStandIn.fail("400", "没有可领取的奖励");
            }
            if ("giftEgg".equals(type)) {
                home.giftEggAmount = 0;
            } else if ("returnBonus".equals(type)) {
                home.returnBonus = 0;
            } else {
                home.bigGiftReceived = true;
            }
            user.balance += amount;
            return GameServerStandIn.ok(map("amount", amount));
        }));
    }

    public Home home(GameServerStandIn.User user) {
        return mHomes.computeIfAbsent(user.userId, id -> new Home());
    }

    /** The push levels that the user's balance opens (RoomListEndpoints.LEVEL_MIN_BALANCE), lowest first. */
    private static List<String> openLevels(GameServerStandIn.User user) {
        List<String> levels = new ArrayList<>();
        for (int type = 0; type < RoomListEndpoints.LEVEL_MIN_BALANCE.length; type++) {
            if (user.balance >= RoomListEndpoints.LEVEL_MIN_BALANCE[type]) {
                levels.add(String.valueOf(type));
            }
        }
        return levels;
    }

    /** Whether the user took or declined the push guide's prompt or reward (no longer a new guide user). */
    private boolean guideSeen(GameServerStandIn.User user) {
        return mServer.mUserArea.mGuideReports.stream().anyMatch(r -> r.startsWith(user.userId + ":"))
                || mServer.mRoomLists.mGuideClicks.stream().anyMatch(r -> r.startsWith(user.userId + ":"));
    }

    /** Whether another claim of online time stays within today's limit. */
    public boolean canAddOnline(GameServerStandIn.User user) {
        Home home = home(user);
        return !today().equals(home.onlineDay) || home.onlineCoins + ONLINE_RETURN_COIN <= mOnlineDailyLimit;
    }

    /** A mail to the user; coin > 0 makes it a reward mail. */
    public void addMail(GameServerStandIn.User user, String title, int coin) {
        home(user).mails.add(0, map("messageId", mNextMail++, "title", title, "content", title, "createTime", today(),
                "subType", coin > 0 ? 1 : 0, "coin", coin, "receiveStatus", 0, "param", ""));
    }

    private GameServerStandIn.User add(GameServerStandIn.User user) {
        home(user).newUserGift = mNewUserReward;
        return user;
    }

    /** The user whose home matches, or a new one made by init. */
    private GameServerStandIn.User find(java.util.function.Predicate<Home> match, String nickName, java.util.function.Consumer<Home> init) {
        for (GameServerStandIn.User user : mServer.mUsers.values()) {
            if (match.test(home(user))) {
                return user;
            }
        }
        GameServerStandIn.User user = add(mServer.addUser(nickName, 0));
        init.accept(home(user));
        return user;
    }

    private Object login(GameServerStandIn.User user) {
        user.token = "t" + user.userId + "x" + System.nanoTime();
        return GameServerStandIn.ok(map("userId", user.userId, "uid", "u" + user.userId, "token", user.token,
                "nickName", user.nickName, "portrait", "", "role", "0", "tencentUid", user.userId,
                "balance", user.balance, "level", user.level, "firstLogin", home(user).firstLogin));
    }

    private Object pageInfo(GameServerStandIn.User user) {
        Home home = home(user);
        int unread = 0;
        for (Map<String, Object> mail : home.mails) {
            unread += Integer.valueOf(0).equals(mail.get("receiveStatus")) ? 1 : 0;
        }
        return GameServerStandIn.ok(map("uid", "u" + user.userId, "nickName", user.nickName, "sig", "sig" + user.userId,
                "msgUnreadCount", unread, "msgUnGetCount", unGet(user), "hasReceivedMsgGift", home.noticeRewardReceived ? 1 : 0,
                "openSysMessage", mNoticeReward, "newUserGift", home.newUserGift, "returnUser", home.returnBonus > 0 ? 1 : 0,
                "returnBonus", home.returnBonus, "userSignModel", sign(home), "getStatusShow", home.hasRecharged == 0 ? 1 : 0,
                "invitationAddressSwitch", mInvitationSwitch, "manyDailyPkgSwitch", mDailyPacks.isEmpty() ? 0 : 1,
                "manyDailyPkgShowSwitch", mDailyPacks.isEmpty() ? 0 : 1,
                "homeDailyRechargeGiftPackEntity", map("success", true, "data", mDailyPacks), "slotGameVersion", "1",
                "bonusRate", mServer.mUserArea.mBonusRate, "activeUserCount", players(3), "pushActiveUserCount", players(5),
                "devilActiveUserCount", players(6), "otherActiveUserCount", players(8, 9, 10)));
    }

    /** How many rooms of these game types someone plays now. */
    private int players(int... types) {
        int count = 0;
        for (RoomShellEndpoints.Room room : mServer.mRoomShell.mRooms.values()) {
            for (int type : types) {
                count += room.roomType == type && room.playerId != null ? 1 : 0;
            }
        }
        return count;
    }

    private int unGet(GameServerStandIn.User user) {
        int count = 0;
        for (Map<String, Object> mail : home(user).mails) {
            count += Integer.valueOf(1).equals(mail.get("subType")) && Integer.valueOf(0).equals(mail.get("receiveStatus")) ? 1 : 0;
        }
        return count;
    }

    /** The sign-in state: seven days' rewards, signed up to signNum; today open unless signed. */
    private Map<String, Object> sign(Home home) {
        boolean signed = today().equals(home.lastSignDay);
        List<Map<String, Object>> rewards = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            rewards.add(map("day", day, "amount", mSignReward * day,
                    "status", day <= home.signNum ? 1 : day == home.signNum + 1 && !signed ? 0 : -1));
        }
        return map("signNum", home.signNum, "signStatus", signed, "isSignStatus", signed ? 1 : 0, "rewardList", rewards);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private Object withUser(Map<String, String> params, Function<GameServerStandIn.User, Object> handler) {
        GameServerStandIn.User user = mServer.authorised(params);
        return user == null ? GameServerStandIn.fail("401", "not logged in") : handler.apply(user);
    }

    /** Calls that carry only the user id (no token). */
    private Object byId(Map<String, String> params, Function<GameServerStandIn.User, Object> handler) {
        GameServerStandIn.User user = mServer.mUsers.get(String.valueOf(params.get("userId")));
        return user == null ? GameServerStandIn.fail("404", "no such user") : handler.apply(user);
    }
}
