/*
 * Gson-mapped row of six strings, held in a list under prdInqTpList by QnaHeaderResponse. Each
 * field is null when its key is absent, and nothing here parses dtlAplyStrtDtime, so it stays raw
 * text.
 */
package com.renlavel.lottedutyfree.productdetail.data.qna;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdInqTpList {
    @Expose
    @SerializedName("cdDesc")
    public String cdDesc;
    @Expose
    @SerializedName("comCd")
    public String comCd;
    @Expose
    @SerializedName("comCdTrns")
    public String comCdTrns;
    @Expose
    @SerializedName("comGrpCd")
    public String comGrpCd;
    @Expose
    @SerializedName("comGrpCdTrns")
    public String comGrpCdTrns;
    @Expose
    @SerializedName("dtlAplyStrtDtime")
    public String dtlAplyStrtDtime;
}
