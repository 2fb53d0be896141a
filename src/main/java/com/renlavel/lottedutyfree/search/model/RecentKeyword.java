/*
 * Gson model for one recent search entry. It holds a value read from "no" and the keyword text
 * that callers read.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentKeyword {
    @Expose
    @SerializedName("no")
    private String number;

    @Expose
    @SerializedName("keyWord")
    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }
}
