/*
 * EventBus notice that the home activity dialog's unread state changed; mHasUnread is the new state.
 */
package caltetra.com.coinparty.main.home.event;

public class ActivityDialogUnreadChangeEvent {

    public final boolean mHasUnread;

    public ActivityDialogUnreadChangeEvent(boolean hasUnread) {
        mHasUnread = hasUnread;
    }
}
