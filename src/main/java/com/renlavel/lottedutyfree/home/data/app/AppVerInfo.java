/*
 * Wraps the stMblAppVerInfo object of a JSON reply; getStMblAppVerInfo returns null when that key
 * is absent.
 */
package com.renlavel.lottedutyfree.home.data.app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVerInfo {

    @Expose
    @SerializedName("stMblAppVerInfo")
    private StMblAppVerInfo stMblAppVerInfo;

    public StMblAppVerInfo getStMblAppVerInfo() {
        return stMblAppVerInfo;
    }
}
