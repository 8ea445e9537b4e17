/*
 * How to ask for the collect-coin info: from where (type 0 home, 2 coin-pusher room, 3 claw
 * room), whether to show the dialog (centred or not) and a loading indicator on iBaseView, the GIF
 * entry to refresh, what "go recharge" does, and who gets the info.
 */
package caltetra.com.coinparty.modular.collectcoin;

import android.view.View;

import caltetra.com.coinparty.common.mvp.IBaseView;

public class CollectionCoinParamsBean {
    public int type;
    public boolean showInCenter;
    public boolean showDialog;
    public boolean showLoading;
    public IBaseView iBaseView;
    public View viewGif;
    public Runnable clickGoCallBack;
    public CollectCoinDialogUtils.CollectCoinInfoCallBack callBack;

    public CollectionCoinParamsBean(int type) {
        this.type = type;
    }
}
