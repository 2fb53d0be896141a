/*
 * Deprecated Gson model with six string fields, each bound by SerializedName to the JSON key of
 * the same name. Nothing here converts or checks the values, so each one is kept exactly as the
 * server sent it.
 */
package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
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
