/*
 * Holds one product entry of a display list, filled by Gson from the JSON keys named in
 * @SerializedName and read through plain getters and setters. Prices and discount amounts are
 * BigDecimal values kept in local and global (Glbl) pairs. Flags arrive as Y/N strings, and a few
 * boolean helpers turn them into booleans with a case-insensitive match on "Y". The entry may nest
 * another object of its own type under "product". Two helpers derive display values: a discount
 * rate that falls back to "0", and a brand label chosen by the product type code.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.math.BigDecimal;
import com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype;

public class DispPlrtyPrdList {
    /**
     * Raw Y/N string. isAdltPrdYn reads it through its getter and treats only "Y" (any case) as
     * true, so null, empty and "N" all mean false.
     */
    @Expose
    @SerializedName("adltPrdYn")
    private String adltPrdYn; // 성인 상품인지 : Y / N
    @Expose
    @SerializedName("avgSrc")
    private String avgSrc; // 평균별점
    @Expose
    @SerializedName("brndLogoBtype")
    private BrndLogoBtype brndLogoBtype; // 브랜드 로고 아이콘
    @Expose
    @SerializedName("brndNm")
    private String brndNm; // 대표브랜드명
    @Expose
    @SerializedName("brndNmGlbl")
    private String brndNmGlbl; // 대표 브랜드 글로벌명
    @Expose
    @SerializedName("brndNo")
    private String brndNo; // 대표 브랜드 번호
    /**
     * Y/N string read by isSetDdmServiceYn with the same case-insensitive "Y" test.
     */
    @SerializedName("ddmServiceYn")
    private String ddmServiceYn; // 드림누리 상품인지 : Y / N
    /**
     * Amounts here and in saleUntPrc come as local and global BigDecimal pairs, and nothing in
     * this class converts one into the other.
     */
    @Expose
    @SerializedName("dscntAmt")
    private BigDecimal dscntAmt; // 할인금액
    @Expose
    @SerializedName("dscntAmtGlbl")
    private BigDecimal dscntAmtGlbl; // 할인 금액 [글로벌]
    @Expose
    @SerializedName("dscntPrcExpWyCd")
    private String dscntPrcExpWyCd; // 할인가 표현 방식 코드
    /**
     * Kept raw and may be null or empty. Only getDscntRt substitutes "0", so callers that need a
     * value should read the rate through that getter.
     */
    @Expose
    @SerializedName("dscntRt")
    private String dscntRt; // 즉시할인율
    @Expose
    @SerializedName("erpBrndcCd")
    private String erpBrndcCd; // erp 브랜드 코드
    @Expose
    @SerializedName("erpPrdNo")
    private String erpPrdNo; // erp 상품 번호
    @Expose
    @SerializedName("glblCrcCd")
    private String glblCrcCd; // 글로벌통화코드
    @Expose
    @SerializedName("nrmCatNo")
    private String nrmCatNo; // 정규전시 카테고리 번호
    @Expose
    @SerializedName("prdNm")
    private String prdNm; // 상품명
    @Expose
    @SerializedName("prdNo")
    private String prdNo; // 상품번호
    @Expose
    @SerializedName("prdOptNo")
    private String prdOptNo; // 상품옵션번호
    @Expose
    @SerializedName("prdOptYn")
    private String prdOptYn; // 상품옵션여부 : Y / N
    @Expose
    @SerializedName("prdTpFlg")
    private PrdTpFlg prdTpFlg; // 상품유형플래그
    /**
     * getRankedGlblBrandNm compares this code with "02" to choose where the brand label comes
     * from.
     */
    @Expose
    @SerializedName("prdTpSctCd")
    private String prdTpSctCd; // 상품구분
    @Expose
    @SerializedName("prdasCnt")
    private String prdasCnt; // 판매수
    @Expose
    @SerializedName("rwhsgNtcYn")
    private String rwhsgNtcYn; // 재입고여부 : Y / N
    @Expose
    @SerializedName("soYn")
    private String soYn; // 품절여부 : Y / N
    @Expose
    @SerializedName("saleUntPrcGlbl")
    private BigDecimal  saleUntPrcGlbl; // 가격 [글로벌]
    @Expose
    @SerializedName("saleUntPrc")
    private BigDecimal saleUntPrc; // 가격
    /**
     * Public with no setter. isAclPrd reads the field directly rather than through a getter.
     */
    @Expose
    @SerializedName("aclPrdYn")
    public String aclPrdYn;
    @Expose
    @SerializedName("srpCrcCd")
    private String srpCrcCd;
    /**
     * Public field that also has a getter but no setter.
     */
    @Expose
    @SerializedName("cmpsPrdNm")
    public String cmpsPrdNm; // 구성상품명
    /**
     * Same type as the enclosing class, so a nested entry can hold another in turn. The getters
     * only return this object's own fields and never read through into the nested one.
     */
    @Expose
    @SerializedName("product")
    private DispPlrtyPrdList product; // 상품상세

    @Expose
    @SerializedName("prdMastImg")
    private PrdMastImg prdMastImg; // 상품마스터 이미지


    /**
     * Returns the stored rate unchanged unless it is null or empty, in which case it returns "0".
     * For example, null gives "0", "" gives "0" and "15" gives "15". A whitespace-only value such
     * as " " is not empty to TextUtils, so it is returned as is.
     */
    public String getDscntRt() {
        return !TextUtils.isEmpty(dscntRt)? dscntRt : "0";
    }

    /**
     * When prdTpSctCd is "02" in any case, the label is the PRD_TP_02_BRAND_NAME string resource
     * and the global brand name is ignored. Otherwise brndNmGlbl goes through StringUtils.wrapText
     * and is turned into a String. A null type code fails the comparison and takes the second
     * branch.
     */
    public String getRankedGlblBrandNm(Context context) {
        return "02".equalsIgnoreCase(getPrdTpSctCd())?
                context.getString(StringRes.PRD_TP_02_BRAND_NAME) : StringUtils.wrapText(getBrndNmGlbl()).toString();
    }

    /**
     * Only "Y" or "y" gives true. Calling the method on the literal means a null field returns
     * false instead of throwing.
     */
    public boolean isAclPrd() {
        return "Y".equalsIgnoreCase(aclPrdYn);
    }

    /**
     * Same rule as isAclPrd, applied to adltPrdYn through its getter: null or "N" gives false.
     */
    public boolean isAdltPrdYn() {
        return "Y".equalsIgnoreCase(getAdltPrdYn());
    }

    /**
     * Same case-insensitive "Y" test, applied to ddmServiceYn.
     */
    public boolean isSetDdmServiceYn() {
        return "Y".equalsIgnoreCase(getDdmServiceYn());
    }

    public String getAdltPrdYn() {
        return adltPrdYn;
    }

    public String getAvgSrc() {
        return avgSrc;
    }

    public BrndLogoBtype getBrndLogoBtype() {
        return brndLogoBtype;
    }

    public String getBrndNm() {
        return brndNm;
    }

    public String getBrndNmGlbl() {
        return brndNmGlbl;
    }

    public String getBrndNo() {
        return brndNo;
    }

    public String getCmpsPrdNm() {
        return cmpsPrdNm;
    }

    public String getDdmServiceYn() {
        return ddmServiceYn;
    }

    public BigDecimal getDscntAmt() {
        return dscntAmt;
    }

    public BigDecimal getDscntAmtGlbl() {
        return dscntAmtGlbl;
    }

    public String getDscntPrcExpWyCd() {
        return dscntPrcExpWyCd;
    }

    public String getErpBrndcCd() {
        return erpBrndcCd;
    }

    public String getErpPrdNo() {
        return erpPrdNo;
    }

    public String getGlblCrcCd() {
        return glblCrcCd;
    }

    public String getNrmCatNo() {
        return nrmCatNo;
    }

    public PrdMastImg getPrdMastImg() {
        return prdMastImg;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public String getPrdOptYn() {
        return prdOptYn;
    }

    public PrdTpFlg getPrdTpFlg() {
        return prdTpFlg;
    }

    public String getPrdTpSctCd() {
        return prdTpSctCd;
    }

    public String getPrdasCnt() {
        return prdasCnt;
    }

    public DispPlrtyPrdList getProduct() {
        return product;
    }

    public String getRwhsgNtcYn() {
        return rwhsgNtcYn;
    }

    public BigDecimal getSaleUntPrc() {
        return saleUntPrc;
    }

    public BigDecimal getSaleUntPrcGlbl() {
        return saleUntPrcGlbl;
    }

    public String getSoYn() {
        return soYn;
    }

    public String getSrpCrcCd() {
        return srpCrcCd;
    }

    public void setAdltPrdYn(String adltPrdYn) {
        this.adltPrdYn = adltPrdYn;
    }

    public void setAvgSrc(String avgSrc) {
        this.avgSrc = avgSrc;
    }

    public void setBrndLogoBtype(BrndLogoBtype brndLogoBtype) {
        this.brndLogoBtype = brndLogoBtype;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public void setBrndNmGlbl(String brndNmGlbl) {
        this.brndNmGlbl = brndNmGlbl;
    }

    public void setBrndNo(String brndNo) {
        this.brndNo = brndNo;
    }

    public void setDdmServiceYn(String ddmServiceYn) {
        this.ddmServiceYn = ddmServiceYn;
    }

    public void setDscntAmt(BigDecimal dscntAmt) {
        this.dscntAmt = dscntAmt;
    }

    public void setDscntAmtGlbl(BigDecimal dscntAmtGlbl) {
        this.dscntAmtGlbl = dscntAmtGlbl;
    }

    public void setDscntPrcExpWyCd(String dscntPrcExpWyCd) {
        this.dscntPrcExpWyCd = dscntPrcExpWyCd;
    }

    /**
     * Stores the value without any check. An empty or null rate becomes "0" only when it is read
     * through getDscntRt.
     */
    public void setDscntRt(String dscntRt) {
        this.dscntRt = dscntRt;
    }

    public void setErpBrndcCd(String erpBrndcCd) {
        this.erpBrndcCd = erpBrndcCd;
    }

    public void setErpPrdNo(String erpPrdNo) {
        this.erpPrdNo = erpPrdNo;
    }

    public void setGlblCrcCd(String glblCrcCd) {
        this.glblCrcCd = glblCrcCd;
    }

    public void setNrmCatNo(String nrmCatNo) {
        this.nrmCatNo = nrmCatNo;
    }

    public void setPrdMastImg(PrdMastImg prdMastImg) {
        this.prdMastImg = prdMastImg;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }

    public void setPrdOptYn(String prdOptYn) {
        this.prdOptYn = prdOptYn;
    }

    public void setPrdTpFlg(PrdTpFlg prdTpFlg) {
        this.prdTpFlg = prdTpFlg;
    }

    public void setPrdTpSctCd(String prdTpSctCd) {
        this.prdTpSctCd = prdTpSctCd;
    }

    public void setPrdasCnt(String prdasCnt) {
        this.prdasCnt = prdasCnt;
    }

    /**
     * Replaces the nested product entry. Passing null clears it.
     */
    public void setProduct(DispPlrtyPrdList product) {
        this.product = product;
    }

    public void setRwhsgNtcYn(String rwhsgNtcYn) {
        this.rwhsgNtcYn = rwhsgNtcYn;
    }

    public void setSaleUntPrc(BigDecimal saleUntPrc) {
        this.saleUntPrc = saleUntPrc;
    }

    public void setSaleUntPrcGlbl(BigDecimal saleUntPrcGlbl) {
        this.saleUntPrcGlbl = saleUntPrcGlbl;
    }

    public void setSoYn(String soYn) {
        this.soYn = soYn;
    }

    public void setSrpCrcCd(String srpCrcCd) {
        this.srpCrcCd = srpCrcCd;
    }
}
