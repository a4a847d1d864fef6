// Stand-in for CameraView: no camera; a recording writes a minimal MP4 lasting the time recorded.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.*;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.filter.Filter;

import java.io.*;
import java.util.*;

public class CameraView extends FrameLayout {
    private Facing facing = Facing.BACK;
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Filter filter;
    private File videoFile;
    private long startedAt;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFilter(Filter filter) {
        if (this.filter != null && this.filter != filter) this.filter.onDestroy();
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }

    public boolean isTakingVideo() {
        return videoFile != null;
    }

    public void takeVideo(File file) {
        if (isTakingVideo()) throw new IllegalStateException("Already taking a video");
        videoFile = file;
        startedAt = SystemClock.uptimeMillis();
    }

    public void stopVideo() {
        if (!isTakingVideo()) return;
        File file = videoFile;
        long duration = SystemClock.uptimeMillis() - startedAt;
        videoFile = null;
        try {
            // The file is written synchronously and an I/O failure throws here; CameraView reports
            // errors through CameraListener.onCameraError instead.
            writeMp4(file, duration);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        main.post(() -> {
            // Each listener gets an empty VideoResult, whereas CameraView's result carries the
            // file and its details.
            for (CameraListener l : new ArrayList<>(listeners)) l.onVideoTaken(new VideoResult());
        });
    }

    private static void writeMp4(File file, long durationMs) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(116);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            // version/flags, times, timescale (ms), duration, rate 1, volume 1, matrix, next track id
            out.write(new byte[12]);
            out.writeInt(1000);
            out.writeInt((int) durationMs);
            out.writeInt(0x00010000);
            out.writeShort(0x0100);
            out.write(new byte[10]);
            for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) out.writeInt(m);
            out.write(new byte[24]);
            out.writeInt(1);
        }
    }
}
