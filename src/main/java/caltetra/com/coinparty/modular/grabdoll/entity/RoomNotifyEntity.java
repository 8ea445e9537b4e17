/*
 * A room notice received over the machine channel: its type, the room it concerns (with the
 * room's type) and its text.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

public class RoomNotifyEntity {
    private byte type;
    private int roomId;
    private int roomType;
    private String message;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
