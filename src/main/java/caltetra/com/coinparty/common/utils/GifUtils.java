/*
 * The collect-coin ("聚宝") GIF entry shown on the home screen and in rooms. It is offered from
 * user level 1 upward and hidden while the user's own game runs. In a room the GIF plays one loop,
 * hides, and comes back two seconds later if it may still be shown.
 */
package caltetra.com.coinparty.common.utils;

import android.view.View;
import android.widget.ImageView;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class GifUtils {

    private static final long REPLAY_DELAY_MS = 2000;
    private static boolean sInGame;

    /**
     * Whether the entry may be shown now; a non-null view is made visible or gone to match.
     */
    public static boolean checkShowCollectionCoin(View view) {
        boolean show = !sInGame && UserUtils.getUserLevel(ApplicationEntrance.getInstance()) >= 1;
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return show;
    }

    /** Makes a room's GIF hide after each loop and replay after a pause while it may be shown. */
    public static void processCollectionCoinGif(final ImageView view) {
        if (!(view.getDrawable() instanceof GifDrawable)) {
            return;
        }
        final GifDrawable gif = (GifDrawable) view.getDrawable();
        gif.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                view.setVisibility(View.GONE);
                gif.stop();
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (checkShowCollectionCoin(view)) {
                            gif.start();
                        }
                    }
                }, REPLAY_DELAY_MS);
            }
        });
    }

    /** The user's game started: the entry stays hidden and its GIF stops until the game is over. */
    public static void processGameStartCollectionCoin(ImageView view) {
        sInGame = true;
        view.setVisibility(View.GONE);
        if (view.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) view.getDrawable()).stop();
        }
    }

    public static void processGameOverCollectionCoin(ImageView view) {
        sInGame = false;
        if (checkShowCollectionCoin(view) && view.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) view.getDrawable()).start();
        }
    }
}
