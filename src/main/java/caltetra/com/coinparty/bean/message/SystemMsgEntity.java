/*
 * One page of the mailbox: each message's id, title, text and time; subType 1 carries a reward,
 * claimed once receiveStatus is 1; param "roomId<split>fixFlag" points at a room to open.
 */
package caltetra.com.coinparty.bean.message;

import java.util.List;

public class SystemMsgEntity {
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {
        public long messageId;
        public String title;
        public String content;
        public String createTime;
        public int subType;
        public int receiveStatus;
        public String param;
    }
}
