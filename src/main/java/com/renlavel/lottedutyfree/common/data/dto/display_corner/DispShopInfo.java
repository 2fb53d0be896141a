/*
 * Gson model of a display shop: its number, name, a code, and the corner list read from key
 * dispConrInfoLst.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DispShopInfo {
    public String dispShopNo;
    public String dispShopNm;
    public String prdLkngWyCd;

    /**
     * Starts as an empty list, so a missing key leaves it empty rather than null.
     */
    @SerializedName("dispConrInfoLst")
    public ArrayList<DispConrInfoLst> dispConrInfoLst = new ArrayList<>();
}
