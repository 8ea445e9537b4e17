/*
 * The server's room-list reply: the Halloween/arcade list answers its rooms in
 * appSportsRoomModels, the claw and pusher list in appRoomModelList.
 */
package caltetra.com.coinparty.bean.room;

import java.util.List;

import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;

public class RoomListPushCoinEntity {
    public DataBean data;

    public static class DataBean {
        public List<RoomListEntity.DataBean> appSportsRoomModels;
        public List<RoomListEntity.DataBean> appRoomModelList;
    }
}
