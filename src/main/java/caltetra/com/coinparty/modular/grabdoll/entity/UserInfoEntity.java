/*
 * Server reply of the signed-in user's profile: avatar, balance and bonus points, the coupon and
 * props dots, the props switch, the teen-mode password, the comment switch and the push-guide reward.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

public class UserInfoEntity {
    public DataBean data;

    public static class DataBean {
        public String userId;
        public String nickName;
        public String portrait;
        public int userLevel;
        public String balance;
        public String bonusPoint;
        public int hasNewCard;
        public int hasNewProps;
        public int showProsSwitch;
        public String teenModePwd;
        public int commentStatus;
        public String pushPlayLevel;
        public int pushJumpLevel;
        /** 1 while the user may still earn the push-guide reward, of rewardUserPushGuide coins. */
        public int isNewRewardUserPushGuide;
        public int rewardUserPushGuide;
    }
}
