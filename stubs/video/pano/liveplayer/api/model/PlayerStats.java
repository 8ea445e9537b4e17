/* Stand-in for the Pano live player SDK (not served by Maven Central): playback statistics. */
package video.pano.liveplayer.api.model;

public class PlayerStats {
    public int videoBitrate;
    public int fps;
    public int width;
    public int height;
    public float appCpu;
    public float systemCpu;
}
