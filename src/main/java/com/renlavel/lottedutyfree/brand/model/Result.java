/*
 * Gson model wrapping the Lotte object found under the Result JSON key.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("Lotte")
    @Expose
    public Lotte lotte;

}
