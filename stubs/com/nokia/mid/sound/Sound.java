package com.nokia.mid.sound;

/**
 * Stand-in for the phone's Nokia sound API. The sound device is not rebuilt: a Sound only keeps
 * its play state, 0 while playing (SoundManager starts a sound only when getState() != 0) and 1
 * once stopped.
 */
public class Sound {

    public static final int FORMAT_TONE = 1;

    private boolean playing = false;

    public Sound(byte[] data, int type) {
    }

    public void play(int loop) {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public int getState() {
        return playing ? 0 : 1;
    }
}
