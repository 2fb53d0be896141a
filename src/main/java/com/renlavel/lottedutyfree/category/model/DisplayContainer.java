/*
 * Gson model of a display corner with its template number, groups, contents and a Y/N hide flag,
 * plus helpers that test the flag and the template.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisplayContainer {
    @Expose
    @SerializedName("dispConrTmplNo")
    public String templateNo;


    @Expose
    @SerializedName("dispConrGrpInfoLst")
    public List<DisplayGroup> groups = null;


    @Expose
    @SerializedName("conrHideYn")
    public String hideYn;

    @Expose
    @SerializedName("dispConrContInfoLst")
    public List<ContentItem> contents = null;


    /**
     * Case-insensitive match on "Y"; null or any other value counts as visible.
     */
    public boolean isHidden() {
        return "Y".equalsIgnoreCase(this.hideYn);
    }

    /**
     * The argument must be non-null; a null stored template number gives false.
     */
    public boolean matchesTemplate(String templateNo) {
        return templateNo.equalsIgnoreCase(this.templateNo);
    }

}
