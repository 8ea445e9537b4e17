package caltetra.com.coinparty.modular.mpush.coreoption;

import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.gemGame.event.GemGameOptionResultEvent;
import caltetra.com.coinparty.modular.mpush.message.custom.DollOptionResultMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;
import standin.MachineServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class CoreOptionUtilTest {
    private GameServerStandIn mServer;
    private MachineServerStandIn mMachine;
    private GameServerStandIn.User mUser;
    private CoreOptionUtil mChannel;
    private final Catcher mCatcher = new Catcher();

    public static class Catcher {
        final List<Object> mEvents = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onGem(GemGameOptionResultEvent event) {
            mEvents.add(event.optionReMessage);
        }

        @Subscribe
        public void onDoll(DollOptionResultMessage message) {
            mEvents.add(message);
        }
    }

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        mMachine = StandInSupport.startMachineServer(mServer);
        mUser = StandInSupport.login(mServer, "小明", 50);
        mChannel = CoreOptionUtil.getInstance(ApplicationEntrance.getInstance());
        mChannel.bindUser(mUser.userId, mUser.nickName);
        waitFor(mChannel::isClientEnable);
        EventBus.getDefault().register(mCatcher);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(mCatcher);
        mChannel.unbindUser();
        mMachine.close();
        mServer.stop();
    }

    @Test
    public void gemStartReachesMachineAndComesBackAsOptionResult() {
        mServer.mRoomShell.addRoom(7, 9, "宝石", 10);

        mChannel.gemGameOptionMessage((byte) 1, "mac7", 7, "");
        waitFor(() -> mCatcher.mEvents.size() == 1);

        GemGameOperateMessage answer = (GemGameOperateMessage) mCatcher.mEvents.get(0);
        assertEquals(7, answer.roomId);
        assertEquals(7, answer.result);
        assertEquals(1, answer.operate);
        assertEquals(40, mServer.balance(mUser.userId));
        assertEquals(mUser.userId, mServer.mRoomShell.mRooms.get(7).playerId);
    }

    @Test
    public void clawCatchesOnlyOverThePrizeAndFreesTheRoom() {
        mServer.mRoomShell.addRoom(3, 3, "娃娃机", 10);

        mChannel.startGame(OptionEnum.OPTION_GAME_START.cmd, 3, (byte) 0, "mac3", 1);
        mChannel.optionDollMachine(OptionEnum.OPTION_CATCH.cmd, 3, (byte) 0, "mac3");
        mChannel.startGame(OptionEnum.OPTION_GAME_START.cmd, 3, (byte) 0, "mac3", 2);
        mChannel.optionDollMachine(OptionEnum.OPTION_RIGHT_LONG.cmd, 3, (byte) 0, "mac3");
        mChannel.optionDollMachine(OptionEnum.OPTION_RIGHT_CANCEL.cmd, 3, (byte) 0, "mac3");
        mChannel.optionDollMachine(OptionEnum.OPTION_FRONT.cmd, 3, (byte) 0, "mac3");
        mChannel.optionDollMachine(OptionEnum.OPTION_CATCH.cmd, 3, (byte) 0, "mac3");
        waitFor(() -> mCatcher.mEvents.size() == 4);

        DollOptionResultMessage missed = (DollOptionResultMessage) mCatcher.mEvents.get(1);
        DollOptionResultMessage caught = (DollOptionResultMessage) mCatcher.mEvents.get(3);
        assertEquals(OptionEnum.OPTION_CATCH.cmd, caught.cmd);
        assertEquals(0, missed.count);
        assertEquals(1, caught.count);
        assertEquals(30, caught.balance);
        assertNull(mServer.mRoomShell.mRooms.get(3).playerId);
    }
}
