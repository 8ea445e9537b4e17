/*
 * EventBus notice carrying one room/system notification from the machine channel.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;

public class RoomNotifyEvent {

    public final RoomNotifyEntity roomNotifyEntity;

    public RoomNotifyEvent(RoomNotifyEntity roomNotifyEntity) {
        this.roomNotifyEntity = roomNotifyEntity;
    }
}
