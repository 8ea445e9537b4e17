/*
 * Dialogs of the coin cow room. The end-of-game result shows the win text with "play again" on
 * the right button (whose label CountdownDlgUtils turns into a countdown) and, unless the game
 * goes on (isContinue), "later" on the left; each button closes the dialog and hands the tap to
 * its listener.
 */
package caltetra.com.coinparty.modular.coinCowGame.utils;

import android.app.Dialog;
import android.content.Context;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;

public class CoinCowDlgUtils {

    public static Dialog showCoinCowSucDlg(Context context, String msg, boolean isContinue, OnSingleClickListener negListener, OnSingleClickListener posListener) {
        SparklingDialogBean bean = new SparklingDialogBean();
        bean.resCenter = R.drawable.doll_catch_success;
        bean.resTitle = R.drawable.push_success_title;
        bean.resGradient = R.drawable.doll_catch_success_bg;
        bean.resCircle = R.drawable.dialog_new_user_reward_bg_push;
        bean.textCenter = msg;
        bean.leftBtnStr = isContinue ? null : context.getString(R.string.room_play_wait);
        bean.rightBtnStr = context.getString(R.string.room_play_again);
        bean.leftClickListener = negListener;
        bean.rightClickListener = posListener;
        return DialogUtils.showSparklingDialog(context, bean);
    }
}
