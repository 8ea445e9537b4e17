/*
 * Tests the recharge screen and the balance tiles against a local game server. The first test
 * waits for the server's three recharge options and lays the list out by hand so its rows exist.
 * It then taps the second option and then Alipay, and checks that the server holds exactly one
 * unpaid order while the balance stays the same. The second test checks which screen each
 * AssetsView style opens.
 */
package caltetra.com.coinparty.modular.recharge;

import static caltetra.com.coinparty.support.StandInSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.modular.user.exchange.UserExchangeIntegralAct;
import caltetra.com.coinparty.support.StandInSupport;
import standin.GameServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private GameServerStandIn mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandInSupport.startGameServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void optionsComeFromServerAndChosenPaymentStaysUnpaid() {
        GameServerStandIn.User user = StandInSupport.login(mServer, "充值者", 10);
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        // The options load asynchronously from the server, so the adapter is polled until all
        // three are present.
        waitFor(() -> rcv.getAdapter().getItemCount() == 3);
        // Robolectric does not lay out this list by itself; without an explicit measure and
        // layout, getChildAt would return null.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 900, 2000);

        // The second row matches the option whose configId is 2, as the order check below
        // confirms.
        rcv.getChildAt(1).performClick();
        Dialog payDialog = ShadowDialog.getLatestDialog();
        payDialog.findViewById(R.id.tv_pay_alipay).performClick();
        // The payment never completes here, so the screen shows the pay_not_completed toast once
        // the attempt returns.
        waitFor(() -> activity.getString(R.string.pay_not_completed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, mServer.mUserArea.mOrders.size());
        Map<String, Object> order = mServer.mUserArea.mOrders.values().iterator().next();
        assertEquals(2, order.get("configId"));
        // Status 0 means the order exists unpaid, and the balance keeps the 10 set at login.
        assertEquals(0, order.get("status"));
        assertEquals(10, user.balance);
    }

    @Test
    public void balanceViewsOpenRechargeOrExchange() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An AssetsView built without attributes opens the recharge screen when tapped.
        AssetsView coin = new AssetsView(host);
        coin.performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Setting assets_style to "1" switches the tile to the points style, which opens the
        // exchange screen instead.
        AssetsView integral = new AssetsView(host, Robolectric.buildAttributeSet().addAttribute(R.attr.assets_style, "1").build());
        integral.performClick();
        assertEquals(UserExchangeIntegralAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
