package caltetra.com.coinparty;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import caltetra.com.coinparty.main.MainNewActivity;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.support.AppStartSupport;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;
import standin.MachineServerStandIn;

/**
 * The README's start: starts the stand-in servers on 127.0.0.1, launches the manifest's launcher
 * activity and follows the screens the app opens, printing each ("screen opened: ..."); a new
 * user signs in by phone on the login screen, which opens the home screen, and the run stops.
 * Run: mvn -B -q test -Dtest=AppStartTest (it also runs in the normal suite, as the start's test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private GameServerStandIn mServer;
    private MachineServerStandIn mMachine;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        mMachine = StandInSupport.startMachineServer(mServer);
        System.out.println("stand-in servers: game " + mServer.baseUrl() + ", machine " + mServer.mMachineAddress);
    }

    @After
    public void tearDown() throws Exception {
        AppStartSupport.closeAll();
        mMachine.close();
        mServer.stop();
    }

    @Test
    public void startFollowsTheScreensFromSplashToHome() {
        LoginActivity login = AppStartSupport.<LoginActivity>startApp().get();

        // a new user agrees, tries WeChat (not installed here), opens the phone form, gets a code
        // and signs in with it
        login.findViewById(R.id.iv_protocol_check).performClick();
        login.findViewById(R.id.view_login).performClick();
        System.out.println("WeChat login: " + ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.fyt_login_other).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        login.findViewById(R.id.comm_bg_view_send).performClick();
        StandInSupport.waitFor(() -> mServer.mHome.mCodes.containsKey("13800138000"));
        ((EditText) login.findViewById(R.id.et_code)).setText(mServer.mHome.mCodes.get("13800138000"));
        login.findViewById(R.id.comm_bg_view_login).performClick();

        MainNewActivity home = AppStartSupport.<MainNewActivity>open(AppStartSupport.next()).get();
        assertEquals("用户8000", UserUtils.getNickName(home));
    }
}
