/* Stand-in for DanmakuFlameMaster (not served by Maven Central): one bullet comment. */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    public int textColor;
    public float textSize;
    /** Time on the view's clock (ms) at which the comment enters. */
    public long time;
}
