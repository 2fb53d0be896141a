/*
 * Gson model for the object under the "Lotte" key, which holds the "Data" array of row groups.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 브랜드 data
 */
public class BrandData {
    @Expose
    @SerializedName("Data")
    public List<BrandRows> data;
}
