/*
 * EventBus notice that today's sign-in succeeded.
 */
package caltetra.com.coinparty.main.home.event;

public class SignSuccessEvent {
}
