/*
 * EventBus notice that teen mode was switched on or off.
 */
package caltetra.com.coinparty.modular.user.event;

public class UserTeenModeChange {
}
