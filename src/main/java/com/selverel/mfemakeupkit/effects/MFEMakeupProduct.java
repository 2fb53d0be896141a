package com.selverel.mfemakeupkit.effects;

/**
 * The look of one makeup product: its colour (ARGB) and the amounts of its finish. A layer applies
 * it to one face region.
 */
public class MFEMakeupProduct {

    public int color = 0;
    public float amount = 0;
    public float gloss = 0;
    public float glitter = 0;
    public float envMappingIntensity = 0;
    public float skinGlow = 0;
    public float skinClearing = 0;
    public float contrastBoost = 0;

    public MFEMakeupProduct() {
    }
}
