/*
 * Turns Gson-mapped path fields into media URLs. Each URL method returns the base plus a full-path
 * field as is when that field is non-empty. Otherwise it builds the path from imgPath and
 * imgSysFileNm, which the two video methods rewrite based on videoStatCd and on whether imgPath
 * contains Vertical or Horizontal. isVideo tests appxFileSctCd and isVideoStatCd tests
 * videoStatCd, two separate fields. No method here reads the long counters or the search strings.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import android.text.TextUtils;

import java.io.Serializable;

import app.config.HomeInfoStore;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable media entry. Its URLs are all built on the display image base URL from
 * HomeInfoStore.
 */
public class ReviewImg implements Serializable {
    @Expose
    @SerializedName("appxFileSctCd")
    public String appxFileSctCd;
    @Expose
    @SerializedName("firstIndex")
    public long firstIndex;
    @Expose
    @SerializedName("imgFullPath")
    public String imgFullPath;
    @Expose
    @SerializedName("imgPath")
    public String imgPath;
    @Expose
    @SerializedName("imgSysFileNm")
    public String imgSysFileNm;
    @Expose
    @SerializedName("lastIndex")
    public long lastIndex;
    @Expose
    @SerializedName("pageIndex")
    public long pageIndex;
    @Expose
    @SerializedName("pageSize")
    public long pageSize;
    @Expose
    @SerializedName("pageUnit")
    public long pageUnit;
    @Expose
    @SerializedName("recordCountPerPage")
    public long recordCountPerPage;
    @Expose
    @SerializedName("searchCondition")
    public String searchCondition;
    @Expose
    @SerializedName("searchKeyword")
    public String searchKeyword;
    @Expose
    @SerializedName("totalCount")
    public long totalCount;
    @Expose
    @SerializedName("videoFullPath")
    public String videoFullPath;
    @Expose
    @SerializedName("videoMuteYn")
    public String videoMuteYn;
    @Expose
    @SerializedName("videoStatCd")
    public String videoStatCd;



    public String getImgUrl() {
        // A null base URL is concatenated as the text "null". Example: base B, empty imgFullPath,
        // imgPath "/p/" and imgSysFileNm "a.jpg" give "B/p/a.jpg".
        String uri = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        if (!TextUtils.isEmpty(imgFullPath)) {
            return uri + imgFullPath;
        } else {
            return uri + imgPath + imgSysFileNm;
        }
    }

    /**
     * List thumbnail url
     *
     * @param prdNo 상품번호
     * @return {@link String}
     */
    public String getVideoThumbnail(String prdNo) {
        String uri = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        if (!TextUtils.isEmpty(imgFullPath)) {
            return uri + imgFullPath;
        } else if (isVideoStatCd()) {
            // imgSysFileNm must contain a dot; otherwise lastIndexOf gives -1 and substring
            // throws. ext keeps the dot, for example ".mp4".
            String ext = imgSysFileNm.substring(imgSysFileNm.lastIndexOf("."));
            if (imgPath.contains("Vertical") || imgPath.contains("Horizontal")) {
                // Example: imgPath "/x/origin/Vertical/" and imgSysFileNm "v.mp4" give B +
                // "/x/assets/Vertical/v/Thumbnails/v_720.0000000.jpg/dims/resize/375x350". replace
                // swaps every occurrence of ext and of "origin", not only the last.
                return uri + imgPath.replace("origin", "assets")
                        + imgSysFileNm.replace(ext, "")
                        + "/Thumbnails/"
                        + imgSysFileNm.replace(ext, "_" + 720 + ".0000000.jpg"
                        + "/dims/resize/"
                        + 375 + "x" + 350);
            } else {
                // Same layout, but with "-thum-00001.png" as the suffix, used when imgPath
                // contains neither Vertical nor Horizontal.
                return uri + imgPath.replace("origin", "assets")
                        + imgSysFileNm.replace(ext, "")
                        + "/Thumbnails/"
                        + imgSysFileNm.replace(ext, "_" + 720 + "-thum-00001.png"
                        + "/dims/resize/"
                        + 375 + "x" + 350);
            }
        } else {
            String ext = imgSysFileNm.substring(imgSysFileNm.lastIndexOf("."));
            if (imgPath.contains("Vertical") || imgPath.contains("Horizontal")) {
                // Example: prdNo "P", imgPath
                // "/temp/upload/contents/images/prd-cnmt-media/origin/Vertical/" and name
                // "P_v.mp4" give B + "/contents/images/prd-cnmt-img/thum_v.jpg". The replaces run
                // in order, so the folder swap matches only after "/temp/upload/" has become "/".
                return uri
                        + imgPath.replace("/temp/upload/", "/").replace("/contents/images/prd-cnmt-media/origin/", "/contents/images/prd-cnmt-img/")
                        .replace("Vertical/", "")
                        .replace("Horizontal/", "")
                        + "thum_" + imgSysFileNm.replace(prdNo + "_", "").replace(ext, ".jpg");
            } else {
                return uri + imgPath.replace("/temp/upload/", "/").replace("/contents/images/prd-cnmt-media/origin/", "/contents/images/prd-cnmt-img/")
                        + "thum_" + imgSysFileNm.replace(prdNo + "_", "").replace(ext, ".jpg");
            }
        }
    }

    public String getVideoUrl() {
        String uri = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        // Example with empty videoFullPath, videoStatCd "02", imgPath "/x/origin/" and
        // imgSysFileNm "v.mp4": B + "/x/assets/v/HLS/v.m3u8", an HLS playlist path. Any other
        // videoStatCd returns the raw imgPath + imgSysFileNm.
        if (!TextUtils.isEmpty(videoFullPath)) {
            return uri + videoFullPath;
        } else {
            if ("02".equalsIgnoreCase(videoStatCd)) {
                String ext = imgSysFileNm.substring(imgSysFileNm.lastIndexOf("."));
                return uri + imgPath.replace("origin", "assets") + imgSysFileNm.replace(ext, "") + "/HLS/" + imgSysFileNm.replace(ext, ".m3u8");
            } else {
                return uri + imgPath + imgSysFileNm;
            }
        }
    }

    /**
     * Reads appxFileSctCd, not videoStatCd, so this can return true while isVideoStatCd returns
     * false.
     */
    public boolean isVideo() {
        return "02".equalsIgnoreCase(appxFileSctCd);
    }

    public boolean isVideoStatCd() {
        return "02".equalsIgnoreCase(videoStatCd);
    }



}
