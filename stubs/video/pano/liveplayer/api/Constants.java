/* Stand-in for the Pano live player SDK (not served by Maven Central): its enums. */
package video.pano.liveplayer.api;

public class Constants {
    public enum ScalingType {Fit, FullFill}

    public enum QResult {OK, Failed, InvalidArgs}

    public enum PlayStatus {Idle, Connecting, Playing, Paused, Stopped}

    public enum StatusChangeReason {None, StartPlay, Pause, Resume, Stop}
}
