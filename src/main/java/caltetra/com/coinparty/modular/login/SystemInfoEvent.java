/*
 * EventBus event posted after the system info has been fetched and stored.
 */
package caltetra.com.coinparty.modular.login;

public class SystemInfoEvent {
}
