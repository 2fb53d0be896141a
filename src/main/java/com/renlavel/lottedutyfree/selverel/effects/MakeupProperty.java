/*
 * Maps makeup property names, which Gson reads and writes through each constant's serialized name,
 * to two-digit codes, and from looks a constant up by its code.
 */
package com.renlavel.lottedutyfree.selverel.effects;

import com.google.gson.annotations.SerializedName;

public enum  MakeupProperty {
    @SerializedName("HexColor") HexColor("01"),
    @SerializedName("Intensity") Intensity("02"),
    @SerializedName("Gloss") Gloss("03"),
    @SerializedName("Sparkle") Sparkle("04"),
    @SerializedName("MascaraType") MascaraType("05"),
    @SerializedName("LipWetness") LipWetness("06"),
    @SerializedName("FoundationGlow") FoundationGlow("07"),
    @SerializedName("FoundationSmoothing") FoundationSmoothing("08"),
    @SerializedName("FoundationMatteness") FoundationMatteness("09");


    public String value;

    MakeupProperty(String value) {
        this.value = value;
    }

    /**
     * Scans values() in declaration order and compares case-insensitively, so "07" gives
     * FoundationGlow and an unmatched code gives null; a null argument throws
     * NullPointerException, because equalsIgnoreCase is called on it.
     */
    public static MakeupProperty from(String value) {

        for (MakeupProperty item : values()) {
            if (value.equalsIgnoreCase(item.value)) {
                return item;
            }
        }

        return null;
    }

}
