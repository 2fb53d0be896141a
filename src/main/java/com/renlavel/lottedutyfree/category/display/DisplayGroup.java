/*
 * Gson model for one display group: its list of contents groups, its dispConrNm name and a
 * dispShopNo shop number.
 */
package com.renlavel.lottedutyfree.category.display;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisplayGroup {
    @Expose
    @SerializedName("dispConrContInfoLst")
    public List<ContentsGroup> dispConrContInfoLst = null;
    @Expose
    @SerializedName("dispConrNm")
    public String dispConrNm;
    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;
}
