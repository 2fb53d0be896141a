/*
 * Wraps the stMblAppVerInfo JSON object so Gson can deserialize a response that carries its
 * version details under that key.
 */
package com.renlavel.lottedutyfree.main.intro.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.home.data.app.StMblAppVerInfo;

public class AppVerInfo {
    @Expose
    @SerializedName("stMblAppVerInfo")
    private StMblAppVerInfo stMblAppVerInfo;
    public StMblAppVerInfo getStMblAppVerInfo() {
        return stMblAppVerInfo;
    }
}
