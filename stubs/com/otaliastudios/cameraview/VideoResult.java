// Stand-in for CameraView's VideoResult.
package com.otaliastudios.cameraview;

/**
 * This is empty here, while CameraView's VideoResult exposes the file and the recording's details.
 */
public class VideoResult {
}
