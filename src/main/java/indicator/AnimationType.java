/*
 * Lists the animation styles an indicator can use, from NONE to SCALE_DOWN.
 */
package indicator;

public enum  AnimationType {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
