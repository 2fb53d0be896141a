/*
 * Gson wrapper that only unwraps the dispConrInfo object into a DisplayContainer.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayWrapper {
    @Expose
    @SerializedName("dispConrInfo")
    public DisplayContainer containerInfo;

}
