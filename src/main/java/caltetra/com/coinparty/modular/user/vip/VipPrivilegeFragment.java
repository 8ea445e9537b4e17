/*
 * Builds one page of a VIP privilege grid for the level given at creation, filling level-specific
 * descriptions from static per-level tables and string resources. The page is built lazily in
 * onFragmentFirstVisible. It picks which privileges exist at that level, marks each one unlocked
 * or not against the user's own level, puts locked rows first and gives the list to the adapter.
 * It then asks the presenter for server card limits, and pushPopupDetailSuc updates only the
 * charter card row when they arrive. It also sets VipPrivilegeAdapter's static VIP_Privilege
 * table, so that choice is shared by every adapter instance.
 */
package caltetra.com.coinparty.modular.user.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseLazyMVPFragment;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.user.bean.PushCardLimitBean;
import caltetra.com.coinparty.modular.user.bean.VipPrivilegeBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class VipPrivilegeFragment extends BaseLazyMVPFragment<VipPrivilegeContract.VipPrivilegeView, VipPrivilegePresenter> implements VipPrivilegeContract.VipPrivilegeView {

    private RecyclerView mRcv;
    /**
     * Level this page describes, read from the "bundle_all" argument. It indexes every per-level
     * table, so it must lie in 0..10 to stay inside their eleven entries.
     */
    private int mPos;
    private String[] mNames;
    private String[] mDescs;
    private Integer[] mIcons;
    private Integer[] mIconUnable;
    private TextView mTxtTitle;
    private VipPrivilegeAdapter vipPrivilegeAdapter;

    //签到
    private final static int[] SIGN_DAY_LEVEL = new int[]{7, 14, 14,30};

    //包房卡数量
    private final static int[] CHARGE_CARD_LEVEL = new int[]{0, 0, 0, 1, 3, 6,9,9,15,15,20};
    //充值赠送
    private final static int[] RECHARGE_REWARD = new int[]{0, 0, 1, 2, 3, 4,5,6,7,8,10};

    //在线时长领币
    public static int[] LEVEL_COLLECTION_COIN_ONLINE_DURATION = new int[]{0, 30, 30, 15, 15, 15,10,10,10,5,5};
    /**
     * Indexed by level like the duration table, e.g. level 3 pays 300 coins for a 15-unit
     * duration.
     */
    public static int[] LEVEL_COLLECTION_COIN_ONLINE_COIN = new int[]{0, 100, 200, 300, 400, 600, 800, 1000, 1200, 1600, 2000};
    /**
     * Levels 9 and 10 hold -1 here, and those levels use the high online string, which is never
     * given a day count.
     */
    public static int[] LEVEL_COLLECTION_COIN_ONLINE_DAY = new int[]{0, 7, 7, 14, 14,30,30,60,60,-1,-1};

    public final static int LEVEL_ONLINE_TIP = 3;
    public final static int LEVEL_CHARGE_CARD = 3;
    public final static int LEVEL_SIGN_EVERY_DAY = 4;
    /**
     * Levels at or above this value get the high online-duration string. The field is not final,
     * so other code can change the threshold.
     */
    public static int LEVEL_COLLECTION_COIN_ONLINE_EVERYDAY =9;

    /**
     * Stores the level under "bundle_all" so initView can read it back, including after the
     * fragment is recreated.
     */
    public static VipPrivilegeFragment newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt("bundle_all", pos);
        VipPrivilegeFragment fragment = new VipPrivilegeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onCreateViewResId() {
        return R.layout.fragment_vip_privilege;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView(View v) {
        mRcv = v.findViewById(R.id.rcv);
        mTxtTitle = v.findViewById(R.id.txt_title);
        mRcv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Requires the fragment to have been built by newInstance, since otherwise getArguments()
        // returns null.
        mPos = getArguments().getInt("bundle_all");
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Entries 0, 1, 4, 5 and 8 of mDescs are overwritten below with level-specific text. The
        // two icon arrays must keep the same order as these string arrays, because all four are
        // read by the same index. At level 2, sign shows 14 days and online uses 30, 200 and 7. At
        // level 9, sign switches to sign_all (9 >= 4) and online switches to the high string with
        // 5 and 1600.
        mNames = getResources().getStringArray(R.array.vip_privilege_name);
        mDescs = getResources().getStringArray(R.array.vip_privilege_desc);
        mIcons = new Integer[]{
                R.drawable.vip_privilege_sign,
                R.drawable.vip_privilege_online_reward,
                R.drawable.vip_privilege_collect_coin,
                R.drawable.vip_privilege_logo,
                R.drawable.vip_privilege_recharge_gift,
                R.drawable.vip_privilege_charter,
                R.drawable.vip_privilege_splash_in,
                R.drawable.vip_privilege_in_room,
                R.drawable.vip_privilege_recharge_pakeage,
                R.drawable.vip_privilege_onlooker,
                R.drawable.vip_privilege_avatar_pendant
        };
        mIconUnable = new Integer[]{
                R.drawable.vip_privilege_sign_unable,
                R.drawable.vip_privilege_online_reward_unable,
                R.drawable.vip_privilege_collect_coin_unable,
                R.drawable.vip_privilege_logo_unable,
                R.drawable.vip_privilege_recharge_gift_uabale,
                R.drawable.vip_privilege_charter_unable,
                R.drawable.vip_privilege_splash_in_unable,
                R.drawable.vip_privilege_in_room_unable,
                R.drawable.vip_privilege_recharge_pakeage_unable,
                R.drawable.vip_privilege_onlooker_unable,
                R.drawable.vip_privilege_avatar_pendant_unable
        };

        // 签到
        mDescs[0] = mPos >= LEVEL_SIGN_EVERY_DAY ? getString(R.string.vip_privilege_sign_all) : getString(R.string.vip_privilege_sign_input, String.valueOf(SIGN_DAY_LEVEL[mPos]));
        //在线时长
        mDescs[1] = mPos >= LEVEL_COLLECTION_COIN_ONLINE_EVERYDAY ?
                getString(R.string.vip_privilege_online_input_high,
                        LEVEL_COLLECTION_COIN_ONLINE_DURATION[mPos],
                        String.valueOf(LEVEL_COLLECTION_COIN_ONLINE_COIN[mPos])
                ) : getString(R.string.vip_privilege_online_input,
                LEVEL_COLLECTION_COIN_ONLINE_DURATION[mPos],
                String.valueOf(LEVEL_COLLECTION_COIN_ONLINE_COIN[mPos]),
                String.valueOf(LEVEL_COLLECTION_COIN_ONLINE_DAY[mPos]));

        // 充值礼包
        mDescs[8] = getString(R.string.vip_privilege_recharge_package, String.valueOf(mPos));
        // 充值赠送
        mDescs[4] = getString(R.string.vip_privilege_recharge_reward, RECHARGE_REWARD[mPos] + "%");

        // A stored value of zero or less makes the charter description fall back to 10. For
        // example, 0 gives 10 and 20 stays 20.
        int pushLimitTime = SPUtil.getInt(mContext, "SP_I_PUSH_LIMIT_TIME");
        // 包房卡
        mDescs[5] = getString(R.string.vip_privilege_charter_card_input, String.valueOf(CHARGE_CARD_LEVEL[mPos]), pushLimitTime > 0 ? pushLimitTime : 10);

        // The viewer's own level, compared with this page's level to decide which rows show as
        // unlocked.
        int userLevel = UserUtils.getUserLevel(mContext);
        // Level 0 puts an empty string into the title.
        mTxtTitle.setText(getString(R.string.vip_privilege_title, mPos == 0 ? "" : String.valueOf(mPos)));

        // When this flag is false, index 9 (the onlooker icon) is removed from all four arrays and
        // the adapter's shorter table is selected. When it is true, all eleven entries stay and
        // the full table is used. The arrays are first copied into ArrayLists because
        // Arrays.asList views reject remove. Removing index 9 shifts only the last entry, so the
        // charter entry at index 5 keeps its place.
        boolean banOnlookers = SPUtil.getBoolean(mContext, "SP_B_BAN_ONLOOKERS", false);
        if (!banOnlookers) {
            List<String> strings = new ArrayList<>(Arrays.asList(mNames));
            List<String> des = new ArrayList<>(Arrays.asList(mDescs));
            List<Integer> icons = new ArrayList<>(Arrays.asList(mIcons));
            List<Integer> un = new ArrayList<>(Arrays.asList(mIconUnable));
            VipPrivilegeAdapter.VIP_Privilege = VipPrivilegeAdapter.VIP_Privilege_NO_ONLOOKER;
            strings.remove(9);
            des.remove(9);
            icons.remove(9);
            un.remove(9);
            mNames =strings.toArray(new String[]{});
            mDescs = des.toArray(new String[]{});
            mIcons = icons.toArray(new Integer[]{});
            mIconUnable = un.toArray(new Integer[]{});
        } else {
            VipPrivilegeAdapter.VIP_Privilege = VipPrivilegeAdapter.VIP_Privilege_ALL;

        }

        List<VipPrivilegeBean> list = new ArrayList<>();
        // Count of privileges unlocked at the user's level, taken from the table just chosen. Rows
        // with an index below it are enabled.
        int vip_privilege = VipPrivilegeAdapter.VIP_Privilege[userLevel];
        boolean hideGameType = UserUtils.isHideGameType(5, true);

        // Count of rows this page shows. For example, if it is 5 and the user's count is 3, rows
        // 0..4 are built and rows 0..2 are enabled.
        int length = VipPrivilegeAdapter.VIP_Privilege[mPos];
        for (int i = 0; i < length; i++) {
            // 隐藏该游戏类型时不显示包房卡
            if (!hideGameType || mIcons[i] != R.drawable.vip_privilege_charter) {
                VipPrivilegeBean bean
                        = new VipPrivilegeBean(mNames[i], mDescs[i], mIcons[i], mIconUnable[i], userLevel == 11 || vip_privilege > i);
                list.add(bean);
            }
        }
        // Continuing the example, the rows become 4,3,2,1,0. The split below keeps that order
        // within each group, giving locked 4,3 followed by unlocked 2,1,0.
        Collections.reverse(list);

        List<VipPrivilegeBean> enableList = new ArrayList<>();
        List<VipPrivilegeBean> disableList = new ArrayList<>();
        for (VipPrivilegeBean bean : list) {
            if (bean.enable) {
                enableList.add(bean);
            } else {
                disableList.add(bean);
            }
        }

        List<VipPrivilegeBean> rankList = new ArrayList<>();
        rankList.addAll(disableList);
        rankList.addAll(enableList);
        vipPrivilegeAdapter = new VipPrivilegeAdapter();
        vipPrivilegeAdapter.setData(rankList);
        mRcv.setAdapter(vipPrivilegeAdapter);
        // The request goes out only after the adapter is set, because its callback edits the
        // adapter's rows.
        presenter.pushPopupDetail(mPos);
    }

    @NonNull
    @Override
    public VipPrivilegePresenter createPresenter() {
        return new VipPrivilegePresenter();
    }

    @Override
    public void pushPopupDetailSuc(PushCardLimitBean bean) {
        // Returns without changes when there is no bean or no adapter yet, leaving the locally
        // built description in place.
        if (bean == null || vipPrivilegeAdapter == null) {
            return;
        }
        List<VipPrivilegeBean> data = vipPrivilegeAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }

        String pushCharterName = mContext.getString(R.string.push_charter_name);

        for (int i = 0; i < data.size(); i++) {
            VipPrivilegeBean vipPrivilegeBean = data.get(i);
            // The charter row is found by its display name, since filtering and sorting make its
            // position vary. Only the first match is updated, and only that row is redrawn.
            if (pushCharterName.equals(vipPrivilegeBean.name)) {
                // giveCardNum is converted through NumberUtils.getIntValue, and
                // pushCardEffectiveMinutes replaces the locally stored limit time.
                vipPrivilegeBean.desc = getString(R.string.vip_privilege_charter_card_input, String.valueOf(NumberUtils.getIntValue(bean.giveCardNum)), bean.pushCardEffectiveMinutes);
                vipPrivilegeAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
