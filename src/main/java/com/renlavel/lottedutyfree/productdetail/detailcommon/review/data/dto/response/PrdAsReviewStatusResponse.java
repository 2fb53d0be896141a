/*
 * Carries the review statistics, the survey answer summaries and the AI summary text with its
 * tooltip for a product's review area, all bound by Gson.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdasStatsInfo;

public class PrdAsReviewStatusResponse {
    /**
     * PrdasStatsInfo is the type imported from the productdetail.data.review package.
     */
    @Expose
    @SerializedName("prdasStatsInfo")
    public PrdasStatsInfo prdasStatsInfo;
    @Expose
    @SerializedName("survAnsInfoList")
    public List<SurvAnsInfoList> survAnsInfoList;

    @Expose
    @SerializedName("prdasAiSmryCont")
    public String prdasAiSmryCont; //리뷰 AI 컨텐츠

    @Expose
    @SerializedName("prdasAiSmryContToolTip")
    public String prdasAiSmryContToolTip; //리뷰 AI 컨텐츠 툴 팁

    /**
     * Rebuilds the filtered list on every call just to test whether any survey item passed the
     * filter.
     */
    public boolean isSurvAnsInfoList() {
        return (getUseSurvAnsInfoList().size() > 0);
    }

    /**
     * Keeps only entries whose getSurvAnsTotcnt is at least 10 (greater than 9), in their original
     * order; a null or empty source gives a new empty list, never null.
     */
    public List<SurvAnsInfoList> getUseSurvAnsInfoList() {
        List<SurvAnsInfoList> resultList = new ArrayList<>();
        if (survAnsInfoList != null && survAnsInfoList.size() > 0) {
            for (SurvAnsInfoList surv : survAnsInfoList) {
                if (surv.getSurvAnsTotcnt() > 9) resultList.add(surv);
            }
        }
        return resultList;
    }
}
