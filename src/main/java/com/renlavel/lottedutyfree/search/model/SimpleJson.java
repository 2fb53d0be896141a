/*
 * Middle layer of the popular-word feed. It holds the "Data" object that carries the ranked query
 * list.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleJson {
    @Expose
    @SerializedName("Data")
    private PopWordData data;

    public PopWordData getData() {
        return data;
    }
}
