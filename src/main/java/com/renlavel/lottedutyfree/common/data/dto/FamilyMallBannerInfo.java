/*
 * Gson model for one banner record whose public fields are filled straight from the JSON keys in
 * its annotations. It has no behaviour of its own, so callers read the fields directly.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

public class FamilyMallBannerInfo {

    @Expose @SerializedName("entrNo") public String entrNo;
    @Expose @SerializedName("scrnOpenTpCd") public String scrnOpenTpCd;
    @Expose @SerializedName("ntcTntfNo") public String ntcTntfNo;
    @Expose @SerializedName("logoSctCd") public String logoSctCd;
    @Expose @SerializedName("logoTxtCont") public String logoTxtCont; //로고 Text 내용
    @Expose @SerializedName("logoSysFileNm") public String logoSysFileNm;
    @Expose @SerializedName("logoFilePathNm") public String logoFilePathNm;
    @Expose @SerializedName("logoFileNm") public String logoFileNm;
    @Expose @SerializedName("cnctUrl") public String cnctUrl; //클릭시 이동 URL
    @Expose @SerializedName("imgDesc") public String imgDesc; //Image설명
    @Expose @SerializedName("bgColor") public String bgColor; //배경색
    @Expose @SerializedName("imgSysFileNm") public String imgSysFileNm; //Image System file name
    @Expose @SerializedName("imgFilePathNm") public String imgFilePathNm;
    @Expose @SerializedName("imgFileNm") public String imgFileNm;
    /**
     * procRslt has no Expose annotation, so a Gson instance built with
     * excludeFieldsWithoutExposeAnnotation leaves it null, while any other Gson instance fills it
     * from the procRslt key.
     */
    @SerializedName("procRslt") public ProcRslt procRslt = null; // 처리 결과
}
