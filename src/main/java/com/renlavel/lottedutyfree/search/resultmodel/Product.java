/*
 * Maps one JSON object onto Java fields through Gson. Each @SerializedName gives the exact JSON
 * key, and @Expose keeps the field in play when the Gson instance is built to skip unannotated
 * fields. Four values are held as BigDecimal and three keys hold nested objects, two of which
 * decode into the inner classes PrdMastImg and PrdTpFlg. Every other value is kept as a String.
 * The class does no validation or conversion of its own, so a key missing from the JSON simply
 * leaves its field null.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Product {

    @SerializedName("brndNmGlbl")
    @Expose
    private String brndNmGlbl;
    /**
     * BigDecimal keeps the exact decimal text Gson reads instead of rounding through double. When
     * comparing two amounts, use compareTo rather than equals, because 1.0 and 1.00 are not equal
     * under equals even though compareTo returns 0.
     */
    @SerializedName("dscntAmt")
    @Expose
    private BigDecimal dscntAmt;
    /**
     * Held as raw text. Nothing here ties this code to any of the BigDecimal fields, so pairing a
     * value with its code is up to the caller.
     */
    @SerializedName("srpCrcCd")
    @Expose
    private String srpCrcCd;
    @SerializedName("nrmCatNo")
    @Expose
    private String nrmCatNo;
    @SerializedName("dscntAmtGlbl")
    @Expose
    private BigDecimal dscntAmtGlbl;
    /**
     * Held apart from saleUntPrc, and nothing here derives one from the other. Both stay null
     * unless the JSON supplies each key.
     */
    @SerializedName("saleUntPrcGlbl")
    @Expose
    private BigDecimal saleUntPrcGlbl;
    @SerializedName("brndNo")
    @Expose
    private String brndNo;
    @SerializedName("prdTpSctCd")
    @Expose
    private String prdTpSctCd;
    /**
     * The nested JSON object decodes into the inner PrdMastImg class. If the key is absent the
     * field stays null, so callers must check it before reading image fields.
     */
    @SerializedName("prdMastImg")
    @Expose
    private PrdMastImg prdMastImg;
    @SerializedName("prdOptNo")
    @Expose
    private String prdOptNo;
    /**
     * The nested object under this key is stored as a BrndLogoBtype. Like the other nested fields,
     * it is null when the key is missing.
     */
    @SerializedName("brndLogoBtype")
    @Expose
    private BrndLogoBtype brndLogoBtype;
    /**
     * This value and the two other StdMaxOrdQty fields are Strings, not numbers. Any arithmetic or
     * limit check has to parse them first and must handle null or non-numeric text.
     */
    @SerializedName("nondlvStdMaxOrdQty")
    @Expose
    private String nondlvStdMaxOrdQty;
    @SerializedName("prdNo")
    @Expose
    private String prdNo;
    @SerializedName("ordDdStdMaxOrdQty")
    @Expose
    private String ordDdStdMaxOrdQty;
    /**
     * The Yn-suffixed fields are plain Strings with no boolean conversion. Tests on them must
     * compare text, and a null means the key was absent rather than a negative value.
     */
    @SerializedName("prdOptYn")
    @Expose
    private String prdOptYn;
    @SerializedName("prdasCnt")
    @Expose
    private String prdasCnt;
    /**
     * Unlike dscntAmt, this value is kept as a String. Mixing it with the BigDecimal fields needs
     * an explicit parse, for example new BigDecimal(getDscntRt()), which throws on null or
     * non-numeric text.
     */
    @SerializedName("dscntRt")
    @Expose
    private String dscntRt;
    @SerializedName("erpBrndcCd")
    @Expose
    private String erpBrndcCd;
    @SerializedName("soYn")
    @Expose
    private String soYn;
    @SerializedName("avgSrc")
    @Expose
    private String avgSrc;
    @SerializedName("brndNm")
    @Expose
    private String brndNm;
    @SerializedName("dscntPrcExpWyCd")
    @Expose
    private String dscntPrcExpWyCd;
    /**
     * This nested object of flag strings decodes into the inner PrdTpFlg class, and is null when
     * the key is absent.
     */
    @SerializedName("prdTpFlg")
    @Expose
    private PrdTpFlg prdTpFlg;
    @SerializedName("rwhsgNtcYn")
    @Expose
    private String rwhsgNtcYn;
    @SerializedName("dprtDdStdMaxOrdQty")
    @Expose
    private String dprtDdStdMaxOrdQty;
    @SerializedName("saleUntPrc")
    @Expose
    private BigDecimal saleUntPrc;
    @SerializedName("prdNm")
    @Expose
    private String prdNm;
    @SerializedName("erpPrdNo")
    @Expose
    private String erpPrdNo;
    @SerializedName("glblCrcCd")
    @Expose
    private String glblCrcCd;
    @SerializedName("adltPrdYn")
    @Expose
    private String adltPrdYn;
    /**
     * Stored as text even though callers may compare it with a quantity. A value such as "2" has
     * to be parsed before use.
     */
    @SerializedName("minBuyQty")
    @Expose
    private String minBuyQty;

    public String getBrndNmGlbl() {
        return brndNmGlbl;
    }

    public void setBrndNmGlbl(String brndNmGlbl) {
        this.brndNmGlbl = brndNmGlbl;
    }

    /**
     * The stored BigDecimal is returned directly. BigDecimal is immutable, so sharing it cannot
     * alter this object.
     */
    public BigDecimal getDscntAmt() {
        return dscntAmt;
    }

    public void setDscntAmt(BigDecimal dscntAmt) {
        this.dscntAmt = dscntAmt;
    }

    public String getSrpCrcCd() {
        return srpCrcCd;
    }

    public void setSrpCrcCd(String srpCrcCd) {
        this.srpCrcCd = srpCrcCd;
    }

    public String getNrmCatNo() {
        return nrmCatNo;
    }

    public void setNrmCatNo(String nrmCatNo) {
        this.nrmCatNo = nrmCatNo;
    }

    public BigDecimal getDscntAmtGlbl() {
        return dscntAmtGlbl;
    }

    public void setDscntAmtGlbl(BigDecimal dscntAmtGlbl) {
        this.dscntAmtGlbl = dscntAmtGlbl;
    }

    public BigDecimal getSaleUntPrcGlbl() {
        return saleUntPrcGlbl;
    }

    public void setSaleUntPrcGlbl(BigDecimal saleUntPrcGlbl) {
        this.saleUntPrcGlbl = saleUntPrcGlbl;
    }

    public String getBrndNo() {
        return brndNo;
    }

    public void setBrndNo(String brndNo) {
        this.brndNo = brndNo;
    }

    public String getPrdTpSctCd() {
        return prdTpSctCd;
    }

    public void setPrdTpSctCd(String prdTpSctCd) {
        this.prdTpSctCd = prdTpSctCd;
    }

    /**
     * This returns the same PrdMastImg instance the field holds, not a copy. Changes made through
     * its setters are visible through this Product.
     */
    public PrdMastImg getPrdMastImg() {
        return prdMastImg;
    }

    public void setPrdMastImg(PrdMastImg prdMastImg) {
        this.prdMastImg = prdMastImg;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }

    public BrndLogoBtype getBrndLogoBtype() {
        return brndLogoBtype;
    }

    public void setBrndLogoBtype(BrndLogoBtype brndLogoBtype) {
        this.brndLogoBtype = brndLogoBtype;
    }

    public String getNondlvStdMaxOrdQty() {
        return nondlvStdMaxOrdQty;
    }

    public void setNondlvStdMaxOrdQty(String nondlvStdMaxOrdQty) {
        this.nondlvStdMaxOrdQty = nondlvStdMaxOrdQty;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }

    public String getOrdDdStdMaxOrdQty() {
        return ordDdStdMaxOrdQty;
    }

    public void setOrdDdStdMaxOrdQty(String ordDdStdMaxOrdQty) {
        this.ordDdStdMaxOrdQty = ordDdStdMaxOrdQty;
    }

    public String getPrdOptYn() {
        return prdOptYn;
    }

    public void setPrdOptYn(String prdOptYn) {
        this.prdOptYn = prdOptYn;
    }

    public String getPrdasCnt() {
        return prdasCnt;
    }

    public void setPrdasCnt(String prdasCnt) {
        this.prdasCnt = prdasCnt;
    }

    public String getDscntRt() {
        return dscntRt;
    }

    public void setDscntRt(String dscntRt) {
        this.dscntRt = dscntRt;
    }

    public String getErpBrndcCd() {
        return erpBrndcCd;
    }

    public void setErpBrndcCd(String erpBrndcCd) {
        this.erpBrndcCd = erpBrndcCd;
    }

    public String getSoYn() {
        return soYn;
    }

    public void setSoYn(String soYn) {
        this.soYn = soYn;
    }

    public String getAvgSrc() {
        return avgSrc;
    }

    public void setAvgSrc(String avgSrc) {
        this.avgSrc = avgSrc;
    }

    public String getBrndNm() {
        return brndNm;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public String getDscntPrcExpWyCd() {
        return dscntPrcExpWyCd;
    }

    public void setDscntPrcExpWyCd(String dscntPrcExpWyCd) {
        this.dscntPrcExpWyCd = dscntPrcExpWyCd;
    }

    public PrdTpFlg getPrdTpFlg() {
        return prdTpFlg;
    }

    public void setPrdTpFlg(PrdTpFlg prdTpFlg) {
        this.prdTpFlg = prdTpFlg;
    }

    public String getRwhsgNtcYn() {
        return rwhsgNtcYn;
    }

    public void setRwhsgNtcYn(String rwhsgNtcYn) {
        this.rwhsgNtcYn = rwhsgNtcYn;
    }

    public String getDprtDdStdMaxOrdQty() {
        return dprtDdStdMaxOrdQty;
    }

    public void setDprtDdStdMaxOrdQty(String dprtDdStdMaxOrdQty) {
        this.dprtDdStdMaxOrdQty = dprtDdStdMaxOrdQty;
    }

    public BigDecimal getSaleUntPrc() {
        return saleUntPrc;
    }

    public void setSaleUntPrc(BigDecimal saleUntPrc) {
        this.saleUntPrc = saleUntPrc;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    public String getErpPrdNo() {
        return erpPrdNo;
    }

    public void setErpPrdNo(String erpPrdNo) {
        this.erpPrdNo = erpPrdNo;
    }

    public String getGlblCrcCd() {
        return glblCrcCd;
    }

    public void setGlblCrcCd(String glblCrcCd) {
        this.glblCrcCd = glblCrcCd;
    }

    public String getAdltPrdYn() {
        return adltPrdYn;
    }

    public void setAdltPrdYn(String adltPrdYn) {
        this.adltPrdYn = adltPrdYn;
    }

    public String getMinBuyQty() {
        return minBuyQty;
    }

    public void setMinBuyQty(String minBuyQty) {
        this.minBuyQty = minBuyQty;
    }



    /**
     * This is an inner, non-static class, so code that builds one outside deserialization needs an
     * enclosing Product, as in product.new PrdMastImg(). Its prdOptNo and adltPrdYn fields share
     * names with fields on Product, but nothing keeps the two sets in step.
     */
    public class PrdMastImg {

        @SerializedName("prdImgFilePathNm")
        @Expose
        private String prdImgFilePathNm;
        @SerializedName("prdOptNo")
        @Expose
        private String prdOptNo;
        @SerializedName("prdImgNm")
        @Expose
        private String prdImgNm;
        @SerializedName("adltPrdYn")
        @Expose
        private String adltPrdYn;

        public String getPrdImgFilePathNm() {
            return prdImgFilePathNm;
        }

        public void setPrdImgFilePathNm(String prdImgFilePathNm) {
            this.prdImgFilePathNm = prdImgFilePathNm;
        }

        public String getPrdOptNo() {
            return prdOptNo;
        }

        public void setPrdOptNo(String prdOptNo) {
            this.prdOptNo = prdOptNo;
        }

        public String getPrdImgNm() {
            return prdImgNm;
        }

        public void setPrdImgNm(String prdImgNm) {
            this.prdImgNm = prdImgNm;
        }

        public String getAdltPrdYn() {
            return adltPrdYn;
        }

        public void setAdltPrdYn(String adltPrdYn) {
            this.adltPrdYn = adltPrdYn;
        }

    }

    /**
     * Groups eleven String fields, all Yn-suffixed and all read from one nested JSON object. Being
     * an inner class, an instance created in code needs an enclosing Product.
     */
    public class PrdTpFlg {

        @SerializedName("dfsOnlyYn")
        @Expose
        private String dfsOnlyYn;
        @SerializedName("hotSaleYn")
        @Expose
        private String hotSaleYn;
        @SerializedName("bf3hrshpYn")
        @Expose
        private String bf3hrshpYn;
        @SerializedName("saleYn")
        @Expose
        private String saleYn;
        @SerializedName("newprdYn")
        @Expose
        private String newprdYn;
        @SerializedName("gwpPrdYn")
        @Expose
        private String gwpPrdYn;
        @SerializedName("bestYn")
        @Expose
        private String bestYn;
        @SerializedName("mblSpprYn")
        @Expose
        private String mblSpprYn;
        @SerializedName("svmnYn")
        @Expose
        private String svmnYn;
        @SerializedName("cpnYn")
        @Expose
        private String cpnYn;
        @SerializedName("ltOnlyBrndYn")
        @Expose
        private String ltOnlyBrndYn;

        /**
         * Like every accessor in this class, this getter and the setters below it only read or
         * replace one field, with no checks. A setter accepts null.
         */
        public String getDfsOnlyYn() {
            return dfsOnlyYn;
        }

        public void setDfsOnlyYn(String dfsOnlyYn) {
            this.dfsOnlyYn = dfsOnlyYn;
        }

        public String getHotSaleYn() {
            return hotSaleYn;
        }

        public void setHotSaleYn(String hotSaleYn) {
            this.hotSaleYn = hotSaleYn;
        }

        public String getBf3hrshpYn() {
            return bf3hrshpYn;
        }

        public void setBf3hrshpYn(String bf3hrshpYn) {
            this.bf3hrshpYn = bf3hrshpYn;
        }

        public String getSaleYn() {
            return saleYn;
        }

        public void setSaleYn(String saleYn) {
            this.saleYn = saleYn;
        }

        public String getNewprdYn() {
            return newprdYn;
        }

        public void setNewprdYn(String newprdYn) {
            this.newprdYn = newprdYn;
        }

        public String getGwpPrdYn() {
            return gwpPrdYn;
        }

        public void setGwpPrdYn(String gwpPrdYn) {
            this.gwpPrdYn = gwpPrdYn;
        }

        public String getBestYn() {
            return bestYn;
        }

        public void setBestYn(String bestYn) {
            this.bestYn = bestYn;
        }

        public String getMblSpprYn() {
            return mblSpprYn;
        }

        public void setMblSpprYn(String mblSpprYn) {
            this.mblSpprYn = mblSpprYn;
        }

        public String getSvmnYn() {
            return svmnYn;
        }

        public void setSvmnYn(String svmnYn) {
            this.svmnYn = svmnYn;
        }

        public String getCpnYn() {
            return cpnYn;
        }

        public void setCpnYn(String cpnYn) {
            this.cpnYn = cpnYn;
        }

        public String getLtOnlyBrndYn() {
            return ltOnlyBrndYn;
        }

        public void setLtOnlyBrndYn(String ltOnlyBrndYn) {
            this.ltOnlyBrndYn = ltOnlyBrndYn;
        }

    }
}
