/*
 * Extends AppGlideModule without overriding anything, so Glide's defaults stay in effect.
 */
package com.renlavel.lottedutyfree.glide;

import com.bumptech.glide.module.AppGlideModule;

public final class LDFModule extends AppGlideModule {
}
