package com.renlavel.lottedutyfree.common.glide;

import z0.a_2;

/**
 * Declares no members of its own; everything comes from a_2.
 */
public final class LDFModule extends a_2 {}
