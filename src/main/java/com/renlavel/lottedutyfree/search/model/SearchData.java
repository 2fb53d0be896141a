/*
 * Holds the Data object of the popWordList JSON: a MakeTime string, a Query list of
 * SearchQueryItem entries, a Type given as a SearchTag, and a Label string.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchData {
    @Expose
    @SerializedName("MakeTime")
    private String makeTime;
    @Expose
    @SerializedName("Query")
    private List<SearchQueryItem> query;
    /**
     * Type arrives as a JSON object, not a string, so it maps to SearchTag with its own id and
     * content.
     */
    @Expose
    @SerializedName("Type")
    private SearchTag type;
    @Expose
    @SerializedName("Label")
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public List<SearchQueryItem> getQuery() {
        return query;
    }

    public SearchTag getType() {
        return type;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public void setQuery(List<SearchQueryItem> query) {
        this.query = query;
    }

    public void setType(SearchTag type) {
        this.type = type;
    }
}
