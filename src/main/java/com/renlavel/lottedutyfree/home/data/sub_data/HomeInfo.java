/*
 * Holds the home screen payload read by Gson and derives navigation and display data from it. The
 * GNB/LNB list in gnbNLnbList feeds the position and counting lookups. removeGnbNLnbList prunes
 * that list in place, so later lookups see only the first GNB and its exposed LNB items. The two
 * shop-main builders sort dispConrInfoRsltList in place and write banner and magazine fields back
 * into its corners, so each call changes state that later readers see. setHomeInfo carries shared
 * fields over from another instance, and getLocaleBundle packs the locale lists and cookie values
 * into a Bundle.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import android.os.Bundle;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.data.display_corner.CommDispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.sub_data.DispShopInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcResult;
import com.renlavel.lottedutyfree.home.data.topbannerevent.MbrNtcTntfInfoList;
import com.renlavel.lottedutyfree.home.gnbmenu.model.GnbMenuItem;
import productview.ListViewTypeProvider;
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeInfo {
    /**
     * Fields with no SerializedName are matched by their own name. If the Gson instance is built
     * to skip fields that lack Expose, this field and every other one without Expose keep their
     * defaults.
     */
    public List<CommDispConrInfoRsltListItem> commDispConrInfoRsltList;
    /**
     * Starts as an empty list, so getCrcInfoList and getLocaleBundle get a non-null list when the
     * JSON has no crcList key. An explicit JSON null replaces it with null.
     */
    @Expose
    @SerializedName("crcList")
    public List<CrcInfo> crcInfoList = new ArrayList<>();
    /**
     * getLocaleBundle copies the country name, the departure name and code, and the language code
     * and name from these cookie fields; the country code and display language code are not
     * copied.
     */
    public String cookieCntryCd;
    public String cookieCntryNm;
    public String cookieDispLangCd;
    public String cookieDprtCd;
    public String cookieDprtNm;
    public String cookieLangCd;
    public String cookieLangNm;
    @Expose
    @SerializedName("departList")
    public DepartListCont departListContainer;
    /** The best-product categories of main.json, read by the home's best module. */
    @Expose
    @SerializedName("bestCatList")
    private List<com.renlavel.lottedutyfree.home.data.best.BestCatListItem> bestCatList = null;

    public List<com.renlavel.lottedutyfree.home.data.best.BestCatListItem> getBestCatList() {
        return bestCatList;
    }

    public List<DispConrInfoRsltListItem> dispConrInfoRsltList;
    public String dispImgUrl = "";
    public DispShopInfo dispShopInfo;
    @Expose
    @SerializedName("exchrtRate")
    public ExchrtRate exchrtRate;
    @Expose
    @SerializedName("footer")
    public FooterPerson footer;
    /**
     * Two-level list in which each GNB item holds its LNB items in getLnbList. Only checkMainUrl
     * tolerates a null list; the other lookups below iterate it directly, so it must be set before
     * they are called.
     */
    @SerializedName("gnbNLnbList")
    public ArrayList<GnbLnbListItem> gnbNLnbList;
    @Expose
    @SerializedName("gnbUrlList")
    public ArrayList<String> gnbUrlList;
    @SerializedName("gnbList")
    public ArrayList<GnbMenuItem> gnbList;
    @SerializedName("gnbText")
    public String gnbText;
    @Expose
    @SerializedName("languageList")
    public LanguageListCont languageListContainer;
    public String loginYn = "";
    public String mbrNo = "";
    /**
     * Null until removeGnbNLnbList runs. It then holds a copy of the first GNB's LNB list taken
     * before the filter, so it still has the items the filter drops.
     */
    public ArrayList<GnbLnbListItem> originShopLnbList;
    @Expose
    @SerializedName("otsdLnkExpYn")
    public String otsdLnkExpYn;

    /** The Brada-Ro block of the hot-sale corner and the home module. */
    @SerializedName("bradaRoList")
    public BradaRo bradaRoList;
    @SerializedName("popupInfoRsltList")
    public List<DispConrInfoRsltListItem> popupInfoRsltList;
    @Expose
    @SerializedName("rankedPrdList")
    public List<Object> rankedPrdList;
    @Expose
    @SerializedName("recentRelatedPrdList")
    public List<RecentRelatedPrdList> recentRelatedPrdList;
    @Expose
    @SerializedName("UUID_LIST")
    public List<String> uuidList = null;
    public String userName = "";
    public String viewType01 = "";
    public String baseUrl = "";
    public String topBanExpCd = "";

    @Expose
    @SerializedName("chttAnsYn")
    public String chttAnsYn = "N";
    @Expose
    @SerializedName("commonLocale")
    public CommonLocale commonLocale;
    
    public List<MbrNtcTntfInfoList.MbrNtcTntfInfoLst> mbrNtcTntfInfoLists = null;

    public HomeInfo() {
    }

    /**
     * Returns true as soon as one GNB item's own checkMainUrl accepts the url. It returns false
     * for a null or empty GNB list or an empty url, without calling any item.
     */
    public boolean checkMainUrl(String url) {
        if (gnbNLnbList != null && gnbNLnbList.size() > 0) {
            if (!TextUtils.isEmpty(url)) {
                Iterator<GnbLnbListItem> it = gnbNLnbList.iterator();
                while (it.hasNext()) {
                    if (it.next().checkMainUrl(url)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String getBaseUrl() {
        if (!TextUtils.isEmpty(baseUrl) && (baseUrl.toLowerCase().startsWith("http://") || baseUrl.toLowerCase().startsWith("https://"))) {
            return baseUrl;
        }
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.startsWith("//")) {
            return "https:" + baseUrl;
        }
        return "https://" + baseUrl;
    }

    /**
     * Returns (GNB index, LNB index) of the first LNB item whose getCheckFullCnctUrl equals
     * checkUrl, scanning GNBs and then their LNBs in order. It returns (-1, -1) when nothing
     * matches. Unlike getLnbPosition it ignores applExpYn. checkUrl must be non-null.
     */
    public Pair<Integer, Integer> getBaseUrlLnbPosition(String checkUrl) {
        int i = 0;
        int j;
        for (i = 0; i < gnbNLnbList.size(); i++) {
            GnbLnbListItem gnbItem = gnbNLnbList.get(i);
            for (j = 0; j < gnbItem.getLnbList().size(); j++) {
                if (checkUrl.equals(gnbItem.getLnbList().get(j).getCheckFullCnctUrl())) {
                    return new Pair(Integer.valueOf(i), Integer.valueOf(j));
                }
            }
        }
        return new Pair(Integer.valueOf(-1), Integer.valueOf(-1));

    }

    /**
     * Linear search for the first item whose dispConrTmplNo equals the argument. It returns null
     * for a null argument, a null list or no match.
     */
    public CommDispConrInfoRsltListItem getCommDispConrInfoRsltListItem(String dispConrTmplNo) {
        CommDispConrInfoRsltListItem curItem = null;
        if (dispConrTmplNo == null) {
            return null;
        }
        if (this.commDispConrInfoRsltList == null) {
            return null;
        }
        Iterator<CommDispConrInfoRsltListItem> it = this.commDispConrInfoRsltList.iterator();
        while (it.hasNext()) {
            CommDispConrInfoRsltListItem item = it.next();
            if (dispConrTmplNo.equals(item.dispConrTmplNo)) {
                curItem = item;
                break;
            }
        }
        return curItem;
    }

    /**
     * Same search as above over dispConrInfoRsltList, matching the template number inside
     * dispConrInfo and skipping items whose dispConrInfo is null.
     */
    public DispConrInfoRsltListItem getDispConrInfoRsltListItem(String dispConrTmplNo) {
        DispConrInfoRsltListItem curItem = null;
        if (dispConrTmplNo == null) {
            return null;
        }
        if (this.dispConrInfoRsltList == null) {
            return null;
        }
        Iterator<DispConrInfoRsltListItem> it = this.dispConrInfoRsltList.iterator();
        while (it.hasNext()) {
            DispConrInfoRsltListItem item = it.next();
            if (item.dispConrInfo != null && dispConrTmplNo.equals(item.dispConrInfo.dispConrTmplNo)) {
                curItem = item;
                break;
            }
        }
        return curItem;
    }

    /**
     * Applies the getBaseUrl rules to dispImgUrl.
     */
    public String getDispImgBaseUrl() {
        if (!TextUtils.isEmpty(dispImgUrl) && (dispImgUrl.toLowerCase().startsWith("http://") || dispImgUrl.toLowerCase().startsWith("https://"))) {
            return dispImgUrl;
        }
        if (!TextUtils.isEmpty(dispImgUrl) && dispImgUrl.startsWith("//")) {
            return "https:" + dispImgUrl;
        }
        return "https://" + dispImgUrl;
    }

    /**
     * Collects each GNB item that has at least one LNB item whose cnctUrl contains "ebtqmain". The
     * break adds a GNB only once, even if several of its LNB items match. The result holds the GNB
     * items themselves, not the matching LNB items.
     */
    public ArrayList<GnbLnbListItem> getEbtqGnbLnbList() {
        ArrayList<GnbLnbListItem> ebtq = new ArrayList();
        Iterator it = gnbNLnbList.iterator();
        while (it.hasNext()) {
            GnbLnbListItem item = (GnbLnbListItem) it.next();
            Iterator lnbIt = item.getLnbList().iterator();
            while (lnbIt.hasNext()) {
                GnbLnbListItem lnbListItem = (GnbLnbListItem) lnbIt.next();
                if (lnbListItem.getCnctUrl().contains("ebtqmain")) {
                    ebtq.add(item);
                    break;
                }
            }
        }
        return ebtq;
    }

    /**
     * Same as getEbtqGnbLnbList, with "eventmain" as the marker.
     */
    public ArrayList<GnbLnbListItem> getEventGnbLnbList() {
        ArrayList<GnbLnbListItem> event = new ArrayList();
        Iterator it = gnbNLnbList.iterator();
        while (it.hasNext()) {
            GnbLnbListItem item = (GnbLnbListItem) it.next();
            Iterator lnbIt = item.getLnbList().iterator();
            while (lnbIt.hasNext()) {
                GnbLnbListItem lnbListItem = (GnbLnbListItem) lnbIt.next();
                if (lnbListItem.getCnctUrl().contains("eventmain")) {
                    event.add(item);
                    break;
                }
            }
        }
        return event;
    }

    /**
     * Counts GNB items marked by shopmain, vcommerce, ebtqmain or eventmain in an LNB cnctUrl,
     * with all event GNBs counted as one. Take four GNBs whose LNB items match shopmain,
     * eventmain, eventmain and ebtqmain: the count is 1 + 1 + 0 + 1 = 3.
     */
    public int getGnbSize() {
        int size = 0;
        Iterator it = gnbNLnbList.iterator();
        boolean isAddEvent = false;
        while (it.hasNext()) {
            Iterator lnbIt = ((GnbLnbListItem) it.next()).getLnbList().iterator();
            while (lnbIt.hasNext()) {
                GnbLnbListItem item = (GnbLnbListItem) lnbIt.next();
                // Markers are tested in this order on each LNB item. The first LNB item carrying
                // any marker ends the scan of its GNB, and a GNB with no marked LNB item adds
                // nothing.
                if (item.getCnctUrl().contains("shopmain") || item.getCnctUrl().contains("vcommerce")) {
                    size++;
                    break;
                } else if (item.getCnctUrl().contains("eventmain")) {
                    if (!isAddEvent) {
                        size++;
                        isAddEvent = true;
                        break;
                    } else {
                        break;
                    }
                } else if (item.getCnctUrl().contains("ebtqmain")) {
                    size++;
                    break;
                }
            }
        }
        return size;
    }

    /**
     * Returns (GNB index, LNB index) of the first LNB item whose cnctUrl equals checkUrl. The LNB
     * index is kept only when that item's applExpYn is "Y" in any letter case; otherwise it falls
     * back to 0. No match gives (-1, -1).
     */
    public Pair<Integer, Integer> getLnbPosition(String checkUrl) {
        int i = 0;
        int j;
        for (i = 0; i < gnbNLnbList.size(); i++) {
            GnbLnbListItem gnbItem = gnbNLnbList.get(i);
            for (j = 0; j < gnbItem.getLnbList().size(); j++) {
                if (checkUrl.equals(gnbItem.getLnbList().get(j).getCnctUrl())) {
                    if ("Y".equalsIgnoreCase(gnbItem.getLnbList().get(j).getApplExpYn())) {
                        return new Pair(Integer.valueOf(i), Integer.valueOf(j));
                    }
                    return new Pair(Integer.valueOf(i), Integer.valueOf(0));
                }
            }
        }
        return new Pair(Integer.valueOf(-1), Integer.valueOf(-1));
    }

    /**
     * Returns null unless both containers and their inner lists are present. The three lists go in
     * as Serializable extras under lang_list, depart_list and crc_list. The crc list is null if
     * the JSON set crcList to null.
     */
    public Bundle getLocaleBundle() {
        if (this.departListContainer == null || this.languageListContainer == null || this.departListContainer.dprtInfoLst == null || this.languageListContainer.langInfoLst == null) {
            return null;
        }
        List<DepartInfo> departList = this.departListContainer.dprtInfoLst;
        List<LangInfo> langList = this.languageListContainer.langInfoLst;
        List<CrcInfo> crcList = getCrcInfoList();
        Bundle result = new Bundle();
        result.putSerializable("lang_list", (Serializable) langList);
        result.putSerializable("depart_list", (Serializable) departList);
        result.putSerializable("crc_list", (Serializable) crcList);
        result.putString("cookie_country_name", this.cookieCntryNm);
        result.putString("cookie_departure", this.cookieDprtNm);
        result.putString("cookie_dpart_code", this.cookieDprtCd);
        result.putString("cookie_language_code", this.cookieLangCd);
        result.putString("cookie_language", this.cookieLangNm);
        return result;
    }

    /**
     * Searches popupInfoRsltList the way getDispConrInfoRsltListItem searches its list, and
     * returns null for a null or empty list. dispConrTmplNo is not checked, so it must be
     * non-null.
     */
    public DispConrInfoRsltListItem getMainPopupInfo(String dispConrTmplNo) {
        DispConrInfoRsltListItem curItem = null;
        if (this.popupInfoRsltList == null || this.popupInfoRsltList.size() <= 0) {
            return null;
        }
        Iterator<DispConrInfoRsltListItem> it = this.popupInfoRsltList.iterator();
        while (it.hasNext()) {
            DispConrInfoRsltListItem item = it.next();
            if (item.dispConrInfo != null && dispConrTmplNo.equals(item.dispConrInfo.dispConrTmplNo)) {
                curItem = item;
                break;
            }
        }
        return curItem;
    }

    /**
     * Builds the shop-main list in two passes over the corners sorted by expTrn. The first pass
     * puts main banner corners first; the second adds the remaining corners in order, with at most
     * one group per magazine corner. dispConrInfoRsltList and every dispConrInfo in it must be
     * non-null.
     */
    public ArrayList<ListViewTypeProvider> getShopMainList() {
        ArrayList<ListViewTypeProvider> shopMainList = new ArrayList<>();
        // Sorts the field itself, ascending by expTrn read as an int, so the stored order changes
        // for every later reader. Collections.sort is stable, so equal values keep their JSON
        // order. Values "3", "1", "2" end up ordered 1, 2, 3.
        Collections.sort(this.dispConrInfoRsltList, (o1, o2) -> StringUtils.toInt(o1.dispConrInfo.expTrn) - StringUtils.toInt(o2.dispConrInfo.expTrn));
        int bannerMaxCnt = 0;
        for (DispConrInfoRsltListItem item : this.dispConrInfoRsltList) {
            String conrId = item.dispConrInfo.conrId;
            // gateBanner and adBanner corners get hiddenBannerIndex 0, 1, 2 and so on in sorted
            // order. The count runs across both kinds, and the index is set whether or not the
            // corner is added later.
            if (conrId != null && (conrId.contains("gateBanner") || conrId.contains("adBanner"))) {
                item.dispConrInfo.hiddenBannerIndex = bannerMaxCnt;
                bannerMaxCnt++;
            }
            // Main banner corners are added in this first pass so they lead the list, and only
            // when checkData passes.
            if ("homeMainBanner".equals(item.dispConrInfo.conrId) && item.dispConrInfo.checkData()) {
                shopMainList.add(item.dispConrInfo);
            }
        }
        for (DispConrInfoRsltListItem item : this.dispConrInfoRsltList) {
            // A corner without a conrId has no view type and is skipped, as the first pass allows.
            if (item.dispConrInfo.conrId != null && !item.dispConrInfo.conrId.equals("homeMainBanner")) {
                // Only the first group that passes checkData, isMagazineType and
                // isHaveMagazineDataUrl is added. It is tagged with the corner's conrId and with
                // its dispConrNm as mainTitle, which changes the group object held in the corner.
                // The generalMagazine test comes first, so a conrId containing both it and "deal"
                // is treated as a magazine.
                if (item.dispConrInfo.conrId.contains("generalMagazine")) {
                    int magazineCount = 0;
                    for (DispConrGrpInfoLstItem dispConrGrp : item.dispConrInfo.dispConrGrpInfoLst) {
                        if (dispConrGrp.checkData() && magazineCount == 0 && dispConrGrp.isMagazineType() && dispConrGrp.isHaveMagazineDataUrl()) {
                            dispConrGrp.conrId = item.dispConrInfo.conrId;
                            dispConrGrp.mainTitle = item.dispConrInfo.dispConrNm;
                            shopMainList.add(dispConrGrp);
                            magazineCount++;
                        }
                    }
                } else if (item.dispConrInfo.conrId.contains("deal")) {
                    shopMainList.add(item.dispConrInfo);
                } else if (item.dispConrInfo.conrId.contains("ldfLanking01")) {
                    shopMainList.add(item.dispConrInfo);
                } else if (item.dispConrInfo.checkData()) {
                    shopMainList.add(item.dispConrInfo);
                }
            }
        }
        return shopMainList;
    }

    /**
     * Runs the same passes with the same side effects as getShopMainList, but every entry is a
     * DispConrInfo. A magazine corner is added itself, carrying its chosen group in
     * dispConrGrpInfoLstItemForConr.
     */
    public ArrayList<DispConrInfo> getShopMainListForDispConr() {
        ArrayList<DispConrInfo> dispConrList = new ArrayList<>();
        Collections.sort(this.dispConrInfoRsltList, (o1, o2) -> StringUtils.toInt(o1.dispConrInfo.expTrn) - StringUtils.toInt(o2.dispConrInfo.expTrn));
        // Counts added magazine corners within this call, so the first gets magazineIdx 1 and the
        // second 2; the numbering restarts on each call.
        int dispShopMagazineIdx = 0;
        int bannerMaxCnt = 0;
        for (DispConrInfoRsltListItem item : this.dispConrInfoRsltList) {
            String conrId = item.dispConrInfo.conrId;
            if (conrId != null && (conrId.contains("gateBanner") || conrId.contains("adBanner"))) {
                item.dispConrInfo.hiddenBannerIndex = bannerMaxCnt;
                bannerMaxCnt++;
            }
            if ("homeMainBanner".equals(item.dispConrInfo.conrId) && item.dispConrInfo.checkData()) {
                dispConrList.add(item.dispConrInfo);
            }
        }
        for (DispConrInfoRsltListItem item : this.dispConrInfoRsltList) {
            if (item.dispConrInfo.conrId == null || item.dispConrInfo.conrId.equals("homeMainBanner")) {
                continue;
            }
            if (item.dispConrInfo.conrId.contains("generalMagazine")) {
                int magazineCount = 0;
                for (DispConrGrpInfoLstItem dispConrGrp : item.dispConrInfo.dispConrGrpInfoLst) {
                    if (dispConrGrp.checkData() && magazineCount == 0 && dispConrGrp.isMagazineType() && dispConrGrp.isHaveMagazineDataUrl()) {
                        dispShopMagazineIdx++;
                        dispConrGrp.conrId = item.dispConrInfo.conrId;
                        dispConrGrp.mainTitle = item.dispConrInfo.dispConrNm;
                        item.dispConrInfo.dispConrGrpInfoLstItemForConr = dispConrGrp;
                        item.dispConrInfo.dispConrGrpInfoLstItemForConr.magazineIdx = dispShopMagazineIdx;
                        dispConrList.add(item.dispConrInfo);
                        magazineCount++;
                    }
                }
            } else if (item.dispConrInfo.conrId.contains("deal")) {
                dispConrList.add(item.dispConrInfo);
            } else if (item.dispConrInfo.conrId.contains("ldfLanking01")) {
                dispConrList.add(item.dispConrInfo);
            } else if (item.dispConrInfo.checkData()) {
                dispConrList.add(item.dispConrInfo);
            }
        }
        return dispConrList;
    }

    /**
     * When checkUrl contains "/vcommerce/GetIntroPage", returns the index of the first LNB item of
     * the first GNB whose cnctUrl equals that path. Otherwise, or with no match, it returns 0.
     * gnbNLnbList must hold at least one item.
     */
    public int getVCommercePosition(String checkUrl) {
        int j = 0;
        GnbLnbListItem gnbItem = gnbNLnbList.get(0);
        for (j = 0; j < gnbItem.getLnbList().size(); j++) {
            if (checkUrl.contains("/vcommerce/GetIntroPage")) {
                if ("/vcommerce/GetIntroPage".equals(gnbItem.getLnbList().get(j).getCnctUrl())) {
                    return j;
                }
            }
        }
        return 0;
    }

    /**
     * Both empty checks treat a null list like an empty one.
     */
    public boolean isEmptyRankedPrdList() {
        return this.rankedPrdList == null || this.rankedPrdList.size() == 0;
    }

    public boolean isEmptyRecentRelatedPrdList() {
        return this.recentRelatedPrdList == null || this.recentRelatedPrdList.size() == 0;
    }

    public void removeGnbNLnbList() {
        // Keeps only the first GNB, reduced to its defined and exposed LNB items
        ArrayList<GnbLnbListItem> tmpGnbLnbList = new ArrayList();
        tmpGnbLnbList.addAll(this.gnbNLnbList);
        // The first GNB's LNB list is copied before the filter clears it in place. ArrayList.clone
        // is shallow, so the copy shares the item objects but not the list.
        if (this.gnbNLnbList.size() > 0) {
            this.originShopLnbList = (ArrayList) this.gnbNLnbList.get(0).getLnbList().clone();
        }

        // tmpGnbLnbList holds the same GNB objects as gnbNLnbList, so the filter edits them in
        // place, including the GNBs dropped afterwards.
        for (int i = 0; i < tmpGnbLnbList.size(); i++) {
            ArrayList<GnbLnbListItem> lnbList = new ArrayList();
            Iterator it = tmpGnbLnbList.get(i).getLnbList().iterator();
            while (it.hasNext()) {
                GnbLnbListItem item = (GnbLnbListItem) it.next();
                if (item.isDefineUrl() && "Y".equalsIgnoreCase(item.getApplExpYn())) {
                    lnbList.add(item);
                }
            }
            tmpGnbLnbList.get(i).getLnbList().clear();
            tmpGnbLnbList.get(i).getLnbList().addAll(lnbList);
        }
        // Clearing the field leaves tmpGnbLnbList intact, since addAll copied its references, and
        // only its first GNB is put back. A second call overwrites originShopLnbList with the
        // already filtered list.
        this.gnbNLnbList.clear();
        if (tmpGnbLnbList.size() > 0) {
            this.gnbNLnbList.add(tmpGnbLnbList.get(0));
        }
    }

    /**
     * Copies shared fields from another instance; a null info changes nothing. departListContainer
     * is replaced only by a non-null one, while the other seven fields are overwritten even with
     * null. The GNB, corner and cookie fields are left as they are.
     */
    public void setHomeInfo(HomeInfo info) {
        if (info != null) {
            if (info.departListContainer != null) {
                this.departListContainer = info.departListContainer;
            }
            this.gnbUrlList = info.gnbUrlList;
            this.footer = info.footer;
            this.otsdLnkExpYn = info.otsdLnkExpYn;
            this.exchrtRate = info.exchrtRate;
            this.commonLocale = info.commonLocale;
            this.dispImgUrl = info.dispImgUrl;
            this.baseUrl = info.baseUrl;
        }
    }

    public List<CrcInfo> getCrcInfoList() {
        return crcInfoList;
    }

    public ArrayList<GnbMenuItem> getGnbList() {
        return gnbList;
    }

    public ArrayList<String> getGnbUrlList() {
        return gnbUrlList;
    }

    public List<String> getUuidList() {
        return uuidList;
    }

    public void setGnbUrlList(ArrayList<String> gnbUrlList) {
        this.gnbUrlList = gnbUrlList;
    }

    /**
     * Departure list wrapper read from departList; getLocaleBundle needs dprtInfoLst to be
     * non-null.
     */
    public class DepartListCont {
        public List<DepartInfo> dprtInfoLst;
        public ProcResult procRslt;

        public DepartListCont() {
        }
    }

    public class FooterPerson {
        public String ceo = "";
        public String cpo;
    }

    /**
     * Language list wrapper read from languageList; getLocaleBundle needs langInfoLst to be
     * non-null.
     */
    public class LanguageListCont {
        public List<LangInfo> langInfoLst;
        public ProcResult procRslt;

        public LanguageListCont() {
        }
    }
}
