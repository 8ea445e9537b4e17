/*
 * One banner or link target: picture, title, link (opened by IntentUtil.skipAction), its extra
 * params, its position in the strip and a filter type (0 = ordinary link).
 */
package caltetra.com.coinparty.common.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    public int bannerId;
    public int bannerLinkType;
    public String bannerLinkUrl;
    public String bannerPic;
    public String bannerTitle;
    public int bannerPosition;
    public String params;
    public int filterType;

    public BannerBean() {
    }

    public BannerBean(String bannerLinkUrl) {
        this.bannerLinkUrl = bannerLinkUrl;
    }

    public BannerBean(String bannerTitle, String bannerLinkUrl) {
        this.bannerTitle = bannerTitle;
        this.bannerLinkUrl = bannerLinkUrl;
    }
}
