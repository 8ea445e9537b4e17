/*
 * EventBus notice that the stored coin and point balances changed, so screens redraw them.
 */
package caltetra.com.coinparty.modular.user.event;

public class RefreshAmountEvent {
}
