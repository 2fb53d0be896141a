package app.image2;

/**
 * Type of image scaling.
 */
public enum ImageScaleType {

    /** No image scaling. */
    NONE,

    /** No image scaling, safe variant. */
    NONE_SAFE,

    /** Scale images using decoding with sampling (power of 2). */
    IN_SAMPLE_POWER_OF_2,

    /** Scale images using decoding with sampling (integer multiples). */
    IN_SAMPLE_INT,

    /** Scale images exactly to the target size. */
    EXACTLY,

    /** Scale images exactly to the target size, stretching if needed. */
    EXACTLY_STRETCHED
}
