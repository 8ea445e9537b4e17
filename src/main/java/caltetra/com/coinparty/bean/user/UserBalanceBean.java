/*
 * The user's balance as the server's user-info answer carries it: coins (balance) and bonus points
 * (bonusPoint), both as text, plus the VIP level. UserServerAPI.updateUserInfoBalanceSP stores it.
 */
package caltetra.com.coinparty.bean.user;

public class UserBalanceBean {
    public String balance;
    public String bonusPoint;
    public int level;
}
