// Stand-in for CameraView's Facing (order matters: callers toggle on ordinal 0 = BACK, 1 = FRONT).
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
