/*
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served): the player's callbacks with empty
 * defaults; onPrepared fires when the video is ready and starts playing.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }
}
