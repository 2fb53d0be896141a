/*
 * Gson model whose JSON Data array is read into the searchResult list of Data.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Lotte {
    @SerializedName("Data")
    @Expose
    public List<Data> searchResult;
}
