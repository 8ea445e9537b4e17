/*
 * Parameters shared by the payment flow: rechargeSource is the page code that the next recharge
 * order reports (6 home gift packs, 9 claw room, 10 coin-pusher room), set by the screen that
 * opens recharge.
 */
package caltetra.com.coinparty.modular.recharge.bean;

public class PayParamsBean {
    public static int rechargeSource;
}
