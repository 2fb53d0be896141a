package com.renlavel.lottedutyfree.selverel.model;

import jsonannotation.JsonFieldName;

public enum OptionType {
    @JsonFieldName(value = "HexColor") HexColor("01"),
    @JsonFieldName(value = "Intensity") Intensity("02"),
    @JsonFieldName(value = "Gloss") Gloss("03"),
    @JsonFieldName(value = "Sparkle") Sparkle("04"),
    @JsonFieldName(value = "MascaraType") MascaraType("05"),
    @JsonFieldName(value = "LipWetness") LipWetness("06"),
    @JsonFieldName(value = "FoundationGlow") FoundationGlow("07"),
    @JsonFieldName(value = "FoundationSmoothing") FoundationSmoothing("08"),
    @JsonFieldName(value = "FoundationMatteness") FoundationMatteness("09");

    public String value;

    OptionType(String value) {
        this.value = value;
    }

    /**
     * Matches on the two-digit code, not the constant name, ignoring case. It returns null when no
     * code matches and throws NullPointerException on a null argument.
     */
    public static OptionType from(String value) {
        for (OptionType type: OptionType.values()) {
            if (value.equalsIgnoreCase(type.value)) {
                return type;
            }
        }
        return null;
    }
}
