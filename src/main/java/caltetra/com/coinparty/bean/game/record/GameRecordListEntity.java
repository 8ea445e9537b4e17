/*
 * Serializable response for a list of game records: the usual error code, error text and success
 * flag around a list of DataBean. Each DataBean holds one record with its prize, appeal, shipping
 * and machine details.
 */
package caltetra.com.coinparty.bean.game.record;

import java.io.Serializable;
import java.util.List;

public class GameRecordListEntity implements Serializable {

    public String errorCode;
    public String errorInfo;
    public boolean success;
    public List<DataBean> data;

    /**
     * Each record groups its prize fields, its appeal fields, its consignee and tracking fields,
     * and its machine, room and goods ids. The times are stored as longs.
     */
    public static class DataBean implements Serializable {

        public String giftName;
        public String thumb;
        public String videoUrl;
        public int userId;
        public int roomId;
        public int amount;
        public long spendTime;
        public int status;
        public int isAppeal;
        public String appealType;
        public String appealInfo;
        public long submitTime;
        public int prizeType;
        public int isSend;
        public int convertMoney;
        public String consigneeName;
        public String consigneePhone;
        public String consigneeAddress;
        public String orderNumber;
        public String codeNum;
        public String trackingNumber;
        public int machineId;
        public int roomType;
        public int grabId;
        public int goodsId;
        public long createTime;
    }
}
