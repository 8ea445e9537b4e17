/*
 * EventBus notice that the user's first recharge succeeded.
 */
package caltetra.com.coinparty.modular.user.event;

public class FirstChargeSuccessEvent {
}
