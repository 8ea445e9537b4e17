/*
 * Paged loading for a SmartRefreshLayout around a BaseRecycleViewHolderAdapter, like LoadingUtils
 * but with a LoadStatusLayout and a callback that gets the manager. Pull-to-refresh asks for page
 * 1, load-more for the next page; the caller answers with fillData or fillDataError. Page 1
 * replaces the list and shows the empty panel when it has no items; later pages append. With
 * needRefreshLastItem, the row that was last before an append is redrawn too (its decoration
 * depends on being last). A failed later page steps the page back so it is asked for again.
 */
package caltetra.com.coinparty.common.utils;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;

public class RcvLoadManager<T> {

    public interface RcvLoadCallBack<T> {
        void onLoadData(RcvLoadManager<T> manager, int page);
    }

    public boolean needRefreshLastItem;

    private final SmartRefreshLayout mRefreshLayout;
    private final BaseRecycleViewHolderAdapter<T, ?> mAdapter;
    private final LoadStatusLayout mLoadStatusLayout;
    private int mPage = 1;

    public RcvLoadManager(SmartRefreshLayout refreshLayout, BaseRecycleViewHolderAdapter<T, ?> adapter,
                          LoadStatusLayout loadStatusLayout, final RcvLoadCallBack<T> callBack) {
        mRefreshLayout = refreshLayout;
        mAdapter = adapter;
        mLoadStatusLayout = loadStatusLayout;
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                mPage = 1;
                callBack.onLoadData(RcvLoadManager.this, mPage);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                mPage++;
                callBack.onLoadData(RcvLoadManager.this, mPage);
            }
        });
    }

    public void fillData(List<T> list) {
        int size = list == null ? 0 : list.size();
        finishLoading(size);
        if (mPage == 1) {
            mAdapter.setData(list == null ? new ArrayList<T>() : list);
            if (size == 0) {
                mLoadStatusLayout.setNoData();
            } else {
                mLoadStatusLayout.setHaveData();
            }
        } else if (size > 0) {
            int oldSize = mAdapter.getItemCount();
            mAdapter.addData(list);
            if (needRefreshLastItem && oldSize > 0) {
                mAdapter.notifyItemChanged(oldSize - 1);
            }
        }
    }

    public void fillDataError() {
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(false);
            mLoadStatusLayout.setNoData();
        } else {
            mRefreshLayout.finishLoadMore(false);
            mPage--;
        }
    }

    private void finishLoading(int size) {
        if (mPage == 1) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setNoMoreData(size == 0);
        } else if (size == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }
}
