/*
 * The machine channel: one TCP connection to the machine server at the address that
 * SystemAPI.getProtocolAddress stores ("host:port", read back through UserUtils.getServerProtocol).
 * bindUser connects and binds the user; each room command goes out as one MachineFrame, and each
 * frame the server sends back is posted on EventBus as the event the room screens subscribe to.
 * Connection state goes out as CommonEvent scenes: 5 while reconnecting, 4 when an attempt ends,
 * 6 after a reconnect so an open room logs in again.
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.modular.gemGame.event.GemGameBarrageEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameOptionResultEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameRoomResultEvent;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.event.CommonEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.mpush.message.custom.DollOptionResultMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class CoreOptionUtil {
    private static final String TAG = "CoreOptionUtil";
    private static CoreOptionUtil sInstance;

    private Context mContext;
    private final ExecutorService mSender = Executors.newSingleThreadExecutor();
    private Socket mSocket;
    private DataOutputStream mOut;
    private String mUserId;
    private String mNickName;
    private volatile boolean mEnabled;
    private volatile boolean mConnecting;
    private boolean mRelogin;

    /** One channel for the app; it keeps the latest application context it is given. */
    public static synchronized CoreOptionUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CoreOptionUtil();
        }
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    /**
     * Fetches the machine server's address, connects and binds the user; isClientEnable turns true
     * when the server confirms.
     */
    public void bindUser(String userId, String nickName) {
        mUserId = userId;
        mNickName = nickName;
        mEnabled = false;
        mConnecting = true;
        SystemAPI.getProtocolAddress(mContext, new SystemAPI.socketAddressCallBack() {
            @Override
            public void onSuccess() {
                connect();
            }

            @Override
            public void onFailed() {
                attemptDone();
            }
        });
    }

    public void unbindUser() {
        mUserId = null;
        mEnabled = false;
        send(new MachineFrame(MachineFrame.KIND_UNBIND, (byte) 0, 0, ""));
        mSender.execute(this::close);
    }

    /**
     * Reconnects a logged-in user whose channel is down; the rooms hear of it through CommonEvent.
     */
    public void checkMpush(Context context) {
        if (mEnabled || mConnecting || !UserUtils.hasLogin(context)) {
            return;
        }
        mRelogin = true;
        EventBus.getDefault().post(new CommonEvent(5));
        bindUser(UserUtils.getUserId(context), UserUtils.getNickName(context));
    }

    public boolean isClientEnable() {
        return mEnabled;
    }

    public void startGame(byte cmd, long roomId, byte position, String mac, long sessionId) {
        MachineFrame frame = new MachineFrame(MachineFrame.KIND_DOLL, cmd, (int) roomId, "");
        frame.mac = mac;
        frame.sessionId = sessionId;
        send(frame);
    }

    public void optionDollMachine(byte cmd, long roomId, byte position, String mac) {
        MachineFrame frame = new MachineFrame(MachineFrame.KIND_DOLL, cmd, (int) roomId, "");
        frame.mac = mac;
        send(frame);
    }

    /**
     * Coin-pusher commands: count is the number of coins, cardIds the experience card sent with a
     * start. pushCoinStartGame is the same command for start and coins.
     */
    public void pushCoinOptionMachine(byte cmd, long roomId, long mac, long gameId, byte position, int type,
                                      String cardIds, int count, long sessionId) {
        MachineFrame frame = new MachineFrame(MachineFrame.KIND_PUSH, cmd, (int) roomId, cardIds);
        frame.mac = String.valueOf(mac);
        frame.gameId = gameId;
        frame.count = count;
        frame.sessionId = sessionId;
        send(frame);
    }

    public void pushCoinStartGame(byte cmd, long roomId, long mac, long gameId, byte position, int type,
                                  String cardIds, int count, long sessionId) {
        pushCoinOptionMachine(cmd, roomId, mac, gameId, position, type, cardIds, count, sessionId);
    }

    public void inOrOutGemRoom(byte option, long roomId, String extend) {
        send(new MachineFrame(MachineFrame.KIND_ROOM, option, (int) roomId, extend));
    }

    public void gemGameOptionMessage(byte code, String mac, long roomId, String extend) {
        sendOption(MachineFrame.KIND_GEM, code, mac, roomId, extend);
    }

    public void magicBallOptionMessage(byte type, String mac, long roomId, String extend) {
        sendOption(MachineFrame.KIND_MAGIC_BALL, type, mac, roomId, extend);
    }

    public void coinCowOptionMessage(byte type, String mac, long roomId, String target) {
        sendOption(MachineFrame.KIND_COIN_COW, type, mac, roomId, target);
    }

    /** Devil castle commands; target names the seat (and the shells for a purchase). */
    public void devilOptionMessage(byte type, long roomId, String target) {
        sendOption(MachineFrame.KIND_DEVIL, type, "", roomId, target);
    }

    private void sendOption(byte kind, byte code, String mac, long roomId, String extend) {
        MachineFrame frame = new MachineFrame(kind, code, (int) roomId, extend);
        frame.mac = mac;
        send(frame);
    }

    private void send(MachineFrame frame) {
        mSender.execute(() -> {
            try {
                if (mOut != null) {
                    frame.write(mOut);
                }
            } catch (IOException e) {
                Log.e(TAG, "send: " + e);
            }
        });
    }

    private void connect() {
        mSender.execute(() -> {
            close();
            String[] address = UserUtils.getServerProtocol(mContext).split(":");
            try {
                Socket socket = new Socket(address[0], Integer.parseInt(address[1].trim()));
                mSocket = socket;
                mOut = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                new Thread(() -> read(socket), "machine-channel").start();
                new MachineFrame(MachineFrame.KIND_BIND, (byte) 0, 0,
                        mUserId + Constans.BARRAGE_SPLITE_REGEX + mNickName).write(mOut);
            } catch (IOException e) {
                Log.e(TAG, "connect: " + e);
                attemptDone();
            }
        });
    }

    private void close() {
        try {
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException ignored) {
        }
        mSocket = null;
        mOut = null;
        mEnabled = false;
    }

    private void attemptDone() {
        mConnecting = false;
        EventBus.getDefault().post(new CommonEvent(4));
    }

    /**
     * Reads the server's frames until the socket closes; a drop that we did not ask for marks the
     * channel down and reconnects once. A close before the bind is answered ends that attempt, so
     * the next checkMpush tries again.
     */
    private void read(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (true) {
                dispatch(MachineFrame.read(in));
            }
        } catch (IOException e) {
            if (socket == mSocket && mUserId != null) {
                mEnabled = false;
                if (mConnecting) {
                    attemptDone();
                } else {
                    checkMpush(mContext);
                }
            }
        }
    }

    private void dispatch(MachineFrame f) {
        Log.v(TAG, "machine frame " + f.kind + "/" + f.cmd + " result " + f.result + " room " + f.roomId);
        EventBus bus = EventBus.getDefault();
        switch (f.kind) {
            case MachineFrame.KIND_BIND:
                mEnabled = true;
                attemptDone();
                if (mRelogin) {
                    mRelogin = false;
                    bus.post(new CommonEvent(6));
                }
                break;
            case MachineFrame.KIND_DOLL:
            case MachineFrame.KIND_PUSH:
                bus.post(new DollOptionResultMessage(f.kind == MachineFrame.KIND_PUSH, f.roomId, f.cmd, f.result,
                        f.count, f.balance, f.gameId));
                break;
            case MachineFrame.KIND_ROOM:
                bus.post(new GemGameRoomResultEvent(new GemGameIORoomMessage(f.roomId, f.result, f.text, f.count)));
                break;
            case MachineFrame.KIND_GEM:
            case MachineFrame.KIND_MAGIC_BALL:
            case MachineFrame.KIND_COIN_COW:
            case MachineFrame.KIND_DEVIL:
                bus.post(new GemGameOptionResultEvent(new GemGameOperateMessage(f.roomId, f.result, f.cmd, f.text)));
                break;
            case MachineFrame.KIND_BARRAGE:
                bus.post(new GemGameBarrageEvent(new GemGameBarrageMessage(f.roomId, f.cmd, f.text)));
                break;
            case MachineFrame.KIND_NOTIFY:
                RoomNotifyEntity entity = new RoomNotifyEntity();
                entity.setType(f.cmd);
                entity.setRoomId(f.roomId);
                entity.setMessage(f.text);
                bus.post(new RoomNotifyEvent(entity));
                break;
        }
    }
}
