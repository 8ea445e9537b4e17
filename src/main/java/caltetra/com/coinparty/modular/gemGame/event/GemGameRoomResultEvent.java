/*
 * EventBus notice of the result of entering or leaving a gem room.
 */
package caltetra.com.coinparty.modular.gemGame.event;

import caltetra.com.coinparty.modular.mpush.message.custom.GemGameIORoomMessage;

public class GemGameRoomResultEvent {

    public final GemGameIORoomMessage roomMessage;

    public GemGameRoomResultEvent(GemGameIORoomMessage roomMessage) {
        this.roomMessage = roomMessage;
    }
}
