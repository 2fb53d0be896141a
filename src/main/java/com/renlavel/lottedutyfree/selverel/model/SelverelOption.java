/*
 * Holds one option code and value pair as received, with accessors that turn the value into a
 * number or a mascara preset. getOptionType resolves the code, and getValue parses the value
 * according to that type. getValue returns 0 whenever the type is unresolved or the text does not
 * parse.
 */
package com.renlavel.lottedutyfree.selverel.model;

import static com.selverel.mfemakeupkit.effects.MFEMakeupMascaraLayer.Presets.*;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.selverel.mfemakeupkit.effects.MFEMakeupMascaraLayer;

public class SelverelOption {
    public String modfcGlblOptCd = "";
    /**
     * With this empty default, getMascaraType returns Natural.
     */
    public String modfcGlblOptVal = "";

    public MFEMakeupMascaraLayer.Presets getMascaraType() {
        // The values mix numeric codes and preset names. "04" and any other value not listed fall
        // to Natural.
        switch (modfcGlblOptVal) {
            case "01":
                return Doll;
            case "02":
                return Volume;
            case "03":
                return VolumeLength;
            case "05":
                return SubtleFull;
            case "06":
                return Drama;
            case "Dense":
                return Dense;
            case "DenseFull":
                return DenseFull;
            case "Doll2":
                return Doll2;
            case "Doll2Full":
                return Doll2Full;
            case "DramaFull":
                return DramaFull;
            case "Subtle":
                return Subtle;
            case "Grandiose":
                return Grandiose;
            case "GrandioseFull":
                return GrandioseFull;
            case "Length":
                return Length;
            case "Lower":
                return Lower;
            case "Natural2":
                return Natural2;
            case "Volume2Full":
                return Volume2Full;
            case "Natural2Full":
                return Natural2Full;
            case "Volume2":
                return Volume2;
            case "NaturalLength":
                return NaturalLength;
            case "Custom":
                return Custom;
            default:
                return Natural;
        }
    }

    @Nullable
    public OptionType getOptionType() {
        // Any exception from OptionType.from becomes null, and callers must handle that null.
        try {
            return OptionType.from(modfcGlblOptCd);
        } catch (Exception e) {
            return null;
        }
    }

    public int getValue() {
        try {
            OptionType type = getOptionType();
            if (type == null) {
                return 0;
            }
            switch (type) {
                case FoundationMatteness:
                case FoundationGlow:
                case FoundationSmoothing:
                case LipWetness:
                case Intensity:
                case Gloss:
                case Sparkle: //정도
                    // This is a plain integer parse, so "50" gives 50. Text such as "0.5" throws,
                    // and the outer catch returns 0.
                    return Integer.valueOf(modfcGlblOptVal);
                case HexColor:
                    // Color.parseColor turns "#FF0000" into 0xFFFF0000, and a malformed string
                    // falls to the catch and yields 0.
                    return Color.parseColor(modfcGlblOptVal);
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
