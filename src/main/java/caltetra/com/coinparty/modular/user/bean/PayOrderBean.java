/*
 * A serializable holder for one payment order: amount, reward coins, config and ticket ids,
 * recharge flags, tracking page and source, and the haveFun fields, where haveFunType alone starts
 * at -1.
 */
package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

public class PayOrderBean implements Serializable {
    public int selectType;
    public String amountAppendStr;
    public double payAmount;
    public double rewardCoin;
    public int configId;
    public int tickId;
    public int payType;
    //是否首充标识
    public int isFirstRecharge;
    //卡密充值
    public int isCardRecharge;
    //埋点使用参数 页面标识
    public String page;
    public int haveFunNum;

    //参加充值落袋的房间id
    public long haveFunRoomId;

    /**
     * 是否充值减半
     */
    public int haveFunDiscountFlag;
    /**
     * 落袋礼盒类型，默认为-1
     */
    public int haveFunType = -1;

    /**
     * 埋点使用参数 充值入口标识
     */
    public String source;

}
