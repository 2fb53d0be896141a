/*
 * Gson model for the "Type" object inside PopWordData, holding an id and a content string that are
 * only read from JSON.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeywordType {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("content")
    private String content;
}
