package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import android.text.TextUtils;

import app.config.HomeInfoStore;

import java.io.Serializable;

import p7.a_2;
import p7.c_2;

/**
 * 상품상세 > 리뷰 본문 이미지 정보
 */
public class ReviewImg implements Serializable {
    /**
     * Paging and search fields arrive with each attachment. URL building uses only the file and
     * path fields.
     */
    @a_2
    @c_2("pageIndex")
    public long pageIndex;
    @a_2
    @c_2("pageUnit")
    public long pageUnit;
    @a_2
    @c_2("pageSize")
    public long pageSize;
    @a_2
    @c_2("firstIndex")
    public long firstIndex;
    @a_2
    @c_2("lastIndex")
    public long lastIndex;
    @a_2
    @c_2("recordCountPerPage")
    public long recordCountPerPage;
    @a_2
    @c_2("totalCount")
    public long totalCount;
    @a_2
    @c_2("searchKeyword")
    public String searchKeyword;
    @a_2
    @c_2("searchCondition")
    public String searchCondition;
    @a_2
    @c_2("imgSysFileNm")
    public String imgSysFileNm;
    @a_2
    @c_2("imgFullPath")
    public String imgFullPath;
    @a_2
    @c_2("imgPath")
    public String imgPath;
    @a_2
    @c_2("appxFileSctCd")
    public String appxFileSctCd;
    @a_2
    @c_2("videoStatCd")
    public String videoStatCd;
    @a_2
    @c_2("videoMuteYn")
    public String videoMuteYn;
    @a_2
    @c_2("videoFullPath")
    public String videoFullPath;        // 값이 있을 경우 fullpath 사용

    /**
     * A non-empty imgFullPath wins. Otherwise the URL is built from imgPath and imgSysFileNm,
     * whose extension starts at the last dot.
     */
    public String getVideoThumbnail(String prdNo) {
        String dispImgUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        String videoThumbUrl = "";
        if (!TextUtils.isEmpty(imgFullPath)) {
            videoThumbUrl = dispImgUrl + imgFullPath;
        } else {
            if (isVideoStatCd()) {
                // For example, "abc.mp4" gives the extension ".mp4", the folder "abc" and the file
                // "abc_720.0000000.jpg/dims/resize/375x350".
                String ext = imgSysFileNm.substring(imgSysFileNm.lastIndexOf("."));
                // Paths containing Vertical or Horizontal use a different thumbnail file pattern
                // from other paths.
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
                // The path is remapped from the upload and media folders to the image folder,
                // orientation folders are dropped, and the prdNo_ prefix is removed, e.g.
                // "123_a.mp4" becomes "thum_a.jpg".
                String ext = imgSysFileNm.substring(imgSysFileNm.lastIndexOf("."));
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
     * isVideo tests appxFileSctCd and isVideoStatCd tests videoStatCd. Both match "02" only.
     */
    public boolean isVideo() {
        return "02".equalsIgnoreCase(appxFileSctCd);
    }

    /**
     * Prefixes the display image base URL to imgFullPath when set, else to imgPath + imgSysFileNm.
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
     * A non-empty videoFullPath wins. With videoStatCd "02" an HLS playlist is derived under the
     * assets folder, e.g. "abc.mp4" becomes "abc/HLS/abc.m3u8". Otherwise the URL points to the
     * uploaded file itself.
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
