/*
 * Switches and text for the system announcement: a master switch, per-place flags and the notice
 * text.
 */
package caltetra.com.coinparty.bean;

public class SystemOfAnnouncementConfigBean {

    public boolean noticeSwitch;
    public boolean wawaRoom;
    public boolean rechargeNotice;
    public boolean indexNotice;
    public String noticeText;

}
