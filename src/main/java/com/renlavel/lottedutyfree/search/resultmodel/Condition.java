/*
 * Holds a flat set of string values that Gson maps to and from one JSON object, each field tied to
 * a fixed key by @SerializedName and marked @Expose. Gson fills the fields directly after the
 * implicit no-argument constructor runs. A key missing from the JSON leaves its field null. The
 * getter and setter pairs only read and overwrite those fields, with no checks or conversion. No
 * field depends on another, so calls can come in any order.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, including listCount, startCount, priceMin, priceMax and ordQty, so any
 * parsing is left to callers, and a blank or malformed value is stored exactly as it arrived.
 */
public class Condition {

    @SerializedName("bestPrd_YN")
    @Expose
    private String bestPrdYN;
    /**
     * Key matching is case-sensitive, so the upper-case CD ending must match the payload exactly;
     * if the JSON spelled it with a lower-case d, Gson would leave this field null.
     */
    @SerializedName("bf3hrshpCD")
    @Expose
    private String bf3hrshpCD;
    /**
     * Because this is a String, a value with leading zeros keeps them through a Gson read and
     * write.
     */
    @SerializedName("brndNo")
    @Expose
    private String brndNo;
    @SerializedName("cntryCd")
    @Expose
    private String cntryCd;
    @SerializedName("collection")
    @Expose
    private String collection;
    /**
     * Each _YN field stores whatever text the JSON carries; nothing limits it to two values or
     * turns it into a boolean.
     */
    @SerializedName("cpnAply_YN")
    @Expose
    private String cpnAplyYN;
    @SerializedName("cpnIcon_YN")
    @Expose
    private String cpnIconYN;
    @SerializedName("crcCd")
    @Expose
    private String crcCd;
    @SerializedName("dfsOnly_YN")
    @Expose
    private String dfsOnlyYN;
    /**
     * Held as plain text with no date parsing, so nothing compares it with dispStrtDtime or
     * rejects a malformed value.
     */
    @SerializedName("dispEndDtime")
    @Expose
    private String dispEndDtime;
    @SerializedName("dispStrtDtime")
    @Expose
    private String dispStrtDtime;
    @SerializedName("dvcAplySctCd")
    @Expose
    private String dvcAplySctCd;
    @SerializedName("dvcCd")
    @Expose
    private String dvcCd;
    @SerializedName("dynaSearch")
    @Expose
    private String dynaSearch;
    /**
     * Like startDate, kept as unparsed text; nothing ensures that the end falls after the start.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("erpPrdGenVal_YN")
    @Expose
    private String erpPrdGenValYN;
    @SerializedName("erpRef_YN")
    @Expose
    private String erpRefYN;
    @SerializedName("eventCd")
    @Expose
    private String eventCd;
    @SerializedName("flteCD")
    @Expose
    private String flteCD;
    @SerializedName("giftIcon_YN")
    @Expose
    private String giftIconYN;
    @SerializedName("gradeCd")
    @Expose
    private String gradeCd;
    @SerializedName("hsaleIcon_YN")
    @Expose
    private String hsaleIconYN;
    /**
     * A String despite the is- prefix, so the accessors are getIsDebug and setIsDebug rather than
     * a boolean-style isX method; Gson matches it by key, not by accessor name.
     */
    @SerializedName("isDebug")
    @Expose
    private String isDebug;
    @SerializedName("langCd")
    @Expose
    private String langCd;
    /**
     * A caller doing paging arithmetic must parse this value and startCount, and must handle null
     * when the key was missing.
     */
    @SerializedName("listCount")
    @Expose
    private String listCount;
    @SerializedName("ltOnlyBrnd_YN")
    @Expose
    private String ltOnlyBrndYN;
    @SerializedName("mblSpprcIcon_YN")
    @Expose
    private String mblSpprcIconYN;
    @SerializedName("mcatCD")
    @Expose
    private String mcatCD;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("newPrd_YN")
    @Expose
    private String newPrdYN;
    @SerializedName("onlOnlySale_YN")
    @Expose
    private String onlOnlySaleYN;
    /**
     * If the JSON sends a number for this key, Gson's String handling stores its text, so the
     * field holds the digits rather than an int.
     */
    @SerializedName("ordQty")
    @Expose
    private String ordQty;
    @SerializedName("prdBrcd")
    @Expose
    private String prdBrcd;
    @SerializedName("prdOptItemCD")
    @Expose
    private String prdOptItemCD;
    /**
     * Nothing ties priceMax to priceMin; either may be null, empty or smaller than the other.
     */
    @SerializedName("priceMax")
    @Expose
    private String priceMax;
    @SerializedName("priceMin")
    @Expose
    private String priceMin;
    /**
     * query and requery are stored independently; no code here derives one from the other.
     */
    @SerializedName("query")
    @Expose
    private String query;
    @SerializedName("range")
    @Expose
    private String range;
    @SerializedName("requery")
    @Expose
    private String requery;
    @SerializedName("rt")
    @Expose
    private String rt;
    @SerializedName("rt2")
    @Expose
    private String rt2;
    @SerializedName("saleIcon_YN")
    @Expose
    private String saleIconYN;
    @SerializedName("scatCD")
    @Expose
    private String scatCD;
    @SerializedName("shopSubTpCd")
    @Expose
    private String shopSubTpCd;
    @SerializedName("shopTpCd")
    @Expose
    private String shopTpCd;
    /**
     * The JSON key so_YN maps to soYN; as with every underscored key, the getter and setter follow
     * the field name, not the key.
     */
    @SerializedName("so_YN")
    @Expose
    private String soYN;
    @SerializedName("sort")
    @Expose
    private String sort;
    /**
     * Paired in use with listCount, yet stored without a numeric check, so negative or non-numeric
     * text is kept as given.
     */
    @SerializedName("startCount")
    @Expose
    private String startCount;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("svmnIcon_YN")
    @Expose
    private String svmnIconYN;
    @SerializedName("svmnUseRt")
    @Expose
    private String svmnUseRt;
    @SerializedName("tcatCD")
    @Expose
    private String tcatCD;
    @SerializedName("writer")
    @Expose
    private String writer;

    /**
     * Returns the stored value as is, which stays null until Gson reads the matching key or the
     * setter runs.
     */
    public String getBestPrdYN() {
        return bestPrdYN;
    }

    /**
     * Overwrites the value without validation; passing null clears it, and with Gson's default
     * settings a null field is left out of the serialized JSON.
     */
    public void setBestPrdYN(String bestPrdYN) {
        this.bestPrdYN = bestPrdYN;
    }

    public String getBf3hrshpCD() {
        return bf3hrshpCD;
    }

    public void setBf3hrshpCD(String bf3hrshpCD) {
        this.bf3hrshpCD = bf3hrshpCD;
    }

    public String getBrndNo() {
        return brndNo;
    }

    public void setBrndNo(String brndNo) {
        this.brndNo = brndNo;
    }

    public String getCntryCd() {
        return cntryCd;
    }

    public void setCntryCd(String cntryCd) {
        this.cntryCd = cntryCd;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getCpnAplyYN() {
        return cpnAplyYN;
    }

    public void setCpnAplyYN(String cpnAplyYN) {
        this.cpnAplyYN = cpnAplyYN;
    }

    public String getCpnIconYN() {
        return cpnIconYN;
    }

    public void setCpnIconYN(String cpnIconYN) {
        this.cpnIconYN = cpnIconYN;
    }

    public String getCrcCd() {
        return crcCd;
    }

    public void setCrcCd(String crcCd) {
        this.crcCd = crcCd;
    }

    public String getDfsOnlyYN() {
        return dfsOnlyYN;
    }

    public void setDfsOnlyYN(String dfsOnlyYN) {
        this.dfsOnlyYN = dfsOnlyYN;
    }

    public String getDispEndDtime() {
        return dispEndDtime;
    }

    public void setDispEndDtime(String dispEndDtime) {
        this.dispEndDtime = dispEndDtime;
    }

    public String getDispStrtDtime() {
        return dispStrtDtime;
    }

    public void setDispStrtDtime(String dispStrtDtime) {
        this.dispStrtDtime = dispStrtDtime;
    }

    public String getDvcAplySctCd() {
        return dvcAplySctCd;
    }

    public void setDvcAplySctCd(String dvcAplySctCd) {
        this.dvcAplySctCd = dvcAplySctCd;
    }

    public String getDvcCd() {
        return dvcCd;
    }

    public void setDvcCd(String dvcCd) {
        this.dvcCd = dvcCd;
    }

    public String getDynaSearch() {
        return dynaSearch;
    }

    public void setDynaSearch(String dynaSearch) {
        this.dynaSearch = dynaSearch;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getErpPrdGenValYN() {
        return erpPrdGenValYN;
    }

    public void setErpPrdGenValYN(String erpPrdGenValYN) {
        this.erpPrdGenValYN = erpPrdGenValYN;
    }

    public String getErpRefYN() {
        return erpRefYN;
    }

    public void setErpRefYN(String erpRefYN) {
        this.erpRefYN = erpRefYN;
    }

    public String getEventCd() {
        return eventCd;
    }

    public void setEventCd(String eventCd) {
        this.eventCd = eventCd;
    }

    public String getFlteCD() {
        return flteCD;
    }

    public void setFlteCD(String flteCD) {
        this.flteCD = flteCD;
    }

    public String getGiftIconYN() {
        return giftIconYN;
    }

    public void setGiftIconYN(String giftIconYN) {
        this.giftIconYN = giftIconYN;
    }

    public String getGradeCd() {
        return gradeCd;
    }

    public void setGradeCd(String gradeCd) {
        this.gradeCd = gradeCd;
    }

    public String getHsaleIconYN() {
        return hsaleIconYN;
    }

    public void setHsaleIconYN(String hsaleIconYN) {
        this.hsaleIconYN = hsaleIconYN;
    }

    public String getIsDebug() {
        return isDebug;
    }

    public void setIsDebug(String isDebug) {
        this.isDebug = isDebug;
    }

    public String getLangCd() {
        return langCd;
    }

    public void setLangCd(String langCd) {
        this.langCd = langCd;
    }

    public String getListCount() {
        return listCount;
    }

    public void setListCount(String listCount) {
        this.listCount = listCount;
    }

    public String getLtOnlyBrndYN() {
        return ltOnlyBrndYN;
    }

    public void setLtOnlyBrndYN(String ltOnlyBrndYN) {
        this.ltOnlyBrndYN = ltOnlyBrndYN;
    }

    public String getMblSpprcIconYN() {
        return mblSpprcIconYN;
    }

    public void setMblSpprcIconYN(String mblSpprcIconYN) {
        this.mblSpprcIconYN = mblSpprcIconYN;
    }

    public String getMcatCD() {
        return mcatCD;
    }

    public void setMcatCD(String mcatCD) {
        this.mcatCD = mcatCD;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getNewPrdYN() {
        return newPrdYN;
    }

    public void setNewPrdYN(String newPrdYN) {
        this.newPrdYN = newPrdYN;
    }

    public String getOnlOnlySaleYN() {
        return onlOnlySaleYN;
    }

    public void setOnlOnlySaleYN(String onlOnlySaleYN) {
        this.onlOnlySaleYN = onlOnlySaleYN;
    }

    public String getOrdQty() {
        return ordQty;
    }

    public void setOrdQty(String ordQty) {
        this.ordQty = ordQty;
    }

    public String getPrdBrcd() {
        return prdBrcd;
    }

    public void setPrdBrcd(String prdBrcd) {
        this.prdBrcd = prdBrcd;
    }

    public String getPrdOptItemCD() {
        return prdOptItemCD;
    }

    public void setPrdOptItemCD(String prdOptItemCD) {
        this.prdOptItemCD = prdOptItemCD;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getRequery() {
        return requery;
    }

    public void setRequery(String requery) {
        this.requery = requery;
    }

    public String getRt() {
        return rt;
    }

    public void setRt(String rt) {
        this.rt = rt;
    }

    public String getRt2() {
        return rt2;
    }

    public void setRt2(String rt2) {
        this.rt2 = rt2;
    }

    public String getSaleIconYN() {
        return saleIconYN;
    }

    public void setSaleIconYN(String saleIconYN) {
        this.saleIconYN = saleIconYN;
    }

    public String getScatCD() {
        return scatCD;
    }

    public void setScatCD(String scatCD) {
        this.scatCD = scatCD;
    }

    public String getShopSubTpCd() {
        return shopSubTpCd;
    }

    public void setShopSubTpCd(String shopSubTpCd) {
        this.shopSubTpCd = shopSubTpCd;
    }

    public String getShopTpCd() {
        return shopTpCd;
    }

    public void setShopTpCd(String shopTpCd) {
        this.shopTpCd = shopTpCd;
    }

    public String getSoYN() {
        return soYN;
    }

    public void setSoYN(String soYN) {
        this.soYN = soYN;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Returns the raw text; an absent key yields null, not "0", so parse it only after a null
     * check.
     */
    public String getStartCount() {
        return startCount;
    }

    public void setStartCount(String startCount) {
        this.startCount = startCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getSvmnIconYN() {
        return svmnIconYN;
    }

    public void setSvmnIconYN(String svmnIconYN) {
        this.svmnIconYN = svmnIconYN;
    }

    public String getSvmnUseRt() {
        return svmnUseRt;
    }

    public void setSvmnUseRt(String svmnUseRt) {
        this.svmnUseRt = svmnUseRt;
    }

    public String getTcatCD() {
        return tcatCD;
    }

    public void setTcatCD(String tcatCD) {
        this.tcatCD = tcatCD;
    }

    public String getWriter() {
        return writer;
    }

    /**
     * Like every setter here, this returns nothing, so calls cannot be chained on the same
     * Condition.
     */
    public void setWriter(String writer) {
        this.writer = writer;
    }

}
