/*
 * Command bytes of the claw machine, sent through CoreOptionUtil.startGame and optionDollMachine:
 * start, a one-step move per direction, a long move (sent on each repeat of a held button) and the
 * cancel that stops it, and the catch.
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

public enum OptionEnum {
    OPTION_GAME_START((byte) 1),
    OPTION_LEFT((byte) 2),
    OPTION_RIGHT((byte) 3),
    OPTION_FRONT((byte) 4),
    OPTION_BACK((byte) 5),
    OPTION_CATCH((byte) 6),
    OPTION_LEFT_LONG((byte) 12),
    OPTION_RIGHT_LONG((byte) 13),
    OPTION_FRONT_LONG((byte) 14),
    OPTION_BACK_LONG((byte) 15),
    OPTION_LEFT_CANCEL((byte) 22),
    OPTION_RIGHT_CANCEL((byte) 23),
    OPTION_FRONT_CANCEL((byte) 24),
    OPTION_BACK_CANCEL((byte) 25);

    public final byte cmd;

    OptionEnum(byte cmd) {
        this.cmd = cmd;
    }
}
