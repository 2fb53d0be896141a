/*
 * Gson model for one "Data" element, whose "Rows" array holds the individual brand items.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 브랜드 리스트
 */
public class BrandRows {
    @Expose
    @SerializedName("Rows")
    public List<BrandItem> rows = null;
}
