/*
 * A short server answer naming a room: the room the server picked for a push jump or a push
 * challenge (empty when there is none) and the status of the pick.
 */
package caltetra.com.coinparty.modular.user.bean;

public class CommSimpleBean {
    public String roomId;
    public int status;
}
