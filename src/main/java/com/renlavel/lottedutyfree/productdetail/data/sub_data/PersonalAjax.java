/*
 * Wraps a list of DispConrInfoRslt read from dispConrInfoRsltList. The field stays null when the
 * key is absent, so check it before iterating.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.category.model.DispConrInfoRslt;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalAjax{

    @Expose
    @SerializedName("dispConrInfoRsltList")
    public List<DispConrInfoRslt> dispConrInfoRsltList;
}
