/*
 * EventBus notice carrying freshly loaded collection-coin (聚宝) information for the home screen.
 */
package caltetra.com.coinparty.main.home.event;

import caltetra.com.coinparty.bean.collectioncoin.CollectionCoinBean;

public class CollectionCoinBeanEvent {

    public final CollectionCoinBean mCollectionCoinBean;

    public CollectionCoinBeanEvent(CollectionCoinBean collectionCoinBean) {
        mCollectionCoinBean = collectionCoinBean;
    }
}
