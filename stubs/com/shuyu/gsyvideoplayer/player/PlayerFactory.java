/*
 * Stand-in for GSYVideoPlayer's PlayerFactory (not served). The stand-in always decodes with the
 * platform MediaPlayer (SystemPlayerManager), so there is no other player to choose.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    public static void setPlayManager(Class<?> playManager) {
    }
}
