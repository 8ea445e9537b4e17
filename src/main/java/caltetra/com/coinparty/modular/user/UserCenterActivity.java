/*
 * The user center opened from the home screen's avatar: the user's name, id and balances (the
 * balance views open recharge and points exchange), and rows that open game records, cards, VIP
 * privileges, badges and teen mode, plus logout. The badge list is loaded on open; a badge newly
 * obtained shows its unlock dialog, and the badges row (or showBadges at start) opens the details
 * dialog. Logout clears the local login, tells the server and restarts the app at its splash.
 */
package caltetra.com.coinparty.modular.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.badge.BadgeItemBean;
import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.badge.BadgeUtils;
import caltetra.com.coinparty.modular.user.card.CardListActivity;
import caltetra.com.coinparty.modular.user.game.GameRecordActivity;
import caltetra.com.coinparty.modular.user.ui.UserTeenSetAct;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.user.vip.VipPrivilegeActivity;

import okhttp3.ResponseBody;

public class UserCenterActivity extends BaseMvpActivity<IBaseView, WrapMvpBasePresenter<IBaseView>> {
    /**
     * Starts empty and is replaced when the badge list arrives in initData; onDone turns null data
     * into a new empty list, so this is never null.
     */
    private List<BadgeItemBean> mBadges = new ArrayList<>();
    /**
     * When true, the details dialog opens only after the badge list has loaded in initData,
     * because before then mBadges is still empty and showBadges would only show the no-badge
     * toast.
     */
    private boolean mShowBadges;
    private AssetsView mAssetsCoin;
    private AssetsView mAssetsIntegral;

    /**
     * The extra key "showBadges" must match the one initView reads; launching the activity any
     * other way leaves the flag false.
     */
    public static void start(Context context, boolean showBadges) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("showBadges", showBadges);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initView() {
        // Defaults to false when the intent carries no extra.
        mShowBadges = getIntent().getBooleanExtra("showBadges", false);
        mAssetsCoin = findViewById(R.id.assets_coin);
        mAssetsIntegral = findViewById(R.id.assets_integral);
        ((TextView) findViewById(R.id.txt_nickname)).setText(UserUtils.getNickName(mContext));
        ((TextView) findViewById(R.id.txt_user_id)).setText(getString(R.string.user_center_id, UserUtils.getUserId(mContext)));
        ViewHelper.display(UserUtils.getPortrait(mContext), findViewById(R.id.img_avatar), R.drawable.placeholder_map_avatar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws both balances straight away from what is already stored, so the screen is not
        // blank while the fresh balance is being fetched.
        mAssetsCoin.refresh();
        mAssetsIntegral.refresh();
        // the stored values may be stale: fetch the balance and points as the exchange screen does
        UserServerAPI.getUserSimpleInfo(mContext, msg -> {
            // getUserSimpleInfo sends an empty message when the request fails, so msg.obj is null,
            // bean stays null and nothing is stored or redrawn.
            UserBalanceBean bean = msg.obj == null ? null : CommonResponse.fromJson(msg.obj.toString(), UserBalanceBean.class).getData();
            // The reply can arrive after the screen is closing; in that case neither the stored
            // balance nor the views are updated.
            if (bean != null && !isFinishing()) {
                UserServerAPI.updateUserInfoBalanceSP(mContext, bean);
                mAssetsCoin.refresh();
                mAssetsIntegral.refresh();
            }
            // getUserSimpleInfo calls handleMessage directly and ignores its result, so this value
            // has no effect.
            return false;
        });
    }

    @Override
    protected void initData() {
        HttpFactory.getHttpApi().badgeList(ApiConfig.getParamMap(mContext, ParamsUtils.getUserIDParams()))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        CommonResponse<List<BadgeItemBean>> response = new Gson().fromJson(json,
                                new TypeToken<CommonResponse<List<BadgeItemBean>>>() { }.getType());
                        // A reply without data gives an empty list, so the loop below does nothing
                        // and showBadges shows the no-badge toast.
                        mBadges = response.getData() == null ? new ArrayList<>() : response.getData();
                        for (BadgeItemBean badge : mBadges) {
                            // Only the first badge that is both obtained (flag 1) and new (isNew
                            // 1) gets an unlock dialog; for example, with A(1,0), B(1,1) and
                            // C(1,1), only B's dialog opens because of the break.
                            if (badge.flag == 1 && badge.isNew == 1) {
                                BadgeUtils.showUnlockBadgeDialog(mContext, badge);
                                break;
                            }
                        }
                        // This waits for the list before opening the dialog, so a start with
                        // showBadges true never sees the empty list.
                        if (mShowBadges) {
                            showBadges();
                        }
                    }
                });
    }

    private void showBadges() {
        // This case is hit when the row is tapped before the list has loaded or when the user has
        // no badges.
        if (mBadges.isEmpty()) {
            Toaster.toast(R.string.user_center_no_badge);
            return;
        }
        BadgeUtils.showBadgeDialog(mContext, mBadges, 0, 0);
    }

    @Override
    protected void initEvent() {
        // A single listener serves every row and picks the action by the tapped view's id.
        OnSingleClickListener click = new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int id = v.getId();
                if (id == R.id.txt_game_record) {
                    GameRecordActivity.start(mContext);
                } else if (id == R.id.txt_cards) {
                    CardListActivity.start(mContext);
                } else if (id == R.id.txt_vip) {
                    VipPrivilegeActivity.start(mContext);
                } else if (id == R.id.txt_badges) {
                    showBadges();
                } else if (id == R.id.txt_teen_mode) {
                    // Teen mode counts as on when the stored string is non-empty; both null and ""
                    // mean off, so the row opens the close flow only when a value is stored.
                    boolean teenOn = !TextUtils.isEmpty(SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE"));
                    UserTeenSetAct.start(mContext, teenOn ? UserTeenSetAct.TYPE_CLOSE : UserTeenSetAct.TYPE_OPEN);
                } else if (id == R.id.txt_logout) {
                    logout();
                }
            }
        };
        // Every id here must exist in activity_user_center, or findViewById returns null and
        // setOnClickListener throws; a new row needs both an entry here and a branch in
        // onSingleClick.
        int[] ids = {R.id.txt_game_record, R.id.txt_cards, R.id.txt_vip, R.id.txt_badges, R.id.txt_teen_mode, R.id.txt_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(click);
        }
    }

    private void logout() {
        SystemAPI.logoutApp(mContext, true);
        Intent intent = new Intent(mContext, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK makes the splash the root of a fresh task, so the
        // activities beneath it, including this one, are removed from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        AppManager.getInstance().AppExit();
    }

    @NonNull
    @Override
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        // The screen uses the base presenter as it stands, with no logic of its own.
        return new WrapMvpBasePresenter<>();
    }
}
