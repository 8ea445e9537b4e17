/*
 * One page of the user's cards (tickets) from the server: each card has its id, type
 * (cardConfigType, see CardListPresenter's TYPE_TICKET_* constants), status, name, description and
 * validity end time.
 */
package caltetra.com.coinparty.modular.user.bean;

import java.util.List;

public class MyTicketEntity {
    public boolean success;
    public String errorCode;
    public String errorInfo;
    public List<DataBean> data;

    public static class DataBean {
        public long id;
        public int cardConfigType;
        public int status;
        public String cardName;
        public String cardDesc;
        public long endTime;
    }
}
