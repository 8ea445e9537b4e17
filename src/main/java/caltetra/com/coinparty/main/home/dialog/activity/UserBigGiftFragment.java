/*
 * New user's big gift pack page: its coins and, while unclaimed, a button that claims it.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.ActivityDialogResultBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.main.home.dialog.ActivityDialogParamsBean;

public class UserBigGiftFragment extends BaseActivityDialogFragment {
    /**
     * Filled in bind from the arguments bundle.
     */
    private ActivityDialogResultBean.NewUserGiftPacksBean mGiftPacks;

    /**
     * Only the gift pack is stored in the arguments; paramsBean is not used here.
     */
    public static UserBigGiftFragment newInstance(ActivityDialogResultBean.NewUserGiftPacksBean giftPacks, ActivityDialogParamsBean paramsBean) {
        UserBigGiftFragment fragment = new UserBigGiftFragment();
        Bundle args = new Bundle();
        args.putSerializable("giftPacks", giftPacks);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bind(ImageView ivPic, TextView tvText, TextView tvButton) {
        mGiftPacks = (ActivityDialogResultBean.NewUserGiftPacksBean) requireArguments().getSerializable("giftPacks");
        ivPic.setImageResource(R.drawable.main_opt_gift);
        tvText.setText(getString(R.string.activity_dialog_big_gift, mGiftPacks.amount));
        // canGetReward decides both whether the button is enabled and whether it reads get or
        // received.
        tvButton.setEnabled(mGiftPacks.canGetReward());
        tvButton.setText(mGiftPacks.canGetReward() ? R.string.activity_dialog_get : R.string.activity_dialog_received);
        tvButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Sets receiveStatus to 1 on this page's gift-pack object before the "bigGift"
                // claim request goes out.
                mGiftPacks.receiveStatus = 1;
                claim("bigGift", tvButton);
            }
        });
    }
}
