/*
 * EventBus notice that the system notice text changed (see SystemNoticeUtils).
 */
package caltetra.com.coinparty.main.home.event;

public class SystemNoticeChangeEvent {
}
