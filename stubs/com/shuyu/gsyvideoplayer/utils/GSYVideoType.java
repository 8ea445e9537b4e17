/*
 * Stand-in for GSYVideoPlayer's GSYVideoType (not served). The stand-in's surface always fills
 * the player view, so the chosen show (scaling) type changes nothing.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static void setShowType(int type) {
    }
}
