/*
 * OnSingleClickListener with the interval given by the caller, in milliseconds.
 */
package caltetra.com.coinparty.common.listener;

public abstract class OnSetIntervalSingleClickListener extends OnSingleClickListener {

    public OnSetIntervalSingleClickListener(int interval) {
        super(interval);
    }
}
