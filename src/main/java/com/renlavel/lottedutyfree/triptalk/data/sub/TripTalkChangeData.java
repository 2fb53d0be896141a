/*
 * Carries what changed for one list item: reload and delete flags, new recommendation and comment
 * counts, the selected position and bbcNo. It is Serializable and Gson-mapped, and the getter and
 * setter pair uses the name searchListSelectData for the field whose JSON key is "placeData".
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent;

import java.io.Serializable;

public class TripTalkChangeData implements Serializable {

    @Expose
    @SerializedName("placeData")
    public ListSelectEvent searchListSelectEvent;
    @Expose
    @SerializedName("isReload")
    public boolean isReload = false;
    @Expose
    @SerializedName("isDeleteList")
    public boolean isDeleteList = false;// 삭제만한다 Y
    @Expose
    @SerializedName("isRecommCntChnage")
    public boolean isRecommCntChnage = false;// 추천수 변경
    /**
     * The counts and selectPos start at -1, which is no valid list index, so an unset position
     * stays distinct from position 0.
     */
    @Expose
    @SerializedName("intRecommCnt")
    public int intRecommCnt = -1;
    @Expose
    @SerializedName("isCmntCntChange")
    public boolean isCmntCntChange = false;// 덧글 변경
    @Expose
    @SerializedName("intCmntCnt")
    public int intCmntCnt = -1;
    @Expose
    @SerializedName("selectPos")
    public int selectPos = -1;
    @Expose
    @SerializedName("bbcNo")
    public String bbcNo = "";

    public TripTalkChangeData() {
    }

    public ListSelectEvent getSearchListSelectData() {
        return searchListSelectEvent;
    }

    public void setSearchListSelectData(ListSelectEvent tripTalkSearchListData) {
        this.searchListSelectEvent = tripTalkSearchListData;
    }
}
