/*
 * Pages of the game record screen: page i is a GameRecordFragment for game type types[i].
 */
package caltetra.com.coinparty.modular.user.game.record;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class GameRecordViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held as given, not copied; its order is the page order and its size is the page count.
     */
    private final List<Integer> mTypes;

    public GameRecordViewPagerAdapter(FragmentManager fm, List<Integer> types) {
        // Only the page on screen is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTypes = types;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The Integer at this position is unboxed into the game type of a new page; getItem runs
        // only when no fragment exists yet for that page.
        return GameRecordFragment.newInstance(mTypes.get(position));
    }

    @Override
    public int getCount() {
        return mTypes.size();
    }
}
