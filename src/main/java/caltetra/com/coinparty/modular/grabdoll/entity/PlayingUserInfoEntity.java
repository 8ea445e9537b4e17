/*
 * Server reply naming the user now playing a room; userId 0 means nobody plays.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

public class PlayingUserInfoEntity {
    public DataBean data;

    public static class DataBean {
        public int userId;
        public int userLevel;
        /** Whether the player's level effects are switched off (1) or shown (0). */
        public int effectClosed;
        public String nickName;
        public String portrait;
    }
}
