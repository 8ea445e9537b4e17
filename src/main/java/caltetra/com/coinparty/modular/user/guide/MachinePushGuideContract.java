/*
 * Pairs both sides of the room-jump flow for the push-guide screen. A request carries a room id.
 * The view then receives either the room's details or an integer error code.
 */
package caltetra.com.coinparty.modular.user.guide;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;

public interface MachinePushGuideContract {
    interface IMachinePushGuide {
        /**
         * 根据房间号加入房间
         *
         * @param roomId 房间号
         */
        void pushRoomJump(int roomId);
    }

    interface MachinePushGuideView extends IBaseView {
        /**
         * 加入房间成功
         *
         * @param info 房间详情
         */
        void pushRoomJumpSuc(RoomDetailEntity info);

        /**
         * 加入房间失败
         *
         * @param err 错误码
         */
        void pushRoomJumpFail(int err);
    }
}
