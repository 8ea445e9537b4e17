/*
 * Returning user's page: the welcome-back bonus and a button that claims it.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;

public class UserBackFragment extends BaseActivityDialogFragment {
    /**
     * The bonus is held only in this field, set by newInstance.
     */
    private int mReturnBonus;

    public static UserBackFragment newInstance(int returnBonus) {
        UserBackFragment fragment = new UserBackFragment();
        fragment.mReturnBonus = returnBonus;
        return fragment;
    }

    @Override
    protected void bind(ImageView ivPic, TextView tvText, TextView tvButton) {
        ivPic.setImageResource(R.drawable.dialog_success_coin);
        // Shows the bonus amount in the activity_dialog_back text.
        tvText.setText(getString(R.string.activity_dialog_back, mReturnBonus));
        tvButton.setText(R.string.activity_dialog_get);
        tvButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The server is asked for the "returnBonus" reward; the base class then disables
                // the button, shows the coins and reports the page done.
                claim("returnBonus", tvButton);
            }
        });
    }
}
