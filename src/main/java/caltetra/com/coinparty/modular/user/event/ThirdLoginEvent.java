/*
 * EventBus result of a third-party (WeChat) sign-in: stateEvent 2 failed, 3 got the user's WeChat data in chatBean, 4 failed with errorMsg.
 */
package caltetra.com.coinparty.modular.user.event;

import caltetra.com.coinparty.modular.user.bean.WeChatBean;

public class ThirdLoginEvent {

    public final int stateEvent;
    public final WeChatBean chatBean;
    public final String errorMsg;

    public ThirdLoginEvent(int stateEvent, WeChatBean chatBean, String errorMsg) {
        this.stateEvent = stateEvent;
        this.chatBean = chatBean;
        this.errorMsg = errorMsg;
    }
}
