package com.selverel.mfemakeupkit.effects;

/**
 * A eyeshadow layer: the product drawn in the shape of one preset.
 */
public class MFEMakeupEyeshadowLayer extends MFEMakeupLayer {

    public enum Presets {
        Lid
    }

    public Presets preset;

    public MFEMakeupEyeshadowLayer(Presets _preset, MFEMakeupProduct _product) {
        super(_product);
        this.preset = _preset;
    }
}
