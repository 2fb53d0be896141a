/*
 * Wraps the "Lotte" object of a search "Result", linking SearchResultBody to BrandData.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 브랜드 응답 Result
 */
public class LotteResponse {
    @Expose
    @SerializedName("Lotte")
    public BrandData lotteResult;
}
