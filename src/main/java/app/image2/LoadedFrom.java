package app.image2;

/**
 * Set of image sources
 */
public enum LoadedFrom {
    /**
     * Constant order sets ordinal(), so reordering changes any stored ordinal values.
     */
    NETWORK,
    DISC_CACHE,
    MEMORY_CACHE
}
