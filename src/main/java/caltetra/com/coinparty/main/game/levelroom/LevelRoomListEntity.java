/*
 * One push level: its type (0 new-user, 1 primary, 2 mid, 3 high), whether the user may enter
 * it (status 1) and its price-range label.
 */
package caltetra.com.coinparty.main.game.levelroom;

public class LevelRoomListEntity {
    public int type;
    public int status;
    public String priceRange;
}
