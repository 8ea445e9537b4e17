/*
 * One message of the machine channel, the same shape in both directions, written as bytes:
 * kind (which family: bind, claw, pusher, room login, gem, magic ball, coin cow, barrage, room
 * notice, devil castle), cmd (the command, or the answered operate / barrage type), result,
 * roomId, mac, gameId, sessionId, count (coins, countdown or catch), balance and a text (user,
 * cards, extend, message).
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MachineFrame {
    public static final byte KIND_BIND = 1;
    public static final byte KIND_UNBIND = 2;
    public static final byte KIND_DOLL = 3;
    public static final byte KIND_PUSH = 4;
    public static final byte KIND_ROOM = 5;
    public static final byte KIND_GEM = 6;
    public static final byte KIND_MAGIC_BALL = 7;
    public static final byte KIND_COIN_COW = 8;
    public static final byte KIND_BARRAGE = 9;
    public static final byte KIND_NOTIFY = 10;
    public static final byte KIND_DEVIL = 11;

    public byte kind;
    public byte cmd;
    public byte result;
    public int roomId;
    public String mac = "";
    public long gameId;
    public long sessionId;
    public int count;
    public int balance;
    public String text = "";

    public MachineFrame(byte kind, byte cmd, int roomId, String text) {
        this.kind = kind;
        this.cmd = cmd;
        this.roomId = roomId;
        this.text = text == null ? "" : text;
    }

    public void write(DataOutputStream out) throws IOException {
        out.writeByte(kind);
        out.writeByte(cmd);
        out.writeByte(result);
        out.writeInt(roomId);
        out.writeUTF(mac == null ? "" : mac);
        out.writeLong(gameId);
        out.writeLong(sessionId);
        out.writeInt(count);
        out.writeInt(balance);
        out.writeUTF(text);
        out.flush();
    }

    public static MachineFrame read(DataInputStream in) throws IOException {
        byte kind = in.readByte();
        byte cmd = in.readByte();
        byte result = in.readByte();
        MachineFrame frame = new MachineFrame(kind, cmd, in.readInt(), "");
        frame.result = result;
        frame.mac = in.readUTF();
        frame.gameId = in.readLong();
        frame.sessionId = in.readLong();
        frame.count = in.readInt();
        frame.balance = in.readInt();
        frame.text = in.readUTF();
        return frame;
    }
}
