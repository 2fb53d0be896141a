/*
 * Gson data holder for one SNS entry in a share response, with all fields kept as strings.
 * getImgUrl builds the entry's image address from a caller-given base and two of these fields.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnsInfoList {

    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;

    @Expose
    @SerializedName("dvcCd")
    public String dvcCd;

    @Expose
    @SerializedName("langCd")
    public String langCd;

    @Expose
    @SerializedName("snsImgFileNm")
    public String snsImgFileNm;

    @Expose
    @SerializedName("snsImgFilePathNm")
    public String snsImgFilePathNm;

    @Expose
    @SerializedName("snsImgSysFileNm")
    public String snsImgSysFileNm;

    @Expose
    @SerializedName("snsNm")
    public String snsNm;

    @Expose
    @SerializedName("snsTpCd")
    public String snsTpCd;

    @Expose
    @SerializedName("snsUrlFull")
    public String snsUrlFull;

    @Expose
    @SerializedName("snsUrlShort")
    public String snsUrlShort;

    @Expose
    @SerializedName("sortTrn")
    public String sortTrn;

    @Expose
    @SerializedName("useYn")
    public String useYn;

    /**
     * Plain concatenation with no separator added. For example, base "B/", path "p/" and file
     * "f.png" give "B/p/f.png". A null part appears as the text "null".
     */
    public String getImgUrl(String baseUrl) {
        return baseUrl + snsImgFilePathNm + snsImgSysFileNm;
    }
}
