/*
 * Holds the decoded auto-complete response and turns it into one ordered row list. Gson fills the
 * annotated fields. getAutoItemList then takes at most one event item and three brand items, adds
 * a type -1 placeholder after them, appends up to three recent keywords, and fills the rest with
 * goods items whose keywords match no recent one. Each item's type is stamped by the getItems
 * methods of the three result classes as the items are read. The remaining fields are only stored
 * and returned through plain accessors.
 */
package com.renlavel.lottedutyfree.search.before.data.model;

import java.util.ArrayList;
import java.util.List;

import search.SearchAutoType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoSearchList {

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
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("onlGrdCd")
    private String onlGrdCd;
    @Expose
    @SerializedName("autoWordResult")
    private AutoWordResult autoWordResult;
    @Expose
    @SerializedName("autoWordBrandResult")
    private AutoWordBrandResult autoWordBrandResult;
    @Expose
    @SerializedName("autoWordEventResult")
    private AutoWordEventResult autoWordEventResult;
    @Expose
    @SerializedName("pImgUrl")
    private String pImgUrl;
    @Expose
    @SerializedName("previewImgUrl")
    private String previewImgUrl;
    @SerializedName("recentReSearchKeywordList")
    private ArrayList<RecentKeywordList> recentReSearchKeywordList;

    public String sendKeyword ="";
    /**
     * Builds rows in a fixed order: event, brand, placeholder, recent, goods. The returned list is
     * never null or empty.
     */
    public ArrayList<AutoItem> getAutoItemList(ArrayList<RecentKeywordList> recentKeywordList, String keyword){

        ArrayList<AutoItem> items = new ArrayList<>();
        //최대 1개
        int eventCnt = 0;
        int brandCnt = 0;
        int searchCnt = 0;
        // getItems here stamps SEARCH_AUTO_EVENT onto every event item, not only the one kept. A
        // missing or null list leaves eventCnt at 0.
        if (autoWordEventResult != null && autoWordEventResult.getItems() != null){

            List<AutoItem> eventItems = autoWordEventResult.getItems();
            eventCnt = Math.min(eventItems.size(), 1);
            for (int i = 0; i<eventCnt; i++){
                items.add(eventItems.get(i));
            }

        }
        //최대 3개
        if (autoWordBrandResult != null && autoWordBrandResult.getItems() != null){
            // Keeps the first three brand items at most, already typed SEARCH_AUTO_BRAND by
            // getItems. brandCnt feeds the cap below.
            List<AutoItem> autoItems = autoWordBrandResult.getItems();
            brandCnt = Math.min(autoItems.size(), 3);
            for (int i = 0; i < brandCnt; i++){
                items.add(autoItems.get(i));
            }
        }
        // The placeholder is added only when an event or brand row exists, so it always sits
        // between those rows and the recent and goods rows. It gets type -1 and no keyword set,
        // and it is not counted toward the cap of 10.
        if (!items.isEmpty()) {
            AutoItem line = new AutoItem();
            line.setAutoType(-1);
            items.add(line);
        }
        //최대 3개
        ArrayList<AutoItem> recentItems = new ArrayList<>();
        // Recent rows are built fresh from the first three stored keywords and typed
        // SEARCH_AUTO_RECENT. A null list adds none.
        if (recentReSearchKeywordList != null){
            int recentCnt = Math.min(recentReSearchKeywordList.size(), 3);
            for (int i = 0; i < recentCnt; i++){
                AutoItem recentItem = new AutoItem();
                recentItem.setAutoType(SearchAutoType.SEARCH_AUTO_RECENT.getValue());
                recentItem.setKeyword(recentReSearchKeywordList.get(i).getKeyWord());
                items.add(recentItem);
                // recentItems holds only these rows, so the goods loop compares against them
                // without rescanning items.
                recentItems.add(recentItem);
            }
        }
        //오토워드 1순위 상품 개수는 가변
        if (autoWordResult != null && autoWordResult.getItems() != null){
            for (AutoItem autoItem : autoWordResult.getItems()){ //자동완성 상품 리스트 개수

                // A goods item whose keyword equals a recent keyword is dropped. A dropped item
                // does not advance searchCnt, and getItems has already restamped every goods item
                // as SEARCH_AUTO_GOODS.
                boolean isRecent = false;
                for (AutoItem recentItem : recentItems){//최근 검색어
                    if (recentItem.getKeyword().equals(autoItem.getKeyword())){ // 연관 검색어와 최근 검색어가 같은 경우
                        isRecent = true;
                        break;
                    }
                }
                if (isRecent) continue;

                items.add(autoItem);

                searchCnt++;
                // The cap counts event, brand, recent and goods rows but not the placeholder.
                // Example: 1 event, 3 brands and 3 recent give 7, so goods stop after the third
                // added (7 + 3 = 10), and items then holds 11 rows. The other sources give at most
                // 7, so at least three goods rows fit when available.
                int size = eventCnt + brandCnt + searchCnt + recentItems.size(); //최대 10개
                if (size >= 10) break;
            }
        }
        // With no rows from any source, a single SEARCH_AUTO_EMPTY row is returned instead.
        if (items.isEmpty()){
            AutoItem autoItem = new AutoItem();
            autoItem.setAutoType(SearchAutoType.SEARCH_AUTO_EMPTY.getValue());
            items.add(autoItem);
        }
        return items;
    }

    public AutoWordBrandResult getAutoWordBrandResult() {
        return autoWordBrandResult;
    }

    public AutoWordEventResult getAutoWordEventResult() {
        return autoWordEventResult;
    }

    public AutoWordResult getAutoWordResult() {
        return autoWordResult;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationSecure() {
        return locationSecure;
    }

    public String getOnlGrdCd() {
        return onlGrdCd;
    }

    public String getPImgUrl() {
        return pImgUrl;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public ArrayList<RecentKeywordList> getRecentKeywordList() {
        return recentReSearchKeywordList;
    }

    public void setAutoWordBrandResult(AutoWordBrandResult autoWordBrandResult) {
        this.autoWordBrandResult = autoWordBrandResult;
    }

    public void setAutoWordEventResult(AutoWordEventResult autoWordEventResult) {
        this.autoWordEventResult = autoWordEventResult;
    }

    public void setAutoWordResult(AutoWordResult autoWordResult) {
        this.autoWordResult = autoWordResult;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationSecure(String locationSecure) {
        this.locationSecure = locationSecure;
    }

    public void setOnlGrdCd(String onlGrdCd) {
        this.onlGrdCd = onlGrdCd;
    }

    public void setPImgUrl(String pImgUrl) {
        this.pImgUrl = pImgUrl;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public void setRecentKeywordList(ArrayList<RecentKeywordList> recentKeywordList) {
        recentReSearchKeywordList = recentKeywordList;
    }
}
