/*
 * Server reply of a room's onlookers: how many watch, and the avatars of the latest of them.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import java.util.List;

public class RoomHumensAndPortraitEntity {
    public DataBean data;

    public static class DataBean {
        public int count;
        public List<String> portrait;
    }
}
