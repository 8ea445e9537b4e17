/*
 * One badge of the user: its picture, name and level, whether it is obtained (flag 1) and when,
 * the progress toward it (have of rule), the link of its "go" button, and the avatar decoration
 * it unlocks (photo and titlePic once obtained, bfPhoto and bfTitlePic before), and whether its
 * unlock is new to the user.
 */
package caltetra.com.coinparty.bean.badge;

import android.content.Context;

import caltetra.com.coinparty.R;

public class BadgeItemBean {
    public String name;
    public int level;
    public String pic;
    public int flag;
    /**
     * 1 while the user has not yet seen the badge's unlock dialog.
     */
    public int isNew;
    public long receiveTime;
    public int have;
    public int rule;
    public String jumpUrl;
    public String photo;
    public String titlePic;
    public String bfPhoto;
    public String bfTitlePic;

    /**
     * The name with its level, e.g. "推币达人 Lv2"; a level of 0 gives the plain name.
     */
    public String getBadgeName(Context context) {
        return level > 0 ? context.getString(R.string.badge_name_level, name, level) : name;
    }
}
