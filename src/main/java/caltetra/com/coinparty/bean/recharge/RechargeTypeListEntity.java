/*
 * The server's recharge options: data.amountList holds each purchasable amount (price, coins,
 * gift coins and the discount and fun-playing fields of offers shown in rooms).
 */
package caltetra.com.coinparty.bean.recharge;

import java.io.Serializable;
import java.util.List;

public class RechargeTypeListEntity implements Serializable {
    public boolean success;
    public String errorCode;
    public String errorInfo;
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<AmountListBean> amountList;

        public static class AmountListBean implements Serializable {
            public int id;
            public double rechargeMoney;
            public int convertAmount;
            public int giftAmount;
            public int rank;
            public int haveFunDisCount;
            public int funPlayingTime;
            public long haveFunRoomId;
            public boolean firstRechargeStatus;

            /**
             * Coins the user receives in all: the bought amount plus the gift.
             */
            public int getAllCoin() {
                return convertAmount + giftAmount;
            }
        }
    }
}
