/*
 * A lip makeup layer that adds two public blur factors, both starting at 1.0, to the base layer.
 */
package com.selverel.mfemakeupkit.effects;

public class MFEMakeupLipLayer extends MFEMakeupLayer {

    public float blurFactor = 1.0f;
    public float blurFactorInner = 1.0f;

    public MFEMakeupLipLayer() {

    }

    public MFEMakeupLipLayer(MFEMakeupProduct _product) {
        super(_product);
    }
}
