/*
 * Makeup option types, each with a two-digit code. Gson reads and writes each constant by its
 * name, while from maps a code back to a constant by case-insensitive comparison, returning null
 * when nothing matches. Passing null to from throws NullPointerException, because equalsIgnoreCase
 * is called on the argument.
 */
package com.renlavel.lottedutyfree.selverel.model;

import com.google.gson.annotations.SerializedName;

public enum OptionType {
    @SerializedName(value = "HexColor") HexColor("01"),
    @SerializedName(value = "Intensity") Intensity("02"),
    @SerializedName(value = "Gloss") Gloss("03"),
    @SerializedName(value = "Sparkle") Sparkle("04"),
    @SerializedName(value = "MascaraType") MascaraType("05"),
    @SerializedName(value = "LipWetness") LipWetness("06"),
    @SerializedName(value = "FoundationGlow") FoundationGlow("07"),
    @SerializedName(value = "FoundationSmoothing") FoundationSmoothing("08"),
    @SerializedName(value = "FoundationMatteness") FoundationMatteness("09");

    public String value;

    OptionType(String value) {
        this.value = value;
    }

    public static OptionType from(String value) {
        for (OptionType type: OptionType.values()) {
            if (value.equalsIgnoreCase(type.value)) {
                return type;
            }
        }
        return null;
    }
}
