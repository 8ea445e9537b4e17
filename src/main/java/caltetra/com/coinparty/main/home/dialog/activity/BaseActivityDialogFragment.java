/*
 * A page of the home activity dialog: a picture, a line of text and one button, filled by the
 * subclass in bind. A page that has done its job (a reward claimed, a day signed) calls done,
 * which tells the dialog through the listener; claim asks the server for the page's reward
 * (type), shows what came and refreshes the balance before calling done.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivityDialogFragment extends Fragment {

    public interface ActivityDialogDoneListener {
        void onDone();
    }

    private ActivityDialogDoneListener mDoneListener;

    public void setActivityDialogDoneListener(ActivityDialogDoneListener listener) {
        mDoneListener = listener;
    }

    protected abstract void bind(ImageView ivPic, TextView tvText, TextView tvButton);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_dialog_page, container, false);
        bind(view.findViewById(R.id.iv_pic), view.findViewById(R.id.tv_text), view.findViewById(R.id.tv_button));
        return view;
    }

    protected void done() {
        if (mDoneListener != null) {
            mDoneListener.onDone();
        }
    }

    /** Claims this page's reward; the reply's data.amount is the coins given. */
    protected void claim(String type, TextView tvButton) {
        HttpFactory.getHttpApi().activityDialogReward(ApiConfig.getCommParamAuthMap(requireContext(), "type", type))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        try {
                            received(tvButton, new JSONObject(s).getJSONObject("data").optInt("amount"));
                        } catch (JSONException e) {
                            Toaster.toast(R.string.net_server_broken);
                        }
                    }
                });
    }

    /**
     * Marks the button claimed, tells the coins given and refreshes the balance. It works through
     * the button's context, as the reply may come after the page has left its screen.
     */
    protected void received(TextView tvButton, int amount) {
        Context context = tvButton.getContext();
        tvButton.setEnabled(false);
        tvButton.setText(R.string.activity_dialog_received);
        Toaster.toast(context.getString(R.string.mail_get_tip, context.getString(R.string.mail_get_coin_tip, amount)));
        UserServerAPI.updateUserInfoBalance(context);
        done();
    }
}
