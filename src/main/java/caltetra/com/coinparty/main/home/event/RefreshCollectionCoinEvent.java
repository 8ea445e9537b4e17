/*
 * EventBus notice asking the home screen to reload user info and the collection-coin state.
 */
package caltetra.com.coinparty.main.home.event;

public class RefreshCollectionCoinEvent {
}
