package com.selverel.mfemakeupkit.effects;

/**
 * One product applied to one face region of a look. A layer without a product draws nothing.
 */
public class MFEMakeupLayer {

    public MFEMakeupProduct product;

    public MFEMakeupLayer() {
    }

    public MFEMakeupLayer(MFEMakeupProduct _product) {
        this.product = _product;
    }
}
