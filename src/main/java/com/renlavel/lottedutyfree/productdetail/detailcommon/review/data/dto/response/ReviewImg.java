/*
 * Describes one review attachment and builds its image, thumbnail and video URLs. Each URL starts
 * from the display image base URL, which is read from the HomeInfoStore singleton on every call. A
 * non-empty full path (imgFullPath or videoFullPath) is appended as it is. Otherwise the URL is
 * put together from imgPath and imgSysFileNm, with a different layout when videoStatCd is "02".
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import android.text.TextUtils;

import app.config.HomeInfoStore;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 상품상세 > 리뷰 본문 이미지 정보
 */
public class ReviewImg implements Serializable {
    @Expose
    @SerializedName("pageIndex")
    public long pageIndex;
    @Expose
    @SerializedName("pageUnit")
    public long pageUnit;
    @Expose
    @SerializedName("pageSize")
    public long pageSize;
    @Expose
    @SerializedName("firstIndex")
    public long firstIndex;
    @Expose
    @SerializedName("lastIndex")
    public long lastIndex;
    @Expose
    @SerializedName("recordCountPerPage")
    public long recordCountPerPage;
    @Expose
    @SerializedName("totalCount")
    public long totalCount;
    @Expose
    @SerializedName("searchKeyword")
    public String searchKeyword;
    @Expose
    @SerializedName("searchCondition")
    public String searchCondition;
    /**
     * Stored file name; the URL builders take its extension from the last dot.
     */
    @Expose
    @SerializedName("imgSysFileNm")
    public String imgSysFileNm;
    @Expose
    @SerializedName("imgFullPath")
    public String imgFullPath;
    @Expose
    @SerializedName("imgPath")
    public String imgPath;
    @Expose
    @SerializedName("appxFileSctCd")
    public String appxFileSctCd;
    @Expose
    @SerializedName("videoStatCd")
    public String videoStatCd;
    @Expose
    @SerializedName("videoMuteYn")
    public String videoMuteYn;
    @Expose
    @SerializedName("videoFullPath")
    public String videoFullPath;        // 값이 있을 경우 fullpath 사용

    /**
     * When imgFullPath is empty, imgSysFileNm must contain a dot and imgPath must be set, because
     * the extension is cut at the last dot; prdNo is used only when videoStatCd is not "02".
     */
    public String getVideoThumbnail(String prdNo) {
        String dispImgUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        String videoThumbUrl = "";
        if (!TextUtils.isEmpty(imgFullPath)) {
            videoThumbUrl = dispImgUrl + imgFullPath;
        } else {
            if (isVideoStatCd()) {
                // The path has "origin" replaced by "assets", then the file name without its
                // extension is added as a folder. For imgPath "/a/origin/" and "clip.mp4" outside
                // the Vertical and Horizontal layouts the result is base +
                // "/a/assets/clip/Thumbnails/clip_720-thum-00001.png/dims/resize/375x350".
                String ext = imgSysFileNm.substring(imgSysFileNm.lastIndexOf("."));
                // Paths with Vertical or Horizontal use the _720.0000000.jpg name instead of the
                // png one.
                if (imgPath.contains("Vertical") || imgPath.contains("Horizontal")) {
                    videoThumbUrl = dispImgUrl + imgPath.replace("origin", "assets")
                            + imgSysFileNm.replace(ext, "") +
                            "/Thumbnails/" + imgSysFileNm.replace(ext, "_720.0000000.jpg" + "/dims/resize/375x350");
                } else {
                    videoThumbUrl = dispImgUrl + imgPath.replace("origin", "assets")
                            + imgSysFileNm.replace(ext, "") +
                            "/Thumbnails/" + imgSysFileNm.replace(ext, "_720-thum-00001.png" + "/dims/resize/375x350");
                }
            } else {
                // Rewrites the upload and media folders to the image folder, drops the prdNo
                // prefix and switches the extension to .jpg after "thum_". For example prdNo "10",
                // imgPath "/temp/upload/x/" and "10_v.mp4" give base + "/x/thum_v.jpg".
                String ext = imgSysFileNm.substring(imgSysFileNm.lastIndexOf("."));
                // Vertical and Horizontal layouts also drop those folder names from the path.
                if (imgPath.contains("Vertical") || imgPath.contains("Horizontal")) {
                    videoThumbUrl = dispImgUrl + imgPath.replace("/temp/upload/", "/")
                            .replace("/contents/images/prd-cnmt-media/origin/", "/contents/images/prd-cnmt-img/")
                            .replace("Vertical/", "").replace("Horizontal/", "")
                            + "thum_" + imgSysFileNm.replace(prdNo + "_", "").replace(ext, ".jpg");
                } else {
                    videoThumbUrl = dispImgUrl + imgPath.replace("/temp/upload/", "/")
                            .replace("/contents/images/prd-cnmt-media/origin/", "/contents/images/prd-cnmt-img/")
                            + "thum_" + imgSysFileNm.replace(prdNo + "_", "").replace(ext, ".jpg");
                }
            }
        }
        return videoThumbUrl;
    }

    /**
     * Compares appxFileSctCd with "02" without regard to case; PrdAs applies this to the first
     * attachment.
     */
    public boolean isVideo() {
        return "02".equalsIgnoreCase(appxFileSctCd);
    }

    /**
     * A non-empty imgFullPath wins; otherwise this joins the base URL, imgPath and imgSysFileNm
     * unchanged.
     */
    public String getImgUrl() {
        String dispImgUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        String videoThumbUrl;
        if (!TextUtils.isEmpty(imgFullPath)) {
            videoThumbUrl = dispImgUrl + imgFullPath;
        } else {
            videoThumbUrl = dispImgUrl + imgPath + imgSysFileNm;
        }
        return videoThumbUrl;
    }

    public boolean isVideoStatCd() {
        return "02".equalsIgnoreCase(videoStatCd);
    }

    /**
     * Prefers videoFullPath. Otherwise, with videoStatCd "02", it gives an HLS playlist, e.g.
     * imgPath "/a/origin/" and "clip.mp4" give base + "/a/assets/clip/HLS/clip.m3u8"; in any other
     * state it gives the stored file path, as getImgUrl does.
     */
    public String getVideoUrl() {
        String dispImgUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        String videoUrl = "";
        if (!TextUtils.isEmpty(videoFullPath)) {
            videoUrl = dispImgUrl + videoFullPath;
        } else {
            if ("02".equalsIgnoreCase(videoStatCd)) {
                String ext = imgSysFileNm.substring(imgSysFileNm.lastIndexOf("."));
                videoUrl = dispImgUrl + imgPath.replace("origin", "assets") + imgSysFileNm.replace(ext, "") + "/HLS/" + imgSysFileNm.replace(ext, ".m3u8");
            } else {
                videoUrl = dispImgUrl + imgPath + imgSysFileNm;
            }
        }
        return videoUrl;
    }
}
