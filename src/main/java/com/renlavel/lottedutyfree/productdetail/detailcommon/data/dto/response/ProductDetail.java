/*
 * Holds one product-detail response, filled by Gson from JSON through the @SerializedName keys,
 * and answers display questions about it. Most yes/no values arrive as strings, and the is... and
 * getGrdDscntExpYn methods turn them into booleans by a case-insensitive match against "Y", so
 * null, empty or any other text means false. The display-corner lookups scan
 * commDispConrInfoRsltList or dispConrInfoRsltList from the start and return the first match or
 * null. isHaveEBtqPrdEvent and isHaveEBtqPrdPayment build on getDispConrInfoRsltListId.
 * isOfflineExclsvPrdYn and isOptSoldOut read prd without a null check, so they need a response in
 * which prd was filled.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.DispShopInfo;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.common.data.dto.ExchrtRate;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.CommDispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.dto.locale.CommonLocale;
import com.renlavel.lottedutyfree.common.ga.data.dto.Ga;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DepartList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.GrdDscntInfoList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.HeaderLogoImg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.LanguageList;
import com.renlavel.lottedutyfree.productdetail.unused.data.MainInfo;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CommonInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsPrdOptList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;

@SuppressWarnings("unused")
public class ProductDetail implements Serializable {
    /**
     * These four point-type keys are public constants for callers. No method in this class reads
     * them.
     */
    public static final String TODAY_PAY_POINT = "pbTodayPayPnt";
    public static final String TODAY_PARTNERSHIP_POINT = "pbTodayPartnershipPnt";
    public static final String CARD_REWARD_POINT = "pbCardRewardPnt";
    public static final String CARD_LONG_TREM_INSTALLMENT = "pbCardLongtermIp";

    /**
     * Gson builds this class through its implicit no-arg constructor, so the field initializer
     * runs first. The field stays "" when the key is absent, but a JSON null overwrites it with
     * null.
     */
    @SerializedName("ebtqYn")
    public String ebtqYn = "";

    @Expose
    @SerializedName("onOff")
    private String onOff;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("locationSecure")
    private String locationSecure;
    @Expose
    @SerializedName("baseUrl")
    private String baseUrl;
    @Expose
    @SerializedName("baseDomain")
    private String baseDomain;
    @Expose
    @SerializedName("shortcutIcon")
    private String shortcutIcon;
    @Expose
    @SerializedName("sns_title")
    private String snsTitle;
    @Expose
    @SerializedName("sns_desc")
    private String snsDesc;
    @Expose
    @SerializedName("sns_url")
    private String snsUrl;
    @Expose
    @SerializedName("sns_image")
    private String snsImage;
    @Expose
    @SerializedName("_categoryPathNo")
    private String categoryPathNo;
    @Expose
    @SerializedName("_categoryPathNm")
    private String categoryPathNm;
    @Expose
    @SerializedName("_prdNm")
    private String prdNm;
    @Expose
    @SerializedName("_brandNm")
    private String brandNm;
    @Expose
    @SerializedName("html_title")
    private String htmlTitle;
    /**
     * Primitive int fields default to 0 when the key is absent. minQty and minBuyQty therefore
     * read as 0 rather than null.
     */
    @Expose
    @SerializedName("minQty")
    private int minQty;
    @Expose
    @SerializedName("minBuyQty")
    private int minBuyQty;
    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;
    @Expose
    @SerializedName("clientCountry")
    public String clientCountry;
    @Expose
    @SerializedName("mbrNo")
    private String mbrNo;
    @Expose
    @SerializedName("commonLocale")
    private CommonLocale commonLocale;
    @Expose
    @SerializedName("headerLogoImg")
    private HeaderLogoImg headerLogoImg;
    @Expose
    @SerializedName("departList")
    private DepartList departList;
    @Expose
    @SerializedName("cookieLangCd")
    private String cookieLangCd;
    @Expose
    @SerializedName("cookieLangNm")
    private String cookieLangNm;
    @Expose
    @SerializedName("cookieCntryCd")
    private String cookieCntryCd;
    @Expose
    @SerializedName("cookieCntryNm")
    private String cookieCntryNm;
    @Expose
    @SerializedName("cookieDispLangCd")
    private String cookieDispLangCd;
    @Expose
    @SerializedName("cookieDprtCd")
    private String cookieDprtCd;
    @Expose
    @SerializedName("cookieDprtNm")
    private String cookieDprtNm;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("loginYn")
    private String loginYn;
    @Expose
    @SerializedName("selBrchNm")
    private String selBrchNm;
    @Expose
    @SerializedName("selBrchNo")
    private String selBrchNo;
    @Expose
    @SerializedName("qckPayDispYn")
    private String qckPayDispYn;
    @Expose
    @SerializedName("languageList")
    private LanguageList languageList;
    @Expose
    @SerializedName("mainInfo")
    private MainInfo mainInfo;
    /**
     * These raw strings are turned into booleans by isPrdSoYn, isPkgBtnSoYn and isOptBtnSoYn.
     * isOptSoldOut picks between the last two.
     */
    @Expose
    @SerializedName("prdSoYn")
    protected String prdSoYn;
    @Expose
    @SerializedName("pkgBtnSoYn")
    protected String pkgBtnSoYn;
    @Expose
    @SerializedName("optBtnSoYn")
    protected String optBtnSoYn;
    @Expose
    @SerializedName("recobellCuid")
    private String recobellCuid;
    @Expose
    @SerializedName("prdSoYnForDeal")
    private String prdSoYnForDeal;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("previewImgUrl")
    private String previewImgUrl;
    @Expose
    @SerializedName("pImgUrl")
    private String pImgUrl;
    @Expose
    @SerializedName("dispImgUrl")
    private String dispImgUrl;
    /**
     * 최종 수정일 업데이트 날짜 /현재날짜
     */
    @Expose
    @SerializedName("staticDate")
    private String staticDate;
    @Expose
    @SerializedName("productInfo")
    private CommonInfo productInfo;
    /**
     * Read through getGrdDscntExpYn as a boolean. It is kept apart from grdDscntInfoList, and
     * nothing here checks that the flag and the list agree.
     */
    @Expose
    @SerializedName("grdDscntExpYn")
    private String grdDscntExpYn;
    @Expose
    @SerializedName("grdDscntInfoList")
    private List<GrdDscntInfoList> grdDscntInfoList;
    @Expose
    @SerializedName("commonInfo")
    private CommonInfo commonInfo;
    @Expose
    @SerializedName("jomaloneProductInfo")
    private CommonInfo jomaloneProductInfo;
    @Expose
    @SerializedName("esteeLauderProductInfo")
    private CommonInfo esteeLauderProductInfo;
    @Expose
    @SerializedName("macProductInfo")
    private CommonInfo macProductInfo;
    /**
     * 예상적립금
     */
    @Expose
    @SerializedName("expectedPrcBtn")
    public String expectedPrcBtn;
    @Expose
    @SerializedName("dispShopInfo")
    private DispShopInfo dispShopInfo;
    @Expose
    @SerializedName("frontPcKoKrUrl")
    private String frontPcKoKrUrl;
    @Expose
    @SerializedName("frontPcEnKrUrl")
    private String frontPcEnKrUrl;
    @Expose
    @SerializedName("frontPcJaKrUrl")
    private String frontPcJaKrUrl;
    @Expose
    @SerializedName("frontPcZhKrUrl")
    private String frontPcZhKrUrl;
    @Expose
    @SerializedName("frontPcTwKrUrl")
    private String frontPcTwKrUrl;
    @Expose
    @SerializedName("frontMoKoKrUrl")
    private String frontMoKoKrUrl;
    @Expose
    @SerializedName("frontMoEnKrUrl")
    private String frontMoEnKrUrl;
    @Expose
    @SerializedName("frontMoJaKrUrl")
    private String frontMoJaKrUrl;
    @Expose
    @SerializedName("frontMoJaJpUrl")
    private String frontMoJaJpUrl;
    @Expose
    @SerializedName("frontMoTwKrUrl")
    private String frontMoTwKrUrl;
    @Expose
    @SerializedName("frontMoTwJpUrl")
    private String frontMoTwJpUrl;
    @Expose
    @SerializedName("frontMoZhKrUrl")
    private String frontMoZhKrUrl;
    @Expose
    @SerializedName("externalYn")
    private String externalYn;
    @Expose
    @SerializedName("LPOINT_URL")
    private String lPOINTURL;
    @Expose
    @SerializedName("LPOINT_SID")
    private String lPOINTSID;
    /**
     * isNotEmptyPcsPrdOptList treats a null list and an empty list alike, as false.
     */
    @Expose
    @SerializedName("pcsPrdOptList")
    private List<PcsPrdOptList> pcsPrdOptList;
    /**
     * Dereferenced directly by isOfflineExclsvPrdYn and isOptSoldOut, which throw
     * NullPointerException if the response had no prd.
     */
    @Expose
    @SerializedName("prd")
    public Prd prd;
    @Expose
    @SerializedName("prdDtl")
    public PrdDtl prdDtl;
    /* 매장 고지 사항*/
    @Expose
    @SerializedName("offShopUseGdnc")
    public OffShopUseGdncItem offShopUseGdnc;
    /**
     * The explicit null matches the default for reference fields. An absent key leaves each list
     * null, so readers must null-check before iterating.
     */
    @Expose
    @SerializedName("nintClaimDscntList1")
    public List<NintClaimDscntList> nintClaimDscntList1 = null;
    @Expose
    @SerializedName("nintClaimDscntList3")
    public List<NintClaimDscntList> nintClaimDscntList3 = null;
    @Expose
    @SerializedName("nintClaimDscntList4")
    public List<NintClaimDscntList> nintClaimDscntList4 = null;
    /**
     * Searched by template number in getCommDispConrInfoRsltListItem. Unlike dispConrInfoRsltList,
     * the match is on the item's own dispConrTmplNo, not on a nested object.
     */
    @Expose
    @SerializedName("commDispConrInfoRsltList")
    public List<CommDispConrInfoRsltListItem> commDispConrInfoRsltList;
    /**
     * Searched by getDispConrInfoRsltListId, getDispConrInfoRsltListItem and
     * isHaveDispConrInfoRsltListId. All three skip entries whose dispConrInfo is null.
     */
    @Expose
    @SerializedName("dispConrInfoRsltList")
    public List<DispConrInfoRsltListItem> dispConrInfoRsltList;
    @Expose
    @SerializedName("exchrtRate")
    private ExchrtRate exchrtRate;
    @Expose
    @SerializedName("ga")
    private Ga ga;
    @Expose
    @SerializedName("addPrdList")
    public List<WithPrd> addPrdList = null;
    /**
     * Declared as List<Object>, so Gson fills it with generic values such as maps, strings and
     * doubles, not typed objects. isPcsDscntPrdInfoList only checks that the list is non-null and
     * has at least one entry.
     */
    @Expose
    @SerializedName("pcsDscntPrdInfoList")
    public List<Object> pcsDscntPrdInfoList;
    @SerializedName("prdAiSmryInfo")
    public PrdAiSmryInfo prdAiSmryInfo;
    @SerializedName("prdInfoUseGdnc269")
    public PrdInfoUseGdnc prdInfoUseGdnc269;
    @SerializedName("prdInfoUseGdnc268")
    public PrdInfoUseGdnc prdInfoUseGdnc268;
    @SerializedName("prdInfoUseGdnc157")
    public PrdInfoUseGdnc prdInfoUseGdnc157;
    @SerializedName("prdInfoUseGdnc155")
    public PrdInfoUseGdnc prdInfoUseGdnc155;
    @SerializedName("prdInfoUseGdnc154")
    public PrdInfoUseGdnc prdInfoUseGdnc154;
    @SerializedName("prdInfoUseGdnc153")
    public PrdInfoUseGdnc prdInfoUseGdnc153;
    @SerializedName("prdInfoUseGdnc152")
    public PrdInfoUseGdnc prdInfoUseGdnc152;
    @SerializedName("prdInfoUseGdnc414")
    public PrdInfoUseGdnc prdInfoUseGdnc414;
    /**
     * Walked by isOfflineExclsvPrdYn when prd reports a package product. Each entry's prdChocOpt
     * is called without a null check.
     */
    @Expose
    @SerializedName("pkgPrdList")
    public List<PkgPrdInfo> pkgPrdList;
    @SerializedName("procRslt")
    public ProcRslt procRslt;
    @Expose
    @SerializedName("qckPayInfo")
    public QckPayInfo qckPayInfo;

    /**
     * Returns the first entry whose dispConrTmplNo equals the argument, or null if the list is
     * null or nothing matches. The argument must be non-null when the list has entries, because
     * equals is called on it. A null entry in the list would throw.
     */
    public CommDispConrInfoRsltListItem getCommDispConrInfoRsltListItem(String dispConrTmplNo) {
        CommDispConrInfoRsltListItem item = null;
        if (commDispConrInfoRsltList == null) {
            return null;
        }
        for (CommDispConrInfoRsltListItem listItem : commDispConrInfoRsltList) {
            if (dispConrTmplNo.equals(listItem.dispConrTmplNo)) {
                item = listItem;
                break;
            }
        }
        return item;
    }

    /**
     * Matches on the conrId of each entry's nested dispConrInfo and returns that nested object,
     * not the list item. Entries with no dispConrInfo are skipped, and the first match wins.
     */
    @Nullable
    public DispConrInfo getDispConrInfoRsltListId(String conrId) {
        if (this.dispConrInfoRsltList == null) {
            return null;
        }
        for (DispConrInfoRsltListItem listItem : this.dispConrInfoRsltList) {
            if (listItem.dispConrInfo != null && conrId.equals(listItem.dispConrInfo.conrId)) {
                return listItem.dispConrInfo;
            }
        }
        return null;
    }

    /**
     * Same scan as getDispConrInfoRsltListId, but it matches the nested dispConrTmplNo and returns
     * the wrapping list item. With duplicates, the earlier entry is returned because of the break.
     */
    public DispConrInfoRsltListItem getDispConrInfoRsltListItem(String dispConrTmplNo) {
        DispConrInfoRsltListItem item = null;
        if (dispConrInfoRsltList == null) {
            return null;
        }
        for (DispConrInfoRsltListItem listItem : dispConrInfoRsltList) {
            if (listItem.dispConrInfo != null) {
                if (dispConrTmplNo.equals(listItem.dispConrInfo.dispConrTmplNo)) {
                    item = listItem;
                    break;
                }
            }
        }
        return item;
    }

    /**
     * Gives true for "Y" or "y". null gives false, since equalsIgnoreCase(null) returns false.
     */
    public boolean getGrdDscntExpYn() {
        return "Y".equalsIgnoreCase(grdDscntExpYn);
    }

    /**
     * Null and "" both come back as "", so callers can compare the result without a null check.
     */
    public String getOnOff() {
        if (!TextUtils.isEmpty(onOff)) {
            return onOff;
        }
        return "";
    }

    /**
     * Empty or null both map to "". getSelBrchNo below follows the same rule.
     */
    public String getSelBrchNm() {
        return TextUtils.isEmpty(selBrchNm) ? "" : selBrchNm;
    }

    public String getSelBrchNo() {
        return TextUtils.isEmpty(selBrchNo) ? "" : selBrchNo;
    }

    /**
     * Case-insensitive "Y" test on expectedPrcBtn. null or any other text gives false.
     */
    public boolean isExpectedPrcBtn() {
        return "Y".equalsIgnoreCase(expectedPrcBtn);
    }

    /**
     * Uses the same match rule as getDispConrInfoRsltListId, so it is true exactly when that
     * method would return non-null for the same conrId. conrId must be non-null when the list has
     * entries.
     */
    public boolean isHaveDispConrInfoRsltListId(String conrId) {
        if (dispConrInfoRsltList == null) {
            return false;
        }
        for (DispConrInfoRsltListItem listItem : dispConrInfoRsltList) {
            if (listItem.dispConrInfo != null) {
                if (conrId.equals(listItem.dispConrInfo.conrId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picks the corner id that isHaveEBtqPrdEvent looks up. The Boolean is unboxed, so passing
     * null throws NullPointerException.
     */
    public String getEBtqEventId(Boolean isAcLqr) {
        return isAcLqr ? "eBtqAcLqrPrdEvent" : "eBtqPrdEvent";
    }

    /**
     * Only the first content entry is examined. For example, if its dispConrContTxtInfoList has 2
     * items the result is true, but if that list is empty while a later entry has text, the result
     * is false. Both dispConrContInfoLst and the first entry's text list must be non-null.
     */
    public boolean isHaveEBtqPrdEvent(Boolean isAcLqr) {
        DispConrInfo dispConrInfo = getDispConrInfoRsltListId(getEBtqEventId(isAcLqr));
        if (dispConrInfo == null) {
            return false;
        }
        return dispConrInfo.dispConrContInfoLst.size() > 0 && dispConrInfo.dispConrContInfoLst.get(0).dispConrContTxtInfoList.size() > 0;
    }

    /**
     * Same shape as isHaveEBtqPrdEvent, with a fixed corner id. It checks the first content
     * entry's dispConrContHtmlInfoList instead of its text list.
     */
    public boolean isHaveEBtqPrdPayment() {
        DispConrInfo dispConrInfo = getDispConrInfoRsltListId("eBtqPrdPayment");
        if (dispConrInfo == null) {
            return false;
        }
        return dispConrInfo.dispConrContInfoLst.size() > 0 && dispConrInfo.dispConrContInfoLst.get(0).dispConrContHtmlInfoList.size() > 0;
    }

    /**
     * Calls the getter twice, reading the same field each time. It returns false for both null and
     * empty lists.
     */
    public boolean isNotEmptyPcsPrdOptList() {
        return getPcsPrdOptList() != null && getPcsPrdOptList().size() > 0;
    }

    /**
     * Needs both a non-null notice object and non-empty HTML content. An object whose getHtmlCont
     * is null or "" gives false.
     */
    public boolean isOffShopUseGdnc() {
        return offShopUseGdnc != null && !TextUtils.isEmpty(offShopUseGdnc.getHtmlCont());
    }

    /**
     * 오프라인 전용 상품 여부
     */
    public boolean isOfflineExclsvPrdYn() {
        // prd must be non-null. For a package product the answer is true as soon as any
        // component's option reports offline-exclusive for that component's own option number. A
        // null or empty pkgPrdList gives false.
        if (prd.isPackagePrd()) {
            // 묶음 상품의 경우 구성 옵션의 오프라인 전용 구분자를 체크하여 보여준다.
            if (pkgPrdList == null || pkgPrdList.isEmpty()) {
                return false;
            }
            for (PkgPrdInfo pkgPrdInfo : pkgPrdList) {
                if (pkgPrdInfo.prdChocOpt.isOfflineExclsvPrdYn(pkgPrdInfo.prdOptNo)) {
                    return true;
                }
            }
        } else {
            // For a single product the check goes to prd's own option with prd's option number.
            // With no option object the result is false.
            if (prd.prdChocOpt != null) {
                return prd.prdChocOpt.isOfflineExclsvPrdYn(prd.getPrdOptNo());
            } else {
                return false;
            }
        }
        // Reached only for a package product whose loop found no offline-exclusive component.
        return false;
    }

    /**
     * The isEmpty test adds nothing to the result. Only "Y" or "y" gives true.
     */
    public boolean isOptBtnSoYn() {
        return !TextUtils.isEmpty(optBtnSoYn) && "Y".equalsIgnoreCase(optBtnSoYn);
    }

    /**
     * When prd.prdTpSctCd is exactly "02", the answer comes from pkgBtnSoYn. Any other value,
     * including null, uses optBtnSoYn. prd itself must be non-null.
     */
    public boolean isOptSoldOut() {
        return "02".equals(prd.prdTpSctCd) ? isPkgBtnSoYn() : isOptBtnSoYn();
    }

    public boolean isPcsDscntPrdInfoList() {
        return pcsDscntPrdInfoList != null && pcsDscntPrdInfoList.size() > 0;
    }

    /**
     * True only for "Y" or "y". Same rule as isOptBtnSoYn, applied to pkgBtnSoYn.
     */
    public boolean isPkgBtnSoYn() {
        return !TextUtils.isEmpty(pkgBtnSoYn) && "Y".equalsIgnoreCase(pkgBtnSoYn);
    }

    /**
     * Reads prdSoYn the same way, so a missing key means not sold out.
     */
    public boolean isPrdSoYn() {
        return !TextUtils.isEmpty(prdSoYn) && "Y".equalsIgnoreCase(prdSoYn);
    }

    /**
     * From here the getters return the stored value as is, null when the key was absent. This
     * differs from getOnOff, getSelBrchNm and getSelBrchNo, which map empty values to "".
     */
    public String getBaseDomain() {
        return baseDomain;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBrandNm() {
        return brandNm;
    }

    public String getCategoryPathNm() {
        return categoryPathNm;
    }

    public String getCategoryPathNo() {
        return categoryPathNo;
    }

    public CommonInfo getCommonInfo() {
        return commonInfo;
    }

    public CommonLocale getCommonLocale() {
        return commonLocale;
    }

    public String getCookieCntryCd() {
        return cookieCntryCd;
    }

    public String getCookieCntryNm() {
        return cookieCntryNm;
    }

    public String getCookieDispLangCd() {
        return cookieDispLangCd;
    }

    public String getCookieDprtCd() {
        return cookieDprtCd;
    }

    public String getCookieDprtNm() {
        return cookieDprtNm;
    }

    public String getCookieLangCd() {
        return cookieLangCd;
    }

    public String getCookieLangNm() {
        return cookieLangNm;
    }

    public DepartList getDepartList() {
        return departList;
    }

    public String getDispImgUrl() {
        return dispImgUrl;
    }

    public DispShopInfo getDispShopInfo() {
        return dispShopInfo;
    }

    public CommonInfo getEsteeLauderProductInfo() {
        return esteeLauderProductInfo;
    }

    public ExchrtRate getExchrtRate() {
        return exchrtRate;
    }

    public String getExternalYn() {
        return externalYn;
    }

    public String getFrontMoEnKrUrl() {
        return frontMoEnKrUrl;
    }

    public String getFrontMoJaJpUrl() {
        return frontMoJaJpUrl;
    }

    public String getFrontMoJaKrUrl() {
        return frontMoJaKrUrl;
    }

    public String getFrontMoKoKrUrl() {
        return frontMoKoKrUrl;
    }

    public String getFrontMoTwJpUrl() {
        return frontMoTwJpUrl;
    }

    public String getFrontMoTwKrUrl() {
        return frontMoTwKrUrl;
    }

    public String getFrontMoZhKrUrl() {
        return frontMoZhKrUrl;
    }

    public String getFrontPcEnKrUrl() {
        return frontPcEnKrUrl;
    }

    public String getFrontPcJaKrUrl() {
        return frontPcJaKrUrl;
    }

    public String getFrontPcKoKrUrl() {
        return frontPcKoKrUrl;
    }

    public String getFrontPcTwKrUrl() {
        return frontPcTwKrUrl;
    }

    public String getFrontPcZhKrUrl() {
        return frontPcZhKrUrl;
    }

    public Ga getGa() {
        return ga;
    }

    /**
     * Returns the field's own list reference, so changes made by a caller show up in this object.
     */
    public List<GrdDscntInfoList> getGrdDscntInfoList() {
        return grdDscntInfoList;
    }

    public HeaderLogoImg getHeaderLogoImg() {
        return headerLogoImg;
    }

    public String getHtmlTitle() {
        return htmlTitle;
    }

    public CommonInfo getJomaloneProductInfo() {
        return jomaloneProductInfo;
    }

    public String getLPOINTSID() {
        return lPOINTSID;
    }

    public String getLPOINTURL() {
        return lPOINTURL;
    }

    public String getLanguage() {
        return language;
    }

    public LanguageList getLanguageList() {
        return languageList;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationSecure() {
        return locationSecure;
    }

    public String getLoginYn() {
        return loginYn;
    }

    public CommonInfo getMacProductInfo() {
        return macProductInfo;
    }

    public MainInfo getMainInfo() {
        return mainInfo;
    }

    public String getMbrNo() {
        return mbrNo;
    }

    /**
     * 0 when the response omitted minBuyQty, since the field is a primitive int.
     */
    public int getMinBuyQty() {
        return minBuyQty;
    }

    /**
     * 0 when minQty was absent from the JSON, for the same reason.
     */
    public int getMinQty() {
        return minQty;
    }

    public String getPImgUrl() {
        return pImgUrl;
    }

    /**
     * Also read by isNotEmptyPcsPrdOptList, so replacing this getter changes that check.
     */
    public List<PcsPrdOptList> getPcsPrdOptList() {
        return pcsPrdOptList;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public CommonInfo getProductInfo() {
        return productInfo;
    }

    public String getQckPayDispYn() {
        return qckPayDispYn;
    }

    public String getRecobellCuid() {
        return recobellCuid;
    }

    public String getShortcutIcon() {
        return shortcutIcon;
    }

    public String getSnsDesc() {
        return snsDesc;
    }

    public String getSnsImage() {
        return snsImage;
    }

    public String getSnsTitle() {
        return snsTitle;
    }

    public String getSnsUrl() {
        return snsUrl;
    }

    public String getStaticDate() {
        return staticDate;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The setters below store the argument directly with no validation or null handling. Setting a
     * field to null makes its plain getter return null.
     */
    public void setBaseDomain(String baseDomain) {
        this.baseDomain = baseDomain;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCategoryPathNm(String categoryPathNm) {
        this.categoryPathNm = categoryPathNm;
    }

    public void setCategoryPathNo(String categoryPathNo) {
        this.categoryPathNo = categoryPathNo;
    }

    public void setCommonInfo(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public void setCommonLocale(CommonLocale commonLocale) {
        this.commonLocale = commonLocale;
    }

    public void setCookieCntryCd(String cookieCntryCd) {
        this.cookieCntryCd = cookieCntryCd;
    }

    public void setCookieCntryNm(String cookieCntryNm) {
        this.cookieCntryNm = cookieCntryNm;
    }

    public void setCookieDispLangCd(String cookieDispLangCd) {
        this.cookieDispLangCd = cookieDispLangCd;
    }

    public void setCookieDprtCd(String cookieDprtCd) {
        this.cookieDprtCd = cookieDprtCd;
    }

    public void setCookieDprtNm(String cookieDprtNm) {
        this.cookieDprtNm = cookieDprtNm;
    }

    public void setCookieLangCd(String cookieLangCd) {
        this.cookieLangCd = cookieLangCd;
    }

    public void setCookieLangNm(String cookieLangNm) {
        this.cookieLangNm = cookieLangNm;
    }

    public void setDepartList(DepartList departList) {
        this.departList = departList;
    }

    public void setDispImgUrl(String dispImgUrl) {
        this.dispImgUrl = dispImgUrl;
    }

    public void setEsteeLauderProductInfo(CommonInfo esteeLauderProductInfo) {
        this.esteeLauderProductInfo = esteeLauderProductInfo;
    }

    public void setExchrtRate(ExchrtRate exchrtRate) {
        this.exchrtRate = exchrtRate;
    }

    public void setExternalYn(String externalYn) {
        this.externalYn = externalYn;
    }

    public void setFrontMoEnKrUrl(String frontMoEnKrUrl) {
        this.frontMoEnKrUrl = frontMoEnKrUrl;
    }

    public void setFrontMoJaJpUrl(String frontMoJaJpUrl) {
        this.frontMoJaJpUrl = frontMoJaJpUrl;
    }

    public void setFrontMoJaKrUrl(String frontMoJaKrUrl) {
        this.frontMoJaKrUrl = frontMoJaKrUrl;
    }

    public void setFrontMoKoKrUrl(String frontMoKoKrUrl) {
        this.frontMoKoKrUrl = frontMoKoKrUrl;
    }

    public void setFrontMoTwJpUrl(String frontMoTwJpUrl) {
        this.frontMoTwJpUrl = frontMoTwJpUrl;
    }

    public void setFrontMoTwKrUrl(String frontMoTwKrUrl) {
        this.frontMoTwKrUrl = frontMoTwKrUrl;
    }

    public void setFrontMoZhKrUrl(String frontMoZhKrUrl) {
        this.frontMoZhKrUrl = frontMoZhKrUrl;
    }

    public void setFrontPcEnKrUrl(String frontPcEnKrUrl) {
        this.frontPcEnKrUrl = frontPcEnKrUrl;
    }

    public void setFrontPcJaKrUrl(String frontPcJaKrUrl) {
        this.frontPcJaKrUrl = frontPcJaKrUrl;
    }

    public void setFrontPcKoKrUrl(String frontPcKoKrUrl) {
        this.frontPcKoKrUrl = frontPcKoKrUrl;
    }

    public void setFrontPcTwKrUrl(String frontPcTwKrUrl) {
        this.frontPcTwKrUrl = frontPcTwKrUrl;
    }

    public void setFrontPcZhKrUrl(String frontPcZhKrUrl) {
        this.frontPcZhKrUrl = frontPcZhKrUrl;
    }

    public void setHeaderLogoImg(HeaderLogoImg headerLogoImg) {
        this.headerLogoImg = headerLogoImg;
    }

    public void setHtmlTitle(String htmlTitle) {
        this.htmlTitle = htmlTitle;
    }

    public void setJomaloneProductInfo(CommonInfo jomaloneProductInfo) {
        this.jomaloneProductInfo = jomaloneProductInfo;
    }

    /**
     * Stores into lPOINTSID despite the capitalised parameter name. getLPOINTSID reads the same
     * field.
     */
    public void setLPOINTSID(String LPOINTSID) {
        this.lPOINTSID = LPOINTSID;
    }

    public void setLPOINTURL(String LPOINTURL) {
        this.lPOINTURL = LPOINTURL;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageList(LanguageList languageList) {
        this.languageList = languageList;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationSecure(String locationSecure) {
        this.locationSecure = locationSecure;
    }

    public void setLoginYn(String loginYn) {
        this.loginYn = loginYn;
    }

    public void setMacProductInfo(CommonInfo macProductInfo) {
        this.macProductInfo = macProductInfo;
    }

    public void setMainInfo(MainInfo mainInfo) {
        this.mainInfo = mainInfo;
    }

    public void setMbrNo(String mbrNo) {
        this.mbrNo = mbrNo;
    }

    public void setPImgUrl(String pImgUrl) {
        this.pImgUrl = pImgUrl;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public void setProductInfo(CommonInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setQckPayDispYn(String qckPayDispYn) {
        this.qckPayDispYn = qckPayDispYn;
    }

    public void setRecobellCuid(String recobellCuid) {
        this.recobellCuid = recobellCuid;
    }

    public void setShortcutIcon(String shortcutIcon) {
        this.shortcutIcon = shortcutIcon;
    }

    public void setSnsDesc(String snsDesc) {
        this.snsDesc = snsDesc;
    }

    public void setSnsImage(String snsImage) {
        this.snsImage = snsImage;
    }

    public void setSnsTitle(String snsTitle) {
        this.snsTitle = snsTitle;
    }

    public void setSnsUrl(String snsUrl) {
        this.snsUrl = snsUrl;
    }

    public void setStaticDate(String staticDate) {
        this.staticDate = staticDate;
    }

    /**
     * The last plain setter. Like the others, it leaves any dependent flag or list untouched.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
