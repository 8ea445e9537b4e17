/*
 * Pages of the home activity dialog's ViewPager2: the given fragments, from which a finished
 * page can be removed.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ActivityDialogAdapter extends FragmentStateAdapter {
    private final List<Fragment> mFragments;

    public ActivityDialogAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        mFragments = fragments;
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    public void removeFragment(Fragment fragment) {
        int index = mFragments.indexOf(fragment);
        mFragments.remove(index);
        notifyItemRemoved(index);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    // ids follow the fragments, so a removed page's fragment is dropped rather than reused
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : mFragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }
}
