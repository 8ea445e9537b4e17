/*
 * The machine server's answer to a room login or logout (CoreOptionUtil.inOrOutGemRoom), posted in
 * a GemGameRoomResultEvent. result: 1 the machine is free, 2 someone else plays (watching),
 * 6 this user is the player (extend "ready@#recorderId", and "@#seat" in a devil castle room;
 * countDown the seconds left), 3 or 5 error.
 */
package caltetra.com.coinparty.modular.mpush.message.custom;

public class GemGameIORoomMessage {
    public int roomId;
    public byte result;
    public String extend;
    public int countDown;

    public GemGameIORoomMessage(int roomId, byte result, String extend, int countDown) {
        this.roomId = roomId;
        this.result = result;
        this.extend = extend;
        this.countDown = countDown;
    }
}
