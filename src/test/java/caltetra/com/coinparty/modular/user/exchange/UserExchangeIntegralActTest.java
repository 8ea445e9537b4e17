/*
 * Tests the exchange of points for coins, opened as a user opens it: app start, home screen, then
 * the points tile. The exchange rate comes from the home page info that UserUtils stores. The
 * input is clamped between 1 and the most coins the points can buy. Confirming an exchange updates
 * the server and the local balance, and a title button opens deal details. With too few points for
 * one coin, the input stays fixed at 0.
 */
package caltetra.com.coinparty.modular.user.exchange;

import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.main.MainNewActivity;
import caltetra.com.coinparty.modular.user.dealdetails.DealDetailsActivity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.support.AppStartSupport;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class UserExchangeIntegralActTest {
    private GameServerStandIn mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
    }

    @After
    public void tearDown() {
        // Closes every activity AppStartSupport opened before the server stops, so no late request
        // reaches a stopped server.
        AppStartSupport.closeAll();
        mServer.stop();
    }

    /** From the app's start to the home, then its points tile: the rate is the home's page info's. */
    private static UserExchangeIntegralAct openFromHome() {
        MainNewActivity home = AppStartSupport.<MainNewActivity>startApp().get();
        // The exchange screen computes its limits from this rate, so the test waits until home has
        // stored a positive one.
        waitFor(() -> UserUtils.getSP_bonusRate(home) > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the single-click interval
        home.findViewById(R.id.assets_integral).performClick();
        // next() takes the intent of the activity the tile started, and open() builds that
        // activity.
        return AppStartSupport.<UserExchangeIntegralAct>open(AppStartSupport.next()).get();
    }

    @Test
    public void inputStaysInRangeConfirmExchangesAndDealDetailsListIt() {
        GameServerStandIn.User user = StandInSupport.login(mServer, "积分王", 40);
        // At 100 points per coin, the rate the 300-for-3 exchange below shows, 1250 points buy at
        // most floor(12.5) = 12 coins.
        user.bonusPoint = 1250;
        UserExchangeIntegralAct activity = openFromHome();
        EditText input = activity.findViewById(R.id.et_exchange_amount);
        // The input is prefilled with the most coins affordable once the points load.
        waitFor(() -> "12".equals(input.getText().toString()));

        // A value above the most affordable is replaced by that maximum, 12.
        input.setText("50");
        assertEquals("12", input.getText().toString());
        // A value below 1 is raised to 1.
        input.setText("0");
        assertEquals("1", input.getText().toString());
        input.setText("3");
        activity.findViewById(R.id.tv_sure_exchange).performClick();
        // the balance follows: 300 points became 3 coins, and the input refills with the new most
        waitFor(() -> user.balance == 43 && "9".equals(input.getText().toString()));
        // 1250 - 300 = 950 points left on the server.
        assertEquals(950, user.bonusPoint);
        // The locally stored balance follows the server's new 43, not only the screen.
        assertEquals(43, UserUtils.getUserAmount(activity));

        ViewGroup title = activity.findViewById(R.id.com_title);
        // The title bar's last child is the button that opens deal details.
        title.getChildAt(title.getChildCount() - 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DealDetailsActivity.class.getName(), next.getComponent().getClassName());
        DealDetailsActivity details = Robolectric.buildActivity(DealDetailsActivity.class, next).setup().get();
        RecyclerView rcv = details.findViewById(R.id.rcv);
        // The details list holds the single exchange just made.
        waitFor(() -> rcv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void withoutEnoughPointsInputIsFixedAtZero() {
        // under one coin's price, and below 95: the screen rounds points/rate to one decimal before flooring
        StandInSupport.login(mServer, "新人", 40).bonusPoint = 50;
        // The user's points are set to 50 before the app opens, so the screen reads them from the
        // server.
        UserExchangeIntegralAct activity = openFromHome();
        EditText input = activity.findViewById(R.id.et_exchange_amount);
        // Both conditions are awaited: the input reaches 0 only after the stored points read "50".
        waitFor(() -> "0".equals(input.getText().toString()) && UserUtils.getUserBounsPoint(activity).equals("50"));
        input.setText("5");
        // 50 points at 100 per coin is 0.5 of a coin, which floors to 0, so the typed 5 reverts to
        // 0.
        assertEquals("0", input.getText().toString());
        // The confirm button stays visible even when nothing can be exchanged.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sure_exchange).getVisibility());
    }
}
