/*
 * New user's gift egg page: the egg's picture and coins, and a button that claims them.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ViewHelper;

public class UserGiftEggFragment extends BaseActivityDialogFragment {
    /**
     * The egg's picture, shown through ViewHelper with a placeholder.
     */
    private String mPic;
    /**
     * The egg's coins, shown in the text; the amount credited is whatever the server's reply
     * gives.
     */
    private int mAmount;

    public static UserGiftEggFragment newInstance(String pic, int amount) {
        UserGiftEggFragment fragment = new UserGiftEggFragment();
        fragment.mPic = pic;
        fragment.mAmount = amount;
        return fragment;
    }

    @Override
    protected void bind(ImageView ivPic, TextView tvText, TextView tvButton) {
        ViewHelper.display(mPic, ivPic, R.drawable.placeholder_map_avatar);
        tvText.setText(getString(R.string.activity_dialog_gift_egg, mAmount));
        tvButton.setText(R.string.activity_dialog_get);
        tvButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Claims the "giftEgg" reward; when it arrives the base class disables the button
                // and reports the page done.
                claim("giftEgg", tvButton);
            }
        });
    }
}
