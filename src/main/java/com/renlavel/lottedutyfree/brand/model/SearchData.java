/*
 * Maps the "Data" array to a list of BrandRowList, each carrying its own Rows.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchData {

    @Expose
    @SerializedName("Data")
    public List<BrandRowList> searchResult;

}
