/*
 * EventBus notice of the machine's answer to a gem-room operation.
 */
package caltetra.com.coinparty.modular.gemGame.event;

import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;

public class GemGameOptionResultEvent {

    public final GemGameOperateMessage optionReMessage;

    public GemGameOptionResultEvent(GemGameOperateMessage optionReMessage) {
        this.optionReMessage = optionReMessage;
    }
}
