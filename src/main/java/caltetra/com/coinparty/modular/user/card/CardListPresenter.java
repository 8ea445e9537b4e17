/*
 * Loads one page of the user's cards for a status tab and filters it before handing it to the
 * view. queryCardList turns the tab into server status pos + 1, asks for 10 items per page and
 * parses the JSON into MyTicketEntity. It then drops unwanted entries and calls
 * fillCardListSuccess; failures and errors call fillCardListFailed. Every delivery goes through
 * ifViewAttached, so nothing reaches a detached view. The constants name card types, compared
 * against cardConfigType, and card statuses.
 */
package caltetra.com.coinparty.modular.user.card;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.modular.user.bean.MyTicketEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

public class CardListPresenter extends WrapMvpBasePresenter<CardListContract.CardListView> implements CardListContract.ICardList {
    public static final int TYPE_TICKET_DISCOUNT = 1;
    public static final int TYPE_TICKET_BAOYOU = 2;
    public static final int TYPE_TICKET_WAWA = 3;
    public static final int TYPE_TICKET_BAOSONG = 4;
    public static final int TYPE_TICKET_DISCOUNT_YUANQI = 5;
    public static final int TYPE_TICKET_PUSH_COIN_TRY = 6;
    public static final int TYPE_TICKET_SHAKE_EGG_TRY = 7;
    public static final int TYPE_TICKET_RECHARGE_FULL_DISCOUNT = 8;

    public static final int TYPE_TICKET_EGG_DISCOUNT = 9;

    public static final int TYPE_TICKET_PUSH_CHARTER = 10;


    /**
     * Card status values. queryCardList sends pos + 1 as the status, so tab 0 requests 1, tab 1
     * requests 2, and so on.
     */
    public static final int NOT_IN_FORCE = 0;
    public static final int UNUSED = 1;
    public static final int USED = 2;
    public static final int EXPIRED = 3;
    public static final int ACTIVE = 4;

    @Override
    public void queryCardList(final int page, final int pos) {
        // Example: pos 1 gives status 2, which also turns on the filter below that removes
        // status-3 entries.
        final int status = pos + 1;
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("pageSize", "10");
        params.put("pageNum", String.valueOf(page));
        params.put("status", String.valueOf(status));

        Map<String, String> map = ApiConfig.getParamMap(mApplication, params);

        addSubscribe(mApi.myTicketList(map)
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        MyTicketEntity entity = new Gson().fromJson(json, MyTicketEntity.class);

                        // When an entry is removed, i is stepped back so the item that slid into
                        // slot i is checked too. Statuses [3, 3, 1] leave [1]. If data is null,
                        // the exception is caught and printed, and the list passes on unfiltered.
                        try {
                            //status为2时去掉其中status为3的数据
                            if (status == 2) {
                                for (int i = 0; i < entity.data.size();i++) {
                                    if (entity.data.get(i).status == 3) {
                                        entity.data.remove(i);
                                        i--;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // When the game type is hidden, push-coin-try and push-charter cards are
                        // removed. Walking from the end keeps each removal from shifting the items
                        // not yet visited.
                        if (UserUtils.isHideGameType(5, true)) {
                            List<MyTicketEntity.DataBean> data = entity.data;
                            if (data != null && !data.isEmpty()) {
                                for (int i = data.size() - 1; i >= 0; i--) {
                                    MyTicketEntity.DataBean bean = data.get(i);
                                    if (bean.cardConfigType == TYPE_TICKET_PUSH_COIN_TRY
                                    || bean.cardConfigType == TYPE_TICKET_PUSH_CHARTER) {
                                        data.remove(bean);
                                    }
                                }
                            }
                        }

                        // entity.data is handed over as is, and may be empty or null when the
                        // server sent none.
                        ifViewAttached(contractView -> contractView.fillCardListSuccess(entity.data));
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        ifViewAttached(CardListContract.CardListView::fillCardListFailed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(CardListContract.CardListView::fillCardListFailed);
                    }
                }));

    }
}
