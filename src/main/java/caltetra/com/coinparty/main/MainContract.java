/*
 * Contract of the home screen: besides the banner configuration, the presenter loads the game
 * grid and saves the online-time coin; the view gets the games and how the save went.
 */
package caltetra.com.coinparty.main;

import java.util.List;

import caltetra.com.coinparty.bean.banner.BannerContract;
import caltetra.com.coinparty.bean.home.MainGameBean;

public interface MainContract {

    interface MainView extends BannerContract.BannerView {
        void queryMainGameListSuccess(List<MainGameBean> list);

        void savePortOnlineSuccess();

        void savePortOnlineOverLimit();
    }
}
