/*
 * Holds the Type object of SearchData: an id and a content string read from keys of the same
 * names.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchTag {
    /**
     * id is a String here, unlike the Integer id in SearchQueryItem, so the two cannot be compared
     * without conversion.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }
}
