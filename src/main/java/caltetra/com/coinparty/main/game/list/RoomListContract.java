/*
 * Contract of the room list: the presenter loads a game type's rooms, the banner config, the
 * push prize pool and level list, and picks a push room to jump into; the view gets each answer.
 */
package caltetra.com.coinparty.main.game.list;

import java.util.List;

import caltetra.com.coinparty.bean.banner.BannerContract;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomEntity;
import caltetra.com.coinparty.main.game.levelroom.PushPoolBannerBean;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;

public interface RoomListContract {

    interface RoomListView extends BannerContract.BannerView {
        void fillGameListSuccess(List<RoomListEntity.DataBean> data);

        void fillGameListError();

        void pushPrizePoolSuc(PushPoolBannerBean data);

        void pushPrizePoolFail();

        void fillLevelListSuccess(LevelRoomEntity data);

        void pushRoomJumpSuc(RoomDetailEntity data, int status);

        void pushRoomJumpFail();
    }

    interface IGameList extends BannerContract.IBanner {
        void queryGameList(int type, int roomLevel);

        void pushPrizePoolInfo();

        void queryList(int type);

        void pushRoomJump(int roomLevel);
    }
}
