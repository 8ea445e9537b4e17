/*
 * Contract of the banner strip: the presenter loads a game type's banner configuration for a
 * place in the app, and the view gets it or is told that it failed.
 */
package caltetra.com.coinparty.bean.banner;

import caltetra.com.coinparty.bean.room.BannerConfigBean;
import caltetra.com.coinparty.common.mvp.IBaseView;

public interface BannerContract {

    interface BannerView extends IBaseView {
        void fillBannerSuccess(BannerConfigBean bean);

        void fillBannerFailed();
    }

    interface IBanner {
        void queryBannerConfig(int type, int location);
    }
}
