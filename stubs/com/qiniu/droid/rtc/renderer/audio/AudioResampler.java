/* Stand-in for the Qiniu RTC SDK (not served by Maven Central): conversion of 16-bit PCM between channel counts and sample rates (nearest sample); other bit depths give null. */
package com.qiniu.droid.rtc.renderer.audio;

import com.qiniu.droid.rtc.QNAudioFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioResampler {

    public byte[] resample(byte[] data, QNAudioFormat from, QNAudioFormat to) {
        if (from.getBitsPerSample() != 16 || to.getBitsPerSample() != 16) {
            return null;
        }
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int inFrames = data.length / 2 / from.getChannels();
        int outFrames = (int) ((long) inFrames * to.getSampleRate() / from.getSampleRate());
        ByteBuffer out = ByteBuffer.allocate(outFrames * 2 * to.getChannels()).order(ByteOrder.LITTLE_ENDIAN);
        for (int f = 0; f < outFrames; f++) {
            int src = (int) ((long) f * from.getSampleRate() / to.getSampleRate());
            for (int c = 0; c < to.getChannels(); c++) {
                int srcChannel = Math.min(c, from.getChannels() - 1);
                out.putShort(in.getShort((src * from.getChannels() + srcChannel) * 2));
            }
        }
        return out.array();
    }

    public void release() {
    }
}
