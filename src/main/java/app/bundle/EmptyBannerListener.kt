package app.bundle

/**
 * Handed to the grade banner pages for image-size callbacks; this default one leaves the pages
 * as laid out.
 */
open class EmptyBannerListener
