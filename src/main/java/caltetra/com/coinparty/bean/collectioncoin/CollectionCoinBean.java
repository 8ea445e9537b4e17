/*
 * The collect-coin beast's state from the server: the coins it has built up, whether it can be
 * opened (canOpenFlag 1) and whether online time still adds to it (canAddOnlineFlag 1); after a
 * claim, balance is the user's new balance.
 */
package caltetra.com.coinparty.bean.collectioncoin;

public class CollectionCoinBean {
    public int coinAmount;
    public int canOpenFlag;
    public int canAddOnlineFlag;
    public int onlineReturnCoin;
    public int balance;
}
