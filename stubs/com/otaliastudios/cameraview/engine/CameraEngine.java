// Stand-in for CameraView's camera engine: keeps the facing the view asked for.
package com.otaliastudios.cameraview.engine;

import com.otaliastudios.cameraview.controls.Facing;

public class CameraEngine {
    public Facing facing = Facing.BACK;

    public Facing n() {
        return facing;
    }
}
