/*
 * Describes a product's type flags, which Gson fills from JSON because the fields are private and
 * the only constructor is package-private and empty. Each boolean accessor treats y or Y as true
 * and null or any other value as false. gubunCode starts at UNDEFINED and alone decides isNative.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdTypeInfo {
    private static final int UNDEFINED = 0;
    private static final int BRND_SHOP = 1;
    private static final int PRIVATE_TEMPLATE_BRAND = 2;
    private static final int LNB_TEMPLATE_BRAND = 3;
    private static final int GNB_TEMPLATE_BRAND = 4;
    private static final int MAGARZINE_TEMPLATE_BRAND = 5;
    PrdTypeInfo(){

    }
    @Expose
    @SerializedName("adltPrdYn")
    private String adltPrdYn; //성인상품 여부
    @Expose
    @SerializedName("ebtqYn")
    private String ebtqYn;
    @Expose
    @SerializedName("dtlPageChovrYn")
    private String dtlPageChovrYn; //온+오프라인 상품 여부 , Y 면 온,오프라인
    @Expose
    @SerializedName("onlOnlySaleYn")
    private String onlOnlySaleYn; //온라인 전용 판매 제품
    @Expose
    @SerializedName("staffGrdYn")
    private String staffGrdYn; //임직원 등급 여부
    @Expose
    @SerializedName("prdNo")
    private String prdNo;
    //년령 제한 여부
    public boolean isAdult() {
        // Putting the constant first means a null adltPrdYn gives false instead of throwing; the
        // accessors below follow the same pattern.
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
    public boolean isStaffGrdYn() {
        return "Y".equalsIgnoreCase(staffGrdYn);
    }
    public String getPrdNo() {
        return prdNo;
    }
    @Expose
    @SerializedName("gubunCode")
    private int gubunCode = UNDEFINED;
    /**
     * Only gubunCode 2 gives false; a missing key leaves the initializer's 0 in place, which
     * counts as native, as does every other code.
     */
    public boolean isNative() {
        return PRIVATE_TEMPLATE_BRAND != gubunCode;
    }
}
