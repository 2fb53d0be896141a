/*
 * Wraps the JSON "Lotte" object so that SearchBody's Result reaches the Data list.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LotteResult {

    @Expose
    @SerializedName("Lotte")
    public SearchData lotte;

}
