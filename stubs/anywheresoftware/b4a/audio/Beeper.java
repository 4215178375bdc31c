// Stand-in for the B4A Audio library's Beeper: a sine tone of the given duration (ms) and
// frequency (Hz), 16-bit PCM played through AudioTrack.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
    private static final int RATE = 22050;
    private int duration;
    private int frequency;
    private AudioTrack track;

    public void Initialize(int duration, int frequency) {
        this.duration = duration;
        this.frequency = frequency;
    }

    public void Beep() {
        if (track != null)
            track.release();
        byte[] pcm = new byte[RATE * duration / 1000 * 2];
        for (int i = 0; i < pcm.length / 2; i++) {
            short sample = (short) (Math.sin(2 * Math.PI * i * frequency / RATE) * Short.MAX_VALUE);
            pcm[2 * i] = (byte) sample;
            pcm[2 * i + 1] = (byte) (sample >> 8);
        }
        track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        track.write(pcm, 0, pcm.length);
        track.play();
    }
}
