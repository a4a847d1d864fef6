// Stand-in for CameraView's OneParameterFilter.
package com.otaliastudios.cameraview.filter;

public interface OneParameterFilter {
    void setParameter1(float value);

    float getParameter1();
}
