/*
 * Holds one product record read from JSON by Gson. Each field takes its JSON key from
 * @SerializedName rather than from the field name, so renaming a field does not change which key
 * is read, but editing an annotation string does. Money amounts are BigDecimal, while quantities,
 * counts, codes and flags stay as raw Strings that nothing here parses or checks. Three keys map
 * to nested objects, two of them the inner classes PrdMastImg and PrdTpFlg declared at the end of
 * this file. Getters and setters only read and write the fields, so any key absent from the JSON
 * leaves its field null.
 */
package com.renlavel.lottedutyfree.search.result.data;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson can call; every field starts null
 * until a setter runs or the JSON supplies its key.
 */
public class Product {
    @SerializedName("adltPrdYn")
    @Expose
    private String adltPrdYn;
    @SerializedName("avgSrc")
    @Expose
    private String avgSrc;
    /**
     * Object-valued key: the whole nested JSON object is mapped into BrndLogoBtype, and a missing
     * or null key leaves this reference null, so callers must check it before dereferencing.
     */
    @SerializedName("brndLogoBtype")
    @Expose
    private BrndLogoBtype brndLogoBtype;
    @SerializedName("brndNm")
    @Expose
    private String brndNm;
    @SerializedName("brndNmGlbl")
    @Expose
    private String brndNmGlbl;
    @SerializedName("brndNo")
    @Expose
    private String brndNo;
    /**
     * Fields named with Qty, like this one and minBuyQty, are Strings, so a caller that needs
     * arithmetic must parse them and handle null, empty or non-numeric text itself.
     */
    @SerializedName("dprtDdStdMaxOrdQty")
    @Expose
    private String dprtDdStdMaxOrdQty;
    /**
     * BigDecimal keeps decimal amounts exact, with no binary floating-point rounding. The Glbl
     * twin below is a separate value read from its own key, and nothing here keeps the two
     * consistent.
     */
    @SerializedName("dscntAmt")
    @Expose
    private BigDecimal dscntAmt;
    @SerializedName("dscntAmtGlbl")
    @Expose
    private BigDecimal dscntAmtGlbl;
    @SerializedName("dscntPrcExpWyCd")
    @Expose
    private String dscntPrcExpWyCd;
    /**
     * dscntRt is a String, unlike the BigDecimal amounts around it, so it arrives as raw text and
     * is not parsed here.
     */
    @SerializedName("dscntRt")
    @Expose
    private String dscntRt;
    @SerializedName("erpBrndcCd")
    @Expose
    private String erpBrndcCd;
    @SerializedName("erpPrdNo")
    @Expose
    private String erpPrdNo;
    @SerializedName("glblCrcCd")
    @Expose
    private String glblCrcCd;
    @SerializedName("minBuyQty")
    @Expose
    private String minBuyQty;
    @SerializedName("nondlvStdMaxOrdQty")
    @Expose
    private String nondlvStdMaxOrdQty;
    @SerializedName("nrmCatNo")
    @Expose
    private String nrmCatNo;
    @SerializedName("ordDdStdMaxOrdQty")
    @Expose
    private String ordDdStdMaxOrdQty;
    /**
     * Maps to the inner PrdMastImg, whose getFullPrdImgUrl builds an image address from the path
     * and name fields read into that object.
     */
    @SerializedName("prdMastImg")
    @Expose
    private PrdMastImg prdMastImg;
    @SerializedName("prdNm")
    @Expose
    private String prdNm;
    @SerializedName("prdNo")
    @Expose
    private String prdNo;
    @SerializedName("prdOptNo")
    @Expose
    private String prdOptNo;
    @SerializedName("prdOptYn")
    @Expose
    private String prdOptYn;
    /**
     * Maps to the inner PrdTpFlg, which groups the String flag fields of one nested JSON object.
     */
    @SerializedName("prdTpFlg")
    @Expose
    private PrdTpFlg prdTpFlg;
    @SerializedName("prdTpSctCd")
    @Expose
    private String prdTpSctCd;
    @SerializedName("prdasCnt")
    @Expose
    private String prdasCnt;
    @SerializedName("rwhsgNtcYn")
    @Expose
    private String rwhsgNtcYn;
    /**
     * Handled the same way as dscntAmt: saleUntPrc and saleUntPrcGlbl are read from separate keys
     * and are never derived from each other here.
     */
    @SerializedName("saleUntPrc")
    @Expose
    private BigDecimal saleUntPrc;
    @SerializedName("saleUntPrcGlbl")
    @Expose
    private BigDecimal saleUntPrcGlbl;
    @SerializedName("soYn")
    @Expose
    private String soYn;
    @SerializedName("srpCrcCd")
    @Expose
    private String srpCrcCd;

    /**
     * Getters return the stored reference directly, or null when the JSON lacked the key; no
     * defaults are substituted.
     */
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

    public String getDprtDdStdMaxOrdQty() {
        return dprtDdStdMaxOrdQty;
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

    public String getDscntRt() {
        return dscntRt;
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

    public String getMinBuyQty() {
        return minBuyQty;
    }

    public String getNondlvStdMaxOrdQty() {
        return nondlvStdMaxOrdQty;
    }

    public String getNrmCatNo() {
        return nrmCatNo;
    }

    public String getOrdDdStdMaxOrdQty() {
        return ordDdStdMaxOrdQty;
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


    /**
     * Setters assign without validation, so null or any text is accepted and later read back
     * unchanged.
     */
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

    public void setDprtDdStdMaxOrdQty(String dprtDdStdMaxOrdQty) {
        this.dprtDdStdMaxOrdQty = dprtDdStdMaxOrdQty;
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

    public void setMinBuyQty(String minBuyQty) {
        this.minBuyQty = minBuyQty;
    }

    public void setNondlvStdMaxOrdQty(String nondlvStdMaxOrdQty) {
        this.nondlvStdMaxOrdQty = nondlvStdMaxOrdQty;
    }

    public void setNrmCatNo(String nrmCatNo) {
        this.nrmCatNo = nrmCatNo;
    }

    public void setOrdDdStdMaxOrdQty(String ordDdStdMaxOrdQty) {
        this.ordDdStdMaxOrdQty = ordDdStdMaxOrdQty;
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

    /**
     * Non-static inner class, so creating one in code needs an enclosing Product instance, as in
     * product.new PrdMastImg().
     */
    public class PrdMastImg {
        /**
         * adltPrdYn and prdOptNo here are read from the nested image object and are independent of
         * the same-named fields on Product; setting one does not change the other.
         */
        @SerializedName("adltPrdYn")
        @Expose
        private String adltPrdYn;
        @SerializedName("prdImgFilePathNm")
        @Expose
        private String prdImgFilePathNm;
        @SerializedName("prdImgNm")
        @Expose
        private String prdImgNm;
        @SerializedName("prdOptNo")
        @Expose
        private String prdOptNo;

        /**
         * Concatenates baseUrl, the path and the name with no separator added, so baseUrl and the
         * path must already end in a slash where one is needed: base "img/" + path "a/b/" + name
         * "p.jpg" gives "img/a/b/p.jpg". Java string concatenation turns a null part into the text
         * "null" instead of throwing, so a missing path yields "img/nullp.jpg".
         */
        public String getFullPrdImgUrl(String baseUrl) {
            return baseUrl + getPrdImgFilePathNm() + getPrdImgNm();
        }

        public String getAdltPrdYn() {
            return adltPrdYn;
        }

        public String getPrdImgFilePathNm() {
            return prdImgFilePathNm;
        }

        public String getPrdImgNm() {
            return prdImgNm;
        }

        public String getPrdOptNo() {
            return prdOptNo;
        }

        public void setAdltPrdYn(String adltPrdYn) {
            this.adltPrdYn = adltPrdYn;
        }

        public void setPrdImgFilePathNm(String prdImgFilePathNm) {
            this.prdImgFilePathNm = prdImgFilePathNm;
        }

        public void setPrdImgNm(String prdImgNm) {
            this.prdImgNm = prdImgNm;
        }

        public void setPrdOptNo(String prdOptNo) {
            this.prdOptNo = prdOptNo;
        }
    }

    /**
     * Inner class holding only String flag fields, each bound to its own key of the nested object;
     * values are kept as sent, and no flag is interpreted here.
     */
    public class PrdTpFlg {
        @SerializedName("bestYn")
        @Expose
        private String bestYn;
        @SerializedName("bf3hrshpYn")
        @Expose
        private String bf3hrshpYn;
        @SerializedName("cpnYn")
        @Expose
        private String cpnYn;
        @SerializedName("dfsOnlyYn")
        @Expose
        private String dfsOnlyYn;
        @SerializedName("gwpPrdYn")
        @Expose
        private String gwpPrdYn;
        @SerializedName("hotSaleYn")
        @Expose
        private String hotSaleYn;
        @SerializedName("ltOnlyBrndYn")
        @Expose
        private String ltOnlyBrndYn;
        @SerializedName("mblSpprYn")
        @Expose
        private String mblSpprYn;
        @SerializedName("newprdYn")
        @Expose
        private String newprdYn;
        @SerializedName("saleYn")
        @Expose
        private String saleYn;
        @SerializedName("svmnYn")
        @Expose
        private String svmnYn;

        /**
         * Each getter returns the raw String, or null if the key was absent, so putting the
         * literal first, as in "x".equals(getBestYn()), avoids a NullPointerException on a missing
         * key.
         */
        public String getBestYn() {
            return bestYn;
        }

        public String getBf3hrshpYn() {
            return bf3hrshpYn;
        }

        public String getCpnYn() {
            return cpnYn;
        }

        public String getDfsOnlyYn() {
            return dfsOnlyYn;
        }

        public String getGwpPrdYn() {
            return gwpPrdYn;
        }

        public String getHotSaleYn() {
            return hotSaleYn;
        }

        public String getLtOnlyBrndYn() {
            return ltOnlyBrndYn;
        }

        public String getMblSpprYn() {
            return mblSpprYn;
        }

        public String getNewprdYn() {
            return newprdYn;
        }

        public String getSaleYn() {
            return saleYn;
        }

        public String getSvmnYn() {
            return svmnYn;
        }

        /**
         * Setters store the argument as given, including null.
         */
        public void setBestYn(String bestYn) {
            this.bestYn = bestYn;
        }

        public void setBf3hrshpYn(String bf3hrshpYn) {
            this.bf3hrshpYn = bf3hrshpYn;
        }

        public void setCpnYn(String cpnYn) {
            this.cpnYn = cpnYn;
        }

        public void setDfsOnlyYn(String dfsOnlyYn) {
            this.dfsOnlyYn = dfsOnlyYn;
        }

        public void setGwpPrdYn(String gwpPrdYn) {
            this.gwpPrdYn = gwpPrdYn;
        }

        public void setHotSaleYn(String hotSaleYn) {
            this.hotSaleYn = hotSaleYn;
        }

        public void setLtOnlyBrndYn(String ltOnlyBrndYn) {
            this.ltOnlyBrndYn = ltOnlyBrndYn;
        }

        public void setMblSpprYn(String mblSpprYn) {
            this.mblSpprYn = mblSpprYn;
        }

        public void setNewprdYn(String newprdYn) {
            this.newprdYn = newprdYn;
        }

        public void setSaleYn(String saleYn) {
            this.saleYn = saleYn;
        }

        public void setSvmnYn(String svmnYn) {
            this.svmnYn = svmnYn;
        }
    }

}
