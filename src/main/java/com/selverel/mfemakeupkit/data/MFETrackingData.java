package com.selverel.mfemakeupkit.data;

import android.graphics.Rect;

/**
 * Stand-in for the face tracking result of the makeup engine (the engine itself is not part of
 * this build): the box of the face found in the photo, or none.
 */
public class MFETrackingData {

    private final Rect faceBounds;

    public MFETrackingData(Rect faceBounds) {
        this.faceBounds = faceBounds;
    }

    public boolean hasFacePoints() {
        return faceBounds != null;
    }

    /** The face box in photo pixels; null when no face was found. */
    public Rect getFaceBounds() {
        return faceBounds;
    }
}
