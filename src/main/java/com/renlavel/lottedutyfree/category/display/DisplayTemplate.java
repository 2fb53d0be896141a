/*
 * Gson model for a display template: a template number plus two optional lists, one of display
 * groups and one of contents groups placed directly on the template.
 */
package com.renlavel.lottedutyfree.category.display;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisplayTemplate {
    @Expose
    @SerializedName("dispConrGrpInfoLst")
    public List<DisplayGroup> dispConrGrpInfoLst = null;
    @Expose
    @SerializedName("dispConrTmplNo")
    public String dispConrTmplNo;
    @Expose
    @SerializedName("dispConrContInfoLst")
    public List<ContentsGroup> dispConrContInfoLst = null;
}
