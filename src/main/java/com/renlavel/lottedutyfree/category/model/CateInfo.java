/*
 * Gson-mapped holder for three string values read from the JSON keys conrNo6, conrNo7 and conrNo8.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CateInfo {
    @SerializedName("conrNo6")
    @Expose
    public String conrNo6;

    @SerializedName("conrNo7")
    @Expose
    public String conrNo7;

    @SerializedName("conrNo8")
    @Expose
    public String conrNo8;
}
