/*
 * Extends CommonInfo with one nested object read from the conrGrpInfo2 key. The single-type import
 * makes its type the ConrGrpInfo2 in the productdetail.data package, which shadows the class of
 * that name in this package.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.CommonInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.ConrGrpInfo2;

public class MainInfo extends CommonInfo {
    @SerializedName("conrGrpInfo2")
    @Expose
    private ConrGrpInfo2 conrGrpInfo2;

    public ConrGrpInfo2 getConrGrpInfo2() {
        return conrGrpInfo2;
    }

    public void setConrGrpInfo2(ConrGrpInfo2 conrGrpInfo2) {
        this.conrGrpInfo2 = conrGrpInfo2;
    }
}
