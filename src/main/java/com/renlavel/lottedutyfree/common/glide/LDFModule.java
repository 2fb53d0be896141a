package com.renlavel.lottedutyfree.common.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members of its own; everything comes from AppGlideModule.
 */
public final class LDFModule extends AppGlideModule {}
