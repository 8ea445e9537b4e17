/*
 * EventBus notice of the machine channel's connection state: scence 4 connected, 5 connecting, 6 connected again (rooms log in anew).
 */
package caltetra.com.coinparty.modular.grabdoll.event;

public class CommonEvent {

    public final int scence;

    public CommonEvent(int scence) {
        this.scence = scence;
    }
}
