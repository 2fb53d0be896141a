/*
 * Holds the Gson-mapped autocomplete response, with event, brand and plain word sections, recent
 * keywords and several URL and locale strings, and flattens it into one display list.
 * getAutoItemList reads each section through its result object's getItems, which stamps the item
 * type. It then orders and caps the sections, drops plain words that repeat a recent keyword, and
 * falls back to a single empty-result item. The other members are plain accessors.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AutoSearchList {

    @Expose
    @SerializedName("autoWordResult")
    private AutoWordResult autoWordResult;

    @Expose
    @SerializedName("autoWordBrandResult")
    private AutoWordBrandResult autoWordBrandResult;

    @Expose
    @SerializedName("autoWordEventResult")
    private AutoWordEventResult autoWordEventResult;

    @SerializedName("recentReSearchKeywordList")
    private ArrayList<RecentKeywordList> recentReSearchKeywordList;

    @Expose
    @SerializedName("baseUrl")
    private String baseUrl;

    @Expose
    @SerializedName("pImgUrl")
    private String pImgUrl;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("locationSecure")
    private String locationSecure;

    @Expose
    @SerializedName("onlGrdCd")
    private String onlGrdCd;

    @Expose
    @SerializedName("previewImgUrl")
    private String previewImgUrl;

    @Expose
    @SerializedName("language")
    private String language;

    public String sendKeyword = "";

    /**
     * Builds the list in a fixed order from this object's fields: at most one event item, up to
     * three recent keywords, up to three brands, then plain words until the whole list holds ten.
     * With one event, three recents and three brands, seven slots are taken, so at most three
     * plain words follow.
     */
    public ArrayList<AutoItem> getAutoItemList(ArrayList<RecentKeywordList> recentKeywords, String searchedKeyword) {
        ArrayList<AutoItem> result = new ArrayList<>();
        ArrayList<AutoItem> recents = new ArrayList<>();
        int eventSize = 0;
        int recentSize = 0;
        int brandSize = 0;
        int normalSize = 0;
        // 이벤트 자동 완성 영역
        if (autoWordEventResult != null && autoWordEventResult.getItems() != null) {
            List<AutoItem> autoSearchEventList = autoWordEventResult.getItems();
            // Only the first event entry is shown; Math.min keeps a shorter list from being read
            // past its end.
            int size = Math.min(autoSearchEventList.size(), 1);
            for (int i = 0; i < size; i++) {
                result.add(autoSearchEventList.get(i));
                eventSize++;
            }
        }
        // 최근 검색어 영역
        if (recentReSearchKeywordList != null) {
            // Recent keywords become new type-3 items, and they are also kept in recents so the
            // plain-word pass can skip duplicates.
            int size = Math.min(recentReSearchKeywordList.size(), 3);
            for (int i = 0; i < size; i++) {
                AutoItem autoItem = new AutoItem();
                autoItem.setAutoType(3); // 최근 검색어 타입
                autoItem.setKeyword(recentReSearchKeywordList.get(i).getKeyWord());
                result.add(autoItem);
                recents.add(autoItem);
                recentSize++;
            }
        }
        // 브랜드 자동완성 영역
        if (autoWordBrandResult != null && autoWordBrandResult.getItems() != null) {
            List<AutoItem> autoSearchBrandList = autoWordBrandResult.getItems();
            int size = Math.min(autoSearchBrandList.size(), 3);
            for (int i = 0; i < size; i++) {
                result.add(autoSearchBrandList.get(i));
                brandSize++;
            }
        }
        // 일반 자동완성 영역
        if (autoWordResult != null && autoWordResult.getItems() != null) {
            List<AutoItem> autoSearchList = autoWordResult.getItems();
            for (AutoItem autoItem : autoSearchList) {
                boolean isRecent = false;
                // Matching uses exact String.equals on keywords, so a plain word that differs from
                // a recent keyword only in case or spacing still appears.
                for (AutoItem ritem : recents) {
                    if (ritem.getKeyword().equals(autoItem.getKeyword())) {
                        isRecent = true;
                        break;
                    }
                }
                if (!isRecent) {
                    result.add(autoItem);
                    normalSize++;
                    // The cap counts every section, but only this loop checks it. The earlier
                    // sections add at most seven items, so the total never passes ten.
                    if (eventSize + recentSize + brandSize + normalSize >= 10) {
                        break;
                    }
                }
            }
        }
        // When every section is absent or empty, a single type-4 item is returned, so callers
        // always get a non-empty list.
        if (result.isEmpty()) {
            AutoItem autoItem = new AutoItem();
            autoItem.setAutoType(4); // 결과 없음 타입
            result.add(autoItem);
        }
        return result;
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
        this.recentReSearchKeywordList = recentKeywordList;
    }
}
