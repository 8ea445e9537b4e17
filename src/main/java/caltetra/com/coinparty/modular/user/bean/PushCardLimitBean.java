/*
 * Charter (push) card limits of one VIP level from the server: how many cards the level gives and
 * how many minutes each card lasts.
 */
package caltetra.com.coinparty.modular.user.bean;

public class PushCardLimitBean {
    public String giveCardNum;
    public int pushCardEffectiveMinutes;
}
