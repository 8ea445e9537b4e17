/*
 * Banner item type that inherits all its fields from BannerBean and adds none.
 */
package caltetra.com.coinparty.bean;

import caltetra.com.coinparty.common.bean.BannerBean;

public class BannerInfoItemBean extends BannerBean{
}
