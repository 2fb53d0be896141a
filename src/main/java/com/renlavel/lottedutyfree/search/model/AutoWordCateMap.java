/*
 * Holds the category list that AutoWordCateMapAdapter fills by writing this package-private field
 * directly, one entry per key of a JSON object.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AutoWordCateMap {
    @Expose
    @SerializedName("autoWordCateMap")
    ArrayList<AutoWordCate> autoWordCateMap;
}
