// Stand-in for CameraView's Filter: a GL fragment shader applied to preview and recording.
package com.otaliastudios.cameraview.filter;

public interface Filter {
    String getFragmentShader();

    void onDestroy();
}
