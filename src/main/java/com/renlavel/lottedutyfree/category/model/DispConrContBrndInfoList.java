/*
 * Gson-mapped brand entry pairing a global brand name with its image, held in lists under
 * DispConrContInfoLst.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispConrContBrndInfoList {

    @SerializedName("brndNmGlbl")
    @Expose
    public String brndNmGlbl;

    @SerializedName("brndImg")
    @Expose
    public BrndImg brndImg;
}
