/*
 * Gson model of the "Data" object in the popular-word feed, reached through PopWordList and then
 * SimpleJson. Its JSON keys are capitalised, unlike the lower-case keys elsewhere, and only the
 * query list is exposed.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopWordData {
    @Expose
    @SerializedName("Label")
    private String label;

    @Expose
    @SerializedName("Type")
    private KeywordType type;

    @Expose
    @SerializedName("Query")
    private List<AutoWordQuery> query;

    @Expose
    @SerializedName("MakeTime")
    private String makeTime;

    public List<AutoWordQuery> getQuery() {
        return query;
    }
}
