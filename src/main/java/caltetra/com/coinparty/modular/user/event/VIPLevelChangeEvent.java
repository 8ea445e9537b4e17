/*
 * EventBus notice that the user's VIP level changed.
 */
package caltetra.com.coinparty.modular.user.event;

public class VIPLevelChangeEvent {
}
