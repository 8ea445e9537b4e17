/*
 * The machine server's answer to an option message of the gem, magic ball or coin cow room, posted
 * in a GemGameOptionResultEvent. result 7 is success, with operate 1 a new game (expand starts with
 * the recorder id), 2 coins or score added (balance changed), 3 any other accepted operation;
 * result 2 another player, 4 not enough balance, 1 or 3 server error, 5 user forbidden, 6 level too
 * low, 8 refused with the reason in expand.
 */
package caltetra.com.coinparty.modular.mpush.message.custom;

public class GemGameOperateMessage {
    public int roomId;
    public byte result;
    public byte operate;
    public String expand;

    public GemGameOperateMessage(int roomId, byte result, byte operate, String expand) {
        this.roomId = roomId;
        this.result = result;
        this.operate = operate;
        this.expand = expand;
    }
}
