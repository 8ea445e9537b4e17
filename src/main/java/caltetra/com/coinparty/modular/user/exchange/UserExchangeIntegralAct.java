/*
 * Lets the user convert bonus points into an exchange amount, capping the input at the largest
 * whole amount the current points and bonus rate allow. initView hides the cursor and requests a
 * fresh balance. When the balance arrives it is stored through UserServerAPI and initData re-runs,
 * which recomputes maxExchange, refills the input and rebuilds the highlighted summary. A
 * TextWatcher keeps the typed value between 1 and maxExchange, or fixed at "0" when nothing can be
 * exchanged. The confirm button hands the text to the presenter, and the presenter's success or
 * failure callback re-enables it.
 */
package caltetra.com.coinparty.modular.user.exchange;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.widget.textview.CustomTypefaceSpan;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.dealdetails.DealDetailsActivity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class UserExchangeIntegralAct extends BaseMvpActivity<UserExchangeContract.UserExchangeView, UserExchangePresenter> implements UserExchangeContract.UserExchangeView {
    private EditText et_exchange_amount;
    private TextView tv_integral_exchange,tv_sure_exchange;
    private TextView txt_exchange_rate;
    //最大可转换积分
    private int maxExchange;
    /**
     * Amount captured at submit time so exchangeIntegralSuc can show it in the toast after the
     * request returns.
     */
    private int curExchange;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserExchangeIntegralAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        et_exchange_amount = findViewById(R.id.et_exchange_amount);
        // The cursor stays hidden until the field is clicked or focused, and it is hidden again
        // after a successful exchange.
        et_exchange_amount.setCursorVisible(false);
        tv_integral_exchange = findViewById(R.id.tv_integral_exchange);
        tv_sure_exchange = findViewById(R.id.tv_sure_exchange);
        txt_exchange_rate = findViewById(R.id.txt_exchange_rate);

        //更新用户信息
        updateUserInfo();
    }

    @Override
    protected void initData() {
        //检查用户信息
        int bonusRate = UserUtils.getSP_bonusRate(mContext);
        txt_exchange_rate.setText(mContext.getString(R.string.room_exchange_rate_input,String.valueOf(bonusRate)));
        String integralNum = UserUtils.getUserBounsPoint(mContext);
        // Points are multiplied by 1/bonusRate and floored to a whole number, e.g. "250" points at
        // rate 100 gives 2.5 and maxExchange becomes 2.
        maxExchange = (int) Math.floor(NumberUtils.mul(NumberUtils.getDouble(integralNum), 1/(float)bonusRate, 1));
        FontsUtils fontsUtils = FontsUtils.getInstance(mContext);
        // Setting the text fires the TextWatcher; because the value equals maxExchange, it is
        // neither clamped nor forced to 1.
        et_exchange_amount.setText(String.valueOf(maxExchange));
        fontsUtils.setTextViewTypeface(et_exchange_amount,0);
        String exchangeStr = String.valueOf(maxExchange);
        String curStr = mContext.getString(R.string.room_exchange_all,integralNum,exchangeStr);
        String showCurCoinsValueS = mContext.getString(R.string.room_exchange_index_start);
        // Each highlight starts one character past the end of its marker string, so a marker found
        // at index 4 with length 3 gives a start of 8. The end offset of the span is then start
        // plus the length of the value being highlighted.
        int curCoinsValueS_ = curStr.indexOf(showCurCoinsValueS) + showCurCoinsValueS.length() + 1;
        int curCoinsValueE_ = curStr.indexOf(mContext.getString(R.string.room_exchange_index_end)) + mContext.getString(R.string.room_exchange_index_end).length() + 1;

        //高亮积分数和可兑换数
        SpannableString spannableString = new SpannableString(curStr);
        // Only the points value (length of integralNum) and the exchangeable value (length of
        // exchangeStr) get the alternate typeface and colour; the rest of the sentence keeps the
        // default style.
        spannableString.setSpan(new CustomTypefaceSpan( fontsUtils.getTypefaceByType(1)),curCoinsValueS_, curCoinsValueS_+integralNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_D541FF)),curCoinsValueS_, curCoinsValueS_+integralNum.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new CustomTypefaceSpan(fontsUtils.getTypefaceByType(1)),curCoinsValueE_, curCoinsValueE_+exchangeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_D541FF)),curCoinsValueE_, curCoinsValueE_+exchangeStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_integral_exchange.setText(spannableString);
        // A zero maximum switches the button to its disabled look; no listener is removed, so the
        // click handler shows a toast instead of submitting.
        if(maxExchange == 0){
            fillCantExchangeUi();
        }
    }

    /**
     * Applies the same background and text colour that the TextWatcher uses for an empty input,
     * plus the no-points label.
     */
    private void fillCantExchangeUi() {
        tv_sure_exchange.setText(R.string.room_exchange_no_integral);
        tv_sure_exchange.setBackgroundResource(R.drawable.comm_left_btn);
        tv_sure_exchange.setTextColor(Color.parseColor("#8C79CE"));
    }

    @Override
    protected void initEvent() {
        et_exchange_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    fillFocusUI();
                }
            }
        });
        mCommonTitle.setOnCommonTitleClickListener(new CommonAppTitle.OnCommonTitleClickListenerAdapter() {
            @Override
            public void onClickEndImage(View endImage) {
                super.onClickEndImage(endImage);
                BuriedPointUtils.user_score();
                DealDetailsActivity.start(mContext,1);
            }
        });
        // OnSingleClickListener filters repeated taps; disabling the button until the presenter
        // answers also blocks a second request while the first is in flight.
        tv_sure_exchange.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if(maxExchange == 0){
                    Toaster.toast(R.string.room_exchange_no_integral_toast);
                }else {
                    String exchangeNum = et_exchange_amount.getText().toString().trim();
                    // Empty input is ignored silently. Other values have already been clamped by
                    // the TextWatcher, so the submitted string lies in 1..maxExchange.
                    if(TextUtils.isEmpty(exchangeNum)){
                        return;
                    }
                    curExchange = NumberUtils.getIntValue(exchangeNum);

                    tv_sure_exchange.setEnabled(false);
                    // The raw trimmed string is sent, not curExchange, so the request carries
                    // exactly what the field shows.
                    getPresenter().exchangeIntegral(exchangeNum);
                }
            }
        });

        et_exchange_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String amountStr = s.toString();
                if(maxExchange == 0){
                    //无可兑换积分时固定为0
                    if(!TextUtils.equals(amountStr,"0")){
                        et_exchange_amount.setText("0");
                        et_exchange_amount.setSelection(1);
                    }
                }else {
                    if (TextUtils.isEmpty(amountStr)) {
                        tv_sure_exchange.setBackgroundResource(R.drawable.comm_left_btn);
                        tv_sure_exchange.setTextColor(Color.parseColor("#8C79CE"));
                    } else {
                        tv_sure_exchange.setBackgroundResource(R.drawable.comm_right_btn);
                        tv_sure_exchange.setTextColor(Color.parseColor("#A95407"));
                        int curExchangeNum = NumberUtils.getIntValue(amountStr);
                        // Over-limit input is replaced by the maximum, e.g. typing 50 with
                        // maxExchange 12 leaves "12" with the cursor at the end.
                        if (maxExchange < curExchangeNum) {
                            amountStr = String.valueOf(maxExchange);
                            et_exchange_amount.setText(amountStr);
                            et_exchange_amount.setSelection(amountStr.length());
                        } else {
                            //控制不能设为0
                            if (curExchangeNum == 0 && maxExchange > 0) {
                                et_exchange_amount.setText("1");
                                et_exchange_amount.setSelection(1);
                            }
                        }
                    }
                }
            }
        });
        et_exchange_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_exchange_amount.setCursorVisible(true);
                String amountStr = et_exchange_amount.getText().toString().trim();
                if(TextUtils.isEmpty(amountStr)){
                    return;
                }
                et_exchange_amount.setSelection(amountStr.length());
            }
        });
    }

    /**
     * The selection move is posted so it runs after the current focus handling finishes, leaving
     * the cursor at the end of the text.
     */
    private void fillFocusUI() {
        et_exchange_amount.setCursorVisible(true);

        et_exchange_amount.post(() -> et_exchange_amount.setSelection(et_exchange_amount.getText().toString().length()));
    }

    @Override
    protected int getContentView() {
        return R.layout.act_user_exchange_integral;
    }

    @NonNull
    @Override
    public UserExchangePresenter createPresenter() {
        return new UserExchangePresenter();
    }

    @Override
    public void exchangeIntegralSuc() {
        Toaster.toast(mContext.getString(R.string.user_exchange_integral_tip, curExchange));
        tv_sure_exchange.setEnabled(true);
        // The keyboard is hidden and the cursor hidden again, returning the field to its initial
        // look before the refreshed balance refills it.
        KeyboardUtil.hideKeyboard(mContext,et_exchange_amount.getWindowToken());
        et_exchange_amount.setCursorVisible(false);
        //处理用户余额等信息
        updateUserInfo();
    }

    @Override
    public void exchangeIntegralFail() {
        tv_sure_exchange.setEnabled(true);
    }

    //更新本地用户信息数据
    public void updateUserInfo() {
        UserServerAPI.getUserSimpleInfo(mContext, new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // mContext is checked for finishing because the reply can arrive after the screen
                // has closed, and touching its views then is pointless.
                if (mContext == null || mContext.isFinishing()) {
                    return false;
                }
                if (msg.obj != null) {
                    // The response text is parsed into a UserBalanceBean; a null data payload
                    // leaves both the stored values and the screen unchanged.
                    CommonResponse<UserBalanceBean> resBase = CommonResponse.fromJson(msg.obj.toString(), UserBalanceBean.class);
                    UserBalanceBean resData = resBase.getData();
                    if (resData != null) {
                        UserServerAPI.updateUserInfoBalanceSP(mContext, resData);
                        initData();
                    }
                }
                return false;
            }
        });
    }

}
