/*
 * Drives paged loading for a SmartRefreshLayout and a BaseAdapter, keeping the current page number
 * as shared state. Pull-to-refresh resets the page to 1 and load-more increments it; each time,
 * OnRequestDataListener is asked for that page. The caller then reports back through setData or
 * setDataError. These close the refresh or load-more animation, fill or extend the adapter, and
 * toggle the LoadingLayout empty view. Results are dropped once the hosting activity can no longer
 * be used.
 */
package caltetra.com.coinparty.common.utils.loading;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.common.base.BaseAdapter;
import caltetra.com.coinparty.common.utils.ActivityUtils;

public class LoadingUtils<T> {
    private SmartRefreshLayout refreshLayout;
    private BaseAdapter<? extends ViewBinding, T> adapter;
    private int page = 1;
    private OnRequestDataListener listener;
    private LoadingLayout loadingLayout;
    private boolean enableLoadMore = true;

    public LoadingUtils(SmartRefreshLayout refreshLayout, BaseAdapter<? extends ViewBinding, T> adapter, LoadingLayout loadingLayout, boolean enableLoadMore, OnRequestDataListener listener) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        this.listener = listener;
        this.loadingLayout = loadingLayout;
        this.enableLoadMore = enableLoadMore;
        // Without a listener no refresh or load-more callbacks are installed, so the page only
        // moves through refreshData, setPage and the result methods.
        if (listener != null) {
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The page is advanced before the request, and setDataError steps it back if
                    // that page fails. For example, a failure on page 3 returns it to 2, so the
                    // next load-more asks for page 3 again.
                    page++;
                    listener.onRequestData(page);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refreshData();
                }
            });
        }
    }

    public LoadingUtils(SmartRefreshLayout refreshLayout, BaseAdapter<? extends ViewBinding, T> adapter, LoadingLayout loadingLayout,
                        OnRequestDataListener listener) {
        this(refreshLayout, adapter, loadingLayout, true, listener);
    }

    public void setData(List<T> list) {
        if (!isActivityRunning()) {
            return;
        }

        // A null list counts as empty, so it ends the animation with the no-more-data finish and,
        // on page 1, shows the empty view.
        if (list == null) {
            list = new ArrayList<>();
        }
        endLoading(list.size());

        // Page 1 replaces the adapter contents and decides between the empty view and the list;
        // later pages only append and never change the empty view.
        if (page == 1) {

            adapter.setData(list);
            if (list.size() == 0) {
                setNoData();
            } else {
                setHaveData();
            }
        } else {
            adapter.addData(list);
        }
    }

    public void setDataError() {
        if (!isActivityRunning()) {
            return;
        }
        endLoading(0);
        if (page == 1) {
            setNoData();
            // A first-page failure shows the empty view and turns load-more off on the layout
            // only, keeping enableLoadMore so that refreshData can turn it back on.
            refreshLayout.setEnableLoadMore(false);
        } else {
            page--;
        }
    }

    private void endLoading(int size) {
        if (refreshLayout == null) {
            return;
        }
        // Example: page 1 with 0 items calls finishRefreshWithNoMoreData, and page 2 with 5 items
        // calls finishLoadMore. setDataError passes 0, so a failure also ends as no more data.
        if (page == 1) {
            if (size == 0) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (size == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }

        }
    }

    private void setNoData() {
        if (loadingLayout != null)
            loadingLayout.setNoData();
    }

    private void setHaveData() {
        if (loadingLayout != null)
            loadingLayout.setHaveData();
    }

    private boolean isActivityRunning() {
        // The refresh layout is preferred as the view whose activity is checked, with the loading
        // layout as fallback; with neither, results are always dropped.
        ViewGroup baseView = refreshLayout == null ? loadingLayout : refreshLayout;
        if (baseView == null) {
            return false;
        } else {
            return ActivityUtils.checkCanUse(ActivityUtils.getActivity(baseView));
        }
    }

    public void refreshData() {
        page = 1;
        // Clearing the no-more-data flag lets load-more work again after an earlier empty page
        // ended with the no-more-data finish.
        if (refreshLayout != null && enableLoadMore) {
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(true);
        }
        if (listener != null) {
            listener.onRequestData(page);
        }
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public interface OnRequestDataListener {
        void onRequestData(int page);
    }
}
