package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.CommonInfo;

import p7.a_2;
import p7.c_2;

/**
 * CommonInfo plus conrGrpInfo2, which stays null until it is set.
 */
public class MainInfo extends CommonInfo {
    @c_2("conrGrpInfo2")
    @a_2
    private ConrGrpInfo2 conrGrpInfo2;

    public ConrGrpInfo2 getConrGrpInfo2() {
        return conrGrpInfo2;
    }

    public void setConrGrpInfo2(ConrGrpInfo2 conrGrpInfo2) {
        this.conrGrpInfo2 = conrGrpInfo2;
    }
}
