/*
 * Both sides of a VIP privilege page: the request for a level's charter card limits and the
 * view's callback with them.
 */
package caltetra.com.coinparty.modular.user.vip;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.modular.user.bean.PushCardLimitBean;

public interface VipPrivilegeContract {
    interface IVipPrivilege {
        void pushPopupDetail(int level);
    }

    interface VipPrivilegeView extends IBaseView {
        void pushPopupDetailSuc(PushCardLimitBean bean);
    }
}
