/*
 * Drives the login screen by gating every sign-in path behind a protocol checkbox whose state is
 * persisted through SPUtil. Once the box is ticked, the user can sign in through third-party OAuth
 * via WeChatHelper, or by SMS phone login via LoginPhonePresenter. OAuth results come back
 * asynchronously as EventBus ThirdLoginEvent posts, which are then exchanged with the server
 * through UserServerAPI. The phone path validates input live in checkSendCodeAndCommitEnable and
 * runs a 60-second resend countdown whose Subscription is parked in the send button's tag. The
 * agreement dialog runs when the window attaches, first agreement triggers the READ_PHONE_STATE
 * prompt, and every successful path binds the user and opens MainNewActivity.
 */
package caltetra.com.coinparty.modular.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.HttpParamsResultBean;
import caltetra.com.coinparty.bean.LoginUserInfoBean;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.bean.LoginEntity;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.H5AddressUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ThreadUtils;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.MainNewActivity;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.system.utils.ZegoApiManager;
import caltetra.com.coinparty.modular.thirdPart.GTHelper;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.thirdPart.WeChatHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.WeChatBean;
import caltetra.com.coinparty.modular.user.event.ThirdLoginEvent;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserAgentUtils;
import caltetra.com.coinparty.modular.user.utils.UserDialogUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * View half of LoginPhoneContract; loginSuccess and loginFailed have empty bodies, so the phone
 * flow reacts only through getPhoneCodeSuccess, phoneLoginSuccess and phoneLoginFailed.
 */
public class LoginActivity extends BaseMvpActivity<LoginPhoneContract.ILoginPhoneView, LoginPhonePresenter>
        implements LoginPhoneContract.ILoginPhoneView {

    private MoreLayerTextView mViewLogin;
    private View mImgBG;
    private TextView mTvProtocol;
    private ImageView iv_protocol_check;
    private View mViewLoginOther;
    private View mViewPhoneLogin;
    private View mViewLogo;
    private ImageView mViewLoginOtherType;
    private ImageView mViewLoginOtherBG;
    private ImageView mViewLoginOtherBGOut;
    private View mTxtLoginOther;
    private CommBGView mCommBGSend;
    private CommBGView mCommBGLoginPhone;
    /**
     * Only ever assigned SHARE_MEDIA.WEIXIN, in testLogin; onEvent reads it to pick the uploaded
     * log index and the buried-point label, so it is null if an event arrives before testLogin
     * ran.
     */
    private SHARE_MEDIA mPlatfalm;
    /**
     * In-memory copy of the SP_HAS_AGREE_PRIVATE_RULE preference, reloaded in showConfirmDialog
     * and flipped by the checkbox; while false, checkProtocol() blocks every login action.
     */
    private boolean checkProtocol = false;
    private TextView mTvSend;
    private EditText mEdtPhone;
    private EditText mEdtCode;
    private TextView mTvLogin;
    private Guideline mGuidelineLogin;
    private String[] mPermissionList;
    /**
     * Mirrors the "hasToastLoginPermission" preference so the phone-state permission prompt is
     * offered at most once across launches, whether agreement came from the checkbox or from the
     * dialog.
     */
    private boolean hasToastPermission = false;
    private Dialog checkProtocolDlg;
    /**
     * Limits the agreement dialog to one showing per activity instance.
     */
    private boolean hasShowLoginRule = false;
    /**
     * Guards perLoginInit() so its SDK setup runs once per instance even if the checkbox is ticked
     * repeatedly.
     */
    private boolean perLoginInit;
    /**
     * Set while a third-party server login is in flight so a repeated ThirdLoginEvent with state 3
     * is dropped; every success and failure callback clears it.
     */
    private boolean isLoginRequest;

    public static void start(final Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // If a LoginActivity is already in the task, the activities above it are cleared instead
        // of stacking another login screen on top.
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar; with the system UI flags below, the login background draws edge to
        // edge.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//这里主要是全面屏部分
            // Android P added layoutInDisplayCutoutMode, hence the version guard; short-edges mode
            // lets the window extend into the cutout area.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }


        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        // The only permission requested; checkPermissionDlg asks for it with request code 123,
        // which onRequestPermissionsResult must match.
        mPermissionList = new String[]{Manifest.permission.READ_PHONE_STATE};
        // initView must run before initEvent because the listeners are attached to the view fields
        // it fills.
        initView();
        initEvent();

        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        // Paired with unregister in onDestroy; between the two, ThirdLoginEvent and
        // SystemInfoEvent are delivered on the main thread.
        EventBus.getDefault().register(this);
        ApplicationEntrance.getInstance().hasGoOtherPage = false;
    }

    @Override
    public void initEvent() {
        // Loaded before any click handler reads it, so a prompt already shown in an earlier launch
        // is not repeated.
        hasToastPermission = SPUtil.getBoolean(mContext, "hasToastLoginPermission", false);
        mViewLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                testLogin(v);
            }
        });

        iv_protocol_check.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Each tap flips and persists agreement; unticking stores false, so
                // showConfirmDialog may present the dialog again in a later instance.
                checkProtocol = !checkProtocol;
                SPUtil.setBoolean(mContext, "SP_HAS_AGREE_PRIVATE_RULE", checkProtocol);
                iv_protocol_check.setImageDrawable(ContextCompat.getDrawable(mContext, checkProtocol ? R.drawable.ic_dialog_check_p : R.drawable.ic_check_n));
                // Only the first agreement ever starts the permission flow; the flag is written to
                // preferences immediately so it is not repeated.
                if (!hasToastPermission && checkProtocol) {
                    hasToastPermission = true;
                    SPUtil.setBoolean(mContext, "hasToastLoginPermission", true);
                    checkPermissionDlg();
                }
                // SDK setup is deferred until the user agrees; sShouldReInitEChat is set on every
                // tick, while perLoginInit itself runs once.
                if (checkProtocol) {
                    ApplicationEntrance.sShouldReInitEChat = true;
                    Log.e("sShouldReInitEChat", "sShouldReInitEChat  设置 ");
                    perLoginInit();
                }
            }
        });

        mViewLoginOther.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Swaps between the phone form and the main button, mutating the logo's constraint
                // params in place: hiding the form centres the logo by anchoring top and bottom to
                // the parent and clearing topToBottom with -1, while showing it clears those
                // anchors and places the logo below R.id.iv_logo. The switch icon and both
                // background circles change to advertise the other method.
                if (checkProtocol()) {
                    return;
                }
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewLogo.getLayoutParams();
                if (mViewPhoneLogin.getVisibility() == View.VISIBLE) {
                    //go wx login
                    mViewPhoneLogin.setVisibility(View.GONE);
                    mViewLogin.setVisibility(View.VISIBLE);
                    params.topToBottom = -1;
                    mViewLoginOtherType.setImageResource(R.drawable.login_other_phone);
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    mViewLoginOtherBG.setImageResource(R.drawable.circle_1ab3ff);
                    mViewLoginOtherBGOut.setImageResource(R.drawable.circle_2c4fb4);
                } else {
                    params.topToTop = -1;
                    params.bottomToBottom = -1;
                    params.topToBottom = R.id.iv_logo;
                    mViewPhoneLogin.setVisibility(View.VISIBLE);
                    mViewLoginOtherBG.setImageResource(R.drawable.circle_01c961);
                    mViewLoginOtherBGOut.setImageResource(R.drawable.circle_007739);
                    mViewLogin.setVisibility(View.GONE);
                    mViewLoginOtherType.setImageResource(R.drawable.login_other_wechat);
                }
            }
        });
        // Both watchers only re-validate with showToastTip false, so typing refreshes the button
        // states without ever toasting.
        mEdtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSendCodeAndCommitEnable(false);
            }
        });
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSendCodeAndCommitEnable(false);
            }
        });
        mCommBGLoginPhone.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (checkProtocol()) {
                    return;
                }
                // Validation with toasts runs first and leaves its verdict in the button's
                // selected state, which is the gate for sending the login request.
                checkSendCodeAndCommitEnable(true);
                if (mCommBGLoginPhone.isSelected()) {
                    String phone = mEdtPhone.getText().toString().trim();
                    String code = mEdtCode.getText().toString().trim();
                    presenter.phoneLogin(phone, code);
                }
            }
        });
        mCommBGSend.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (checkProtocol()) {
                    return;
                }
                // isGetCode true suppresses the code-field toasts, since no code is expected
                // before one has been sent; only phone errors are reported.
                checkSendCodeAndCommitEnable(true, true);
                if (mCommBGSend.isSelected()) {
                    String phone = mEdtPhone.getText().toString().trim();
                    presenter.getPhoneCode(phone);
                }
            }
        });
    }

    /**
     * Convenience overload for callers that are not sending a code.
     */
    private void checkSendCodeAndCommitEnable(boolean showToastTip) {
        checkSendCodeAndCommitEnable(showToastTip, false);
    }

    /**
     * Recomputes both buttons from the trimmed fields, checking lengths only. Send is enabled for
     * an 11-character phone while the send tag is null; login is enabled only after the phone
     * passes and the code has exactly 4 characters. Example: phone "13800138000", code "123",
     * showToastTip true, isGetCode false leaves send enabled, login disabled, and shows the
     * code-error toast.
     */
    private void checkSendCodeAndCommitEnable(boolean showToastTip, boolean isGetCode) {
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtCode.getText().toString().trim();
        boolean cmdSend = false;
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() == 11) {
                cmdSend = true;
                // The tag holds the countdown Subscription from getPhoneCodeSuccess; while it is
                // non-null, send stays disabled even for a valid number.
                if (mCommBGSend.getTag() == null) {
                    mCommBGSend.setStyle(8);
                    mCommBGSend.setSelected(true);
                    mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    mCommBGSend.setStyle(10);
                    mCommBGSend.setSelected(false);
                    mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
                }
            } else {
                cmdSend = false;
                mCommBGSend.setStyle(10);
                mCommBGSend.setSelected(false);
                mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
                if (showToastTip) {
                    Toaster.toast(R.string.bind_phone_phone_error);
                }
            }
        } else {
            // For an empty phone only the selected state is cleared, and the field's hint text
            // doubles as the toast message.
            cmdSend = false;
            mCommBGSend.setSelected(false);
            if (showToastTip) {
                Toaster.toast((String) mEdtPhone.getHint());
            }
        }
        // The login button can be enabled only when the phone passed its check; otherwise it is
        // disabled.
        if (cmdSend) {
            if (!TextUtils.isEmpty(code)) {
                if (code.length() == 4) {
                    mCommBGLoginPhone.setStyle(8);
                    mCommBGLoginPhone.setSelected(true);
                    mTvLogin.setSelected(true);
                    mTvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    mCommBGLoginPhone.setStyle(10);
                    mCommBGLoginPhone.setSelected(false);
                    mTvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
                    if (showToastTip && !isGetCode) {
                        Toaster.toast(R.string.bind_phone_code_error);
                    }
                }
            } else {
                mCommBGLoginPhone.setStyle(10);
                mCommBGLoginPhone.setSelected(false);
                mTvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
                if (showToastTip && !isGetCode) {
                    Toaster.toast((String) mEdtCode.getHint());
                }
            }
        } else {
            mCommBGLoginPhone.setStyle(10);
            mCommBGLoginPhone.setSelected(false);
            mTvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mViewLogin = (MoreLayerTextView) findViewById(R.id.view_login);
        mImgBG = findViewById(R.id.img_bg);
        mTvProtocol = (TextView) findViewById(R.id.tv_protocol);
        iv_protocol_check = (ImageView) findViewById(R.id.iv_protocol_check);
        mViewLoginOther = (View) findViewById(R.id.fyt_login_other);
        mViewPhoneLogin = (View) findViewById(R.id.cyt_phone_login);
        mViewLogo = (View) findViewById(R.id.iv_icon);
        mViewLoginOtherBG = (ImageView) findViewById(R.id.img_login_other_bg);
        mViewLoginOtherBGOut = (ImageView) findViewById(R.id.img_login_other_bg_out);
        mViewLoginOtherType = (ImageView) findViewById(R.id.img_login_other_type);
        mTxtLoginOther = findViewById(R.id.txt_other);

        mEdtCode = (EditText) findViewById(R.id.et_code);
        mEdtPhone = (EditText) findViewById(R.id.et_phone);
        mCommBGSend = (CommBGView) findViewById(R.id.comm_bg_view_send);
        mCommBGLoginPhone = (CommBGView) findViewById(R.id.comm_bg_view_login);
        mTvSend = (TextView) findViewById(R.id.tv_send);
        mTvLogin = (TextView) findViewById(R.id.tv_login);
        initProtocol();
        // Debug builds reveal two shortcut views that call testLoginWx with false and true; that
        // path has no protocol check.
        if (Constans.isDebug) {
            View debugView = findViewById(R.id.test_login);
            debugView.setVisibility(View.VISIBLE);
            debugView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    testLoginWx(false);
                }
            });
            View debugCqView = findViewById(R.id.test_login_cq);
            debugCqView.setVisibility(View.VISIBLE);
            debugCqView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    testLoginWx(true);
                }
            });
        }

        // Runs last because it touches views looked up above.
        fillLoginType();
    }

    /**
     * With SP_B_SHOW_WECHAT_LOGIN false, only the main button shows, relabelled as phone login,
     * and the switch control is hidden; testLogin then opens the phone form instead of OAuth. With
     * the flag true, both controls show and the main button keeps its layout text.
     * onSystemInfoEvent re-runs this so the screen follows the stored flag.
     */
    private void fillLoginType() {
        if (!SPUtil.getBoolean(mContext, "SP_B_SHOW_WECHAT_LOGIN", false)) {
            mViewLogin.setVisibility(View.VISIBLE);
            mViewLoginOther.setVisibility(View.GONE);
            mTxtLoginOther.setVisibility(View.GONE);
            mViewLogin.setText(getString(R.string.login_phone));
        } else {
            mViewLogin.setVisibility(View.VISIBLE);
            mViewLoginOther.setVisibility(View.VISIBLE);
            mTxtLoginOther.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads agreement from preferences and returns true only when it shows the dialog: not
     * agreed, not yet shown by this instance, and shouldNotShowLoginRule false. Otherwise it syncs
     * the checkbox image to the stored state. The positive button only dismisses and, the first
     * time, starts the permission flow; it does not set checkProtocol, so the box must still be
     * ticked. The dialog is kept so onDestroy can dismiss it.
     */
    private boolean showConfirmDialog() {
        checkProtocol = SPUtil.getBoolean(this, "SP_HAS_AGREE_PRIVATE_RULE", false);
        if (!checkProtocol && !hasShowLoginRule && !SPUtil.getBoolean(mContext, "shouldNotShowLoginRule", false)) {
            hasShowLoginRule = true;
            checkProtocolDlg = LoginDialogUtils.showConfirmDialog(mContext, new DialogUtils.DialogNoticeCallbackWithView() {
                @Override
                public void positive(Dialog dialog, View value) {
                    dialog.dismiss();
                    if (!hasToastPermission) {
                        hasToastPermission = true;
                        SPUtil.setBoolean(mContext, "hasToastLoginPermission", true);
                        checkPermissionDlg();
                    }
                }

                @Override
                public void negative(Dialog dialog, View value) {
                }
            });
            return true;
        } else {
            iv_protocol_check.setImageDrawable(ContextCompat.getDrawable(mContext, checkProtocol ? R.drawable.ic_dialog_check_p : R.drawable.ic_check_n));
            return false;
        }
    }

    /**
     * When phone-state permission is missing, a tip dialog explains it and its button requests the
     * permission with code 123; once granted or refused, onRequestPermissionsResult calls
     * userSystemOpen. When already granted, userSystemOpen is called at once.
     */
    private void checkPermissionDlg() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            UserDialogUtils.showLoginImeiTipDlg(mContext, new ComDlgCallBack() {
                @Override
                public void onDialogBtnBack(Dialog mDialog, View mView, int position) {
                    ActivityCompat.requestPermissions(mContext, mPermissionList, 123);
                }
            });
        } else {
            SystemAPI.userSystemOpen(mContext); //获取配置信息
        }
    }

    /**
     * Formats both titles into login_protocol_input and makes each title clickable at its first
     * occurrence; both titles must appear in the formatted text, since the indexOf results are
     * used directly as span bounds.
     */
    private void initProtocol() {
        String title01 = getString(R.string.login_protocol_content_user_rule);
        String title02 = getString(R.string.login_protocol_content_user_private);
        String containerStr = getString(R.string.login_protocol_input, title01, title02);
        SpannableString sp = new SpannableString(containerStr);

        int userRuleIndex = containerStr.indexOf(title01);
        int userPrivateIndex = containerStr.indexOf(title02);
        // The end argument "userRuleIndex += title01.length()" is evaluated after the start
        // argument, so the span covers index to index plus length; a title at 6 with length 4
        // spans 6 to 10.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                UMStatisticsHelper.onEvent(mContext, "agreement_aboutus");
                BannerBean bean = new BannerBean();
                String urlAddress = UserUtils.getProtocolAddressUrl(mContext);
                // Falls back to Constans.PROTOCOL_ADDRESS_URL when no protocol address is
                // available.
                bean.bannerLinkUrl = StringUtil.isEmpty(urlAddress) ? Constans.PROTOCOL_ADDRESS_URL : urlAddress;
                bean.bannerTitle = mContext.getString(R.string.about_us_contract);
                IntentUtil.skipAction(mContext, bean, false);
            }

            // Replaces the default link look so both titles render in the same yellow with an
            // underline.
            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                //改变文本颜色
                textPaint.setColor(ContextCompat.getColor(mContext, R.color.yellow_FFE954));
                //设置下划线为true
                textPaint.setUnderlineText(true);
            }
        }, userRuleIndex, userRuleIndex += title01.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(mContext, mContext.getString(R.string.user_private_web_title_dlg), H5AddressUtils.getPrivacyPolicyUrl(mContext));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                //改变文本颜色
                textPaint.setColor(ContextCompat.getColor(mContext, R.color.yellow_FFE954));
                //设置下划线为true
                textPaint.setUnderlineText(true);
            }
        }, userPrivateIndex, userPrivateIndex += title02.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The LinkMovementMethod set next is what dispatches touches to the ClickableSpans;
        // without it their onClick never fires.
        mTvProtocol.setText(sp);
        //设置TextView点击事件
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
    }


    /**
     * Handler for the main button, behind the protocol check. With the flag off it only reveals
     * the phone form; otherwise it records WEIXIN as the platform, shows progress and starts
     * OAuth. The result arrives later as a ThirdLoginEvent, and onEvent hides the progress dialog.
     */
    public void testLogin(View getSmsCode) {
        if (checkProtocol()) {
            return;
        }

        if (!SPUtil.getBoolean(mContext, "SP_B_SHOW_WECHAT_LOGIN", false)) {
            mViewPhoneLogin.setVisibility(View.VISIBLE);
            mViewLogin.setVisibility(View.GONE);
            return;
        }
        mPlatfalm = SHARE_MEDIA.WEIXIN;
        showProgressDialog();
        WeChatHelper.oauthAndObtainUserInfo(mContext, mPlatfalm);
    }

    /**
     * Returns true, meaning blocked, and toasts when the user has not agreed; every caller returns
     * early on true.
     */
    private boolean checkProtocol() {
        if (!checkProtocol) {
            Toaster.toast(R.string.login_protocol_tip);
            return true;
        }
        return false;
    }

    /**
     * One-time SDK setup; a failure in ZegoApiManager is caught and printed so
     * ApplicationEntrance.initEChat still runs.
     */
    private void perLoginInit() {
        if (!perLoginInit) {
            perLoginInit = true;
            GTHelper.init(mContext);
            try {
                ZegoApiManager.getInstance().initSDK(mContext.getApplication());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApplicationEntrance.initEChat();
        }
    }

    /**
     * Debug login through UserServerAPI.testLogin with isCeShi passed through. Success binds the
     * user via CoreOptionUtil before opening MainNewActivity, then closes through
     * AppManager.finishOneAndLastActivity rather than finish().
     */
    public void testLoginWx(boolean isCeShi) {
        UserServerAPI.testLogin(mContext, isCeShi, new UserServerAPI.LoginCallBack() {
            @Override
            public void onSuccess(String mResponse) {
                isLoginRequest = false;
                hideProgressDialog();
                CoreOptionUtil.getInstance(mContext).bindUser(UserUtils.getUserId(mContext), UserUtils.getNickName(mContext));
                skipAct(MainNewActivity.class);
                AppManager.getInstance().finishOneAndLastActivity(LoginActivity.this);
            }

            @Override
            public void onFailed() {
                isLoginRequest = false;
                hideProgressDialog();
            }
        });
    }

    /**
     * Re-applies the login layout whenever a SystemInfoEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemInfoEvent(SystemInfoEvent event) {
        fillLoginType();
    }

    /**
     * Dispatches on stateEvent. 2 toasts a generic failure. 4 revokes OAuth (exceptions
     * swallowed), toasts the error or the retry text, and uploads a log with index 1 for WEIXIN,
     * otherwise 2. 3 exchanges the bean with the server. Other values, and a state 3 with a null
     * bean, change nothing, so the progress dialog stays up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ThirdLoginEvent event) {
        if (event.stateEvent == 2) {
            hideProgressDialog();
            Toaster.toast(R.string.login_failed_tip);
        } else if (event.stateEvent == 4) {
            hideProgressDialog();
            try {
                WeChatHelper.deleteOauth(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String errorMsg = event.errorMsg;
            Toaster.toast(StringUtil.isEmpty(errorMsg) ? getString(R.string.common_retry) : errorMsg);
            int index = mPlatfalm == SHARE_MEDIA.WEIXIN ? 1 : 2;
            SystemAPI.uploadLog(mContext, index, "", DateUtils.getDateToString(System.currentTimeMillis(), Constans.TIME_REGEX_ALL), "",
                    "2.3.0 onFailed " + errorMsg);
        } else if (event.stateEvent == 3) {
            WeChatBean wxBean = event.chatBean;
            if (wxBean != null) {
                // A second state-3 event while the exchange is pending is dropped so only one
                // server login runs.
                if (isLoginRequest) {
                    return;
                }
                isLoginRequest = true;
                UserServerAPI.loginThirdSucBack(mContext, wxBean, mPlatfalm, new UserServerAPI.LoginCallBack() {
                    @Override
                    public void onSuccess(String mResponse) {
                        // The buried-point label follows mPlatfalm; testLogin only ever assigns
                        // WEIXIN, which yields "LogonChanne_X".
                        BuriedPointUtils.addUserLogin(mPlatfalm == SHARE_MEDIA.WEIXIN ? "LogonChanne_X" : "LogonChanne_Q");
                        isLoginRequest = false;
                        hideProgressDialog();
                        CoreOptionUtil.getInstance(mContext).bindUser(UserUtils.getUserId(mContext), UserUtils.getNickName(mContext));
                        skipAct(MainNewActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailed() {
                        isLoginRequest = false;
                        hideProgressDialog();
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen returns, then finishes every other activity
        // AppManager tracks, leaving login as the only screen.
        KeyboardUtil.hideKeyboard(mContext);
        if (AppManager.getTopActivity() != null) {
            AppManager.getInstance().finishAllActivityWithOutOneActivity(LoginActivity.class);
        }
    }

    @NonNull
    @Override
    public LoginPhonePresenter createPresenter() {
        return new LoginPhonePresenter();
    }

    /**
     * Runs the agreement check each time the window attaches; the returned boolean is not used.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        showConfirmDialog();
    }

    @Override
    public void loginSuccess(LoginUserInfoBean result) {

    }

    @Override
    public void loginFailed(HttpParamsResultBean<LoginUserInfoBean> string) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so UMShareAPI can save its own state in the same bundle.
        UMShareAPI.get(mContext).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing UMShareAPI, unregistering from EventBus and dismissing the agreement dialog
        // stop callbacks to, and a leaked window from, the destroyed activity.
        UMShareAPI.get(mContext).release();
        EventBus.getDefault().unregister(this);
        if (checkProtocolDlg != null) {
            checkProtocolDlg.dismiss();
        }
        if (mCommBGSend.getTag() instanceof Subscription) {
            ((Subscription) mCommBGSend.getTag()).unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to backAgainExit instead of finishing the screen directly.
        backAgainExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. For the READ_PHONE_STATE entry, a granted result with
        // a non-empty identifier stores its md5 under SP_DEVICES_INFO_IMEI; userSystemOpen runs
        // whether the permission was granted or refused.
        if (requestCode == 123) {
            for (int i = 0; i < permissions.length; i++) {
                if (TextUtils.equals(Manifest.permission.READ_PHONE_STATE, permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        String devicesERR = UserAgentUtils.getIMEI(mContext, "");
                        if (!StringUtil.isEmpty(devicesERR)) {
                            SPUtil.setString(mContext, "SP_DEVICES_INFO_IMEI", StringUtil.md5(devicesERR));
                        }
                    }
                    SystemAPI.userSystemOpen(mContext); //获取配置信息
                }
            }
        }
    }

    @Override
    public void getPhoneCodeFailed() {

    }

    @Override
    public void getPhoneCodeSuccess(String mResponse) {
        // Cancels any running countdown before starting a new one, so two timers never update the
        // same label.
        if (mCommBGSend.getTag() instanceof Subscription) {
            ((Subscription) mCommBGSend.getTag()).unsubscribe();
        }
        mCommBGSend.setStyle(10);
        mCommBGSend.setSelected(false);
        mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_trans_50));
        // interval emits 0, 1, 2 and so on each second, and take(61) stops after 61 ticks. With
        // second = 59 - tick, tick 0 shows 59 and tick 59 shows 0. Tick 60 gives -1, which shows
        // the retry text, clears the tag, and re-validates so send is enabled again if the phone
        // is still 11 characters.
        Subscription subscription = Observable.interval(0L, 1, TimeUnit.SECONDS)
                .compose(ThreadUtils.io2Main())
                .take(60 + 1)
                .subscribe(new Action1<Long>() {
                               @Override
                               public void call(Long aLong) {
                                   int second = (int) ((59 - aLong));
                                   if (second < 0) {
                                       mTvSend.setText(R.string.code_get_retry);
                                       mCommBGSend.setTag(null);
                                       checkSendCodeAndCommitEnable(false, false);
                                   } else {
                                       mTvSend.setSelected(false);
                                       mTvSend.setText(getString(R.string.count_down_s, second));
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }, new Action0() {
                            @Override
                            public void call() {

                            }
                        });
        // Storing the Subscription is what makes checkSendCodeAndCommitEnable keep send disabled
        // until the final tick clears the tag.
        mCommBGSend.setTag(subscription);
    }

    /**
     * Same success sequence as the third-party path: clear the flag, hide progress, bind the user,
     * open MainNewActivity and finish.
     */
    @Override
    public void phoneLoginSuccess(LoginEntity.DataBean mResponse) {
        isLoginRequest = false;
        hideProgressDialog();
        CoreOptionUtil.getInstance(mContext).bindUser(UserUtils.getUserId(mContext), UserUtils.getNickName(mContext));
        skipAct(MainNewActivity.class);
        finish();
    }

    @Override
    public void phoneLoginFailed() {
        isLoginRequest = false;
    }
}
