/*
 * The machine server's answer to a claw or coin-pusher command, posted on EventBus as it is.
 * cmd is the OptionEnum / PushCoinOptionEnum byte answered (or WIN_COINS when the pusher drops
 * coins out); result RESULT_OK, RESULT_OTHER_PLAYER, RESULT_NO_MONEY or RESULT_NOT_PLAYER.
 * count: the claw's catch (1 caught, 0 missed), the coins put in, or the coins won; balance is the
 * user's balance after the command; gameId names the game that start opened.
 */
package caltetra.com.coinparty.modular.mpush.message.custom;

public class DollOptionResultMessage {
    public static final byte WIN_COINS = 20;
    public static final byte RESULT_OK = 0;
    public static final byte RESULT_NOT_PLAYER = 1;
    public static final byte RESULT_OTHER_PLAYER = 2;
    public static final byte RESULT_NO_MONEY = 4;

    public boolean isPush;
    public int roomId;
    public byte cmd;
    public byte result;
    public int count;
    public int balance;
    public long gameId;

    public DollOptionResultMessage(boolean isPush, int roomId, byte cmd, byte result, int count, int balance, long gameId) {
        this.isPush = isPush;
        this.roomId = roomId;
        this.cmd = cmd;
        this.result = result;
        this.count = count;
        this.balance = balance;
        this.gameId = gameId;
    }
}
