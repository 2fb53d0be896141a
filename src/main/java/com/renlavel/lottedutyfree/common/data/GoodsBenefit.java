/*
 * Extends HomeInfo with a String code, a TabMenuCodeList and an inner GoodsMainInfo holding
 * Strings conrNo1 to conrNo3.
 */
package com.renlavel.lottedutyfree.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.home.data.HomeInfo;

public class GoodsBenefit extends HomeInfo {
    public GoodsMainInfo goodsMainInfo;
    public String sctCd;
    public TabMenuCodeList tabMenuCodeList;

    /**
     * Non-static inner class, so code creating one directly needs an enclosing GoodsBenefit
     * instance.
     */
    public class GoodsMainInfo {

        @SerializedName("conrNo1")
        @Expose
        public String conrNo1;
        @SerializedName("conrNo2")
        @Expose
        public String conrNo2;
        @SerializedName("conrNo3")
        @Expose
        public String conrNo3;

    }


}
