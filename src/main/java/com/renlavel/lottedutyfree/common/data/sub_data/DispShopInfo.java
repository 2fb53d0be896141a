/*
 * A display shop's number, name and linking code, together with its list of DispConrInfoLst
 * entries.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.reorganization.common.data.DispConrInfoLst;

import java.util.ArrayList;

public class DispShopInfo {
        public String dispShopNo;
        public String dispShopNm;
        public String prdLkngWyCd;

        /**
         * Starts as an empty list, so it stays empty rather than null when the JSON omits this
         * key.
         */
        @SerializedName("dispConrInfoLst")
        public ArrayList<DispConrInfoLst> dispConrInfoLst = new ArrayList<>();
}
