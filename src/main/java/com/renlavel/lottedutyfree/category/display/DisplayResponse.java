/*
 * Gson wrapper for one element of dispConrInfoRsltList, holding its template under the key
 * dispConrInfo.
 */
package com.renlavel.lottedutyfree.category.display;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayResponse {
    @Expose
    @SerializedName("dispConrInfo")
    public DisplayTemplate dispConrInfo;
}
