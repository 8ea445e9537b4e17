/*
 * Stand-in for GSYVideoPlayer's SystemPlayerManager (not served): names decoding through the
 * platform MediaPlayer, which is what GSYVideoManager of the stand-in does.
 */
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {
}
