/*
 * Server reply of a room's detail (roomDetail / pushRoomJump): the room's name, price, machine,
 * video token, level, game time, prize picture and the recharge offers shown when coins run out.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import java.util.List;

public class RoomDetailEntity {
    public DataBean data;

    public static class DataBean {
        public int roomId;
        public int roomType;
        public String roomName;
        /** Price of one game in coins, as text. */
        public String amount;
        public String mac;
        public String remark;
        /** Token of the room's live video (Qiniu RTC). */
        public String panoToken;
        public int roomLevel;
        /** Seconds of one game. */
        public int gameTime;
        public String giftPic;
        public String bonusPoint;
        public List<RechargeAmountModelsBean> rechargeAmountModels;

        /** One recharge offer, in the fields of RechargeTypeListEntity.DataBean.AmountListBean. */
        public static class RechargeAmountModelsBean {
            public int id;
            public double rechargeMoney;
            public int convertAmount;
            public int giftAmount;
            public int rank;
        }
    }
}
