/*
 * One operation barrage of a room: its type ("0" a game started, "2" a catch failed, "12" a
 * message that users can hide, ...) and its text.
 */
package caltetra.com.coinparty.common.danmu;

public class Danmu {
    public String type;
    public String content;

    public Danmu(String type, String content) {
        this.type = type;
        this.content = content;
    }
}
