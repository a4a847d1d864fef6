// Stand-in for CameraView's CameraListener: told on the main thread when a video is taken.
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onVideoTaken(VideoResult result) {
    }
}
