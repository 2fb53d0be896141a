package com.selverel.mfemakeupkit.effects;

/**
 * A mascara layer: the product drawn as the lashes of one preset.
 */
public class MFEMakeupMascaraLayer extends MFEMakeupLayer {

    public enum Presets {
        Natural, Natural2, Natural2Full, NaturalLength, Doll, Doll2, Doll2Full, Volume, Volume2, Volume2Full,
        VolumeLength, Subtle, SubtleFull, Drama, DramaFull, Dense, DenseFull, Grandiose, GrandioseFull, Length,
        Lower, Custom
    }

    public Presets preset;

    public MFEMakeupMascaraLayer(Presets _preset, MFEMakeupProduct _product) {
        super(_product);
        this.preset = _preset;
    }
}
