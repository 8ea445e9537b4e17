package caltetra.com.coinparty.main;

/**
 * @description: 更新用户资产事件
 */

public class UserAssetsUpdateEvent {

}
