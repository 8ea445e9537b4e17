/*
 * What a mail reward claim gave: coins, bonus points and cards; batchFlag 1 for a claim of all
 * mails, unGetFlag 0 once nothing is left to claim.
 */
package caltetra.com.coinparty.main.message.bean;

import java.util.List;

public class MailGetResultBean {
    public int batchFlag;
    public int unGetFlag;
    public int totalCoin;
    public int totalBonus;
    public List<CardModelsBean> cardModels;

    public static class CardModelsBean {
        public int cardConfigId;
        public String cardName;
        public int num;
    }
}
