/*
 * Sign-in response: a DataBean with the sign count, next check time, status flags and the list of
 * daily rewards. allSigned and canSignIn read that reward list to decide whether every day is done
 * and whether signing in is possible now.
 */
package caltetra.com.coinparty.bean.home;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.common.utils.ListUtils;

public class SignInfoEntity implements Serializable {

    public String errorCode;
    public DataBean data;
    public String errorInfo;
    public boolean success;

    public static class DataBean implements Serializable {

        public int signNum;
        public long nextCheckTime;
        public boolean signStatus;
        public int totalAmount;
        public List<RewardListBean> rewardList;
        public int isSignStatus;
        public int isSignStatusV2 = 0; //(0 : 未领取 ; 1 : 已领取 ; 2 : 补签 =已领取)

        /**
         * 全部完成
         */
        public boolean allSigned() {
            // True only when every reward has status 1; an empty list gives true, and a null list
            // throws.
            for (RewardListBean rewardListBean : rewardList) {
                if (rewardListBean.status != 1) {
                    return false;
                }
            }
            return true;
        }

        public boolean canSignIn() {
            // Needs signStatus false and a non-empty reward list, which ListUtils.isEmpty checks.
            return !signStatus && !ListUtils.isEmpty(rewardList);
        }

        public static class RewardListBean implements Serializable {

            public int day;
            public int amount;
            public int signIndex;
            public int nextIndex;
            public int status;//-1: 未签到 ; 0:当天可签但未签; 1:已签


        }
    }
}
