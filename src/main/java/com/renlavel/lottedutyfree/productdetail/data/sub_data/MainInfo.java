/*
 * Extends CommonInfo with one nested ConrGrpInfo2, which Gson decodes from the key "conrGrpInfo2".
 * It is null when that key is absent.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 메인정보
 * */
public class MainInfo extends CommonInfo {

    /** 코너그룹정보2 */
    @Expose
    @SerializedName("conrGrpInfo2")
    private ConrGrpInfo2 conrGrpInfo2;

    public ConrGrpInfo2 getConrGrpInfo2() {
        return conrGrpInfo2;
    }

    public void setConrGrpInfo2(ConrGrpInfo2 conrGrpInfo2) {
        this.conrGrpInfo2 = conrGrpInfo2;
    }
}
