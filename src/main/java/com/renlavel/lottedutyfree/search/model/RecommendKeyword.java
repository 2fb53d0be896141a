/*
 * Gson model for one recommended search word in SearchConfigResult. It maps abbreviated server
 * keys to readable field names.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendKeyword {

    @Expose
    @SerializedName("srchw")
    private String keyword;

    @Expose
    @SerializedName("assocSrchw")
    private String assocKeyword;

    /**
     * The advertisement type comes as a code and a name, and only the name has a getter.
     */
    @Expose
    @SerializedName("schwndwAdvTpCd")
    private String advTypeCode;

    @Expose
    @SerializedName("schwndwAdvTpNm")
    private String advTypeName;

    /**
     * No getter reads this connection type code; getConnectUrl returns only the URL stored beside
     * it.
     */
    @Expose
    @SerializedName("srchwCnctTpCd")
    private String connectTypeCode;

    @Expose
    @SerializedName("cnctUrl")
    private String connectUrl;

    public String getConnectUrl() {
        return connectUrl;
    }

    public String getAdvTypeName() {
        return advTypeName;
    }

    public String getKeyword() {
        return keyword;
    }
}
