package com.selverel.mfemakeupkit.effects;

/**
 * A concealer layer: the product drawn in the shape of one preset.
 */
public class MFEMakeupConcealerLayer extends MFEMakeupLayer {

    public enum Presets {
        Default
    }

    public Presets preset;

    public MFEMakeupConcealerLayer(Presets _preset, MFEMakeupProduct _product) {
        super(_product);
        this.preset = _preset;
    }
}
