/*
 * Carries home screen data parsed from JSON, together with fields the app fills in, and offers
 * lookups over two shared lists. gnbNLnbList holds top-level items, each with its own LNB list.
 * The position, count and filter methods walk it in GNB-then-LNB order, matching connection URLs.
 * getShopMainList and getShopMainListForDispConr sort dispConrInfoRsltList in place and write
 * indices onto its items before flattening it into display rows. removeGnbNLnbList rewrites
 * gnbNLnbList itself, so any lookup called after it sees at most one GNB item with a filtered LNB
 * list.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import android.text.TextUtils;

import productview.ListViewTypeProvider;

import com.renlavel.lottedutyfree.common.data.dto.display_corner.CommDispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispShopInfo;
import com.renlavel.lottedutyfree.common.data.dto.locale.CommonLocale;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem;
import com.renlavel.lottedutyfree.search.result.data.RankedPrdList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.home.data.sub_data.RecentRelatedPrdList;

public class HomeInfo {

    @Expose @SerializedName("gnbUrlList") public ArrayList<String> gnbUrlList;
    @Expose @SerializedName("footer") public FooterPerson footer;
    @Expose @SerializedName("departList") public DepartListCont departListContainer;
    @Expose @SerializedName("languageList") public LanguageListCont languageListContainer;
    @Expose @SerializedName("otsdLnkExpYn") public String otsdLnkExpYn;
    @Expose @SerializedName("commonLocale") public CommonLocale commonLocale;
    /**
     * Gson builds this object through its no-argument constructor, so field initializers apply
     * when a key is missing from the JSON. chttAnsYn then stays "N" and crcInfoList stays an empty
     * list.
     */
    @Expose @SerializedName("chttAnsYn") public String chttAnsYn = "N";
    @Expose @SerializedName("UUID_LIST") public List<String> uuidList = null;
    @Expose @SerializedName("rankedPrdList") public List<RankedPrdList> rankedPrdList;
    @Expose @SerializedName("crcList") public List<CrcInfo> crcInfoList = new ArrayList<>();
    @Expose @SerializedName("exchrtRate") public ExchrtRate exchrtRate;
    @Expose @SerializedName("recentRelatedPrdList") public List<RecentRelatedPrdList> recentRelatedPrdList;

    public String dispImgUrl = "";
    public String loginYn = "";
    public String mbrNo = "";
    public String cookieLangCd;
    public String baseUrl = "";
    public String cookieDprtNm;
    public String cookieDprtCd;
    public String userName = "";
    public String cookieCntryNm;
    public String cookieCntryCd;
    public String cookieLangNm;
    public String cookieDispLangCd;
    public String viewType01 = "";
    public String topBanExpCd = "";
    public DispShopInfo dispShopInfo;
    /**
     * Filled by removeGnbNLnbList with a copy of the first GNB item's LNB list, taken before
     * filtering, so it still holds the entries the filter drops.
     */
    public ArrayList<GnbLnbListItem> originShopLnbList;
    /**
     * checkMainUrl is the only lookup here that tolerates a null list. Every other method that
     * walks this list dereferences it directly.
     */
    @SerializedName("gnbNLnbList") public ArrayList<GnbLnbListItem> gnbNLnbList;
    public List<DispConrInfoRsltListItem> dispConrInfoRsltList;
    public List<CommDispConrInfoRsltListItem> commDispConrInfoRsltList;
    @SerializedName("popupInfoRsltList") public List<DispConrInfoRsltListItem> popupInfoRsltList;

    /**
     * Returns true as soon as one GNB item accepts the URL. A null or empty list, or a null or
     * empty URL, gives false without asking any item.
     */
    public boolean checkMainUrl(String url) {
        if (gnbNLnbList != null && gnbNLnbList.size() > 0 && !TextUtils.isEmpty(url)) {
            for (GnbLnbListItem item : gnbNLnbList) {
                if (item.checkMainUrl(url)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getBaseUrl() {
        if (!TextUtils.isEmpty(baseUrl) && (baseUrl.toLowerCase().startsWith("http://") || baseUrl.toLowerCase().startsWith("https://"))) {
            return baseUrl;

        } else if (!TextUtils.isEmpty(baseUrl) && baseUrl.startsWith("//")) {
            return "https:" + baseUrl;
        }
        return "https://" + baseUrl;
    }

    /**
     * Compares cnctUrl exactly with each LNB entry's getCheckFullCnctUrl, GNB by GNB. Returns the
     * first hit as (gnb index, lnb index), or (-1, -1) when nothing matches. cnctUrl must not be
     * null.
     */
    public Pair<Integer, Integer> getBaseUrlLnbPosition(String cnctUrl) {
        for (int i = 0; i < gnbNLnbList.size(); i++) {
            GnbLnbListItem item = gnbNLnbList.get(i);
            for (int j = 0; j < item.getLnbList().size(); j++) {
                if (cnctUrl.equals(item.getLnbList().get(j).getCheckFullCnctUrl())) {
                    return new Pair<>(i, j);
                }
            }
        }

        return new Pair<>(-1, -1);
    }

    /**
     * Linear search on each item's own dispConrTmplNo. A null tmplNo, a null list or no match all
     * give null, and the first match wins on duplicates.
     */
    public CommDispConrInfoRsltListItem getCommDispConrInfoRsltListItem(String tmplNo) {
        if (tmplNo == null) {
            return null;
        }

        if (commDispConrInfoRsltList == null) {
            return null;
        }

        for (CommDispConrInfoRsltListItem item : commDispConrInfoRsltList) {
            if (tmplNo.equals(item.dispConrTmplNo)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Works like the lookup above, but reads the template number through dispConrInfo and skips
     * items whose dispConrInfo is null.
     */
    public DispConrInfoRsltListItem getDispConrInfoRsltListItem(String tmplNo) {
        if (tmplNo == null) {
            return null;
        }

        if (dispConrInfoRsltList == null) {
            return null;
        }

        for (DispConrInfoRsltListItem item : dispConrInfoRsltList) {
            if (item.dispConrInfo != null && tmplNo.equals(item.dispConrInfo.dispConrTmplNo)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Applies the same scheme rules as getBaseUrl, to dispImgUrl.
     */
    public String getDispImgBaseUrl() {
        if (!TextUtils.isEmpty(dispImgUrl) && (dispImgUrl.toLowerCase().startsWith("http://") || dispImgUrl.toLowerCase().startsWith(
                "https://"))) {
            return dispImgUrl;
        } else if (!TextUtils.isEmpty(dispImgUrl) && dispImgUrl.startsWith("//")) {
            return "https:" + dispImgUrl;
        }
        return "https://" + dispImgUrl;
    }

    /**
     * Collects GNB items, not LNB entries. A GNB item is added when the first of its LNB entries
     * whose URL contains "ebtqmain" is found, and the inner break keeps it from being added twice.
     * Source order is kept.
     */
    public ArrayList<GnbLnbListItem> getEbtqGnbLnbList() {
        ArrayList<GnbLnbListItem> tempList = new ArrayList<>();
        for (GnbLnbListItem item : gnbNLnbList) {
            for (GnbLnbListItem lnbListItem : item.getLnbList()) {
                if (lnbListItem.getCnctUrl().contains("ebtqmain")) {
                    tempList.add(item);
                    break;
                }
            }
        }
        return tempList;
    }

    /**
     * Same as getEbtqGnbLnbList, with "eventmain" as the marker.
     */
    public ArrayList<GnbLnbListItem> getEventGnbLnbList() {
        ArrayList<GnbLnbListItem> tempList = new ArrayList<>();
        for (GnbLnbListItem item : gnbNLnbList) {
            for (GnbLnbListItem lnbListItem : item.getLnbList()) {
                if (lnbListItem.getCnctUrl().contains("eventmain")) {
                    tempList.add(item);
                    break;
                }
            }
        }
        return tempList;
    }

    /**
     * Each GNB item counts at most once, decided by its first LNB entry that carries a marker.
     * shopmain or vcommerce is tested before eventmain and ebtqmain, and eventmain counts only for
     * the first GNB item that has it. Example: items whose first marked entries are shopmain,
     * eventmain and eventmain, plus one item with no marker, give 2.
     */
    public int getGnbSize() {
        int index = 0;
        boolean isExistedEvent = false;
        for (GnbLnbListItem gnbAdapterList : gnbNLnbList) {
            for (GnbLnbListItem lnbAdapterList : gnbAdapterList.getLnbList()) {
                if (lnbAdapterList.getCnctUrl().contains("shopmain") || lnbAdapterList.getCnctUrl().contains("vcommerce")) {
                    index++;
                    break;
                }

                if (lnbAdapterList.getCnctUrl().contains("eventmain")) {
                    if (!isExistedEvent) {
                        isExistedEvent = true;
                        index++;
                    }
                    break;
                }

                if (lnbAdapterList.getCnctUrl().contains("ebtqmain")) {
                    index++;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Exact match on getCnctUrl, and the first matching entry ends the search. It returns its own
     * position when its applExpYn is "Y" in any case, and otherwise the first LNB slot of the same
     * GNB. For example, a match at (2, 3) with applExpYn "N" yields (2, 0).
     */
    public Pair<Integer, Integer> getLnbPosition(String cnctUrl) {
        for (int i = 0; i < gnbNLnbList.size(); i++) {
            GnbLnbListItem item = gnbNLnbList.get(i);
            for (int j = 0; j < item.getLnbList().size(); j++) {
                if (cnctUrl.equals(item.getLnbList().get(j).getCnctUrl())) {
                    if ("Y".equalsIgnoreCase(item.getLnbList().get(j).getApplExpYn())) {
                        return new Pair<>(i, j);
                    } else {
                        return new Pair<>(i, 0);
                    }
                }
            }
        }

        return new Pair<>(-1, -1);
    }

    /**
     * tmplNo must be non-null whenever popupInfoRsltList has items, since equals is called on it.
     * A null or empty list, or no match, returns null.
     */
    public DispConrInfoRsltListItem getMainPopupInfo(String tmplNo) {

        DispConrInfoRsltListItem item;
        if (popupInfoRsltList != null && popupInfoRsltList.size() > 0) {
            for (int i = 0; i < popupInfoRsltList.size(); i++) {
                item = popupInfoRsltList.get(i);
                if (item.dispConrInfo != null && tmplNo.equals(item.dispConrInfo.dispConrTmplNo)) {
                    return item;
                }
            }
        }

        return null;
    }


    /**
     * Builds display rows in two passes over the same sorted list. The first pass emits only
     * homeMainBanner corners, so they lead the result; the second emits the other corners in
     * expTrn order. Every item and its dispConrInfo must be non-null, because the sort and both
     * passes read dispConrInfo fields directly.
     */
    public ArrayList<ListViewTypeProvider> getShopMainList() {
        ArrayList<ListViewTypeProvider> contentList = new ArrayList<>();

        // Restarts at 0 on each call, so repeated calls rewrite the same indices onto the items.
        int hiddenBannerIndex = 0;

        //expTrn 순서로 정렬
        Collections.sort(dispConrInfoRsltList, (o1, o2) -> StringUtils.parseIntSafe(o1.dispConrInfo.expTrn) - StringUtils.parseIntSafe(o2.dispConrInfo.expTrn));

        // The sort above reorders the shared list in place, so other readers see the new order.
        // Being stable, it keeps corners with equal expTrn in their previous order.
        for (DispConrInfoRsltListItem item : dispConrInfoRsltList) {

            //히든배너 처리
            if (item.dispConrInfo.conrId != null && (item.dispConrInfo.conrId.contains("gateBanner")
                    || item.dispConrInfo.conrId.contains("adBanner"))) {
                // Numbered in sorted order across both banner kinds; for example, gateBanner,
                // adBanner, gateBanner get 0, 1 and 2. A corner that checkData later rejects still
                // uses up a number.
                item.dispConrInfo.hiddenBannerIndex = hiddenBannerIndex++;
            }

            // 1. 메인배너 별도 처리
            if ("homeMainBanner".equals(item.dispConrInfo.conrId)) {
                // 공통 데이터 체크
                if (!item.checkData()) {
                    continue;
                }
                // A main banner that fails checkData is left out entirely, because the second pass
                // skips homeMainBanner as well.
                contentList.add(item.dispConrInfo);
            }
        }

        for (DispConrInfoRsltListItem item : dispConrInfoRsltList) {

            // 1. 메인배너 제외
            if (item.dispConrInfo.conrId == null || item.dispConrInfo.conrId.equals("homeMainBanner")) {
                continue;
            }

            // 2. 매거진 처리
            if (!item.dispConrInfo.conrId.contains("generalMagazine")) {
                // 2.1 컨텐츠 공통 처리
                // 2.1.1 공통 데이터 체크
                if (item.dispConrInfo.conrId.contains("ldfLanking01")) {
                    // Ranking corners are added without checkData, so they appear even when that
                    // check would reject them.
                    contentList.add(item.dispConrInfo);

                } else {
                    if (!item.checkData()) {
                        continue;
                    }
                    contentList.add(item.dispConrInfo);
                }
                continue;
            }


            // 2.3 컨텐츠 개별 처리
            // 2.3.1 매거진 처리

            int index = 0;
            // Adds only the first group entry that passes checkData, is a magazine type and has a
            // magazine data URL. index then becomes 1, so later qualifying entries of the same
            // corner are dropped, and a corner with no qualifying entry adds no row.
            for (DispConrGrpInfoLstItem magazineItem : item.dispConrInfo.dispConrGrpInfoLst) {
                // 2.3.1.1 매거진 공통 데이터 체크
                if (!magazineItem.checkData()) {
                    continue;
                }

                // 2.3.1.2 매거진 개별 데이터 체크
                if (index == 0 && magazineItem.isMagazineType() && magazineItem.isHaveMagazineDataUrl()) {
                    // Copies the parent corner's id and name onto the entry, because the entry is
                    // added as a row without its parent.
                    magazineItem.conrId = item.dispConrInfo.conrId;
                    magazineItem.mainTitle = item.dispConrInfo.dispConrNm;
                    contentList.add(magazineItem);
                    index++;
                }
            }
        }
        return contentList;
    }

    /**
     * getShopMainList 와 같은 순서로 DispConrInfo 목록을 만든다.
     * 매거진에는 magazineIdx 로 매거진 번호를 매긴다.
     */
    public ArrayList<DispConrInfo> getShopMainListForDispConr() {
        // Differs from getShopMainList only in the magazine branch: the parent DispConrInfo is
        // added as the row, and the chosen entry is reached through dispConrGrpInfoLstItemForConr,
        // so every row has the same type. Both methods sort the shared list and write identical
        // hiddenBannerIndex values.
        ArrayList<DispConrInfo> contentList = new ArrayList<>();

        int hiddenBannerIndex = 0;

        //expTrn 순서로 정렬
        Collections.sort(dispConrInfoRsltList, (o1, o2) -> StringUtils.parseIntSafe(o1.dispConrInfo.expTrn) - StringUtils.parseIntSafe(o2.dispConrInfo.expTrn));

        for (DispConrInfoRsltListItem item : dispConrInfoRsltList) {

            //히든배너 처리
            if (item.dispConrInfo.conrId != null && (item.dispConrInfo.conrId.contains("gateBanner")
                    || item.dispConrInfo.conrId.contains("adBanner"))) {
                item.dispConrInfo.hiddenBannerIndex = hiddenBannerIndex++;
            }

            // 1. 메인배너 별도 처리
            if ("homeMainBanner".equals(item.dispConrInfo.conrId)) {
                // 공통 데이터 체크
                if (!item.checkData()) {
                    continue;
                }
                contentList.add(item.dispConrInfo);
            }
        }

        // Counts magazine corners that produced a row across the whole list. It is incremented
        // before being stored, so the first magazine gets 1 and the second gets 2.
        int magazineIdx = 0;

        for (DispConrInfoRsltListItem item : dispConrInfoRsltList) {

            // 1. 메인배너 제외
            if (item.dispConrInfo.conrId == null || item.dispConrInfo.conrId.equals("homeMainBanner")) {
                continue;
            }

            // 2. 매거진 처리
            if (!item.dispConrInfo.conrId.contains("generalMagazine")) {
                // 2.1 컨텐츠 공통 처리
                // 2.1.1 공통 데이터 체크
                if (item.dispConrInfo.conrId.contains("ldfLanking01")) {
                    contentList.add(item.dispConrInfo);
                } else {
                    if (!item.checkData()) {
                        continue;
                    }
                    contentList.add(item.dispConrInfo);
                }
                continue;
            }


            // 2.3 컨텐츠 개별 처리
            // 2.3.1 매거진 처리
            int index = 0;
            for (DispConrGrpInfoLstItem magazineItem : item.dispConrInfo.dispConrGrpInfoLst) {
                // 2.3.1.1 매거진 공통 데이터 체크
                if (!magazineItem.checkData()) {
                    continue;
                }

                // 2.3.1.2 매거진 개별 데이터 체크
                if (index == 0 && magazineItem.isMagazineType() && magazineItem.isHaveMagazineDataUrl()) {
                    magazineItem.conrId = item.dispConrInfo.conrId;
                    magazineItem.mainTitle = item.dispConrInfo.dispConrNm;
                    // Links the chosen entry to its parent, so readers of the parent row reach it.
                    item.dispConrInfo.dispConrGrpInfoLstItemForConr = magazineItem;
                    magazineIdx++;
                    magazineItem.magazineIdx = magazineIdx;
                    contentList.add(item.dispConrInfo);
                    index++;
                }
            }
        }
        return contentList;
    }

    public int getVCommercePosition(String cnctUrl) {
        GnbLnbListItem item = gnbNLnbList.get(0);
        for (int j = 0; j < item.getLnbList().size(); j++) {
            if (cnctUrl.contains("/vcommerce/GetIntroPage")) {
                if ("/vcommerce/GetIntroPage".equals(item.getLnbList().get(j).getCnctUrl())) {
                    return j;
                }
            }
        }
        return 0;
    }


    /**
     * A null list and an empty list both count as empty.
     */
    public boolean isEmptyRankedPrdList() {
        if (rankedPrdList == null || rankedPrdList.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Same null-or-empty rule, for recentRelatedPrdList.
     */
    public boolean isEmptyRecentRelatedPrdList() {
        if (recentRelatedPrdList == null || recentRelatedPrdList.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Filters every GNB item's LNB list down to entries that have a defined URL and applExpYn "Y"
     * in any case, then keeps only the first GNB item. Calling it twice makes originShopLnbList a
     * copy of the already-filtered list.
     */
    public void removeGnbNLnbList() {
        ArrayList<GnbLnbListItem> maker = new ArrayList<>();

        // Holds the item references because gnbNLnbList is cleared below while the items are still
        // needed.
        maker.addAll(gnbNLnbList);

        // 첫번째 GNB 아이템의 원래 LNB 목록을 보관
        if (gnbNLnbList.size() > 0) {
            // Copied before the loop below clears the list that getLnbList returns.
            originShopLnbList = (ArrayList<GnbLnbListItem>) gnbNLnbList.get(0).getLnbList().clone();
        }

        //만들어둔 maker 리스트를 노출 url 만들어서돌린다.
        for (int i = 0; i < maker.size(); i++) {
            ArrayList<GnbLnbListItem> tempList = new ArrayList<>();
            for (GnbLnbListItem child : maker.get(i).getLnbList()) {
                if (child.isDefineUrl()) {
                    // 노출용 URL 리스트
                    if ("Y".equalsIgnoreCase(child.getApplExpYn())) {
                        tempList.add(child);
                    }
                }
            }
            // An item whose entries all fail the filter is left with an empty LNB list.
            maker.get(i).getLnbList().clear();
            maker.get(i).getLnbList().addAll(tempList);
        }

        // gnbNLnbList 클리어
        gnbNLnbList.clear();
        // 첫번째 아이템만 넣어주고 gnb 는 끝난다.
        if (maker.size() > 0) {
            // An empty list stays empty; otherwise only the first GNB item survives.
            gnbNLnbList.add(maker.get(0));
        }
    }

    /**
     * A null value changes nothing. departListContainer is replaced only by a non-null value,
     * while the other seven copied fields are overwritten even with null. Lists such as
     * gnbNLnbList and dispConrInfoRsltList are not copied.
     */
    public void setHomeInfo(HomeInfo value) {
        if (value != null) {
            if (value.departListContainer != null) {
                this.departListContainer = value.departListContainer;
            }
            this.gnbUrlList = value.gnbUrlList;
            this.footer = value.footer;
            this.otsdLnkExpYn = value.otsdLnkExpYn;
            this.exchrtRate = value.exchrtRate;
            this.commonLocale = value.commonLocale;
            this.dispImgUrl = value.dispImgUrl;
            this.baseUrl = value.baseUrl;
        }
    }

    public List<CrcInfo> getCrcInfoList() {
        return crcInfoList;
    }

    public ArrayList<String> getGnbUrlList() {
        return gnbUrlList;
    }

    public List<String> getUuidList() {
        return uuidList;
    }

    public void setGnbUrlList(ArrayList<String> value) {
        gnbUrlList = value;
    }

    /**
     * Containers for the departList and languageList keys, each pairing a processing result with
     * its item list.
     */
    public class DepartListCont {
        public ProcResult procRslt;
        public List<DepartInfo> dprtInfoLst;
    }

    public class LanguageListCont {
        public ProcResult procRslt;
        public List<LangInfo> langInfoLst;
    }

    /**
     * ceo starts empty and cpo starts null when the JSON leaves them out.
     */
    public class FooterPerson {
        public String ceo = "";
        public String cpo;
    }

}
