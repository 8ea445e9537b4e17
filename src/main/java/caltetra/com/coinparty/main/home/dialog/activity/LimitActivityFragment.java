/*
 * Limited-time activity page: the activity's picture and title; its button marks the activity
 * read (per user, by bannerId) and opens what it points to.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class LimitActivityFragment extends BaseActivityDialogFragment {
    /**
     * Read back from the arguments in bind, so it lives as long as the fragment's arguments do.
     */
    private BannerBean mActivity;

    public static LimitActivityFragment newInstance(BannerBean activity) {
        LimitActivityFragment fragment = new LimitActivityFragment();
        Bundle args = new Bundle();
        args.putSerializable("activity", activity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bind(ImageView ivPic, TextView tvText, TextView tvButton) {
        // The activity comes from the arguments bundle and not from a field, so it is still there
        // when bind runs on a recreated fragment.
        mActivity = (BannerBean) requireArguments().getSerializable("activity");
        ViewHelper.display(mActivity.bannerPic, ivPic, R.drawable.placeholder_map_avatar);
        tvText.setText(mActivity.bannerTitle);
        tvButton.setText(R.string.activity_dialog_go);
        tvButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The read flag is stored under a key that joins the fixed prefix, the separator
                // Constans.BARRAGE_SPLITE_REGEX and the bannerId, with the user ID added by
                // getKeyAppendUserID, so each user and each activity has its own flag.
                SPUtil.setBoolean(requireContext(), UserUtils.getKeyAppendUserID("SP_KEY_ACTIVITY_DIALOG_LIMIT_READ_STATUS"
                        + Constans.BARRAGE_SPLITE_REGEX + mActivity.bannerId), true);
                // The page is marked read and reported done before the activity's action opens.
                done();
                IntentUtil.skipAction(requireContext(), mActivity, false);
            }
        });
    }
}
