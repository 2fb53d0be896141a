package com.selverel.mfemakeupkit.data;

/**
 * Stand-in for the face tracking result of the makeup engine (the engine itself is not part of
 * this build): it only tells whether face points were found.
 */
public class MFETrackingData {

    private final boolean facePoints;

    public MFETrackingData(boolean facePoints) {
        this.facePoints = facePoints;
    }

    public boolean hasFacePoints() {
        return facePoints;
    }
}
