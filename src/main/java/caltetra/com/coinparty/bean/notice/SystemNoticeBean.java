/*
 * One system announcement for a screen: its text, whether it is forced (cannot be closed), the
 * screen index it belongs to and whether that screen shows announcements.
 */
package caltetra.com.coinparty.bean.notice;

public class SystemNoticeBean {
    public String systemNotice;
    public boolean force;
    public int type;
    public boolean show;
}
