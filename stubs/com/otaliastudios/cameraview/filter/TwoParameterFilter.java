// Stand-in for CameraView's TwoParameterFilter.
package com.otaliastudios.cameraview.filter;

public interface TwoParameterFilter extends OneParameterFilter {
    void setParameter2(float value);

    float getParameter2();
}
