/*
 * Holds two string settings that Gson writes straight into public fields, with no accessors or
 * checks.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.close;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 앱폐쇄 환경설정 정보
 */
public class AppCommon {

    @Expose
    @SerializedName("conrNo1")
    public String conrNo1;
    @Expose
    @SerializedName("shopNo")
    public String shopNo;
}
