/*
 * The server's push level list: the levels, the price-range label of each (by index), the
 * milliseconds left before the new-user level closes and whether that level shows anyway (1).
 */
package caltetra.com.coinparty.main.game.levelroom;

import java.util.List;

public class LevelRoomEntity {
    public List<LevelRoomListEntity> roomLevelModels;
    public List<String> levelText;
    public long lessMs;
    public int isShowRoomLevel0;
}
