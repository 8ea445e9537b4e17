/*
 * Remembers the entry point through which the user reached recharge (e.g. 3 home tab, 20 card
 * list, 21 coin-pusher room), so the next payment order reports where it came from.
 */
package caltetra.com.coinparty.modular.user.bean;

public class RechargeSourceBean {
    private static final RechargeSourceBean sInstance = new RechargeSourceBean();

    private int mSource;

    public static RechargeSourceBean getInstance() {
        return sInstance;
    }

    public void onStateStart(int source) {
        mSource = source;
    }

    public int getSource() {
        return mSource;
    }
}
