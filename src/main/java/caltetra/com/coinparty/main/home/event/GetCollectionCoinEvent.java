/*
 * EventBus notice that the user collected the collection coins, so user info and the coin state are reloaded.
 */
package caltetra.com.coinparty.main.home.event;

public class GetCollectionCoinEvent {
}
