package com.renlavel.lottedutyfree.productdetail.offline.data.dto;

import json.Expose;
import json.JsonKey;

/**
 * Fields start as empty strings rather than null, so reads need no null check.
 */
public class GpsUseItem {
    @Expose
    @JsonKey("resultGpsUseDtlCd")
    public String resultGpsUseDtlCd = "";
    @Expose
    @JsonKey("resultBrchCd")
    public String resultBrchCd = "";
    @Expose
    @JsonKey("avaTimeYn")
    public String avaTimeYn = "";
    @Expose
    @JsonKey("avaTime")
    public String avaTime = "";
}
