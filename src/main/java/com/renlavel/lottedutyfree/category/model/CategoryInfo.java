/*
 * Gson model holding three corner number strings, read from the conrNo6, conrNo7 and conrNo8 keys.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryInfo {


    @Expose
    @SerializedName("conrNo6")
    public String contentNo6;


    @Expose
    @SerializedName("conrNo7")
    public String contentNo7;

    @Expose
    @SerializedName("conrNo8")
    public String contentNo8;
}
