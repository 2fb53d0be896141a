/*
 * Maps a PrdasStatsInfo block and a list of SurvAnsInfoList entries. It offers a filtered copy of
 * that list and a boolean test built on the copy.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdAsReviewStatusResponse {
    @Expose
    @SerializedName("prdasStatsInfo")
    public PrdasStatsInfo prdasStatsInfo;
    @Expose
    @SerializedName("survAnsInfoList")
    public List<SurvAnsInfoList> survAnsInfoList;

    public List<SurvAnsInfoList> getUseSurvAnsInfoList() {
        List<SurvAnsInfoList> list = new ArrayList<>();
        if (this.survAnsInfoList != null && this.survAnsInfoList.size() > 0) {
            for (SurvAnsInfoList info : this.survAnsInfoList) {
                // Keeps entries whose total is above 9, so 10 passes and 9 is dropped. The result
                // is a new list and is never null.
                if (info.getSurvAnsTotcnt() > 9) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    public boolean isSurvAnsInfoList() {
        // Rebuilds the filtered list on each call only to test its size.
        return getUseSurvAnsInfoList().size() > 0;
    }
}
