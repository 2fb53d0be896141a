package app.image2;

/**
 * Set of crop modes.
 */
public enum CropMode {
    /**
     * Constant order sets ordinal(), so reordering changes any stored ordinal values.
     */
    FIT_INSIDE,
    CROP
}
