/*
 * Data holder extending HomeInfo with a nested GoodsMainInfo, whose three conrNo strings Gson
 * binds to same-named JSON keys, plus a TabMenuCodeList and an sctCd string.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoodsBenefit extends HomeInfo {
    public class GoodsMainInfo {
        @Expose
        @SerializedName("conrNo1")
        public String conrNo1;
        @Expose
        @SerializedName("conrNo2")
        public String conrNo2;
        @Expose
        @SerializedName("conrNo3")
        public String conrNo3;
    }

    public GoodsMainInfo goodsMainInfo;
    public TabMenuCodeList tabMenuCodeList;
    public String sctCd;
}
