/*
 * Mixes an optional audio track into a video through VideoProcessor.mix. It reads every parameter
 * from the work's input Data, and MediaWorker turns an IOException into failure.
 */
package com.vfame.android.workers;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.*;

import java.io.*;

import media.VideoProcessor;

/** Mixes "audio" (none when empty) into "video" as "output": volumes 0-100, the audio "delay" ms late. */
public class MergeAudioVideoWorker2 extends MediaWorker {
    public MergeAudioVideoWorker2(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void run(Data in) throws IOException {
        String audio = in.getString("audio");
        // An empty or missing "audio" passes null, leaving only the video's own sound. Both
        // volumes default to 100. The float delay is truncated to whole milliseconds, so 1500.7
        // becomes 1500.
        VideoProcessor.mix(new File(in.getString("video")), TextUtils.isEmpty(audio) ? null : new File(audio),
                new File(in.getString("output")), in.getFloat("video_volume", 100), in.getFloat("audio_volume", 100),
                (long) in.getFloat("delay", 0));
    }
}
