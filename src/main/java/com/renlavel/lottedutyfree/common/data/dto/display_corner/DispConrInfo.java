/*
 * Display corner parsed from JSON, holding either a flat content list or groups that each contain
 * content. The class turns that nesting into the values list views need. conrId picks the view
 * type. Several accessors read the first content's text, HTML, dev or event sub-list and fall back
 * to an empty string, an empty list or null. The image and text collectors walk groups, contents
 * and entries in order and keep only non-empty values. ajaxTry decides whether isNeedRequestAjax
 * still asks for a follow-up load.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner;

import android.content.Context;
import android.content.Intent;

import productview.ListViewTypeProvider;

import com.renlavel.lottedutyfree.common.define.BannerTypes;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.main.maincommon.data.dto.LdfLnkPrd;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import app.lorvorio.CornerItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

public class DispConrInfo implements ListViewTypeProvider {
    public String dispConrTmplNo;
    @SerializedName("conrId")
    public String conrId = "";
    public String dispConrNm;

    @SerializedName("dispConrSubNm")
    public String dispConrSubNm;

    public String titExpTpCd;
    @SerializedName("expTrn")
    public String expTrn;

    @SerializedName("dispShopNo")
    public String dispShopNo = "";
    @SerializedName("dispConrDesc")
    public String dispConrDesc = "";
    @SerializedName("dispStrtDtime")
    public String dispStrtDtime = "";
    @SerializedName("dispEndDtime")
    public String dispEndDtime = "";
    public String conrHideYn;

    /**
     * Once this is above zero, isNeedRequestAjax always returns false.
     */
    public int ajaxTry = 0;
    public int margin = 0;
    public int hiddenBannerIndex = 0;
    public TitImgInfo titImgInfo;

    @SerializedName("scrnOpenTpCd")
    public String scrnOpenTpCd = "";

    /**
     * Both lists start empty, not null, and the loops below rely on that. Gson keeps these
     * defaults when a key is missing because a no-argument constructor exists.
     */
    public List<DispConrContInfoItem> dispConrContInfoLst = new ArrayList<>();

    public List<DispConrGrpInfoLstItem> dispConrGrpInfoLst = new ArrayList<>();
    public DispConrGrpInfoLstItem dispConrGrpInfoLstItemForConr;

    public DispConrInfo() {
    }

    /**
     * Sets only conrId. Both lists stay empty, so checkData returns false until content is added.
     */
    public DispConrInfo(String conrId) {
        this.conrId = conrId;
    }


    public String getListId() {
        return "";
    }

    /**
     * The view type depends on conrId alone; the default empty conrId is passed as it is.
     */
    @Override
    public int getListViewType() {
        return BannerTypes.BannerCodeLookup.getBannerCode(conrId);
    }

    public int getListViewTypeNew() {
        return CornerItem.Companion.resolveViewType(conrId, null);
    }

    public String getListDetail() {
        return "";
    }

    /**
     * Gives true at most while ajaxTry is still 0, and then only when there are no groups or the
     * first group has no content. For example, ajaxTry 0 with one group whose content list is
     * empty gives true.
     */
    public boolean isNeedRequestAjax() {
        if (this.ajaxTry > 0) {
            return false;
        }
        if ( dispConrGrpInfoLst.isEmpty()
                || dispConrGrpInfoLst.get(0).dispConrContInfoLst.isEmpty()){
            return true;
        }
        return false;
    }

    /**
     * Adds each group that has at least one image with a non-empty URL, once, in group order. The
     * inner break leaves the image loop and hasValidImage then leaves the content loop, so a group
     * with two image-bearing contents is still added only once.
     */
    public List<DispConrGrpInfoLstItem> getEbtqItemProcessing() {
        List<DispConrGrpInfoLstItem> dispConrGrpInfoLstItemArrayList = new ArrayList<>();
        for (DispConrGrpInfoLstItem ebtqItem : dispConrGrpInfoLst) {
            for (DispConrContInfoItem dispConrContInfoItem : ebtqItem.dispConrContInfoLst) {
                boolean hasValidImage = false;
                for (DispConrContImgInfoItem dispConrContImgInfoItem : dispConrContInfoItem.dispConrContImgInfoList) {
                    if (!dispConrContImgInfoItem.getImgUrl().equals("")) {
                        dispConrGrpInfoLstItemArrayList.add(ebtqItem);
                        hasValidImage = true;
                        break;
                    }
                }
                if (hasValidImage) {
                    break;
                }
            }
        }
        return dispConrGrpInfoLstItemArrayList;
    }

    /**
     * Flattens every image entry with a non-empty URL across all groups and contents, in order. It
     * returns the images, not the groups.
     */
    public List<DispConrContImgInfoItem> getEbtqConrGrpImgList() {
        List<DispConrContImgInfoItem> dispConrContImgInfoItemArrayList = new ArrayList<>();
        for (DispConrGrpInfoLstItem ebtqItem : dispConrGrpInfoLst) {
            for (DispConrContInfoItem dispConrContInfoItem : ebtqItem.dispConrContInfoLst) {
                for (DispConrContImgInfoItem dispConrContImgInfoItem : dispConrContInfoItem.dispConrContImgInfoList) {
                    if (!dispConrContImgInfoItem.getImgUrl().equals("")) {
                        dispConrContImgInfoItemArrayList.add(dispConrContImgInfoItem);
                    }
                }
            }
        }

        return dispConrContImgInfoItemArrayList;
    }

    /**
     * Forwards the click to the first text entry of the first content. It does nothing when either
     * list is empty.
     */
    public void eBtqPrdEventClick(Context context) {
        if (this.dispConrContInfoLst.size() > 0 && this.dispConrContInfoLst.get(0).dispConrContTxtInfoList.size() > 0) {
            this.dispConrContInfoLst.get(0).dispConrContTxtInfoList.get(0).clickEvent(context);
        }
    }

    /**
     * Returns the content of the first HTML entry, or an empty string.
     */
    public String getEBtqPrdPaymentHtml() {
        if (this.dispConrContInfoLst.size() > 0 && this.dispConrContInfoLst.get(0).dispConrContHtmlInfoList.size() > 0) {
            return this.dispConrContInfoLst.get(0).dispConrContHtmlInfoList.get(0).getContsCont();
        }
        return "";
    }

    /**
     * Uses the same non-empty URL filter, but over the corner's own content list instead of the
     * groups.
     */
    public List<DispConrContImgInfoItem> conrContImgList() {
        List<DispConrContImgInfoItem> dispConrContImgInfoItemArrayList = new ArrayList<>();
        for (DispConrContInfoItem dispConrContInfoItem : this.dispConrContInfoLst) {
            for (DispConrContImgInfoItem dispConrContImgInfoItem : dispConrContInfoItem.dispConrContImgInfoList) {
                if (!dispConrContImgInfoItem.getImgUrl().equals("")) {
                    dispConrContImgInfoItemArrayList.add(dispConrContImgInfoItem);
                }
            }
        }

        return dispConrContImgInfoItemArrayList;
    }

    /**
     * Collects non-empty contsNm values from the groups' text entries; a null contsNm throws on
     * equals.
     */
    public List<String> conrContTxtList() {
        List<String> dispConrContTxtInfoItemArrayList = new ArrayList<>();
        for (DispConrGrpInfoLstItem ebtqItem : this.dispConrGrpInfoLst) {
            for (DispConrContInfoItem dispConrContInfoItem : ebtqItem.dispConrContInfoLst) {
                for (DispConrContTxtInfoItem dispConrContTxtInfoItem : dispConrContInfoItem.dispConrContTxtInfoList) {
                    if (!dispConrContTxtInfoItem.contsNm.equals("")) {
                        dispConrContTxtInfoItemArrayList.add(dispConrContTxtInfoItem.contsNm);
                    }
                }
            }
        }
        return dispConrContTxtInfoItemArrayList;
    }

    /**
     * Only the first content for which isPrdType is true counts. Later product contents are
     * ignored, and the result is a new empty list when none match.
     */
    public List<DispConrContPrdInfoItem> getLdfRankingList() {
        for (DispConrContInfoItem info : dispConrContInfoLst) {
            if (info.isPrdType()) {
                return info.dispConrContPrdInfoList;
            }
        }
        return new ArrayList<>();
    }

    public String getLdfRankingMainTitle() {
        return dispConrNm;
    }

    /**
     * Skips text-type contents that have no entries and returns contsNm of the first entry found.
     */
    public String getLdfRankingType() {
        for (DispConrContInfoItem info : dispConrContInfoLst) {
            if (info.isTextType() && info.dispConrContTxtInfoList.size() > 0) {
                return info.dispConrContTxtInfoList.get(0).contsNm;
            }
        }
        return "";
    }

    public String getRecommendedProductsTitle() {
        return dispConrNm;
    }

    public String getReviewTitle() {
        return dispConrNm;
    }

    /**
     * Reads contsDesc of the first dev entry of the first content, or returns an empty string when
     * either list is empty.
     */
    public String getSrchDispShopNo() {
        if (dispConrContInfoLst.isEmpty() || dispConrContInfoLst.get(0).dispConrContDevInfoList.isEmpty()) {
            return "";
        }
        return dispConrContInfoLst.get(0).dispConrContDevInfoList.get(0).getContsDesc();
    }

    /**
     * True when at least one content or at least one group passes its own checkData; two empty
     * lists give false.
     */
    public boolean checkData() {
        // 컨텐츠가 있는지?
        boolean containContsNmLst = false;
        if (!dispConrContInfoLst.isEmpty()) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.checkData()) {
                    containContsNmLst = true;
                }
            }
        }

        // 그룹이 있는지?
        boolean containConrGrpInfoLst = false;
        if (!dispConrGrpInfoLst.isEmpty()) {
            for (DispConrGrpInfoLstItem dispConrGrpInfoLstItem : dispConrGrpInfoLst) {
                if (dispConrGrpInfoLstItem.checkData()) {
                    containConrGrpInfoLst = true;
                }
            }
        }

        if (containContsNmLst == false && containConrGrpInfoLst == false) {
            return false;
        }
        return true;
    }

    /**
     * Reads index 0 of the first content's dev list.
     */
    public String getOneDayString() {
        if (this.dispConrContInfoLst.size() > 0 && this.dispConrContInfoLst.get(0).dispConrContDevInfoList.size() > 0) {
            return this.dispConrContInfoLst.get(0).dispConrContDevInfoList.get(0).getContsNm();
        }
        return "";
    }

    /**
     * Needs a size above 1. With a single dev entry this returns an empty string, while
     * getOneDayString still returns that entry's name.
     */
    public String getOneWeekString() {
        if (this.dispConrContInfoLst.size() > 0 && this.dispConrContInfoLst.get(0).dispConrContDevInfoList.size() > 1) {
            return this.dispConrContInfoLst.get(0).dispConrContDevInfoList.get(1).getContsNm();
        }
        return "";
    }

    /**
     * The test ignores case, so "y" also counts; null gives false.
     */
    public boolean isConrHideYn() {
        return "Y".equalsIgnoreCase(conrHideYn);
    }

    /**
     * Appends "shopmain/deal?dealId=" plus the id to the language base URL and opens the result in
     * SubWebActivity. For example, dealId 123 gives the base URL followed by
     * "shopmain/deal?dealId=123".
     */
    public void clickMoreBtn(Context context, String dealId) {
        String path = "shopmain/deal?dealId=" + dealId;
        String url = DefineUrl.getBaseUrlLang(context) + path;
        sendSubWeb(url, context);
    }

    /**
     * Returns null rather than an empty string when no event entry exists.
     */
    public String getEvtDispNo() {
        if (this.dispConrContInfoLst.size() > 0 && this.dispConrContInfoLst.get(0).dispConrContEvtInfoList.size() > 0) {
            return this.dispConrContInfoLst.get(0).dispConrContEvtInfoList.get(0).getEvtDispNo();
        }
        return null;
    }

    public void sendSubWeb(String path, Context context) {
        Intent in = new Intent(context, SubWebActivity.class);
        in.putExtra("linkUrl", path);
        context.startActivity(in);
    }

    // 종료 시각까지 남은 시간(ms), 파싱 실패 시 0
    public long time() {
        Locale locale_ko = new Locale("en");
        // The pattern is read in the default time zone, the same zone the current time comes from.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale_ko);
        long endTIme = 0;
        long currentTime = 0;

        try {
            // The empty default end time fails to parse, so the result is 0. An end one hour ahead
            // gives about 3600000, and an end already past gives a negative value.
            Date dateEndTime = formatter.parse(dispEndDtime);
            Date currentDate = Calendar.getInstance(TimeZone.getDefault()).getTime();
            endTIme = dateEndTime.getTime();
            currentTime = currentDate.getTime();
        } catch (Exception e) {
            return 0;
        }

        return endTIme - currentTime;
    }

    /**
     * Checks only the corner's own content list, not the groups. It is true only when some content
     * with code "01" has at least one product.
     */
    public boolean checkProductDataExist() {
        if (dispConrContInfoLst.size() > 0) {
            for (DispConrContInfoItem info : dispConrContInfoLst) {
                if ("01".equals(info.contsTpCd)) {
                    if (!info.dispConrContPrdInfoList.isEmpty()) {
                        if (info.dispConrContPrdInfoList.size() > 0) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        return false;
    }

    /**
     * Clears all existing groups and adds a single group with one "01" content that carries the
     * best product list. dispConrContInfoLst is not touched, so checkProductDataExist gives the
     * same answer after this call.
     */
    public void setBestProductInfoToDispConrContPrdInfo(LdfLnkPrd bestProductInfoLstItem) {
        DispConrGrpInfoLstItem dispConrGrpInfoLstItem = new DispConrGrpInfoLstItem();
        DispConrContInfoItem dispConrContInfoItem = new DispConrContInfoItem();
        dispConrContInfoItem.contsTpCd = "01";
        dispConrContInfoItem.dispConrContPrdInfoList = bestProductInfoLstItem.getLdfLnkPrdInfo().getBestProductInfoList();
        dispConrGrpInfoLstItem.dispConrContInfoLst.add(dispConrContInfoItem);
        dispConrGrpInfoLst.clear();
        dispConrGrpInfoLst.add(dispConrGrpInfoLstItem);
    }
}
