/*
 * EventBus notice that the prize-pool view was hidden or shown together with the barrage.
 */
package caltetra.com.coinparty.modular.grabdoll.event;

public class PushPrizePoolEvent {

    public final boolean mIsHideDanmu;

    public PushPrizePoolEvent(boolean isHideDanmu) {
        mIsHideDanmu = isHideDanmu;
    }
}
