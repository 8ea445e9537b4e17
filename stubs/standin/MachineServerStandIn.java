/*
 * Stands in for the machine server behind the app's machine channel (CoreOptionUtil): a TCP server
 * on 127.0.0.1 with a configurable port (0 picks a free one) that reads MachineFrames and answers
 * as the machines would, from a small in-memory state: per room its price, player, game id, the
 * claw's position, the coins lying on the pusher's field and the gem-style score; per user the
 * balance, kept in a Wallet that the HTTP stand-in can share. Start charges the room's price,
 * coins cost count x price, the pusher drops coins out as winnings once its field is full (its
 * jackpot; the biggest also pays the push prize pool), the claw catches when it stands over the
 * prize, and leaving a gem-style game (settled a moment later, as the machine presses it out),
 * its player logging out of the room or letting it run out of time pays out its gain (a claw or
 * pusher player's logout settles as its result, the drops already paid). A user's second bind
 * signs the earlier connection out (notice 44).
 */
package standin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.modular.mpush.coreoption.MachineFrame;
import caltetra.com.coinparty.modular.mpush.coreoption.OptionEnum;
import caltetra.com.coinparty.modular.mpush.coreoption.PushCoinOptionEnum;
import caltetra.com.coinparty.modular.mpush.coreoption.RoomOptionEnum;
import caltetra.com.coinparty.modular.mpush.message.custom.DollOptionResultMessage;

public class MachineServerStandIn {
    private static final String SPLIT = Constans.BARRAGE_SPLITE_REGEX;
    /** Coins the pusher's field holds before it drops the surplus out. */
    private static final int FIELD_FULL = 8;
    private static final int FIELD_REST = 5;
    /** How long a gem-style machine takes to settle a game that its player leaves. */
    private static final long SETTLE_MILLIS = 1000;
    // gem-style option codes per kind: start, coins, leave
    private static final byte[] GEM = {1, 2, 8};
    private static final byte[] MAGIC_BALL = {3, 1, 4};
    private static final byte[] COIN_COW = {1, 2, -1};
    private static final byte[] DEVIL = {1, 8, 9};

    /**
     * The users' balances and the rooms' prices and players; the HTTP stand-in is one, so both
     * servers see the same money and the same player.
     */
    public interface Wallet {
        int balance(String userId);

        void add(String userId, int delta);

        int roomPrice(int roomId);

        /** How long a gem-style game runs after its last operation. */
        int gameSeconds(int roomId);

        /** Told when a room's player changes; userId is null when the room is free again. */
        default void playerChanged(int roomId, String userId) {
        }

        /** Shells a devil castle game starts with. */
        default int startShells(int roomId) {
            return 0;
        }

        /** Told when a claw or pusher game is settled: 1 caught / 0 missed, or the coins pushed out. */
        default void gameResult(int roomId, int result) {
        }

        /** The room's name, which names a claw room's prize. */
        default String roomName(int roomId) {
            return "";
        }

        default String portrait(String userId) {
            return "";
        }

        default int level(String userId) {
            return 0;
        }

        /** Pays the push prize pool to the user; the pool starts again from 0. Returns what it paid. */
        default long payPool(String userId) {
            return 0;
        }
    }

    private static class Room {
        String mPlayer;
        /** The running game's frame kind (claw, pusher or a gem-style machine). */
        byte mKind;
        long mGameId;
        /** When the game started or last took an operation (gem-style games time out from it). */
        long mStartedAt;
        int mX;
        int mY;
        int mField;
        int mScore;
        int mGain;
        /** The seat of a devil castle game, as its start named it. */
        String mSeat = "";
    }

    private static class Client {
        Socket mSocket;
        DataOutputStream mOut;
        String mUserId = "";
        String mNick = "";
    }

    private final ServerSocket mServer;
    private final Wallet mWallet;
    private final Map<Integer, Room> mRooms = new HashMap<>();
    private final List<Client> mClients = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService mTimer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "machine-stand-in-timer");
        t.setDaemon(true);
        return t;
    });
    private long mNextGameId = 1000;

    public MachineServerStandIn(int port, Wallet wallet) throws IOException {
        mServer = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        mWallet = wallet;
        Thread accept = new Thread(this::acceptLoop, "machine-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return mServer.getLocalPort();
    }

    /** The address the app's settings point at: "127.0.0.1:port". */
    public String getAddress() {
        return "127.0.0.1:" + getPort();
    }

    /** Stops the server and drops its connections. */
    public void close() throws IOException {
        mTimer.shutdownNow();
        mServer.close();
        for (Client client : mClients) {
            client.mSocket.close();
        }
    }

    private void acceptLoop() {
        try {
            while (true) {
                Socket socket = mServer.accept();
                Thread t = new Thread(() -> serve(socket), "machine-stand-in-client");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException ignored) {
            // server closed
        }
    }

    private void serve(Socket socket) {
        Client client = new Client();
        client.mSocket = socket;
        try {
            client.mOut = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            mClients.add(client);
            while (true) {
                handle(client, MachineFrame.read(in));
            }
        } catch (IOException ignored) {
            // client gone
        } finally {
            mClients.remove(client);
        }
    }

    private Room room(int roomId) {
        return mRooms.computeIfAbsent(roomId, id -> new Room());
    }

    private synchronized void handle(Client c, MachineFrame f) throws IOException {
        switch (f.kind) {
            case MachineFrame.KIND_BIND:
                String[] user = f.text.split(SPLIT);
                c.mUserId = user[0];
                c.mNick = user.length > 1 ? user[1] : "";
                write(c, new MachineFrame(f.kind, f.cmd, 0, ""));
                for (Client earlier : mClients) {
                    // the user signed in on another device: the earlier connection is told (44) and unbound
                    if (earlier != c && earlier.mUserId.equals(c.mUserId)) {
                        earlier.mUserId = "";
                        notifyOne(earlier, MachineFrame.KIND_NOTIFY, (byte) 44, 0, "您的账号在其他设备登录");
                    }
                }
                break;
            case MachineFrame.KIND_UNBIND:
                c.mUserId = "";
                break;
            case MachineFrame.KIND_DOLL:
                claw(c, f, room(f.roomId));
                break;
            case MachineFrame.KIND_PUSH:
                pusher(c, f, room(f.roomId));
                break;
            case MachineFrame.KIND_ROOM:
                roomLogin(c, f, room(f.roomId));
                break;
            case MachineFrame.KIND_GEM:
                gemStyle(c, f, room(f.roomId), GEM);
                break;
            case MachineFrame.KIND_MAGIC_BALL:
                gemStyle(c, f, room(f.roomId), MAGIC_BALL);
                break;
            case MachineFrame.KIND_COIN_COW:
                gemStyle(c, f, room(f.roomId), COIN_COW);
                break;
            case MachineFrame.KIND_DEVIL:
                gemStyle(c, f, room(f.roomId), DEVIL);
                break;
        }
    }

    /**
     * Opens a game for c when the machine is free or already c's and the balance covers the
     * price; returns the refusing result, or -1 when the game started.
     */
    private int start(Client c, MachineFrame f, Room room, byte otherPlayer, byte noMoney) throws IOException {
        if (room.mPlayer != null && !room.mPlayer.equals(c.mUserId)) {
            return otherPlayer;
        }
        int price = mWallet.roomPrice(f.roomId);
        if (mWallet.balance(c.mUserId) < price) {
            return noMoney;
        }
        mWallet.add(c.mUserId, -price);
        room.mPlayer = c.mUserId;
        room.mKind = f.kind;
        mWallet.playerChanged(f.roomId, c.mUserId);
        room.mGameId = mNextGameId++;
        room.mStartedAt = System.currentTimeMillis();
        room.mX = 0;
        room.mY = 0;
        room.mScore = 0;
        room.mGain = 0;
        // "player, portrait, game seconds", as the room lists and rooms read it
        notifyAll(MachineFrame.KIND_NOTIFY, (byte) 2, f.roomId, c.mNick + SPLIT + mWallet.portrait(c.mUserId) + SPLIT + mWallet.gameSeconds(f.roomId));
        return -1;
    }

    private void endGame(int roomId, Room room) {
        room.mPlayer = null;
        mWallet.playerChanged(roomId, null);
        notifyAll(MachineFrame.KIND_NOTIFY, (byte) 1, roomId, "");
    }

    /** Claw: start, moves that shift the claw, and the catch, which wins over the prize at (1, 1). */
    private void claw(Client c, MachineFrame f, Room room) throws IOException {
        if (f.cmd == OptionEnum.OPTION_GAME_START.cmd) {
            int refused = start(c, f, room, DollOptionResultMessage.RESULT_OTHER_PLAYER, DollOptionResultMessage.RESULT_NO_MONEY);
            dollReply(c, f, room, refused < 0 ? DollOptionResultMessage.RESULT_OK : (byte) refused, 0);
            return;
        }
        if (!c.mUserId.equals(room.mPlayer)) {
            dollReply(c, f, room, DollOptionResultMessage.RESULT_NOT_PLAYER, 0);
            return;
        }
        int move = f.cmd % 10;
        if (f.cmd == OptionEnum.OPTION_CATCH.cmd) {
            boolean caught = room.mX == 1 && room.mY == 1;
            dollReply(c, f, room, DollOptionResultMessage.RESULT_OK, caught ? 1 : 0);
            mWallet.gameResult(f.roomId, caught ? 1 : 0);
            endGame(f.roomId, room);
            if (caught) {
                // the win banner, "player, prize" as the room reads it; the home's banner reads
                // the portrait, level, prize, room and player from fields 2, 3, 5, 6 and 9
                String prize = mWallet.roomName(f.roomId);
                notifyAll(MachineFrame.KIND_NOTIFY, (byte) 22, f.roomId, String.join(SPLIT, c.mNick, prize, mWallet.portrait(c.mUserId),
                        String.valueOf(mWallet.level(c.mUserId)), c.mUserId, prize, String.valueOf(f.roomId), String.valueOf(room.mGameId), "", c.mNick));
            }
        } else if (f.cmd < OptionEnum.OPTION_LEFT_CANCEL.cmd) {
            // the cancel of a long move only stops it; steps and long-move repeats shift one place
            room.mX += move == 2 ? -1 : move == 3 ? 1 : 0;
            room.mY += move == 4 ? 1 : move == 5 ? -1 : 0;
        }
    }

    /** Coin pusher: start, coins onto the field (a full field drops coins out), wiper, exit. */
    private void pusher(Client c, MachineFrame f, Room room) throws IOException {
        if (f.cmd == PushCoinOptionEnum.OPTION_GAME_START.cmd) {
            int refused = start(c, f, room, DollOptionResultMessage.RESULT_OTHER_PLAYER, DollOptionResultMessage.RESULT_NO_MONEY);
            dollReply(c, f, room, refused < 0 ? DollOptionResultMessage.RESULT_OK : (byte) refused, 0);
            return;
        }
        if (!c.mUserId.equals(room.mPlayer)) {
            dollReply(c, f, room, DollOptionResultMessage.RESULT_NOT_PLAYER, 0);
            return;
        }
        if (f.cmd == PushCoinOptionEnum.OPTION_ADD_COIN.cmd) {
            int cost = f.count * mWallet.roomPrice(f.roomId);
            if (mWallet.balance(c.mUserId) < cost) {
                dollReply(c, f, room, DollOptionResultMessage.RESULT_NO_MONEY, 0);
                return;
            }
            mWallet.add(c.mUserId, -cost);
            room.mField += f.count;
            dollReply(c, f, room, DollOptionResultMessage.RESULT_OK, f.count);
            if (room.mField >= FIELD_FULL) {
                int out = room.mField - FIELD_REST;
                room.mField = FIELD_REST;
                room.mGain += out;
                mWallet.add(c.mUserId, out * mWallet.roomPrice(f.roomId));
                // the jackpot's pool is paid before the drop is answered, so its balance counts it
                int jp = Math.min(out - (FIELD_FULL - FIELD_REST) + 1, 4);
                long pool = jp == 4 ? mWallet.payPool(c.mUserId) : 0;
                f.cmd = DollOptionResultMessage.WIN_COINS;
                dollReply(c, f, room, DollOptionResultMessage.RESULT_OK, out);
                jackpot(c, f.roomId, out, jp, pool);
            }
        } else if (f.cmd == PushCoinOptionEnum.OPTION_WIPER.cmd) {
            int out = room.mField / 4;
            room.mField -= out;
            room.mGain += out;
            mWallet.add(c.mUserId, out * mWallet.roomPrice(f.roomId));
            dollReply(c, f, room, DollOptionResultMessage.RESULT_OK, out);
        } else if (f.cmd == PushCoinOptionEnum.OPTION_DEPLANE.cmd) {
            dollReply(c, f, room, DollOptionResultMessage.RESULT_OK, 0);
            mWallet.gameResult(f.roomId, room.mGain);
            endGame(f.roomId, room);
        }
    }

    /**
     * A drop out of a full field is the pusher's jackpot, the higher the bigger the drop (JP1 for
     * the least, up to 4, all), announced as the home reads it: player, id, portrait, level, -,
     * jackpot, room, coins, player, -, player. All also wins the push prize pool (pool, already
     * paid), announced as: room, id, -, -, portrait, level, machine, coins, player.
     */
    private void jackpot(Client c, int roomId, int out, int jp, long pool) {
        String portrait = mWallet.portrait(c.mUserId), level = String.valueOf(mWallet.level(c.mUserId));
        notifyAll(MachineFrame.KIND_NOTIFY, (byte) 39, roomId, String.join(SPLIT, c.mNick, c.mUserId, portrait, level, "0",
                String.valueOf(jp), String.valueOf(roomId), String.valueOf(out * mWallet.roomPrice(roomId)), c.mNick, "0", c.mNick));
        if (pool > 0) {
            notifyAll(MachineFrame.KIND_NOTIFY, (byte) 104, roomId, String.join(SPLIT, String.valueOf(roomId), c.mUserId, "0", "0",
                    portrait, level, mWallet.roomName(roomId), String.valueOf(pool), c.mNick));
        }
    }

    private void dollReply(Client c, MachineFrame f, Room room, byte result, int count) throws IOException {
        MachineFrame r = new MachineFrame(f.kind, f.cmd, f.roomId, "");
        r.result = result;
        r.count = count;
        r.balance = mWallet.balance(c.mUserId);
        r.gameId = room.mGameId;
        write(c, r);
    }

    /**
     * Room login of the gem-style rooms: 6 the user's own running game (with a devil castle game's
     * seat), 2 watching, 1 free. The
     * player's own logout ends its game: a gem-style game pays out its gain, a claw or pusher game
     * is settled as its result (a missed catch, or the coins already pushed out).
     */
    private void roomLogin(Client c, MachineFrame f, Room room) throws IOException {
        if (f.cmd == RoomOptionEnum.OPTION_LOGOUT.cmd && c.mUserId.equals(room.mPlayer)) {
            if (room.mKind == MachineFrame.KIND_DOLL || room.mKind == MachineFrame.KIND_PUSH) {
                mWallet.gameResult(f.roomId, room.mGain);
                endGame(f.roomId, room);
            } else {
                finishGemGame(c, f.roomId, room);
            }
        }
        MachineFrame r = new MachineFrame(f.kind, f.cmd, f.roomId, "");
        if (f.cmd == RoomOptionEnum.OPTION_LOGIN.cmd && c.mUserId.equals(room.mPlayer)) {
            r.result = 6;
            r.text = "0" + SPLIT + "mic" + room.mGameId + (room.mKind == MachineFrame.KIND_DEVIL ? SPLIT + room.mSeat : "");
            r.count = Math.max(0, mWallet.gameSeconds(f.roomId) - (int) ((System.currentTimeMillis() - room.mStartedAt) / 1000));
        } else {
            r.result = (byte) (f.cmd == RoomOptionEnum.OPTION_LOGIN.cmd && room.mPlayer != null ? 2 : 1);
        }
        write(c, r);
    }

    /**
     * Gem, magic ball, coin cow and devil castle: codes[0] starts (operate 1; a devil castle game
     * with the room's start shells), codes[1] puts
     * coins in (count from a "n@#" text, operate 2), codes[2] leaves and pays the gain out after
     * SETTLE_MILLIS, anything else is a play move (operate 3) and every second move turns a coin
     * into twice its price of gain. A game with no operation for the room's game seconds ends by itself.
     */
    private void gemStyle(Client c, MachineFrame f, Room room, byte[] codes) throws IOException {
        byte operate;
        if (f.cmd == codes[0]) {
            int refused = start(c, f, room, (byte) 2, (byte) 4);
            if (refused >= 0) {
                gemReply(c, f, (byte) refused, (byte) 0, "");
                return;
            }
            if (codes == DEVIL) {
                room.mScore = mWallet.startShells(f.roomId);
                room.mSeat = f.text;
            }
            gemReply(c, f, (byte) 7, (byte) 1, "mic" + room.mGameId + SPLIT);
            notifyAll(MachineFrame.KIND_BARRAGE, (byte) 53, f.roomId, c.mUserId);
            scheduleTimeUp(c, f.roomId, room);
            return;
        }
        if (!c.mUserId.equals(room.mPlayer)) {
            gemReply(c, f, (byte) (room.mPlayer == null ? 1 : 2), (byte) 0, "");
            return;
        }
        if (f.cmd == codes[1]) {
            // the coin cow sends its count as "n@#", the devil castle its shells as "n@#seat"
            int count = f.text.isEmpty() ? 1 : Integer.parseInt(f.text.split(SPLIT)[0]);
            if (mWallet.balance(c.mUserId) < count * mWallet.roomPrice(f.roomId)) {
                gemReply(c, f, (byte) 4, (byte) 0, "");
                return;
            }
            mWallet.add(c.mUserId, -count * mWallet.roomPrice(f.roomId));
            room.mScore += count;
            operate = 2;
        } else if (f.cmd == codes[2]) {
            // the machine answers the leave at once, then presses the game out for a moment
            gemReply(c, f, (byte) 7, (byte) 3, "");
            long gameId = room.mGameId;
            mTimer.schedule(() -> {
                synchronized (this) {
                    if (room.mPlayer != null && room.mGameId == gameId) {
                        finishGemGame(c, f.roomId, room);
                    }
                }
            }, SETTLE_MILLIS, TimeUnit.MILLISECONDS);
            return;
        } else {
            if (room.mScore > 0 && ++room.mX % 2 == 0) {
                room.mScore--;
                room.mGain += 2 * mWallet.roomPrice(f.roomId);
            }
            operate = 3;
        }
        scheduleTimeUp(c, f.roomId, room);
        gemReply(c, f, (byte) 7, operate, "");
    }

    /** Pays the gain out, tells the room (gain 7, game over 54) and frees the machine. */
    private void finishGemGame(Client c, int roomId, Room room) {
        mWallet.add(c.mUserId, room.mGain);
        notifyAll(MachineFrame.KIND_BARRAGE, (byte) 7, roomId, room.mGain + SPLIT + c.mUserId);
        notifyAll(MachineFrame.KIND_BARRAGE, (byte) 54, roomId, c.mUserId);
        endGame(roomId, room);
    }

    private void scheduleTimeUp(Client c, int roomId, Room room) {
        long gameId = room.mGameId;
        long seconds = mWallet.gameSeconds(roomId);
        room.mStartedAt = System.currentTimeMillis();
        mTimer.schedule(() -> {
            synchronized (this) {
                if (room.mPlayer != null && room.mGameId == gameId
                        && System.currentTimeMillis() - room.mStartedAt >= seconds * 1000 - 50) {
                    finishGemGame(c, roomId, room);
                }
            }
        }, seconds, TimeUnit.SECONDS);
    }

    private void gemReply(Client c, MachineFrame f, byte result, byte operate, String expand) throws IOException {
        MachineFrame r = new MachineFrame(f.kind, operate, f.roomId, expand);
        r.result = result;
        r.balance = mWallet.balance(c.mUserId);
        write(c, r);
    }

    /** Room broadcasts (notices, barrages) go to every connected client; screens filter by room. */
    private void notifyAll(byte kind, byte type, int roomId, String text) {
        for (Client client : mClients) {
            notifyOne(client, kind, type, roomId, text);
        }
    }

    private void notifyOne(Client client, byte kind, byte type, int roomId, String text) {
        try {
            write(client, new MachineFrame(kind, type, roomId, text));
        } catch (IOException ignored) {
            // that client is gone; its own reader drops it
        }
    }

    private void write(Client c, MachineFrame frame) throws IOException {
        synchronized (c) {
            frame.write(c.mOut);
        }
    }
}
