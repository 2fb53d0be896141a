/*
 * Holds the SearchData found under the JSON key Data, the step between PopWordWrapper.simpleJson
 * and SearchData.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleJsonPayload {
    @Expose
    @SerializedName("Data")
    private SearchData data;

    public SearchData getData() {
        return data;
    }

    public void setData(SearchData data) {
        this.data = data;
    }
}
