/*
 * Extends CommonInfo with one nested ConrGrpInfo2 object decoded from the conrGrpInfo2 key. The
 * object stays null when the reply lacks that key.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CommonInfo;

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
