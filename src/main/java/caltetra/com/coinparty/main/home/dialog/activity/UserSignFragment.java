/*
 * Sign-in page: how many days are signed and, while today is open, a button that signs today;
 * the sign is announced (SignSuccessEvent) so the home screen drops its red dot.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.SignInfoEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.main.home.event.SignSuccessEvent;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class UserSignFragment extends BaseActivityDialogFragment {
    /**
     * Filled in bind from the arguments bundle and updated after a successful sign-in.
     */
    private SignInfoEntity.DataBean mSignModel;

    public static UserSignFragment newInstance(SignInfoEntity.DataBean signModel) {
        UserSignFragment fragment = new UserSignFragment();
        Bundle args = new Bundle();
        args.putSerializable("signModel", signModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bind(ImageView ivPic, TextView tvText, TextView tvButton) {
        mSignModel = (SignInfoEntity.DataBean) requireArguments().getSerializable("signModel");
        ivPic.setImageResource(R.drawable.main_opt_sign_in);
        tvText.setText(getString(R.string.activity_dialog_sign_days, mSignModel.signNum));
        // isSignStatus 0 means today is not yet signed; any other value disables the button and
        // shows it as signed.
        boolean canSign = mSignModel.isSignStatus == 0;
        tvButton.setEnabled(canSign);
        tvButton.setText(canSign ? R.string.main_opt_sign_in : R.string.activity_dialog_signed);
        tvButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(android.view.View v) {
                HttpFactory.getHttpApi().userSignIn(ApiConfig.getCommParamAuthMap(requireContext()))
                        .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                        .subscribe(new BaseSubscriber<ResponseBody>() {
                            @Override
                            protected void onDone(String s) {
                                // The reply gives the new day count and the coins granted for this
                                // sign-in.
                                SignInfoEntity.DataBean signed = CommonResponse.fromJson(s, SignInfoEntity.DataBean.class).getData();
                                // Marks the stored model as signed for today and copies in the
                                // server's day count.
                                mSignModel.isSignStatus = 1;
                                mSignModel.signStatus = true;
                                mSignModel.signNum = signed.signNum;
                                // Uses the text view's own context, as the reply may arrive after
                                // the page has left its screen.
                                tvText.setText(tvText.getContext().getString(R.string.activity_dialog_sign_days, signed.signNum));
                                // The sign-in is announced before received runs, so listeners hear
                                // of it even though received ends by reporting the page done.
                                EventBus.getDefault().post(new SignSuccessEvent());
                                // totalAmount is the coin count shown in the toast.
                                received(tvButton, signed.totalAmount);
                            }
                        });
            }
        });
    }
}
