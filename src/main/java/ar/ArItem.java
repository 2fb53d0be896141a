package ar;

/**
 * The try-on mode a floating AR button opens: camera AR, VR, or one of the two makeup engines.
 */
public enum ArItem {
    AR,
    VR,
    MAKEUPFOREVER,
    SELVEREL
}
