/*
 * Starts the app as a logged-out user, which lands on LoginActivity, with a local game server and
 * a machine server linked to it. The tests press the screen's controls through click, which waits
 * past the single-click interval first. One test walks the phone path: protocol gate, phone check,
 * code countdown, wrong code, then a correct sign-in that opens MainNewActivity and binds the
 * machine channel. The other checks that a missing WeChat app is reported, and that a third-party
 * login event logs in on its own. tearDown closes activities first, then the machine server, then
 * the game server, reversing setUp.
 */
package caltetra.com.coinparty.modular.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.main.MainNewActivity;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.user.bean.WeChatBean;
import caltetra.com.coinparty.modular.user.event.ThirdLoginEvent;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.support.AppStartSupport;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;
import standin.MachineServerStandIn;

/** Phone and WeChat login, reached from the app's start as a logged-out user. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Its last four digits are the ones the new account's default nickname ends with.
     */
    private static final String PHONE = "13912345678";
    private GameServerStandIn mServer;
    private MachineServerStandIn mMachine;
    private LoginActivity mLogin;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        // Created from the game server, so it must start after it and close before it.
        mMachine = StandInSupport.startMachineServer(mServer);
        mLogin = AppStartSupport.<LoginActivity>startApp().get();
    }

    @After
    public void tearDown() throws Exception {
        AppStartSupport.closeAll();
        mMachine.close();
        mServer.stop();
    }

    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the single-click interval
        mLogin.findViewById(id).performClick();
    }

    /**
     * Returns null while no toast has shown, so assertions compare values instead of throwing.
     */
    private String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void phoneLoginIsGatedCheckedCountsDownAndSignsIn() {
        // Sending before the protocol box is ticked only shows the protocol tip.
        click(R.id.comm_bg_view_send);
        assertEquals(mLogin.getString(R.string.login_protocol_tip), toast());
        click(R.id.iv_protocol_check);
        // Opens the phone login panel.
        click(R.id.fyt_login_other);
        assertEquals(View.VISIBLE, mLogin.findViewById(R.id.cyt_phone_login).getVisibility());
        click(R.id.comm_bg_view_send); // an empty phone says so
        assertEquals("请输入手机号", toast());

        EditText phone = mLogin.findViewById(R.id.et_phone);
        EditText code = mLogin.findViewById(R.id.et_code);
        View send = mLogin.findViewById(R.id.comm_bg_view_send);
        // The send button turns selected only for a full number: six digits leave it off, eleven
        // turn it on.
        phone.setText("139123");
        assertFalse(send.isSelected());
        phone.setText(PHONE);
        assertTrue(send.isSelected());

        click(R.id.comm_bg_view_send);
        // After a send, the label counts down from 59 and the send button stays off while it does.
        StandInSupport.waitFor(() -> mLogin.getString(R.string.count_down_s, 59)
                .equals(((TextView) mLogin.findViewById(R.id.tv_send)).getText().toString()));
        assertFalse(send.isSelected());

        // Reads the code the server issued for this phone; the next line picks a value that surely
        // differs from it.
        String right = mServer.mHome.mCodes.get(PHONE);
        code.setText(right.equals("0000") ? "1111" : "0000");
        click(R.id.comm_bg_view_login);
        StandInSupport.waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code shows the server's error and opens no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        code.setText(right);
        phone.setText("139123"); // a phone cut short after the code turns login off again
        assertFalse(mLogin.findViewById(R.id.comm_bg_view_login).isSelected());
        phone.setText(PHONE);
        click(R.id.comm_bg_view_login);
        assertEquals(MainNewActivity.class.getName(), AppStartSupport.next().getComponent().getClassName());
        StandInSupport.waitFor(CoreOptionUtil.getInstance(mLogin)::isClientEnable); // bound to the machine channel
        // The stored userId and token must authorise on the server, and the new account's nickname
        // is built from the phone's last four digits.
        assertEquals(mServer.authorised(java.util.Map.of("userId", UserUtils.getUserId(mLogin), "token", UserUtils.getToken(mLogin)))
                .nickName, "用户5678");
    }

    @Test
    public void weChatAbsentSaysSoAndThirdPartyEventLogsIn() {
        click(R.id.iv_protocol_check);
        // WeChat is not installed under Robolectric, so its button only shows a toast.
        click(R.id.view_login);
        assertEquals(mLogin.getString(R.string.pay_wechat_not_installed), toast());
        click(R.id.fyt_login_other); // the screen stays usable
        assertEquals(View.VISIBLE, mLogin.findViewById(R.id.cyt_phone_login).getVisibility());

        WeChatBean bean = new WeChatBean();
        bean.openid = "wx-openid-1";
        // no unionid: an app not bound to an open-platform account gets none
        bean.nickname = "微信小王";
        bean.headimgurl = mServer.baseUrl() + "avatar/wx.png";
        // Posting the event to the default EventBus drives the same login that a WeChat reply
        // would.
        EventBus.getDefault().post(new ThirdLoginEvent(3, bean, null));
        assertEquals(MainNewActivity.class.getName(), AppStartSupport.next().getComponent().getClassName());
        StandInSupport.waitFor(CoreOptionUtil.getInstance(mLogin)::isClientEnable); // bound to the machine channel
        assertEquals("微信小王", UserUtils.getNickName(mLogin));
        // The locally saved token equals the one the server holds for that user.
        assertEquals(mServer.mUsers.get(UserUtils.getUserId(mLogin)).token, UserUtils.getToken(mLogin));
    }
}
