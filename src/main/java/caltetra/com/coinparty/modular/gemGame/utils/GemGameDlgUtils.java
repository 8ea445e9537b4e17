/*
 * Dialogs of the gem game room. The leave-machine "pressing" dialog reuses the devil castle's
 * one-button notice layout; GemOperationLayout rewrites its tv_message every second while the
 * settlement countdown runs; it has no title, and its button or close icon only dismiss it.
 */
package caltetra.com.coinparty.modular.gemGame.utils;

import android.app.Dialog;
import android.content.Context;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.gameDevilCastle.utils.DevilDialogUtils;

public class GemGameDlgUtils {

    public static Dialog showDeplanePressDlg(Context context) {
        Dialog[] holder = new Dialog[1];
        holder[0] = DevilDialogUtils.showDeplanePressDlg(context, null,
                context.getString(R.string.gem_game_settlement_pressing_message_nor), null, v -> holder[0].dismiss());
        return holder[0];
    }
}
