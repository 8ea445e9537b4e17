/*
 * EventBus notice that the red dot of the user's tickets (cards) must be rechecked.
 */
package caltetra.com.coinparty.main.home.event;

public class UserTicketDotEvent {
}
