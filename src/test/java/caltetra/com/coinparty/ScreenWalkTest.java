package caltetra.com.coinparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import caltetra.com.coinparty.main.MainNewActivity;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.support.AppStartSupport;
import caltetra.com.coinparty.support.ScreenCheck;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;
import standin.MachineServerStandIn;

/**
 * The walk from the start on a 360 x 740 dp phone, by touch: sign-in, the home screen's pop-ups,
 * options and game tiles, and the screens and dialogs they open. Each control that the walk uses
 * must have a size, lie on the screen and take the touch at its centre. With -Dscreens=DIR each
 * window is also saved as a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest {
    private GameServerStandIn mServer;
    private MachineServerStandIn mMachine;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
        mMachine = StandInSupport.startMachineServer(mServer);
        mServer.mRoomShell.addRoom(101, 3, "粉红兔", 20);
    }

    @After
    public void tearDown() throws Exception {
        AppStartSupport.closeAll();
        mMachine.close();
        mServer.stop();
    }

    /**
     * Touches a control through tap, so it gets the same clock advance and ScreenCheck placement
     * checks as a list item.
     */
    private static void touch(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    private static View item(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // findViewHolderForAdapterPosition gives null until the list has bound that position, so
        // the wait must come before the item view is read.
        StandInSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pictures each pop-up that opens, ticks its consent box and closes it by touch (or back, if it has no close). */
    private static void closePopUps(String screen) {
        Dialog dialog;
        // n counts pop-ups only to name their pictures, such as home-popup0 and then home-popup1.
        // The loop ends once the latest dialog is null or hidden. The assert at the end of each
        // pass makes a dialog that will not close fail the test instead of looping forever.
        for (int n = 0; (dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing(); n++) {
            ScreenCheck.report(screen + "-popup" + n, dialog.getWindow().getDecorView());
            View contract = dialog.findViewById(R.id.view_contract);
            // Only a visible, unticked consent box is tapped, because tapping a ticked one would
            // untick it.
            if (contract != null && contract.isShown() && !contract.isSelected()) {
                tap(contract);
            }
            View close = null;
            // The first visible id in this array order wins: if both txt_accept and iv_close are
            // shown, the once-set close keeps txt_accept.
            for (int id : new int[]{R.id.more_layer_center_txt_base, R.id.txt_accept, R.id.tv_positive, R.id.iv_close, R.id.img_close_base}) {
                View view = dialog.findViewById(id);
                close = close == null && view != null && view.isShown() ? view : close;
            }
            if (close != null) {
                tap(close);
                Dialog shown = dialog;
                // The wait ends as soon as the dialog hides or three seconds pass, whichever comes
                // first.
                long end = System.currentTimeMillis() + 3000; // some close once the server answers
                StandInSupport.waitFor(() -> !shown.isShowing() || System.currentTimeMillis() > end);
            }
            if (dialog.isShowing()) {
                dialog.onBackPressed();
            }
            // Runs the queued dismiss work so that isShowing reflects the tap or back press before
            // the assert.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screen + "-popup" + n + " stays open", dialog.isShowing());
        }
    }

    private static void tap(View view) {
        // Advances the paused main looper's clock, so two taps in a row in the walk are never
        // dropped as one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the single-click interval
        ScreenCheck.touch(view);
    }

    @Test
    public void walkFromTheStartByTouch() {
        LoginActivity login = AppStartSupport.<LoginActivity>startApp().get();
        closePopUps("login");
        assertEquals(null, AppStartSupport.next().getComponent()); // the agreement asks for the phone-state permission
        ScreenCheck.report("login", login.getWindow().getDecorView());
        touch(login, R.id.iv_protocol_check);
        // The other sign-in button is only checked for size and placement, not touched, so it
        // starts no flow.
        ScreenCheck.check(login.findViewById(R.id.view_login));
        touch(login, R.id.fyt_login_other);
        ScreenCheck.report("login-phone", login.getWindow().getDecorView());
        // Touching the field first makes ScreenCheck verify it takes the touch; the text itself is
        // set directly afterwards.
        touch(login, R.id.et_phone);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        touch(login, R.id.comm_bg_view_send);
        StandInSupport.waitFor(() -> mServer.mHome.mCodes.containsKey("13800138000"));
        touch(login, R.id.et_code);
        ((EditText) login.findViewById(R.id.et_code)).setText(mServer.mHome.mCodes.get("13800138000"));
        touch(login, R.id.comm_bg_view_login);

        MainNewActivity home = AppStartSupport.<MainNewActivity>open(AppStartSupport.next()).get();
        StandInSupport.waitFor(() -> true);
        closePopUps("home");
        ScreenCheck.report("home", home.getWindow().getDecorView());
        ScreenCheck.check(home.findViewById(R.id.assets_coin));
        // Option 0 opens a new activity. Option 1 only raises a pop-up, so recharge is finished
        // first and only closePopUps follows option 1.
        tap(item(home, R.id.rv_option, 0));
        Activity recharge = AppStartSupport.open(AppStartSupport.next()).get();
        ScreenCheck.report("recharge", recharge.getWindow().getDecorView());
        tap(item(recharge, R.id.rcv, 0));
        closePopUps("recharge");
        recharge.finish();
        tap(item(home, R.id.rv_option, 1));
        closePopUps("mail");
        tap(item(home, R.id.rv_game, 0));
        Activity rooms = AppStartSupport.open(AppStartSupport.next()).get();
        ScreenCheck.report("rooms", rooms.getWindow().getDecorView());
        tap(item(rooms, R.id.rcv, 0));
        GrabDollDetailActivity claw = AppStartSupport.<GrabDollDetailActivity>open(AppStartSupport.next()).get();
        // Start is touched only after the flag shows the video has completed.
        StandInSupport.waitFor(() -> claw.isVideoComplete);
        ScreenCheck.report("claw", claw.getWindow().getDecorView());
        touch(claw, R.id.commView_start);
        StandInSupport.waitFor(() -> GrabDollDetailActivity.isSelfGaming);
        ScreenCheck.report("claw-playing", claw.getWindow().getDecorView());
        touch(claw, R.id.iv_catch_left);
        touch(claw, R.id.iv_catch);
        // Waits on the static isSelfGaming flag going false again after the catch, which ends the
        // round; the result pop-up is then closed.
        StandInSupport.waitFor(() -> !GrabDollDetailActivity.isSelfGaming);
        closePopUps("claw");
        claw.finish();
        rooms.finish();
        tap(home.findViewById(R.id.group_avatar));
        Activity user = AppStartSupport.open(AppStartSupport.next()).get();
        ScreenCheck.report("user", user.getWindow().getDecorView());
    }
}
