/*
 * Maps product type flags from JSON and turns each Y/N string into a boolean that is true only for
 * "Y" in either case. Null or missing strings count as false because "Y" is the receiver of
 * equalsIgnoreCase. gubunCode starts at UNDEFINED (0). isNative treats only code 2 as non-native.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdTypeInfo {

    /**
     * Of these codes, only UNDEFINED and PRIVATE_TEMPLATE_BRAND are read in this class.
     */
    private static final int UNDEFINED = 0;         //미설정
    private static final int BRND_SHOP = 1;         //브랜드 숍
    private static final int PRIVATE_TEMPLATE_BRAND = 2;    //네이티브 아님
    private static final int LNB_TEMPLATE_BRAND = 3;        //LNB상품
    private static final int GNB_TEMPLATE_BRAND = 4;        //주력상품
    private static final int MAGARZINE_TEMPLATE_BRAND = 5;        //피쳐드 매거진



    @Expose
    @SerializedName("prdNo")
    private String prdNo;



    @Expose
    @SerializedName("gubunCode")
    private int gubunCode = UNDEFINED;

    /*
    * 19세 성인 체크
    * */
    @Expose
    @SerializedName("adltPrdYn")
    private String adltPrdYn;

    @Expose
    @SerializedName("ebtqYn")
    private String ebtqYn;

    @Expose
    @SerializedName("onlOnlySaleYn")
    private String onlOnlySaleYn;

    /*
    * 임직원 마크
    * STAFF_GRD_YN
    * */
    @Expose
    @SerializedName("staffGrdYn")
    private String staffGrdYn;

    @Expose
    @SerializedName("dtlPageChovrYn")
    private String dtlPageChovrYn;

    /**
     * Package-private, so code outside this package creates instances only through reflection, as
     * Gson does.
     */
    PrdTypeInfo() {
    }

    public boolean isAdult() {
        return "Y".equalsIgnoreCase(adltPrdYn);
    }

    public boolean isEbtq() {
        return "Y".equalsIgnoreCase(ebtqYn);
    }

    public boolean isOnOff() {
        return "Y".equalsIgnoreCase(dtlPageChovrYn);
    }
    public boolean isOnlyOnline() {
        return "Y".equalsIgnoreCase(onlOnlySaleYn);
    }

    public String getPrdNo() {
        return prdNo;
    }

    public boolean isStaffGrdYn() {
        return "Y".equalsIgnoreCase(staffGrdYn);
    }


    /*
    *
    * gubunCode 값
    * 0 : 미설정
    * 1: 브랜드 숍
    * 2: 레거시 (네이티브 아님)
    * 3: LNB형 일반 페이지
    * 4: 주력 네이티브
    * 5: 피처드 페이지.
    * */
    public boolean isNative() {
        // Every code except 2 counts as native, including 0 (unset) and values outside 0–5. For
        // example, 5 gives true and 2 gives false.
        return PRIVATE_TEMPLATE_BRAND != gubunCode;
    }

}
