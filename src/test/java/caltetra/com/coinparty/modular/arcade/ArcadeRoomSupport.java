/*
 * Test support for the arcade rooms (gem, magic ball, coin cow, devil castle): the game server
 * and machine stand-ins on 127.0.0.1 with one logged-in user whose machine channel is bound, a
 * room opened through the Intent its own start method builds (as the room list does) or from its list, taps that
 * respect the one-tap-per-interval listeners, and a record of the machine's option results.
 */
package caltetra.com.coinparty.modular.arcade;

import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.gemGame.event.GemGameOptionResultEvent;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;
import standin.MachineServerStandIn;

public class ArcadeRoomSupport {
    public static final int PRICE = 10;

    public GameServerStandIn mServer;
    public MachineServerStandIn mMachine;
    public GameServerStandIn.User mUser;
    /** The screen the rooms are opened from, as the room list is. */
    private final ActivityController<Activity> mHostController = Robolectric.buildActivity(Activity.class).setup();
    public final Activity mHost = mHostController.get();
    /** The machine's option results, in arrival order. */
    public final List<GemGameOperateMessage> mResults = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> mControllers = new CopyOnWriteArrayList<>();

    public ArcadeRoomSupport(int balance) throws Exception {
        mServer = StandInSupport.startGameServer();
        // the app-wide picture uploader keeps the store client of an earlier test's server
        java.lang.reflect.Field uploader = caltetra.com.coinparty.common.utils.OSSUploadPicUtils.class.getDeclaredField("sInstance");
        uploader.setAccessible(true);
        uploader.set(null, null);
        mMachine = StandInSupport.startMachineServer(mServer);
        mUser = StandInSupport.login(mServer, "小芳", balance);
        CoreOptionUtil channel = CoreOptionUtil.getInstance(mHost);
        channel.bindUser(mUser.userId, mUser.nickName);
        waitFor(channel::isClientEnable);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onResult(GemGameOptionResultEvent event) {
        mResults.add(event.optionReMessage);
    }

    /** A room of the list, as RoomListEntity carries it, with a Pano stream. */
    public RoomListEntity.DataBean room(int roomId, int roomType) {
        mServer.mRoomShell.addRoom(roomId, roomType, "房间" + roomId, PRICE);
        RoomListEntity.DataBean bean = new RoomListEntity.DataBean();
        bean.roomId = roomId;
        bean.amount = String.valueOf(PRICE);
        bean.mac = "mac" + roomId;
        bean.videoType = 3;
        bean.videoPullUrl = "pano://room" + roomId;
        return bean;
    }

    /** Opens the screen that start launched, and waits until its video has come up. */
    public <T extends Activity> T open(Runnable start) {
        start.run();
        return open(shadowOf(mHost).getNextStartedActivity());
    }

    /** Opens the room of a list's first cell, with the Intent the list's tap builds. */
    public <T extends Activity> T openFromList(Class<? extends Activity> listAct, int gameType) {
        ActivityController<? extends Activity> list = Robolectric.buildActivity(listAct,
                new Intent(mHost, listAct).putExtra("bundle_all", gameType)).setup();
        mControllers.add(list);
        RecyclerView rcv = list.get().findViewById(R.id.rcv);
        waitFor(() -> rcv.getChildCount() > 0);
        rcv.getChildAt(0).performClick();
        waitFor(() -> shadowOf(list.get()).peekNextStartedActivity() != null);
        return open(shadowOf(list.get()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        mControllers.add(controller);
        idle(500);
        return (T) controller.get();
    }

    /** Lets time pass on the main looper (timers, animations, delayed posts). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view after the tap interval of the single-click listeners has passed. */
    public static void tap(View view) {
        idle(600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void close() throws Exception {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> controller : mControllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        CoreOptionUtil.getInstance(mHost).unbindUser();
        // EventBus.getDefault() outlives the test: if a delivery its main-thread poster queued is
        // left on the looper, the poster stays marked busy and never delivers later MAIN events
        shadowOf(Looper.getMainLooper()).idle();
        mHostController.pause().stop().destroy();
        mMachine.close();
        mServer.stop();
    }
}
