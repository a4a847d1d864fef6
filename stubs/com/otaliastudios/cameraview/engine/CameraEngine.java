// Stand-in for CameraView's camera engine: keeps the facing the view asked for.
package com.otaliastudios.cameraview.engine;

import com.otaliastudios.cameraview.controls.Facing;

public class CameraEngine {
    Facing facing = Facing.BACK;

    /** getFacing */
    public Facing n() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }
}
