/*
 * Room login and logout bytes of the gem-style rooms, sent through CoreOptionUtil.inOrOutGemRoom.
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

public enum RoomOptionEnum {
    OPTION_LOGIN((byte) 1),
    OPTION_LOGOUT((byte) 2);

    public final byte cmd;

    RoomOptionEnum(byte cmd) {
        this.cmd = cmd;
    }
}
