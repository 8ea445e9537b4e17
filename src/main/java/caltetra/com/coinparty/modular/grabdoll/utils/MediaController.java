/*
 * Plays the room sounds: short action effects (move, catch) through a SoundPool and the looping
 * background music through a MediaPlayer, which pause and resume follow with the screen.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class MediaController {
    private static MediaController sInstance;
    private final SoundPool mSoundPool;
    /**
     * Raw resource id to the SoundPool sample id loaded for it.
     */
    private final SparseIntArray mSounds = new SparseIntArray();
    private MediaPlayer mBgmPlayer;

    private MediaController() {
        mSoundPool = new SoundPool.Builder().setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        mSoundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            if (status == 0) {
                pool.play(sampleId, 1f, 1f, 1, 0, 1f);
            }
        });
    }

    public static synchronized MediaController getInstance() {
        if (sInstance == null) {
            sInstance = new MediaController();
        }
        return sInstance;
    }

    /**
     * Plays a short effect; the first call for a resource loads it and plays it once loaded.
     */
    public void playActionMusic(Context context, int rawRes) {
        int soundId = mSounds.get(rawRes);
        if (soundId == 0) {
            mSounds.put(rawRes, mSoundPool.load(context.getApplicationContext(), rawRes, 1));
        } else {
            mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    /**
     * The move sound that repeats while a direction is held.
     */
    public void playActionMediaMusic(Context context, int rawRes) {
        playActionMusic(context, rawRes);
    }

    /**
     * Starts the looping background music, replacing any that plays.
     */
    public void playBGMMusic(Context context, int rawRes) {
        stopBGM();
        mBgmPlayer = MediaPlayer.create(context.getApplicationContext(), rawRes);
        if (mBgmPlayer != null) {
            mBgmPlayer.setLooping(true);
            mBgmPlayer.start();
        }
    }

    public void pause() {
        if (mBgmPlayer != null && mBgmPlayer.isPlaying()) {
            mBgmPlayer.pause();
        }
    }

    public void resume() {
        if (mBgmPlayer != null && !mBgmPlayer.isPlaying()) {
            mBgmPlayer.start();
        }
    }

    public void stopBGM() {
        if (mBgmPlayer != null) {
            mBgmPlayer.release();
            mBgmPlayer = null;
        }
    }
}
