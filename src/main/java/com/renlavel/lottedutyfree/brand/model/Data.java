/*
 * Gson model that reads the JSON Rows array into a list of search Row objects, null when absent.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.renlavel.lottedutyfree.search.result.data.Row;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("Rows")
    @Expose
    public List<Row> rows = null;

}
