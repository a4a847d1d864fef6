// Stand-in for ExoPlayer's SimpleExoPlayer: a MediaPlayer; z0 = setPlayWhenReady, r0 = isPlaying.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

public class SimpleExoPlayer extends MediaPlayer {
    public void z0(boolean play) {
        if (play)
            start();
        else
            pause();
    }

    public boolean r0() {
        return isPlaying();
    }
}
