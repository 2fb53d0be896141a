/*
 * Gson model holding three corner number strings read from keys conrNo8, conrNo7 and conrNo6; any
 * absent key leaves its field null.
 */
package com.renlavel.lottedutyfree.category.display;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayConrNos {
    @Expose
    @SerializedName("conrNo8")
    public String conrNo8;
    @Expose
    @SerializedName("conrNo7")
    public String conrNo7;
    @Expose
    @SerializedName("conrNo6")
    public String conrNo6;
}
