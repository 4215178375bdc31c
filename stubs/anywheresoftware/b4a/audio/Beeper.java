// Stand-in for the B4A Audio library's Beeper: a sine tone of the given duration (ms) and
// frequency (Hz), played through AudioTrack.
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
        short[] samples = new short[RATE * duration / 1000];
        for (int i = 0; i < samples.length; i++)
            samples[i] = (short) (Math.sin(2 * Math.PI * i * frequency / RATE) * Short.MAX_VALUE);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, samples.length * 2, AudioTrack.MODE_STATIC);
        track.write(samples, 0, samples.length);
        track.play();
    }
}
