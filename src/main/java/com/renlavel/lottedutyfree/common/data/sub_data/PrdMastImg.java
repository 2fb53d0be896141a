/*
 * Describes one product master image and builds its URL by joining the stored path and file name.
 * imgFileNm and imgPath carry no Expose, so a Gson instance that excludes fields without it skips
 * them.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdMastImg {

    @SerializedName("imgFileNm")
    public String imgFileNm;

    @SerializedName("imgPath")
    public String imgPath;

    @Expose
    @SerializedName("prdImgFilePathNm")
    private String prdImgFilePathNm;

    @Expose
    @SerializedName("prdImgNm")
    private String prdImgNm;

    @Expose
    @SerializedName("prdOptNo")
    private String prdOptNo;

    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;                                // 성인상품여부

    public String getImgUrl() {
        // Plain concatenation with no separator: path "a/img/" and name "p1.jpg" give
        // "a/img/p1.jpg", so the path must end with its own slash; if either part is null, the
        // result is an empty string.
        if(prdImgFilePathNm != null && prdImgNm != null) {
            return prdImgFilePathNm + prdImgNm;
        }else{
            return "";
        }
    }

    public String getPrdImgFilePathNm() {
        return prdImgFilePathNm;
    }

    public String getPrdImgNm() {
        return prdImgNm;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public void setPrdImgFilePathNm(String prdImgFilePathNm) {
        this.prdImgFilePathNm = prdImgFilePathNm;
    }

    public void setPrdImgNm(String prdImgNm) {
        this.prdImgNm = prdImgNm;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }


}
