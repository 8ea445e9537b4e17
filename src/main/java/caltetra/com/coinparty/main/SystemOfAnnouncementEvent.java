package caltetra.com.coinparty.main;

/**
 * @description: 系统通知
 */
public class SystemOfAnnouncementEvent {

}
