// Stand-in for ExoPlayer's SimpleExoPlayer: a MediaPlayer.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

public class SimpleExoPlayer extends MediaPlayer {
    public void setPlayWhenReady(boolean play) {
        if (play)
            start();
        else
            pause();
    }
}
