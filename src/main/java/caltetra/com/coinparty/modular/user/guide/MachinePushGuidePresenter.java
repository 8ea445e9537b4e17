/*
 * Presenter for the push-guide screen, typed to its view interface and answering the contract's
 * room-jump request.
 */
package caltetra.com.coinparty.modular.user.guide;

import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;

public class MachinePushGuidePresenter extends WrapMvpBasePresenter<MachinePushGuideContract.MachinePushGuideView> implements MachinePushGuideContract.IMachinePushGuide {
    @Override
    public void pushRoomJump(int roomId) {
    }
}
