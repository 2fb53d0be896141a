/*
 * Maps a member notice response from JSON with Gson: the key mbrNtcTntfInfoList fills the
 * differently spelled list field, and each notice carries a background color and an image with its
 * link, path and file name.
 */
package com.renlavel.lottedutyfree.home.membernotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberNoticeResult {

    /**
     * Stays null when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("mbrNtcTntfInfoList")
    public List<NoticeItem> mbrNtcTntfInfoLst = null;

    public List<NoticeItem> getMbrNtcTntfInfoLst() {
        return mbrNtcTntfInfoLst;
    }

    public class NoticeItem {
        @Expose
        @SerializedName("bgColor")
        public String bgColor;

        @Expose
        @SerializedName("dispImgInfo")
        public NoticeImage dispImgInfo;

        public class NoticeImage {
            @Expose
            @SerializedName("linkUrl")
            public String linkUrl;

            @Expose
            @SerializedName("imgPath")
            public String imgPath;

            @Expose
            @SerializedName("imgSysFileNm")
            public String imgSysFileNm;
        }
    }
}
