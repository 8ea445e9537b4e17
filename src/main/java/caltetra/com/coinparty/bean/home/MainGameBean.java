/*
 * One game tile on the main page: a TYPE code, an icon, a status, a player count and a GIF
 * resource that playGif switches on.
 */
package caltetra.com.coinparty.bean.home;

public class MainGameBean {

    public static final int TYPE_CRANE_MACHINE = 3;//娃娃机
    public static final int TYPE_COIN_PUSHER = 5;//投币机
    public static final int TYPE_DEVIL = 6;//恶魔
    public static final int TYPE_MODE_MAGIC_BALL = 8;//魔法球
    public static final int TYPE_MODE_GEM = 9;//宝石
    public static final int TYPE_MODE_COIN_COW = 10;//钱牛牛
    /**
     * -1 marks the "more" tile and lies outside the range of the real game codes.
     */
    public static final int TYPE_MORE = -1;//更多

    public int userNumbers;
    public boolean playGif;
    public int gifRes;
    public int type;
    public String icon;
    public int status;

    public MainGameBean(int type) {
        this.type = type;
    }

    public void setGifRes(int newRes) {
        gifRes = newRes;
    }
}
