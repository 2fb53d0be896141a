/*
 * Holds the data for the home screen. Some fields are mapped by Gson from JSON under
 * @SerializedName keys; others are plain public fields with no annotation that other code sets
 * directly. Two lookup methods scan the display corner lists for the first entry whose template
 * number equals the given one. getDispImgBaseUrl turns the stored image base into an absolute http
 * form, and setHomeInfo refreshes a chosen subset of fields from another instance. The inner
 * container classes group a process result with the list it describes.
 */
package com.renlavel.lottedutyfree.home.data;

import com.renlavel.lottedutyfree.home.data.sub_data.DepartInfo;

import com.renlavel.lottedutyfree.common.data.dto.locale.CommonLocale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.DispShopInfo;
import com.renlavel.lottedutyfree.common.data.ProcResult;
import com.renlavel.lottedutyfree.common.data.display_corner.CommDispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.home.data.best.BestCatListItem;
import com.renlavel.lottedutyfree.home.data.topbannerevent.MbrNtcTntfInfoList;
import com.renlavel.lottedutyfree.home.gnbmenu.model.GnbList;

import java.util.ArrayList;
import java.util.List;

public class HomeInfo {
    public HomeInfo() {
    }

    @Expose
    @SerializedName("departList")
    public DepartListCont departListContainer;

    @Expose
    @SerializedName("gnbList")
    public ArrayList<GnbList> gnbList;

    @Expose
    @SerializedName("gnbText")
    public String gnbText;

    @Expose
    @SerializedName("gnbUrlList")
    public ArrayList<String> gnbUrlList;

    public List<CommDispConrInfoRsltListItem> commDispConrInfoRsltList;

    public List<DispConrInfoRsltListItem> dispConrInfoRsltList;

    public DispConrInfoRsltListItem getDispConrInfoRsltListItem(String tmplNo) {
        // Returns null when either the key or the list is missing rather than throwing, so callers
        // treat null as not found.
        if (tmplNo == null || dispConrInfoRsltList == null) {
            return null;
        }
        for (DispConrInfoRsltListItem item : dispConrInfoRsltList) {
            // Entries whose dispConrInfo is null are skipped instead of dereferenced. The first
            // match wins, so if two entries hold the same template number the earlier one is
            // returned.
            if (item.dispConrInfo != null && tmplNo.equals(item.dispConrInfo.dispConrTmplNo)) {
                return item;
            }
        }
        return null;
    }

    public CommDispConrInfoRsltListItem getCommDispConrInfoRsltListItem(String tmplNo) {
        if (tmplNo == null) {
            return null;
        }
        if (commDispConrInfoRsltList == null) {
            return null;
        }
        for (CommDispConrInfoRsltListItem item : commDispConrInfoRsltList) {
            // Unlike the lookup above, the template number sits directly on the item here. The
            // first equal entry is returned, and no match yields null.
            if (tmplNo.equals(item.dispConrTmplNo)) {
                return item;
            }
        }
        return null;
    }

    @Expose
    @SerializedName("footer")
    public FooterPerson footer;

    @Expose
    @SerializedName("UUID_LIST")
    public List<String> uuidList = null;

    public List<MbrNtcTntfInfoList.MbrNtcTntfInfoLst> mbrNtcTntfInfoLists = null;

    @Expose
    @SerializedName("otsdLnkExpYn")
    public String otsdLnkExpYn;

    public String getDispImgBaseUrl() {
        // dispImgUrl must be set before this call, since startsWith runs on it directly. A value
        // beginning with two slashes gets the http scheme put in front; anything else comes back
        // as is.
        if (dispImgUrl.startsWith("//")) {
            return "http:" + dispImgUrl;
        } else return dispImgUrl;
    }

    /**
     * Private with a getter but no setter, so Gson fills it by reflection, and the list stays null
     * if the JSON lacks bestCatList.
     */
    @Expose
    @SerializedName("bestCatList")
    private List<BestCatListItem> bestCatList = null;

    public ArrayList<String> getGnbUrlList() {
        return gnbUrlList;
    }

    public void setGnbUrlList(ArrayList<String> gnbUrlList) {
        this.gnbUrlList = gnbUrlList;
    }

    public ArrayList<GnbList> getGnbList() {
        return gnbList;
    }

    public void setGnbList(ArrayList<GnbList> gnbList) {
        this.gnbList = gnbList;
    }

    public List<BestCatListItem> getBestCatList() {
        return bestCatList;
    }


    public String topBanExpCd;
    public String userName;
    public String dispImgUrl;
    public String viewType01;

    public DispShopInfo dispShopInfo;

    public String loginYn;
    public String mbrNo;

    public String cookieLangCd;
    public String cookieLangNm;
    public String cookieDprtCd;
    public String cookieDprtNm;
    public String cookieCntryCd;
    public String cookieCntryNm;
    public String cookieDispLangCd;


    public class DepartListCont {
        public ProcResult procRslt;
        public List<DepartInfo> dprtInfoLst;
    }

    public class LanguageListCont {
        public ProcResult procRslt;
        public List<LangInfo> langInfoLst;
    }


    public class FooterPerson {
        public String ceo;
        public String cpo;
    }

    @Expose
    @SerializedName("bradaRoList")
    public BradaRo bradaRoList;

    @Expose
    @SerializedName("exchrtRate")
    public ExchrtRate exchrtRate;

    @Expose
    @SerializedName("languageList")
    public LanguageListCont languageListContainer;


    @Expose
    @SerializedName("commonLocale")
    public CommonLocale commonLocale;

    /**
     * Copies only these nine fields, by reference, from homeInfo, which must not be null. Lists,
     * cookies, login data, uuidList, bradaRoList and languageListContainer keep their current
     * values.
     */
    public void setHomeInfo(HomeInfo homeInfo){
        departListContainer=homeInfo.departListContainer;
        gnbList = homeInfo.gnbList;
        gnbText=homeInfo.gnbText;
        gnbUrlList = homeInfo.gnbUrlList;
        footer=homeInfo.footer;
        otsdLnkExpYn=homeInfo.otsdLnkExpYn;
        exchrtRate=homeInfo.exchrtRate;
        commonLocale=homeInfo.commonLocale;
        dispImgUrl=homeInfo.dispImgUrl;
    }


    public List<String> getUuidList() {
        return uuidList;
    }
}
