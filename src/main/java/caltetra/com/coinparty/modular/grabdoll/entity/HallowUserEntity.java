/*
 * Players of an arcade/halloween room as the room list shows them: their count and avatars.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import java.util.List;

public class HallowUserEntity {
    public int count;
    public List<String> portrait;
}
