/*
 * Contract of the push level list: the presenter loads the banner config, the levels and the
 * prize pool, and jumps into a push room of a level; the view gets each answer.
 */
package caltetra.com.coinparty.main.game.levelroom;

import caltetra.com.coinparty.bean.banner.BannerContract;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;

public interface LevelRoomListContract {

    interface LevelRoomListView extends BannerContract.BannerView {
        void fillLevelListSuccess(LevelRoomEntity entity);

        void fillLevelListError();

        void pushPrizePoolSuc(PushPoolBannerBean bean);

        void pushPrizePoolFail();

        void pushRoomJumpSuc(RoomDetailEntity entity);

        void pushRoomJumpFail(int code);
    }

    interface ILevelRoomList extends BannerContract.IBanner {
        void queryList(int type);

        void pushPrizePoolInfo();

        void pushRoomJump(int roomLevel);

        void pushRoomJumpNoPlay(int roomLevel);
    }
}
