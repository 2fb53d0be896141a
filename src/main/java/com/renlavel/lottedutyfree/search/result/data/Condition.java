/*
 * Holds one set of search condition values as plain strings, mapped to and from JSON by Gson
 * through the annotations on each field. Each field carries @Expose, so it is kept even when Gson
 * is built to skip unannotated fields, and @SerializedName, which fixes the JSON key independently
 * of the Java name. Nothing here parses, checks or defaults a value: getters return whatever was
 * deserialized or last set, and a key absent from the JSON leaves its field null.
 */
package com.renlavel.lottedutyfree.search.result.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no explicit constructor, the implicit no-argument one is used and every field starts null
 * until deserialization or a setter fills it.
 */
public class Condition {

	@Expose
	@SerializedName("brndNo")
	private String brndNo;

	/**
	 * Keys ending in "_YN" drop the underscore in Java: "bestPrd_YN" is read into bestPrdYN, and
	 * serializing writes it back under "bestPrd_YN".
	 */
	@Expose
	@SerializedName("bestPrd_YN")
	private String bestPrdYN;

	@Expose
	@SerializedName("collection")
	private String collection;

	@Expose
	@SerializedName("query")
	private String query;

	/**
	 * startDate and endDate are raw text; no format is enforced, so any string that arrives is
	 * returned unchanged by the getter.
	 */
	@Expose
	@SerializedName("startDate")
	private String startDate;

	@Expose
	@SerializedName("dfsOnly_YN")
	private String dfsOnlyYN ;

	@Expose
	@SerializedName("endDate")
	private String endDate;

	@Expose
	@SerializedName("mode")
	private String mode;

	@Expose
	@SerializedName("sort")
	private String sort;

	@Expose
	@SerializedName("tcatCD")
	private String tcatCD ;

	@Expose
	@SerializedName("newPrd_YN")
	private String newPrdYN;

	/**
	 * startCount and listCount are strings, so callers must parse them; Gson's string adapter also
	 * accepts a JSON number, so either 20 or "20" in the payload arrives here as "20", and a
	 * non-numeric value is not rejected.
	 */
	@Expose
	@SerializedName("startCount")
	private String startCount;

	@Expose
	@SerializedName("listCount")
	private String listCount;

	@Expose
	@SerializedName("prdOptItemCD")
	private String prdOptItemCD;

	/**
	 * Like startDate and endDate, these two keys stay unparsed text with no check on format or
	 * order.
	 */
	@Expose
	@SerializedName("dispStrtDtime")
	private String dispStrtDtime;

	@Expose
	@SerializedName("dispEndDtime")
	private String dispEndDtime;

	@Expose
	@SerializedName("mcatCD")
	private String mcatCD;

	@Expose
	@SerializedName("prdBrcd")
	private String prdBrcd;

	@Expose
	@SerializedName("cntryCd")
	private String cntryCd;

	@Expose
	@SerializedName("crcCd")
	private String crcCd;

	@Expose
	@SerializedName("svmnUseRt")
	private String svmnUseRt;

	@Expose
	@SerializedName("bf3hrshpCD")
	private String bf3hrshpCD;

	@Expose
	@SerializedName("gradeCd")
	private String gradeCd;

	@Expose
	@SerializedName("scatCD")
	private String scatCD;

	@Expose
	@SerializedName("ltOnlyBrnd_YN")
	private String ltOnlyBrndYN;
	
	/**
	 * Unlike the other "_YN" keys, "spell_YN" maps to a field ending in lower-case "n", and its
	 * getter and setter follow that spelling.
	 */
	@Expose
	@SerializedName("spell_YN")
	private String spellYn;

	@Expose
	@SerializedName("rt")
	private String rt;

	@Expose
	@SerializedName("dvcAplySctCd")
	private String dvcAplySctCd;

	@Expose
	@SerializedName("onlOnlySale_YN")
	private String onlOnlySaleYN;

	@Expose
	@SerializedName("requery")
	private String requery;

	/**
	 * Declared as String rather than boolean, so a JSON true is read in as the text "true" and
	 * must be compared as a string.
	 */
	@Expose
	@SerializedName("isDebug")
	private String isDebug;

	@Expose
	@SerializedName("range")
	private String range;

	@Expose
	@SerializedName("langCd")
	private String langCd;

	@Expose
	@SerializedName("svmnIcon_YN")
	private String svmnIconYN;

	@Expose
	@SerializedName("cpnIcon_YN")
	private String cpnIconYN;

	@Expose
	@SerializedName("giftIcon_YN")
	private String giftIconYN;

	@Expose
	@SerializedName("saleIcon_YN")
	private String saleIconYN;

	@Expose
	@SerializedName("hsaleIcon_YN")
	private String hsaleIconYN;

	@Expose
	@SerializedName("rt2")
	private String rt2;

	@Expose
	@SerializedName("useOrResult")
	private String useOrResult;

	/**
	 * priceMin and priceMax are independent strings; nothing here checks that either is a number
	 * or that the minimum is below the maximum.
	 */
	@Expose
	@SerializedName("priceMin")
	private String priceMin;

	@Expose
	@SerializedName("priceMax")
	private String priceMax;

	@Expose
	@SerializedName("cpnAply_YN")
	private String cpnAplyYN;

	@Expose
	@SerializedName("mblSpprcIcon_YN")
	private String mblSpprcIconYN;

	@Expose
	@SerializedName("erpRef_YN")
	private String erpRefYN;

	@Expose
	@SerializedName("erpPrdGenVal_YN")
	private String erpPrdGenValYN;

	@Expose
	@SerializedName("so_YN")
	private String soYN;

	@Expose
	@SerializedName("eventCd")
	private String eventCd;

	@Expose
	@SerializedName("ordQty")
	private String ordQty;

	@Expose
	@SerializedName("writer")
	private String writer;

	@Expose
	@SerializedName("dvcCd")
	private String dvcCd;

	@Expose
	@SerializedName("shopTpCd")
	private String shopTpCd;

	@Expose
	@SerializedName("shopSubTpCd")
	private String shopSubTpCd;

	@Expose
	@SerializedName("dynaSearch")
	private String dynaSearch;

	/**
	 * A new field needs both annotations to take part in Gson mapping when exposure filtering is
	 * on.
	 */
	@Expose
	@SerializedName("flteCD")
	private String flteCD;

	/**
	 * Getters return the stored reference directly; a field never set or missing from the JSON
	 * gives null, so comparisons should be written constant-first or null-checked.
	 */
	public String getBestPrdYN() {
		return bestPrdYN;
	}

	public String getBf3hrshpCD() {
		return bf3hrshpCD;
	}

	public String getBrndNo() {
		return brndNo;
	}

	public String getCntryCd() {
		return cntryCd;
	}

	public String getCollection() {
		return collection;
	}

	public String getCpnAplyYN() {
		return cpnAplyYN;
	}

	public String getCpnIconYN() {
		return cpnIconYN;
	}

	public String getCrcCd() {
		return crcCd;
	}

	public String getDfsOnlyYN() {
		return dfsOnlyYN;
	}

	public String getDispEndDtime() {
		return dispEndDtime;
	}

	public String getDispStrtDtime() {
		return dispStrtDtime;
	}

	public String getDvcAplySctCd() {
		return dvcAplySctCd;
	}

	public String getDvcCd() {
		return dvcCd;
	}

	public String getDynaSearch() {
		return dynaSearch;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getErpPrdGenValYN() {
		return erpPrdGenValYN;
	}

	public String getErpRefYN() {
		return erpRefYN;
	}

	public String getEventCd() {
		return eventCd;
	}

	public String getFlteCD() {
		return flteCD;
	}

	public String getGiftIconYN() {
		return giftIconYN;
	}

	public String getGradeCd() {
		return gradeCd;
	}

	public String getHsaleIconYN() {
		return hsaleIconYN;
	}

	public String getIsDebug() {
		return isDebug;
	}

	public String getLangCd() {
		return langCd;
	}

	public String getListCount() {
		return listCount;
	}

	public String getLtOnlyBrndYN() {
		return ltOnlyBrndYN;
	}

	public String getMblSpprcIconYN() {
		return mblSpprcIconYN;
	}

	public String getMcatCD() {
		return mcatCD;
	}

	public String getMode() {
		return mode;
	}

	public String getNewPrdYN() {
		return newPrdYN;
	}

	public String getOnlOnlySaleYN() {
		return onlOnlySaleYN;
	}

	public String getOrdQty() {
		return ordQty;
	}

	public String getPrdBrcd() {
		return prdBrcd;
	}

	public String getPrdOptItemCD() {
		return prdOptItemCD;
	}

	public String getPriceMax() {
		return priceMax;
	}

	public String getPriceMin() {
		return priceMin;
	}

	public String getQuery() {
		return query;
	}

	public String getRange() {
		return range;
	}

	public String getRequery() {
		return requery;
	}

	public String getRt() {
		return rt;
	}

	public String getRt2() {
		return rt2;
	}

	public String getSaleIconYN() {
		return saleIconYN;
	}

	public String getScatCD() {
		return scatCD;
	}

	public String getShopSubTpCd() {
		return shopSubTpCd;
	}

	public String getShopTpCd() {
		return shopTpCd;
	}

	public String getSoYN() {
		return soYN;
	}

	public String getSort() {
		return sort;
	}

	/**
	 * The accessor keeps the field's "Yn" casing, so a search for "getSpellYN" finds nothing.
	 */
	public String getSpellYn() {
		return spellYn;
	}

	public String getStartCount() {
		return startCount;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getSvmnIconYN() {
		return svmnIconYN;
	}

	public String getSvmnUseRt() {
		return svmnUseRt;
	}

	public String getTcatCD() {
		return tcatCD;
	}

	public String getUseOrResult() {
		return useOrResult;
	}

	public String getWriter() {
		return writer;
	}

	/**
	 * Gson reads and writes fields by reflection, not through these setters, so logic added to a
	 * setter would not run during deserialization.
	 */
	public void setBestPrdYN(String bestPrdYN) {
		this.bestPrdYN = bestPrdYN;
	}

	public void setBf3hrshpCD(String bf3hrshpCD) {
		this.bf3hrshpCD = bf3hrshpCD;
	}

	public void setBrndNo(String brndNo) {
		this.brndNo = brndNo;
	}

	public void setCntryCd(String cntryCd) {
		this.cntryCd = cntryCd;
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

	public void setCpnAplyYN(String cpnAplyYN) {
		this.cpnAplyYN = cpnAplyYN;
	}

	public void setCpnIconYN(String cpnIconYN) {
		this.cpnIconYN = cpnIconYN;
	}

	public void setCrcCd(String crcCd) {
		this.crcCd = crcCd;
	}

	public void setDfsOnlyYN(String dfsOnlyYN) {
		this.dfsOnlyYN = dfsOnlyYN;
	}

	public void setDispEndDtime(String dispEndDtime) {
		this.dispEndDtime = dispEndDtime;
	}

	public void setDispStrtDtime(String dispStrtDtime) {
		this.dispStrtDtime = dispStrtDtime;
	}

	public void setDvcAplySctCd(String dvcAplySctCd) {
		this.dvcAplySctCd = dvcAplySctCd;
	}

	public void setDvcCd(String dvcCd) {
		this.dvcCd = dvcCd;
	}

	public void setDynaSearch(String dynaSearch) {
		this.dynaSearch = dynaSearch;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setErpPrdGenValYN(String erpPrdGenValYN) {
		this.erpPrdGenValYN = erpPrdGenValYN;
	}

	public void setErpRefYN(String erpRefYN) {
		this.erpRefYN = erpRefYN;
	}

	public void setEventCd(String eventCd) {
		this.eventCd = eventCd;
	}

	public void setFlteCD(String flteCD) {
		this.flteCD = flteCD;
	}

	public void setGiftIconYN(String giftIconYN) {
		this.giftIconYN = giftIconYN;
	}

	public void setGradeCd(String gradeCd) {
		this.gradeCd = gradeCd;
	}

	public void setHsaleIconYN(String hsaleIconYN) {
		this.hsaleIconYN = hsaleIconYN;
	}

	public void setIsDebug(String isDebug) {
		this.isDebug = isDebug;
	}

	public void setLangCd(String langCd) {
		this.langCd = langCd;
	}

	public void setListCount(String listCount) {
		this.listCount = listCount;
	}

	public void setLtOnlyBrndYN(String ltOnlyBrndYN) {
		this.ltOnlyBrndYN = ltOnlyBrndYN;
	}

	public void setMblSpprcIconYN(String mblSpprcIconYN) {
		this.mblSpprcIconYN = mblSpprcIconYN;
	}

	public void setMcatCD(String mcatCD) {
		this.mcatCD = mcatCD;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setNewPrdYN(String newPrdYN) {
		this.newPrdYN = newPrdYN;
	}

	public void setOnlOnlySaleYN(String onlOnlySaleYN) {
		this.onlOnlySaleYN = onlOnlySaleYN;
	}

	public void setOrdQty(String ordQty) {
		this.ordQty = ordQty;
	}

	public void setPrdBrcd(String prdBrcd) {
		this.prdBrcd = prdBrcd;
	}

	public void setPrdOptItemCD(String prdOptItemCD) {
		this.prdOptItemCD = prdOptItemCD;
	}

	/**
	 * setPriceMax and setPriceMin can be called in either order, since neither reads the other
	 * field.
	 */
	public void setPriceMax(String priceMax) {
		this.priceMax = priceMax;
	}

	public void setPriceMin(String priceMin) {
		this.priceMin = priceMin;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public void setRequery(String requery) {
		this.requery = requery;
	}

	public void setRt(String rt) {
		this.rt = rt;
	}

	public void setRt2(String rt2) {
		this.rt2 = rt2;
	}

	public void setSaleIconYN(String saleIconYN) {
		this.saleIconYN = saleIconYN;
	}

	public void setScatCD(String scatCD) {
		this.scatCD = scatCD;
	}

	public void setShopSubTpCd(String shopSubTpCd) {
		this.shopSubTpCd = shopSubTpCd;
	}

	public void setShopTpCd(String shopTpCd) {
		this.shopTpCd = shopTpCd;
	}

	public void setSoYN(String soYN) {
		this.soYN = soYN;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setSpellYn(String spellYn) {
		this.spellYn = spellYn;
	}

	/**
	 * Stores any text unchanged; passing "abc" is accepted and later serialized under the
	 * "startCount" key.
	 */
	public void setStartCount(String startCount) {
		this.startCount = startCount;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setSvmnIconYN(String svmnIconYN) {
		this.svmnIconYN = svmnIconYN;
	}

	public void setSvmnUseRt(String svmnUseRt) {
		this.svmnUseRt = svmnUseRt;
	}

	public void setTcatCD(String tcatCD) {
		this.tcatCD = tcatCD;
	}

	/**
	 * Setters accept null; with Gson's default settings a null field is left out of serialized
	 * JSON, so setting null drops that key from the output.
	 */
	public void setWriter(String writer) {
		this.writer = writer;
	}
}
