/*
 * EventBus notice that mail was read or claimed, so the message screens reload their data.
 */
package caltetra.com.coinparty.main.home.event;

public class MailClearEvent {
}
