/*
 * Shows one status tab of the user's card list as a paged RecyclerView. initView reads the tab
 * index from the arguments and attaches the adapter. initEvent wraps that adapter in an
 * RcvLoadManager whose page callback calls the presenter. initData requests page 1. The
 * presenter's fill callbacks go through mLoadManager, so they rely on initEvent having run first.
 * Tapping an item's button routes by card type: type 4 enters a room and type 5 opens recharge.
 */
package caltetra.com.coinparty.modular.user.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseLazyMVPFragment;
import caltetra.com.coinparty.common.utils.RcvLoadManager;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.MyTicketEntity;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class CardListFragment extends BaseLazyMVPFragment<CardListContract.CardListView, CardListPresenter> implements CardListContract.CardListView {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private LoadStatusLayout mLoadStatusLayout;

    private RcvLoadManager<MyTicketEntity.DataBean> mLoadManager;
    private CardListAdapter mAdapter;
    /**
     * Zero-based tab index. It is passed to the adapter and to every presenter query, which turns
     * it into status pos + 1.
     */
    private int mPos;

    /**
     * Stores the tab index under "bundle_all", the key initView reads. initView calls
     * getArguments() without a null check, so this fragment must be created here.
     */
    public static CardListFragment newInstance(int pos){
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_all", pos);

        CardListFragment fragment = new CardListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initView(View rootView) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = rootView.findViewById(R.id.rcv);
        mLoadStatusLayout = rootView.findViewById(R.id.load_status_layout);

        mPos = getArguments().getInt("bundle_all");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CardListAdapter(mPos);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initEvent() {
        // Refresh and load-more requests from the load manager come back through this callback. It
        // asks for the requested page of the same tab, and the results return via
        // fillCardListSuccess or fillCardListFailed.
        mLoadManager = new RcvLoadManager<>(mSmartRefreshLayout, mAdapter
                , mLoadStatusLayout, (manager, page) -> presenter.queryCardList(page, mPos));

        mLoadStatusLayout.setEmptyTipText(R.string.card_list_empty);

        mAdapter.setOnClickGoFoldRoomListener(new CardListAdapter.OnClickGoFoldRoomListener() {
            @Override
            public void onClickGoFoldRoom(MyTicketEntity.DataBean itemBean) {
                if (itemBean == null) {
                    return;
                }


                // Any other card type does nothing.
                switch (itemBean.cardConfigType) {
                    case CardListPresenter.TYPE_TICKET_BAOSONG:
                        // When isHideGameType(5, true) is true the tap is ignored. Otherwise the
                        // static UserServerAPI.intoRoomWay is set before the jump.
                        if (!UserUtils.isHideGameType(5, true)) {
                            UserServerAPI.intoRoomWay = 8;
                            CommUtils.pushRoomJump(mContext, CommUtils.comPushJumpLevel, new GrabDollApi.GrabDollCallback2() {
                                @Override
                                public void onFailed(String bean) {
                                    Toaster.toast(mContext.getString(R.string.net_server_query_error));
                                }

                                @Override
                                public void onSuccess(String entity) {
                                    //匹配房间信息
                                    RoomDetailEntity roomDetailEntity = new Gson().fromJson(entity, RoomDetailEntity.class);
                                    Intent intent = CommUtils.grabDollDetailIntent(mContext, roomDetailEntity.data);
                                    if (intent != null) {
                                        //添加前端埋点标志
                                        intent.putExtra("jumpTip", true);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                        break;
                    case CardListPresenter.TYPE_TICKET_DISCOUNT_YUANQI:
                        skipAct(RechargeActivity.class);
                        // Records the recharge entry source right after the recharge screen is
                        // started.
                        RechargeSourceBean.getInstance().onStateStart(20);
                        break;
                }


            }
        });
    }

    @Override
    public void initData() {
        // The first page is requested directly here. Later pages and refreshes go through the load
        // manager's callback.
        presenter.queryCardList(1, mPos);
    }

    @NonNull
    @Override
    public CardListPresenter createPresenter() {
        return new CardListPresenter();
    }

    @Override
    public void fillCardListSuccess(List<MyTicketEntity.DataBean> data) {
        mLoadManager.fillData(data);
    }

    @Override
    public void fillCardListFailed() {
        mLoadManager.fillDataError();
    }

    @Override
    protected int onCreateViewResId() {
        return R.layout.fragment_card_list_item;
    }

}
