/*
 * Gson model for one popular-search query taken from PopWordData's "Query" array. Content is the
 * only field with accessors, and setContent lets callers replace the text after parsing.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoWordQuery {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("updown")
    private String upDown;

    @Expose
    @SerializedName("querycount")
    private Integer queryCount;

    @Expose
    @SerializedName("count")
    private Integer count;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
