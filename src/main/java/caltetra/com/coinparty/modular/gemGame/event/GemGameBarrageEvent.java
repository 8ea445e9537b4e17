/*
 * EventBus notice of a barrage (chat/broadcast) message from a gem room.
 */
package caltetra.com.coinparty.modular.gemGame.event;

import caltetra.com.coinparty.modular.mpush.message.custom.GemGameBarrageMessage;

public class GemGameBarrageEvent {

    public final GemGameBarrageMessage barrageMessage;

    public GemGameBarrageEvent(GemGameBarrageMessage barrageMessage) {
        this.barrageMessage = barrageMessage;
    }
}
