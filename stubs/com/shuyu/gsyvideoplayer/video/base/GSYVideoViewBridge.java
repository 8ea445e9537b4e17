/*
 * Stand-in for GSYVideoPlayer's GSYVideoViewBridge (not served): the play controls that a player
 * view hands out through getGSYVideoManager.
 */
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {
    boolean isPlaying();

    void start();

    void pause();
}
