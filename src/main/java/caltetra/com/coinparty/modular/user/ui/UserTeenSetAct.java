/*
 * Switches teen mode on (type 0) or off (type 1) with a four-digit password. The server keeps the
 * password; once it accepts, the password (on) or an empty value (off) is stored under
 * "SP_OPEN_TEEN_MODE" and UserTeenModeChange is posted, so the home screen hides or shows its
 * assets and games, and the screen closes; a refusal (e.g. a wrong password) is shown.
 */
package caltetra.com.coinparty.modular.user.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.event.UserTeenModeChange;

import okhttp3.ResponseBody;

public class UserTeenSetAct extends BaseMvpActivity<IBaseView, WrapMvpBasePresenter<IBaseView>> {
    /**
     * These are screen modes, not the values the server receives: TYPE_OPEN is sent as open=1.
     */
    public static final int TYPE_OPEN = 0;
    /**
     * TYPE_CLOSE is sent as open=0.
     */
    public static final int TYPE_CLOSE = 1;

    private EditText mEtPwd;
    private TextView mTxtConfirm;
    private int mType;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, UserTeenSetAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_user_teen_set;
    }

    @Override
    protected void initView() {
        // An intent without a "type" extra opens the screen in switch-on mode.
        mType = getIntent().getIntExtra("type", TYPE_OPEN);
        mEtPwd = findViewById(R.id.et_pwd);
        mTxtConfirm = findViewById(R.id.txt_confirm);
        TextView txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText(mType == TYPE_OPEN ? R.string.teen_mode_open_title : R.string.teen_mode_close_title);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        mTxtConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The input is trimmed first, so surrounding spaces do not count toward the
                // length.
                String pwd = mEtPwd.getText().toString().trim();
                // Only the length is checked, and it must be exactly 4; 3 or 5 characters show the
                // tip and send nothing.
                if (pwd.length() != 4) {
                    Toaster.toast(R.string.teen_mode_pwd_tip);
                    return;
                }
                setTeenMode(pwd);
            }
        });
    }

    private void setTeenMode(String pwd) {
        // Worked out once here and captured by the callback, so the response is handled in the
        // same mode the request was sent in.
        boolean open = mType == TYPE_OPEN;
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("pwd", pwd);
        params.put("open", open ? "1" : "0");
        HttpFactory.getHttpApi().setTeenMode(ApiConfig.getParamMap(mContext, params))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        // Written only after the server accepts, so a refusal leaves the stored
                        // value as it was; switching on stores the password and switching off
                        // stores an empty string.
                        SPUtil.setString(mContext, "SP_OPEN_TEEN_MODE", open ? pwd : "");
                        // Posted after the store is written, so subscribers that read
                        // "SP_OPEN_TEEN_MODE" see the new value.
                        EventBus.getDefault().post(new UserTeenModeChange());
                        Toaster.toast(open ? R.string.teen_mode_opened : R.string.teen_mode_closed);
                        // The screen closes only on success; after a refusal it stays open so the
                        // password can be entered again.
                        finish();
                    }

                    @Override
                    public void onFailed(String json) {
                        super.onFailed(json);
                        // The failure body is read as a CommonResponse, and its errorInfo is shown
                        // as the reason; the screen stays as it is.
                        Toaster.toast(CommonResponse.fromJson(json, Object.class).errorInfo);
                    }
                });
    }

    @NonNull
    @Override
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<>();
    }
}
