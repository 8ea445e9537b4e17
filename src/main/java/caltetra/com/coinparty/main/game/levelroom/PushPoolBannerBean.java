/*
 * The push prize pool as the server reports it, shown as a banner: the pool's amount, the pool
 * and ranking pages, and last week's ranked user (rankModel) when the user won a reward.
 * filterType 4/5 marks the pool banner (side/full width), 2 the weekly reward banner.
 */
package caltetra.com.coinparty.main.game.levelroom;

import caltetra.com.coinparty.common.bean.BannerBean;

public class PushPoolBannerBean extends BannerBean {
    public long poolAmount;
    public String jump2PoolLinkUrl;
    public String jump2RankingLinkUrl;
    public RankModel rankModel;

    public static class RankModel {
        public String userId;
        public String nickName;
        public String portrait;
        public long rewardAmount;
    }
}
