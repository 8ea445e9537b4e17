/*
 * Both sides of the card list: the request for one page of a status tab, and the view's callbacks
 * for the page's cards or a failure.
 */
package caltetra.com.coinparty.modular.user.card;

import java.util.List;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.modular.user.bean.MyTicketEntity;

public interface CardListContract {
    interface ICardList {
        void queryCardList(int page, int pos);
    }

    interface CardListView extends IBaseView {
        void fillCardListSuccess(List<MyTicketEntity.DataBean> data);

        void fillCardListFailed();
    }
}
