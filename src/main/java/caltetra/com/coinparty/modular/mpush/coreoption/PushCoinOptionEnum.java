/*
 * Command bytes of the coin pusher, sent through CoreOptionUtil.pushCoinStartGame and
 * pushCoinOptionMachine: start, put coins in, wiper and exit (deplane).
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

public enum PushCoinOptionEnum {
    OPTION_GAME_START((byte) 1),
    OPTION_ADD_COIN((byte) 2),
    OPTION_WIPER((byte) 3),
    OPTION_DEPLANE((byte) 4);

    public final byte cmd;

    PushCoinOptionEnum(byte cmd) {
        this.cmd = cmd;
    }
}
