/*
 * Gson-mapped model of one display corner: its id, shop, display period and content. Content comes
 * in two shapes, a flat dispConrContInfoLst and a dispConrGrpInfoLst of groups that each hold
 * their own content list. Each method reads only one of the two. Single-value getters mostly read
 * the first entry of the first flat content item and return "" when it is absent. The collectors
 * walk the lists and drop entries whose name or image URL is empty. isNeedRequestAjax and ajaxTry
 * decide whether group content still has to be fetched. setBestProductInfoToDispConrContPrdInfo
 * replaces the groups with locally built product data.
 */
package com.renlavel.lottedutyfree.common.data.display_corner;

import android.content.Context;
import android.content.Intent;

import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.define.BannerTypes;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem;
import app.lorvorio.CornerItem;
import productview.ListViewTypeProvider;
import com.renlavel.lottedutyfree.main.maincommon.data.dto.LdfLnkPrd;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

public class DispConrInfo implements ListViewTypeProvider {

    @SerializedName("conrId")
    public String conrId = "";

    @SerializedName("dispShopNo")
    public String dispShopNo = "";

    @SerializedName("dispConrDesc")
    public String dispConrDesc = "";

    @SerializedName("dispStrtDtime")
    public String dispStrtDtime = "";

    @SerializedName("dispEndDtime")
    public String dispEndDtime = "";

    /**
     * Both lists start empty rather than null, so the loops below can iterate without null checks
     * on the corner itself.
     */
    public List<DispConrGrpInfoLstItem> dispConrGrpInfoLst = new ArrayList<>();
    public DispConrGrpInfoLstItem dispConrGrpInfoLstItemForConr;
    public List<DispConrContInfoItem> dispConrContInfoLst = new ArrayList<>();
    public String conrHideYn;
    public String dispConrTmplNo;
    public String dispConrNm;
    @SerializedName("dispConrSubNm")
    public String dispConrSubNm;
    @SerializedName("expTrn")
    public String expTrn;

    @SerializedName("scrnOpenTpCd")
    public String scrnOpenTpCd = "";

    /**
     * isNeedRequestAjax stops asking for a fetch once this is above zero; nothing in this class
     * changes it.
     */
    public int ajaxTry = 0;

    public String titExpTpCd;
    public TitImgInfo titImgInfo;
    public int margin = 0;
    public int hiddenBannerIndex = 0;

    /**
     * Only the id is set; every other field keeps its default, and both lists stay empty.
     */
    public DispConrInfo(String conrId) {
        this.conrId = conrId;
    }


    public DispConrInfo() {
    }

    /**
     * Scans only the flat list and returns true at the first item with type "01" whose product
     * list has at least one entry. Groups are not checked.
     */
    public boolean checkProductDataExist() {
        if (dispConrContInfoLst.size() > 0) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if ("01".equals(dispConrContInfoItem.contsTpCd)
                        && !dispConrContInfoItem.dispConrContPrdInfoList.isEmpty()
                        && dispConrContInfoItem.dispConrContPrdInfoList.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first product-type item's own list, not a copy, so changes to the result change
     * the corner. A fresh empty list is returned when no such item exists.
     */
    public List<DispConrContPrdInfoItem> getLdfRankingList() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isPrdType()) {
                return dispConrContInfoItem.dispConrContPrdInfoList;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Uses the first text-type item that has at least one text entry and returns that entry's
     * name. Text items with empty lists are skipped.
     */
    public String getLdfRankingType() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 0)
                return dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm;
        }
        return "";
    }

    /**
     * Starts SubWebActivity with the url under the extra "linkUrl".
     */
    public void sendSubWeb(String url, Context context) {
        Intent intent = new Intent(context, SubWebActivity.class);
        intent.putExtra("linkUrl", url);
        context.startActivity(intent);
    }

    public String getListId() {
        return "";
    }

    public String getListDetail() {
        return "";
    }


    /**
     * View type comes from conrId alone, so corners with the same id get the same type.
     */
    @Override
    public int getListViewType() {
        return BannerTypes.BannerCodeLookup.getBannerCode(conrId);
    }

    /**
     * getOneDayString reads index 0 and getOneWeekString reads index 1 of the first item's dev
     * info list. With a one-entry list the day string is returned and the week string is "".
     */
    public String getOneDayString() {
        if (dispConrContInfoLst.size() > 0 && dispConrContInfoLst.get(0).dispConrContDevInfoList.size() > 0) {
            return dispConrContInfoLst.get(0).dispConrContDevInfoList.get(0).getContsNm();
        }
        return "";
    }

    public String getOneWeekString() {
        if (dispConrContInfoLst.size() > 0 && dispConrContInfoLst.get(0).dispConrContDevInfoList.size() > 1) {
            return dispConrContInfoLst.get(0).dispConrContDevInfoList.get(1).getContsNm();
        }
        return "";
    }

    /**
     * Reads the description of the same first dev info entry whose name getOneDayString returns.
     */
    public String getSrchDispShopNo() {
        if (!dispConrContInfoLst.isEmpty() && !dispConrContInfoLst.get(0).dispConrContDevInfoList.isEmpty()) {
            return dispConrContInfoLst.get(0).dispConrContDevInfoList.get(0).getContsDesc();
        }
        return "";
    }

    /**
     * Only the first group is inspected. With ajaxTry 0 and groups [g1 with no content, g2 with
     * content], the result is true.
     */
    public boolean isNeedRequestAjax() {
        if (ajaxTry > 0) return false;
        if (dispConrGrpInfoLst.isEmpty())
            return true;
        if (dispConrGrpInfoLst.get(0).dispConrContInfoLst.isEmpty())
            return true;
        return false;
    }

    /**
     * Order follows group, then content item, then text entry; empty names are skipped.
     */
    public List<String> conrContTxtList() {
        List<String> list = new ArrayList<>();
        for (DispConrGrpInfoLstItem dispConrGrpInfoLstItem : dispConrGrpInfoLst) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrGrpInfoLstItem.dispConrContInfoLst) {
                for (DispConrContTxtInfoItem dispConrContTxtInfoItem : dispConrContInfoItem.dispConrContTxtInfoList) {
                    if (!dispConrContTxtInfoItem.contsNm.equals("")) {
                        list.add(dispConrContTxtInfoItem.contsNm);
                    }
                }
            }

        }
        return list;
    }

    /**
     * Walks the flat list only; getEbtqConrGrpImgList does the same walk through the groups.
     */
    public List<DispConrContImgInfoItem> conrContImgList() {
        List<DispConrContImgInfoItem> list = new ArrayList<>();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            for (DispConrContImgInfoItem dispConrContImgInfoItem : dispConrContInfoItem.dispConrContImgInfoList) {
                if (!dispConrContImgInfoItem.getImgUrl().equals("")) {
                    list.add(dispConrContImgInfoItem);
                }
            }
        }
        return list;
    }

    /**
     * Delegates to the first text entry's clickEvent, which applies its own link and open-type
     * rules; nothing happens when there is no such entry.
     */
    public void eBtqPrdEventClick(Context context) {
        if (dispConrContInfoLst.size() > 0 && dispConrContInfoLst.get(0).dispConrContTxtInfoList.size() > 0) {
            dispConrContInfoLst.get(0).dispConrContTxtInfoList.get(0).clickEvent(context);
        }
    }

    public String getEBtqPrdPaymentHtml() {
        if (dispConrContInfoLst.size() > 0 && dispConrContInfoLst.get(0).dispConrContHtmlInfoList.size() > 0) {
            return dispConrContInfoLst.get(0).dispConrContHtmlInfoList.get(0).getContsCont();
        }
        return "";
    }

    /**
     * Unlike the other getters, returns null rather than "" when there is no event entry.
     */
    public String getEvtDispNo() {
        if (dispConrContInfoLst.size() > 0 && dispConrContInfoLst.get(0).dispConrContEvtInfoList.size() > 0) {
            return dispConrContInfoLst.get(0).dispConrContEvtInfoList.get(0).getEvtDispNo();
        }
        return null;
    }

    /**
     * The path is appended straight after the base URL. A null evtDispNo becomes the text "null"
     * through string concatenation.
     */
    public void clickMoreBtn(Context context, String evtDispNo) {
        String linkUrl = "shopmain/deal?dealId=" + evtDispNo;
        String url = AppContextHolder.getBaseUrl(context, true) + linkUrl;
        sendSubWeb(url, context);
    }

    public List<DispConrContImgInfoItem> getEbtqConrGrpImgList() {
        List<DispConrContImgInfoItem> list = new ArrayList<>();
        for (DispConrGrpInfoLstItem dispConrGrpInfoLstItem : dispConrGrpInfoLst) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrGrpInfoLstItem.dispConrContInfoLst) {
                for (DispConrContImgInfoItem dispConrContImgInfoItem : dispConrContInfoItem.dispConrContImgInfoList) {
                    if (!dispConrContImgInfoItem.getImgUrl().equals("")) {
                        list.add(dispConrContImgInfoItem);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Each group is added at most once, at its first content item holding an image with a
     * non-empty URL; groups without any such image are left out. Groups g1 (c1 no image, c2 with
     * image) and g2 (no images) give [g1].
     */
    public List<DispConrGrpInfoLstItem> getEbtqItemProcessing() {
        List<DispConrGrpInfoLstItem> list = new ArrayList<>();
        for (DispConrGrpInfoLstItem dispConrGrpInfoLstItem : dispConrGrpInfoLst) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrGrpInfoLstItem.dispConrContInfoLst) {
                boolean isOut = false;
                for (DispConrContImgInfoItem dispConrContImgInfoItem : dispConrContInfoItem.dispConrContImgInfoList) {
                    if (!dispConrContImgInfoItem.getImgUrl().equals("")) {
                        list.add(dispConrGrpInfoLstItem);
                        isOut = true;
                        break;
                    }
                }
                // Leaves this group's remaining content items so the same group is not added
                // again.
                if (isOut) break;
            }
        }
        return list;
    }

    /**
     * True only for "Y" in either case; null or any other value gives false.
     */
    public boolean isConrHideYn() {
        if (!"Y".equalsIgnoreCase(conrHideYn)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Milliseconds from now until dispEndDtime, parsed as "yyyy-MM-dd HH:mm:ss" in the default
     * time zone. A past end time gives a negative value. A parse failure, such as the default "",
     * gives 0, the same as an end time of exactly now.
     */
    public long time() {
        try {
            DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
            Date end = dateFormatter.parse(dispEndDtime);
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            Date current = cal.getTime();
            // Both Dates are epoch milliseconds, so the calendar's time zone does not change the
            // difference.
            return end.getTime() - (current.getTime());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True if any flat content item or any group reports data through its own checkData. The loops
     * do not stop early, so checkData runs on every element.
     */
    public boolean checkData() {
        boolean dispConrContInfoLstHasData = false;
        boolean dispConrGrpInfoLstHasData = false;

        if (dispConrContInfoLst.isEmpty()) {
            dispConrContInfoLstHasData = false;
        } else {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.checkData()) {
                    dispConrContInfoLstHasData = true;
                }
            }
        }

        if (dispConrGrpInfoLst.isEmpty()) {
            dispConrGrpInfoLstHasData = false;
        } else {
            for (DispConrGrpInfoLstItem dispConrGrpInfoLstItem : dispConrGrpInfoLst) {
                if (dispConrGrpInfoLstItem.checkData()) {
                    dispConrGrpInfoLstHasData = true;
                }
            }
        }


        if (dispConrContInfoLstHasData || dispConrGrpInfoLstHasData) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * This getter and the other title getters below all return the same dispConrNm.
     */
    public String getArTitle() {
        return dispConrNm;
    }

    public String getVrTitle() {
        return dispConrNm;
    }

    public int getListViewTypeNew() {
        return CornerItem.Companion.resolveViewType(conrId, null);
    }

    public String getLdfRankingMainTitle() {
        return dispConrNm;
    }

    /**
     * Builds one group holding one content item of type "01" whose products are the best product
     * list of ldfLnkPrd. The flat list is untouched, so checkProductDataExist does not see these
     * products.
     */
    public void setBestProductInfoToDispConrContPrdInfo(LdfLnkPrd ldfLnkPrd) {
        DispConrGrpInfoLstItem dispConrGrpInfoLstItem = new DispConrGrpInfoLstItem();
        DispConrContInfoItem dispConrContInfoItem = new DispConrContInfoItem();
        dispConrContInfoItem.contsTpCd = "01";
        dispConrContInfoItem.dispConrContPrdInfoList = ldfLnkPrd.getLdfLnkPrdInfo().getBestProductInfoList();
        dispConrGrpInfoLstItem.dispConrContInfoLst.add(dispConrContInfoItem);

        // Any earlier groups are discarded, so the built group becomes the only one.
        dispConrGrpInfoLst.clear();
        dispConrGrpInfoLst.add(dispConrGrpInfoLstItem);
    }

    public String getRecommendedProductsTitle() {
        return dispConrNm;
    }

    public String getReviewTitle() {
        return dispConrNm;
    }
}
