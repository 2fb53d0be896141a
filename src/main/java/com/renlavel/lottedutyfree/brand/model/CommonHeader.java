/*
 * Holds the search total; Gson reads "TotalCount" into an int that stays 0 if the key is absent.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 브랜드 결과 Common
 */
public class CommonHeader {
    @Expose
    @SerializedName("TotalCount")
    public int totalCount;
}
