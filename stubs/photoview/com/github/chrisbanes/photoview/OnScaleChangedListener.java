// Stand-in for com.github.chrisbanes:PhotoView (served by JitPack only): told each time a pinch changes the scale.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
