/*
 * Room details of an arcade room (gem, magic ball, coin cow) as the server's detail endpoints
 * return them: the price, game length, rules page, onlooker switch and screen mode.
 */
package caltetra.com.coinparty.modular.magicBall.bean;

public class MagicBallRoomBean {
    public int roomId;
    public int roomAmount;
    /** Seconds a game lasts; 0 keeps the room's default. */
    public int gameLimitTime;
    public String ruleUrl;
    public int onlookerSwitch;
    /** 1 shows the video full screen. */
    public int displaySetting;
}
