/*
 * Daily recharge gift pack data. Each pack bean carries a recharge flag, the recharge amount
 * model, its sort order, a countdown and its package gifts. canShowChargeMain scans a list of
 * packs for one with rechargeFlag 0.
 */
package caltetra.com.coinparty.bean.home;

import java.util.List;

import caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity;
import caltetra.com.coinparty.common.base.BaseEntity;

public class HomeDailyRechargeGiftPackEntity extends BaseEntity<HomeDailyRechargeGiftPackEntity.HomeDailyRechargeGiftPackBean> {

    /**
     * Returns true at the first pack whose rechargeFlag is 0; an empty list gives false, and a
     * null list throws.
     */
    public static boolean canShowChargeMain(List<HomeDailyRechargeGiftPackBean> rechargeGifts) {
        for (HomeDailyRechargeGiftPackBean rechargeGift : rechargeGifts) {
            if (rechargeGift.rechargeFlag == 0) {
                return true;
            }
        }
        return false;
    }

    public static class HomeDailyRechargeGiftPackBean {

        public int  rechargeFlag;
        public RechargeTypeListEntity.DataBean.AmountListBean rechargeAmountModel;
        public int  rechargeSort;
        /**
         * 剩余倒计时
         */
        public long lessTime;
        public List<PackageGiftBean> packageModels;

        /**
         * A pack counts as recharged when its flag is 1 or its sort is above 1; for example, flag
         * 0 with sort 2 still returns true.
         */
        public boolean recharged() {
            return rechargeFlag == 1 || rechargeSort > 1;//判断当前用户是否满足充值条件(0:不满足; 1：满足)
        }
    }

    public static class PackageGiftBean {
        /**
         * 1 ~ rechargeSort
         */
        public int    sort;
        public String amount;
        public String desc;
        public int coin;
        /**
         * 是否领取完成
         */
        public boolean recharged;

    }
}
