/*
 * The server's banner configuration for one place in the app: the first strip's banners, the
 * second strip's banners (push lists show them beside the first), the home screen's activity
 * dialogs and its event line.
 */
package caltetra.com.coinparty.bean.room;

import java.util.List;

import caltetra.com.coinparty.common.bean.BannerBean;

public class BannerConfigBean {
    public List<BannerBean> bannerRedisModels;
    public List<BannerBean> pushOtherBannerModels;
    public List<BannerBean> activityDialogModels;
    public ContentModel contentModel;

    /** The home screen's event line: its text and the link a tap opens. */
    public static class ContentModel {
        public String content;
        public String activityLinkUrl;
    }
}
