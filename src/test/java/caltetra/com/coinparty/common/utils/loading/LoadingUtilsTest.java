/*
 * Drives LoadingUtils, which links a SmartRefreshLayout, a BaseAdapter and a LoadingLayout and
 * asks for pages through the callback given at construction, here recorded in mPages. Each test
 * requests a page with refreshData or with the load-more listener that LoadingUtils installed,
 * answers it with setData or setDataError as a server reply would, and checks the pages asked for,
 * the adapter's items and the loading view. In these tests a refresh asks page 1 and replaces the
 * list, while a load-more asks the next page and appends to it.
 */
package caltetra.com.coinparty.common.utils.loading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import caltetra.com.coinparty.common.base.BaseAdapter;
import caltetra.com.coinparty.databinding.ItemMainOptionBinding;

@RunWith(RobolectricTestRunner.class)
public class LoadingUtilsTest {
    /**
     * Every page number the callback was asked for, in order.
     */
    private final List<Integer> mPages = new ArrayList<>();
    private SmartRefreshLayout mRefresh;
    private LoadingLayout mLoading;
    private NameAdapter mAdapter;
    private LoadingUtils<String> mUtils;

    /**
     * Shows each string in the tv of ItemMainOptionBinding, so items can be counted and read back
     * with getData.
     */
    static class NameAdapter extends BaseAdapter<ItemMainOptionBinding, String> {
        @Override
        protected ItemMainOptionBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return ItemMainOptionBinding.inflate(inflater, parent, false);
        }

        @Override
        protected void bindViewHolder(int position, ViewHolder viewHolder, String name) {
            viewHolder.binding.tv.setText(name);
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mRefresh = new SmartRefreshLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new NameAdapter();
        list.setAdapter(mAdapter);
        mRefresh.setRefreshContent(list);
        mLoading = new LoadingLayout(activity);
        FrameLayout root = new FrameLayout(activity);
        // The refresh layout gets a fixed size inside the root, with the loading view laid over
        // it.
        root.addView(mRefresh, new FrameLayout.LayoutParams(800, 1200));
        root.addView(mLoading);
        activity.setContentView(root);
        // mPages::add is the page request callback: each request appends its page number.
        mUtils = new LoadingUtils<>(mRefresh, mAdapter, mLoading, mPages::add);
    }

    /** The user's pull-up: the load-more listener that LoadingUtils installed (the layout has no footer to drag). */
    private void loadMore() throws Exception {
        // Reads the private listener field of SmartRefreshLayout by reflection, so the test
        // depends on that field's name inside the library.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(mRefresh)).onLoadMore(mRefresh);
    }

    @Test
    public void refreshAsksPageOneAndLoadMoreTheNextPage() throws Exception {
        mUtils.refreshData();
        mUtils.setData(Arrays.asList("a", "b"));
        // The refresh asked for page 1 only.
        assertEquals(Collections.singletonList(1), mPages);
        assertEquals(2, mAdapter.getItemCount());
        // A non-empty first page hides the loading view.
        assertEquals(View.GONE, mLoading.getVisibility());

        loadMore();
        // The load-more asks page 2, one past the page already loaded.
        assertEquals(Arrays.asList(1, 2), mPages);
        mUtils.setData(Collections.singletonList("c"));
        // Page 2's data is appended after page 1's.
        assertEquals(Arrays.asList("a", "b", "c"), mAdapter.getData());

        mUtils.refreshData();
        // A new refresh restarts at page 1 rather than going on to 3.
        assertEquals(Arrays.asList(1, 2, 1), mPages);
        mUtils.setData(null);
        // A null answer to a refresh empties the adapter and shows the loading view again.
        assertEquals(0, mAdapter.getItemCount());
        assertEquals(View.VISIBLE, mLoading.getVisibility());
    }

    @Test
    public void failedNextPageIsAskedAgain() throws Exception {
        mUtils.refreshData();
        mUtils.setData(Arrays.asList("a", "b"));
        loadMore();

        // A failed page 2 leaves the page counter at 1, so the next load-more asks page 2 again,
        // and the two items already loaded stay.
        mUtils.setDataError();
        assertEquals(1, mUtils.getPage());
        assertEquals(2, mAdapter.getItemCount());
    }
}
