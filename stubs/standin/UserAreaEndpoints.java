/*
 * The user area's and recharge's part of the HTTP stand-in (GameServerStandIn): game records,
 * cards, VIP charter-card limits, points exchange with its deal records, badges, teen mode, daily
 * tasks, the recharge options and recharge orders, and the coin-pusher tutorial's reward report.
 * Every answer is computed from the request and the state below; a user-specific call needs the
 * user's current token. Orders are created unpaid and nothing here ever pays them: payment is
 * billing, which does not complete in this stand-in.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserAreaEndpoints {

    /** A plain record: string keys to values, as the app's beans read them. */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return map;
    }

    /** Game records (userId, gameType, giftName, amount, createTime), oldest first. */
    public final List<Map<String, Object>> mRecords = new CopyOnWriteArrayList<>();
    /** Cards (userId, id, cardConfigType, status, cardName, cardDesc, endTime). */
    public final List<Map<String, Object>> mCards = new CopyOnWriteArrayList<>();
    /** Deal records (userId, type, title, amount, createTime), oldest first. */
    public final List<Map<String, Object>> mDeals = new CopyOnWriteArrayList<>();
    /** Badges (userId, name, level, pic, flag, isNew, have, rule, jumpUrl, receiveTime, ...). */
    public final List<Map<String, Object>> mBadges = new CopyOnWriteArrayList<>();
    /** Daily tasks (userId, taskId, name, progress, target, reward, status). */
    public final List<Map<String, Object>> mTasks = new CopyOnWriteArrayList<>();
    /** Recharge options (id, rechargeMoney, convertAmount, giftAmount). */
    public final List<Map<String, Object>> mAmounts = new CopyOnWriteArrayList<>();
    /** Orders by orderNo (userId, configId, payType, status 0 unpaid / 1 paid, ...). */
    public final Map<String, Map<String, Object>> mOrders = new ConcurrentHashMap<>();
    /** Teen mode passwords by user id. */
    public final Map<String, String> mTeenPwd = new ConcurrentHashMap<>();
    /** Tutorial reports: "userId:finishStatus"; a user without any, and without a prompt choice (RoomListEndpoints.mGuideClicks), is new to it. */
    public final List<String> mGuideReports = new CopyOnWriteArrayList<>();
    /** Coins the push tutorial offers a user new to it. */
    public static final int PUSH_GUIDE_COIN = 100;
    /** Charter cards given per day at VIP level i, and how long each card lasts. */
    public int[] mCharterCards = {0, 0, 0, 1, 3, 6, 9, 9, 15, 15, 20};
    public int mCharterMinutes = 10;
    /** Points needed for one coin. */
    public int mBonusRate = 100;

    private final GameServerStandIn mServer;
    private int mNextOrder = 1;

    public UserAreaEndpoints(GameServerStandIn server) {
        mServer = server;
        mAmounts.add(map("id", 1, "rechargeMoney", 6.0, "convertAmount", 60, "giftAmount", 0));
        mAmounts.add(map("id", 2, "rechargeMoney", 30.0, "convertAmount", 300, "giftAmount", 30));
        mAmounts.add(map("id", 3, "rechargeMoney", 98.0, "convertAmount", 980, "giftAmount", 150));
        server.mHandlers.put("gameRecordList", p -> withUser(p, user ->
                GameServerStandIn.ok(newestFirst(select(mRecords, user.userId, "gameType", p.get("gameType"))))));
        server.mHandlers.put("myTicketList", p -> withUser(p, user ->
                GameServerStandIn.ok(page(select(mCards, user.userId, "status", p.get("status")), p))));
        server.mHandlers.put("dealDetailsList", p -> withUser(p, user ->
                GameServerStandIn.ok(page(newestFirst(select(mDeals, user.userId, "type", p.get("type"))), p))));
        server.mHandlers.put("pushPopupDetail", p -> {
            int level = Math.max(0, Math.min(mCharterCards.length - 1, Integer.parseInt(p.getOrDefault("level", "0"))));
            return GameServerStandIn.ok(map("giveCardNum", String.valueOf(mCharterCards[level]),
                    "pushCardEffectiveMinutes", mCharterMinutes));
        });
        server.mHandlers.put("exchangeIntegral", p -> withUser(p, this::exchange));
        server.mHandlers.put("badgeList", p -> withUser(p, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> badge : select(mBadges, user.userId, null, null)) {
                list.add(new LinkedHashMap<>(badge));
                badge.put("isNew", 0);
            }
            return GameServerStandIn.ok(list);
        }));
        server.mHandlers.put("setTeenMode", p -> withUser(p, user -> {
            String pwd = p.getOrDefault("pwd", "");
            if ("1".equals(p.get("open"))) {
                mTeenPwd.put(user.userId, pwd);
            } else if (pwd.equals(mTeenPwd.get(user.userId))) {
                mTeenPwd.remove(user.userId);
            } else {
                return GameServerStandIn.fail("1001", "密码错误");
            }
            return GameServerStandIn.ok(null);
        }));
        server.mHandlers.put("taskList", p -> withUser(p, user -> GameServerStandIn.ok(select(mTasks, user.userId, null, null))));
        server.mHandlers.put("claimTask", p -> withUser(p, user -> {
            for (Map<String, Object> task : select(mTasks, user.userId, "taskId", p.get("taskId"))) {
                if (Integer.valueOf(1).equals(task.get("status"))) {
                    task.put("status", 2);
                    user.balance += (Integer) task.get("reward");
                    return GameServerStandIn.ok(user.balance);
                }
            }
            return GameServerStandIn.fail("1002", "任务未完成");
        }));
        server.mHandlers.put("rechargeMoneyList", p -> GameServerStandIn.ok(map("amountList", mAmounts)));
        server.mHandlers.put("rechargeOrder", p -> withUser(p, user -> order(user, p)));
        server.mHandlers.put("rechargeOrderStatus", p -> withUser(p, user -> {
            Map<String, Object> order = mOrders.get(p.get("orderNo"));
            if (order == null || !user.userId.equals(order.get("userId"))) {
                return GameServerStandIn.fail("404", "订单不存在");
            }
            return GameServerStandIn.ok(order);
        }));
        server.mHandlers.put("clickPushGuideGetCoin", p -> withUser(p, user -> {
            // a finished tutorial pays its reward once, to a user new to it
            if ("1".equals(p.get("finishStatus")) && mGuideReports.stream().noneMatch(r -> r.startsWith(user.userId + ":"))) {
                user.balance += PUSH_GUIDE_COIN;
            }
            mGuideReports.add(user.userId + ":" + p.get("finishStatus"));
            return GameServerStandIn.ok(null);
        }));
    }

    private Object exchange(GameServerStandIn.User user, Map<String, String> p) {
        int amount;
        try {
            amount = Integer.parseInt(p.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            return GameServerStandIn.fail("400", "兑换数量错误");
        }
        int cost = amount * mBonusRate;
        if (amount <= 0 || cost > user.bonusPoint) {
            return GameServerStandIn.fail("1003", "积分不足");
        }
        user.bonusPoint -= cost;
        user.balance += amount;
        mDeals.add(map("userId", user.userId, "type", "1", "title", "积分兑换金币", "amount", "-" + cost,
                "createTime", System.currentTimeMillis()));
        return GameServerStandIn.ok(map("balance", String.valueOf(user.balance), "bonusPoint", String.valueOf(user.bonusPoint)));
    }

    private Object order(GameServerStandIn.User user, Map<String, String> p) {
        Map<String, Object> amount = null;
        for (Map<String, Object> item : mAmounts) {
            if (String.valueOf(item.get("id")).equals(p.get("configId"))) {
                amount = item;
            }
        }
        if (amount == null) {
            return GameServerStandIn.fail("404", "充值档位不存在");
        }
        String orderNo = "R" + user.userId + "-" + (mNextOrder++);
        Map<String, Object> order = map("orderNo", orderNo, "userId", user.userId, "configId", amount.get("id"),
                "payType", p.get("payType"), "source", p.get("source"), "status", 0,
                "money", amount.get("rechargeMoney"), "amount", amount.get("convertAmount"), "giftAmount", amount.get("giftAmount"));
        mOrders.put(orderNo, order);
        Map<String, Object> data = new LinkedHashMap<>(order);
        data.put("orderInfo", "out_trade_no=" + orderNo + "&total_amount=" + amount.get("rechargeMoney") + "&subject=coins");
        data.put("appId", "wx_standin_app");
        data.put("partnerId", "standin_partner");
        data.put("prepayId", "prepay_" + orderNo);
        data.put("nonceStr", Long.toHexString(System.nanoTime()));
        data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("packageValue", "Sign=WXPay");
        data.put("sign", GameServerStandIn.sign(p));
        return GameServerStandIn.ok(data);
    }

    private interface UserCall {
        Object call(GameServerStandIn.User user);
    }

    private interface UserParamCall {
        Object call(GameServerStandIn.User user, Map<String, String> params);
    }

    private Object withUser(Map<String, String> p, UserCall call) {
        GameServerStandIn.User user = mServer.authorised(p);
        return user == null ? GameServerStandIn.fail("401", "not logged in") : call.call(user);
    }

    private Object withUser(Map<String, String> p, UserParamCall call) {
        GameServerStandIn.User user = mServer.authorised(p);
        return user == null ? GameServerStandIn.fail("401", "not logged in") : call.call(user, p);
    }

    /** The user's entries whose key (if given) has the value given. */
    static List<Map<String, Object>> select(List<Map<String, Object>> all, String userId, String key, String value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> entry : all) {
            if (userId.equals(entry.get("userId")) && (key == null || String.valueOf(entry.get(key)).equals(value))) {
                list.add(entry);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        List<Map<String, Object>> reversed = new ArrayList<>(list);
        java.util.Collections.reverse(reversed);
        return reversed;
    }

    /** Page pageNum (from 1) of pageSize entries. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(p.getOrDefault("pageNum", "1")) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
