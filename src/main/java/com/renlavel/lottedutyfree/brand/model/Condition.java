/*
 * Gson model for the Condition object, carrying the isndChr and query strings of a search.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Condition {

    @SerializedName("isndChr")
    @Expose
    public String isndChr;
    @SerializedName("query")
    @Expose
    public String query;

}
