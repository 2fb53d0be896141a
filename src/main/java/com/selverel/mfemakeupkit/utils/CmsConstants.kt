/*
 * Holds the CMS version string and the key names for parameters such as placement, shade array,
 * products, version, gamma, RGBA colour, and finish and sparkle tuning values. Every key and the
 * mismatch message are private, so of these only VERSION can be read from outside the object.
 */
package com.selverel.mfemakeupkit.utils

object CmsConstants {
    /**
     * As a const val, this value is inlined at each use site, so code in other modules sees a
     * change only after it is recompiled.
     */
    const val VERSION = "v3.2"

    /**
     * VERSION is a compile-time const, so this template resolves to "CMS version mismatch!
     * Expected v3.2".
     */
    private const val VERSION_MISMATCH_MESSAGE = "CMS version mismatch! Expected $VERSION"

    // Param Keys
    private const val PLACEMENT_KEY = "placement"
    private const val SHADE_ARRAY_KEY = "shadeArray"
    private const val PRODUCTS_KEY = "products"
    private const val CMS_VERSION_KEY = "cmsVersion"
    private const val GAMMA_KEY = "gamma"
    private const val COLOR_R_KEY = "color_r"
    private const val COLOR_G_KEY = "color_g"
    private const val COLOR_B_KEY = "color_b"
    private const val COLOR_A_KEY = "color_a"
    private const val ENABLE_DYNAMIC_COLOR_KEY = "enableDynamicColor"
    private const val CONTRAST_BOOST_KEY = "contrastBoost"
    private const val LIP_PLUMPING_KEY = "lipPlumping"
    private const val GLOSS_DETAIL_KEY = "glossDetail"
    private const val WETNESS_KEY = "wetness"
    private const val SKIN_CLEARING_KEY = "skinClearing"
    private const val SKIN_GLOW_KEY = "skinGlow"
    private const val SPARKLE_SIZE_KEY = "sparkleSize"
    private const val SPARKLE_INTENSITY_KEY = "sparkleIntensity"
    private const val SPARKLE_DENSITY_KEY = "sparkleDensity"
    private const val SPARKLE_SIZE_VARIATION_KEY = "sparkleSizeVariation"
    private const val SPARKLE_COLOR_VARIATION_KEY = "sparkleColorVariation"
    private const val SPARKLE_BASE_REFLECTIVITY_KEY = "sparkleBaseReflectivity"
    /**
     * The sparkle colour uses the same four-channel r/g/b/a split as the base colour keys, with a
     * sparkle_ prefix.
     */
    private const val SPARKLE_R_KEY = "sparkle_r"
    private const val SPARKLE_G_KEY = "sparkle_g"
    private const val SPARKLE_B_KEY = "sparkle_b"
    private const val SPARKLE_A_KEY = "sparkle_a"
}
