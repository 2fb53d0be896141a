package com.selverel.mfemakeupkit.effects;

/**
 * A blush layer: the product drawn in the shape of one preset.
 */
public class MFEMakeupBlushLayer extends MFEMakeupLayer {

    public enum Presets {
        Blush, Contour, Highlight
    }

    public Presets preset;

    public MFEMakeupBlushLayer(Presets _preset, MFEMakeupProduct _product) {
        super(_product);
        this.preset = _preset;
    }
}
