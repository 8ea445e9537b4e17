/*
 * EventBus notice that the recharge amount options changed.
 */
package caltetra.com.coinparty.main.home.event;

public class RechargeAmountChangeEvent {
}
