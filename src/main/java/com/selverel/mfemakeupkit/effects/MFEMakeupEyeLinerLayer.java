package com.selverel.mfemakeupkit.effects;

/**
 * A eyeliner layer: the product drawn in the shape of one preset.
 */
public class MFEMakeupEyeLinerLayer extends MFEMakeupLayer {

    public enum Presets {
        Natural
    }

    public Presets preset;

    public MFEMakeupEyeLinerLayer(Presets _preset, MFEMakeupProduct _product) {
        super(_product);
        this.preset = _preset;
    }
}
