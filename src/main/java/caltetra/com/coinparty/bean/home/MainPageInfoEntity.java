/*
 * Response for the main page info call: error code, error text, success flag and one DataBean.
 * DataBean is a flat mix of the user's card holdings, message and gift counts, and sign-in state.
 * It also carries pay methods, insurance card details, active users per game and feature switches.
 * Most flags are ints rather than booleans, and in the switches whose comments give values, 1
 * means on.
 */
package caltetra.com.coinparty.bean.home;

import java.util.List;

import caltetra.com.coinparty.modular.user.bean.PayMethodBean;

public class MainPageInfoEntity {

    public String errorCode;
    public DataBean data;
    public String errorInfo;
    public boolean success;

    public static class DataBean {

        public String goodsName;
        public String giftPic;
        public int giftType;
        public String uid;
        public String nickName;
        public long time;
        public String sig;
        public long prizeId;
        /**
         * The has...Card fields are int flags; only the gashapon and insurance flags below state
         * that 1 means held.
         */
        public int hasWawaCard;
        public int hasPushCard;
        public int hasFeeFreeCard;
        public int hasPushLimitCard;
        public int hasCouponCard;
        public int hasFullDiscountCard;
        public int getStatusShow;
        public int hasReceivedMsgGift;
        public int msgUnreadCount;
        public int msgUnGetCount;
        public int newUserGift;
        public String newUserGiftPic;
        public int newUserGiftAmount;
        /**
         * Reuses the sign-in DataBean, so its allSigned and canSignIn helpers work on this value
         * too.
         */
        public SignInfoEntity.DataBean userSignModel;
        public int badgeMark;
        public int returnBonus;
        public String password;
        public int rankAmount;
        public int rankType;
        public int bonusRate;
        public int returnUser;
        public int abcDiscount;//快充码折扣
        public int rankMsg;
        public int teenMode;

        public long slotNewUserAmount;
        public String slotGameVersion;
        public int taskFinishPoint;
        public String voiceSwitch;
        public String onlinePushSwitch;
        public long prizeTime;
        public int invitationAddressSwitch;
        public List<PayMethodBean> payMethodList;
        public int hasGashaponCard;//是否有转蛋卡 1:有
        public int hasGiveInsuranceCard;//是否有赠送保险卡 1:有
        public InsuranceCardModelBean insuranceCardModel;
        /**
         * Each active user group pairs a count with a list of portraits. The count is a separate
         * field, not derived from the list size.
         */
        public int devilActiveUserCount;
        public List<ActiveUserBean> devilActiveUserModels;

        public int activeUserCount;
        public List<ActiveUserBean> activeUserModels;
        public int otherActiveUserCount;
        public List<ActiveUserBean> otherActiveUserModels;
        public int pushActiveUserCount;
        public List<ActiveUserBean> pushActiveUserModels;

        public int openSysMessage;// 1:开启系统公告 other:关闭系统公告

        public int dailyPackageShowSwitch;//是否显示每日xxx礼包(0,「默认]不显示;1显示)
        /**
         * Nests a whole HomeDailyRechargeGiftPackEntity, whose pack beans canShowChargeMain can
         * test.
         */
        public HomeDailyRechargeGiftPackEntity homeDailyRechargeGiftPackEntity;
        public int manyDailyPkgSwitch;//多福利礼包 (0：关闭； 1：开启)
        public int manyDailyPkgShowSwitch;//多福利礼包首页闪烁弹框 (0:不弹框; 1:弹框)(前台用户打开首页只会弹一次)
        public int manyDailyPkgShowSwitchRoom;//多福利礼包房间闪烁弹框 (0:不弹框; 1:弹框)(前台用户打开首页只会弹一次)
        public int newUserGiftPacksSwitch;//新用户小游戏推荐框开关(1: 开启 ; 0:关闭)

        /**
         * Details of an insurance card; expirationDate and currentTime arrive as strings, not
         * parsed times.
         */
        public static class InsuranceCardModelBean {

            public int goodsId;
            public String goodsName;
            public int roomType;
            public int roomId;
            public String cardId;
            public int maxGrabCount;
            public int nowGrabCount;
            public String expirationDate;
            public int status;
            public String currentTime;
        }

        public static class ActiveUserBean {

            public String portrait;
        }
    }
}
