/*
 * A room broadcast of the gem-style rooms, posted in a GemGameBarrageEvent: type 7 the player's
 * gain ("amount@#..."), 53 a game is running, 54 the game is over; message carries the text.
 */
package caltetra.com.coinparty.modular.mpush.message.custom;

public class GemGameBarrageMessage {
    public int roomId;
    public byte type;
    public String message;

    public GemGameBarrageMessage(int roomId, byte type, String message) {
        this.roomId = roomId;
        this.type = type;
        this.message = message;
    }
}
