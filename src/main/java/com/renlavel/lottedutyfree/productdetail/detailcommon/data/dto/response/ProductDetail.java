package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.common.data.dto.ExchrtRate;
import com.renlavel.lottedutyfree.common.data.dto.ProcRslt;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.CommDispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.dto.locale.CommonLocale;
import com.renlavel.lottedutyfree.common.ga.data.dto.Ga;
import com.renlavel.lottedutyfree.productdetail.unused.data.DepartList;
import com.renlavel.lottedutyfree.productdetail.unused.data.GrdDscntInfoList;
import com.renlavel.lottedutyfree.productdetail.unused.data.HeaderLogoImg;
import com.renlavel.lottedutyfree.productdetail.unused.data.LanguageList;
import com.renlavel.lottedutyfree.productdetail.unused.data.MainInfo;

import java.io.Serializable;
import java.util.List;

import json.Expose;
import json.JsonKey;

@SuppressWarnings("unused")
public class ProductDetail implements Serializable {
    /**
     * Fixed key strings. No field of this class is bound to them.
     */
    public static final String TODAY_PAY_POINT = "pbTodayPayPnt";
    public static final String TODAY_PARTNERSHIP_POINT = "pbTodayPartnershipPnt";
    public static final String CARD_REWARD_POINT = "pbCardRewardPnt";
    public static final String CARD_LONG_TREM_INSTALLMENT = "pbCardLongtermIp";

    @JsonKey("ebtqYn")
    public String ebtqYn = "";

    @Expose
    @JsonKey("onOff")
    private String onOff;
    @Expose
    @JsonKey("location")
    private String location;
    @Expose
    @JsonKey("locationSecure")
    private String locationSecure;
    @Expose
    @JsonKey("baseUrl")
    private String baseUrl;
    @Expose
    @JsonKey("baseDomain")
    private String baseDomain;
    @Expose
    @JsonKey("shortcutIcon")
    private String shortcutIcon;
    @Expose
    @JsonKey("sns_title")
    private String snsTitle;
    @Expose
    @JsonKey("sns_desc")
    private String snsDesc;
    @Expose
    @JsonKey("sns_url")
    private String snsUrl;
    @Expose
    @JsonKey("sns_image")
    private String snsImage;
    @Expose
    @JsonKey("_categoryPathNo")
    private String categoryPathNo;
    @Expose
    @JsonKey("_categoryPathNm")
    private String categoryPathNm;
    @Expose
    @JsonKey("_prdNm")
    private String prdNm;
    @Expose
    @JsonKey("_brandNm")
    private String brandNm;
    @Expose
    @JsonKey("html_title")
    private String htmlTitle;
    /**
     * Primitive int, so it reads 0 rather than null when never assigned. The same applies to
     * minBuyQty.
     */
    @Expose
    @JsonKey("minQty")
    private int minQty;
    @Expose
    @JsonKey("minBuyQty")
    private int minBuyQty;
    @Expose
    @JsonKey("adltPrdYn")
    public String adltPrdYn;
    @Expose
    @JsonKey("clientCountry")
    public String clientCountry;
    @Expose
    @JsonKey("mbrNo")
    private String mbrNo;
    @Expose
    @JsonKey("commonLocale")
    private CommonLocale commonLocale;
    @Expose
    @JsonKey("headerLogoImg")
    private HeaderLogoImg headerLogoImg;
    @Expose
    @JsonKey("departList")
    private DepartList departList;
    @Expose
    @JsonKey("cookieLangCd")
    private String cookieLangCd;
    @Expose
    @JsonKey("cookieLangNm")
    private String cookieLangNm;
    @Expose
    @JsonKey("cookieCntryCd")
    private String cookieCntryCd;
    @Expose
    @JsonKey("cookieCntryNm")
    private String cookieCntryNm;
    @Expose
    @JsonKey("cookieDispLangCd")
    private String cookieDispLangCd;
    @Expose
    @JsonKey("cookieDprtCd")
    private String cookieDprtCd;
    @Expose
    @JsonKey("cookieDprtNm")
    private String cookieDprtNm;
    @Expose
    @JsonKey("userName")
    private String userName;
    @Expose
    @JsonKey("loginYn")
    private String loginYn;
    @Expose
    @JsonKey("selBrchNm")
    private String selBrchNm;
    @Expose
    @JsonKey("selBrchNo")
    private String selBrchNo;
    @Expose
    @JsonKey("qckPayDispYn")
    private String qckPayDispYn;
    @Expose
    @JsonKey("languageList")
    private LanguageList languageList;
    @Expose
    @JsonKey("mainInfo")
    private MainInfo mainInfo;
    @Expose
    @JsonKey("prdSoYn")
    protected String prdSoYn;
    @Expose
    @JsonKey("pkgBtnSoYn")
    protected String pkgBtnSoYn;
    @Expose
    @JsonKey("optBtnSoYn")
    protected String optBtnSoYn;
    @Expose
    @JsonKey("recobellCuid")
    private String recobellCuid;
    @Expose
    @JsonKey("prdSoYnForDeal")
    private String prdSoYnForDeal;
    @Expose
    @JsonKey("language")
    private String language;
    @Expose
    @JsonKey("previewImgUrl")
    private String previewImgUrl;
    @Expose
    @JsonKey("pImgUrl")
    private String pImgUrl;
    @Expose
    @JsonKey("dispImgUrl")
    private String dispImgUrl;
    /**
     * 최종 수정일 업데이트 날짜 /현재날짜
     */
    @Expose
    @JsonKey("staticDate")
    private String staticDate;
    @Expose
    @JsonKey("productInfo")
    private CommonInfo productInfo;
    @Expose
    @JsonKey("grdDscntExpYn")
    private String grdDscntExpYn;
    @Expose
    @JsonKey("grdDscntInfoList")
    private List<GrdDscntInfoList> grdDscntInfoList;
    @Expose
    @JsonKey("commonInfo")
    private CommonInfo commonInfo;
    @Expose
    @JsonKey("jomaloneProductInfo")
    private CommonInfo jomaloneProductInfo;
    @Expose
    @JsonKey("esteeLauderProductInfo")
    private CommonInfo esteeLauderProductInfo;
    @Expose
    @JsonKey("macProductInfo")
    private CommonInfo macProductInfo;
    /**
     * 예상적립금
     */
    @Expose
    @JsonKey("expectedPrcBtn")
    public String expectedPrcBtn;
    @Expose
    @JsonKey("dispShopInfo")
    private DispShopInfo dispShopInfo;
    @Expose
    @JsonKey("frontPcKoKrUrl")
    private String frontPcKoKrUrl;
    @Expose
    @JsonKey("frontPcEnKrUrl")
    private String frontPcEnKrUrl;
    @Expose
    @JsonKey("frontPcJaKrUrl")
    private String frontPcJaKrUrl;
    @Expose
    @JsonKey("frontPcZhKrUrl")
    private String frontPcZhKrUrl;
    @Expose
    @JsonKey("frontPcTwKrUrl")
    private String frontPcTwKrUrl;
    @Expose
    @JsonKey("frontMoKoKrUrl")
    private String frontMoKoKrUrl;
    @Expose
    @JsonKey("frontMoEnKrUrl")
    private String frontMoEnKrUrl;
    @Expose
    @JsonKey("frontMoJaKrUrl")
    private String frontMoJaKrUrl;
    @Expose
    @JsonKey("frontMoJaJpUrl")
    private String frontMoJaJpUrl;
    @Expose
    @JsonKey("frontMoTwKrUrl")
    private String frontMoTwKrUrl;
    @Expose
    @JsonKey("frontMoTwJpUrl")
    private String frontMoTwJpUrl;
    @Expose
    @JsonKey("frontMoZhKrUrl")
    private String frontMoZhKrUrl;
    @Expose
    @JsonKey("externalYn")
    private String externalYn;
    @Expose
    @JsonKey("LPOINT_URL")
    private String lPOINTURL;
    @Expose
    @JsonKey("LPOINT_SID")
    private String lPOINTSID;
    @Expose
    @JsonKey("pcsPrdOptList")
    private List<PcsPrdOptList> pcsPrdOptList;
    @Expose
    @JsonKey("prd")
    public Prd prd;
    @Expose
    @JsonKey("prdDtl")
    public PrdDtl prdDtl;
    /* 매장 고지 사항*/
    @Expose
    @JsonKey("offShopUseGdnc")
    public OffShopUseGdncItem offShopUseGdnc;
    /**
     * Three separate lists keyed by suffixes 1, 3 and 4. Each is null until it is filled.
     */
    @Expose
    @JsonKey("nintClaimDscntList1")
    public List<NintClaimDscntList> nintClaimDscntList1 = null;
    @Expose
    @JsonKey("nintClaimDscntList3")
    public List<NintClaimDscntList> nintClaimDscntList3 = null;
    @Expose
    @JsonKey("nintClaimDscntList4")
    public List<NintClaimDscntList> nintClaimDscntList4 = null;
    @Expose
    @JsonKey("commDispConrInfoRsltList")
    public List<CommDispConrInfoRsltListItem> commDispConrInfoRsltList;
    @Expose
    @JsonKey("dispConrInfoRsltList")
    public List<DispConrInfoRsltListItem> dispConrInfoRsltList;
    @Expose
    @JsonKey("exchrtRate")
    private ExchrtRate exchrtRate;
    @Expose
    @JsonKey("ga")
    private Ga ga;
    @Expose
    @JsonKey("addPrdList")
    public List<WithPrd> addPrdList = null;
    @Expose
    @JsonKey("pcsDscntPrdInfoList")
    public List<Object> pcsDscntPrdInfoList;
    @JsonKey("prdAiSmryInfo")
    public PrdAiSmryInfo prdAiSmryInfo;
    @JsonKey("prdInfoUseGdnc269")
    public PrdInfoUseGdnc prdInfoUseGdnc269;
    @JsonKey("prdInfoUseGdnc268")
    public PrdInfoUseGdnc prdInfoUseGdnc268;
    @JsonKey("prdInfoUseGdnc157")
    public PrdInfoUseGdnc prdInfoUseGdnc157;
    @JsonKey("prdInfoUseGdnc155")
    public PrdInfoUseGdnc prdInfoUseGdnc155;
    @JsonKey("prdInfoUseGdnc154")
    public PrdInfoUseGdnc prdInfoUseGdnc154;
    @JsonKey("prdInfoUseGdnc153")
    public PrdInfoUseGdnc prdInfoUseGdnc153;
    @JsonKey("prdInfoUseGdnc152")
    public PrdInfoUseGdnc prdInfoUseGdnc152;
    @JsonKey("prdInfoUseGdnc414")
    public PrdInfoUseGdnc prdInfoUseGdnc414;
    @Expose
    @JsonKey("pkgPrdList")
    public List<PkgPrdInfo> pkgPrdList;
    @JsonKey("procRslt")
    public ProcRslt procRslt;
    @Expose
    @JsonKey("qckPayInfo")
    public QckPayInfo qckPayInfo;

    /**
     * Returns the first entry whose own dispConrTmplNo equals the argument, or null if the list is
     * null or nothing matches. Entries with a null dispConrTmplNo never match. The argument is
     * dereferenced, so it must not be null once the list has items.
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
     * Looks up by the nested dispConrInfo.conrId, not by template number. Entries whose
     * dispConrInfo is null are skipped. The first match wins, and a null list or no match gives
     * null.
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
     * Matches on dispConrInfo.dispConrTmplNo, the nested field. getCommDispConrInfoRsltListItem
     * matches on the item's own field instead. The first match is returned, and entries without
     * dispConrInfo are skipped.
     */
    public DispConrInfoRsltListItem getDispConrInfoRsltListItem(String dispConrTmplNo) {
        DispConrInfoRsltListItem item = null;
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
     * Case-insensitive "Y" check, so "y" counts too. Null, empty or any other value gives false.
     */
    public boolean getGrdDscntExpYn() {
        return "Y".equalsIgnoreCase(grdDscntExpYn);
    }

    /**
     * Never returns null. A null or empty onOff comes back as "".
     */
    public String getOnOff() {
        if (!TextUtils.isEmpty(onOff)) {
            return onOff;
        }
        return "";
    }

    /**
     * Never returns null. A null or empty value becomes "". getSelBrchNo behaves the same way.
     */
    public String getSelBrchNm() {
        return TextUtils.isEmpty(selBrchNm) ? "" : selBrchNm;
    }

    public String getSelBrchNo() {
        return TextUtils.isEmpty(selBrchNo) ? "" : selBrchNo;
    }

    /**
     * Only "Y" or "y" gives true. Null or any other value gives false.
     */
    public boolean isExpectedPrcBtn() {
        return "Y".equalsIgnoreCase(expectedPrcBtn);
    }

    /**
     * Same match rule as getDispConrInfoRsltListId, but reports only whether a corner with this
     * conrId exists.
     */
    public boolean isHaveDispConrInfoRsltListId(String conrId) {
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
     * The Boolean is auto-unboxed, so passing null throws a NullPointerException here.
     */
    public String getEBtqEventId(Boolean isAcLqr) {
        return isAcLqr ? "eBtqAcLqrPrdEvent" : "eBtqPrdEvent";
    }

    /**
     * True only when the corner exists and its first content entry has at least one text item.
     * Later content entries are never looked at. Both lists are read without null checks, so the
     * corner must carry them whenever it is present.
     */
    public boolean isHaveEBtqPrdEvent(Boolean isAcLqr) {
        DispConrInfo dispConrInfo = getDispConrInfoRsltListId(getEBtqEventId(isAcLqr));
        if (dispConrInfo == null) {
            return false;
        }
        return dispConrInfo.dispConrContInfoLst.size() > 0 && dispConrInfo.dispConrContInfoLst.get(0).dispConrContTxtInfoList.size() > 0;
    }

    /**
     * Same shape as isHaveEBtqPrdEvent, but it checks the HTML list of the first content entry
     * under the fixed "eBtqPrdPayment" corner id.
     */
    public boolean isHaveEBtqPrdPayment() {
        DispConrInfo dispConrInfo = getDispConrInfoRsltListId("eBtqPrdPayment");
        if (dispConrInfo == null) {
            return false;
        }
        return dispConrInfo.dispConrContInfoLst.size() > 0 && dispConrInfo.dispConrContInfoLst.get(0).dispConrContHtmlInfoList.size() > 0;
    }

    /**
     * False for both a null list and an empty one. Callers therefore need no separate null check.
     */
    public boolean isNotEmptyPcsPrdOptList() {
        return getPcsPrdOptList() != null && getPcsPrdOptList().size() > 0;
    }

    /**
     * Requires both the notice object and non-empty HTML content. A notice with empty HTML counts
     * as absent.
     */
    public boolean isOffShopUseGdnc() {
        return offShopUseGdnc != null && !TextUtils.isEmpty(offShopUseGdnc.getHtmlCont());
    }

    /**
     * 오프라인 전용 상품 여부
     */
    public boolean isOfflineExclsvPrdYn() {
        // The branch follows prd.isPackagePrd(). isOptSoldOut instead branches on prdTpSctCd equal
        // to "02".
        if (prd.isPackagePrd()) {
            // 묶음 상품의 경우 구성 옵션의 오프라인 전용 구분자를 체크하여 보여준다.
            if (pkgPrdList == null || pkgPrdList.isEmpty()) {
                return false;
            }
            for (PkgPrdInfo pkgPrdInfo : pkgPrdList) {
                // Each package item is checked against its own prdOptNo, not the parent product's
                // option number. The first hit returns true at once.
                if (pkgPrdInfo.prdChocOpt.isOfflineExclsvPrdYn(pkgPrdInfo.prdOptNo)) {
                    return true;
                }
            }
        } else {
            if (prd.prdChocOpt != null) {
                return prd.prdChocOpt.isOfflineExclsvPrdYn(prd.getPrdOptNo());
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Null, empty and every value other than "Y"/"y" all read as not sold out. isPkgBtnSoYn and
     * isPrdSoYn follow the same rule.
     */
    public boolean isOptBtnSoYn() {
        return !TextUtils.isEmpty(optBtnSoYn) && "Y".equalsIgnoreCase(optBtnSoYn);
    }

    /**
     * When prd.prdTpSctCd is "02", sold-out status comes from pkgBtnSoYn. For every other code,
     * including null, it comes from optBtnSoYn. prd must be non-null.
     */
    public boolean isOptSoldOut() {
        return "02".equals(prd.prdTpSctCd) ? isPkgBtnSoYn() : isOptBtnSoYn();
    }

    /**
     * False when the list is null or has no elements. The element type is Object, so nothing about
     * the entries themselves is checked.
     */
    public boolean isPcsDscntPrdInfoList() {
        return pcsDscntPrdInfoList != null && pcsDscntPrdInfoList.size() > 0;
    }

    public boolean isPkgBtnSoYn() {
        return !TextUtils.isEmpty(pkgBtnSoYn) && "Y".equalsIgnoreCase(pkgBtnSoYn);
    }

    public boolean isPrdSoYn() {
        return !TextUtils.isEmpty(prdSoYn) && "Y".equalsIgnoreCase(prdSoYn);
    }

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

    public int getMinBuyQty() {
        return minBuyQty;
    }

    public int getMinQty() {
        return minQty;
    }

    public String getPImgUrl() {
        return pImgUrl;
    }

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

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
