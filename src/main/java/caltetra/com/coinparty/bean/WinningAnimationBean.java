/*
 * Data for one winning animation: display text, an avatar and a room id to jump to, tagged with
 * one of the three TYPE constants.
 */
package caltetra.com.coinparty.bean;

public class WinningAnimationBean {

    public static final int TYPE_COIN_PUSHER = 0;
    public static final int TYPE_CRANE_MACHINE = 1;
    public static final int TYPE_COIN_PUSHER_POOL = 2;

    public CharSequence content;
    public String avatar;
    public String skipMachineRoomId;
    public int type;

    public WinningAnimationBean(int type) {
        this.type = type;
    }
}
