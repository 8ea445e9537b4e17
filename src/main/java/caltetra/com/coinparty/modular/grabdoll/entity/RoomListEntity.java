/*
 * One room of a room list: its id, type, name, picture, price, machine and video, who plays it
 * (status "1" = playing, with the player's portrait, or charter portraits) and, for a list row
 * that is a banner (type 1), the banner's picture, link and parameters.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class RoomListEntity {
    public List<DataBean> data;

    public static class DataBean {
        public int roomId;
        public int roomType;
        /** Row kind in mixed lists: 1 banner; in arcade lists 3 magic ball, 4 gem, 5 coin cow. */
        public int type;
        public String name;
        public String thumb;
        public String amount;
        /** "1" customer-service room, "2" trial room. */
        public String useType;
        /** "1" someone is playing, "2" under maintenance. */
        public String status;
        public String portrait;
        public JSONArray portraits;
        public String mac;
        public int videoType;
        public String videoPullUrl;
        /** Number of the linked-machine group (0 = none). */
        public int linkMachineLabel;
        public HallowUserEntity roomUserCountModel;
        public String bannerPic;
        public String bannerLinkUrl;
        public String params;
    }
}
