/*
 * Holds one entry of SearchData.query: a content string, three Integer numbers and an updown
 * string, filled by Gson from keys of the same names.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchQueryItem {
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * id, querycount and count are boxed Integers, so a missing key leaves null, and unboxing that
     * into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("querycount")
    private Integer querycount;
    @Expose
    @SerializedName("count")
    private Integer count;
    /**
     * updown stays a plain string; nothing here turns it into a direction or checks its value.
     */
    @Expose
    @SerializedName("updown")
    private String updown;

    public String getContent() {
        return content;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getId() {
        return id;
    }

    public Integer getQuerycount() {
        return querycount;
    }

    public String getUpdown() {
        return updown;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setQuerycount(Integer querycount) {
        this.querycount = querycount;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }
}
