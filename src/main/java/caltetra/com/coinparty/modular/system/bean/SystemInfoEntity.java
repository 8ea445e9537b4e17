/*
 * Gson model for the system-info response: a success flag, error code and text, and a DataBean
 * holding switches, page URLs, ad and banner lists and version details. Fields are public and
 * mutable, and getSystemInfo reads them and even overwrites some after parsing.
 */
package caltetra.com.coinparty.modular.system.bean;

import java.util.List;

public class SystemInfoEntity {

    public boolean success;
    /**
     * getSystemInfo dereferences data without a null check, so a handled response must include it.
     */
    public DataBean data;
    public String errorCode;
    public String errorInfo;

    public static class DataBean {

        public long roomCopyVersion;
        public int visitorSwitch;
        /**
         * Treated as a flag only by comparison with 1; any other value turns market display off.
         */
        public int marketShowSwitch;
        public String urlGashaponRule;
        public String urlNewUserPrize;
        public String urlSensitiveWords;
        public String urlRegularLottery;
        public String urlMallGoodsShare;
        public String urlLipstick;
        public String urlPrivacyPolicy;
        public String urlRank;
        public String urlRankRechargeRules;
        public String urlPushRule;
        public String urlSensitiveWordsSafe;
        public String urlProductProblem;
        public String urlRedPacket;
        public String urlRankPushRules;
        public String urlSensitiveWordsPolitical;
        public String urlRankFanslRules;
        public String urlGetVigor;
        public String urlProductChildAgreement;
        /**
         * Compared with 1 only: 1 shows WeChat login, every other value hides it.
         */
        public int ddVSwitch;
        public int giftCoinSwitch;
        public String qqCS;
        public String joinQQGroup;
        public String urlAliyunOssEndpoint;
        public String urlSensitiveWordsAd;
        public String urlSensitiveWordsNickname;
        public String loginConfig;
        public int switchInvitation;
        public String urlWxShare;
        public String urlRankReceiveGiftRules;
        public String urlRankGashaponRules;
        public String bubbleText;
        public String urlRankGiveRules;
        public String urlRankCatchDollRules;
        public String urlDevilGameRule;
        public String urlPushCoinGameGuide;
        public String urlCertification;
        public String urlVipStrategy;
        public String urlPersonalSetIntroduce;
        public String urlCertificationPhone;
        public String wechatAppletsId;
        public int startupAdSwitch;
        public String urlRoomVideoShare;
        public String urlCertificationAgain;
        public String urlUserLevelPrivilege;

        public String urlCertificationSet;
        public String urlAddress;

        /**
         * Boxed, unlike the other switches, so it stays null when the key is absent and a missing
         * value can be told apart from 0.
         */
        public Integer bottomMessageSwitch;

        public String urlInvitation;
        public String urlProductAgreement;

        /**
         * Lists stay null when the key is absent, so readers must check before iterating.
         */
        public List<AdModelsBean> adModels;
        public List<ActivityBannerModelsBean> activityBannerModels;
        /**
         * copyData copies these fields one by one into UpdateBean; when this is null the copied
         * bean keeps its default values.
         */
        public VersionModelBean versionModel;
        public String urlQrcodeMxz;

        public static class AdModelsBean {

            public int bannerId;
            public int bannerLinkType;
            public String bannerLinkUrl;
            public String bannerPic;
            public String bannerTitle;
            public String level;


        }

        public static class ActivityBannerModelsBean {

            public int bannerId;
            public int bannerLinkType;
            public String bannerLinkUrl;
            public String bannerPic;
            public String bannerTitle;
            /**
             * Declared as Object, so Gson fills it with whatever JSON type arrives: numbers as
             * Double, strings as String, objects as maps.
             */
            public Object filterType;


        }

        public static class VersionModelBean {

            /**
             * force and update are copied unchanged into UpdateBean together with the text fields.
             */
            public boolean force;
            public String content;
            public String url;
            public String market;
            public String version;
            public boolean update;

        }
    }
}
