/*
 * EventBus notice that the user chose to use mCount charter cards in room mRoomId.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

public class PushCharterCardEvent {

    public final int mCount;
    public final String mRoomId;

    public PushCharterCardEvent(int count, String roomId) {
        mCount = count;
        mRoomId = roomId;
    }
}
