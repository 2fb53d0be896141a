/*
 * Search request data: a keyword plus an optional category code and name, an optional View and a
 * category flag. Each constructor sets a larger subset of these. Anything not passed keeps its
 * default: "" for the category code and name, null for the view and false for isCate.
 */
package com.renlavel.lottedutyfree.common.link;

import android.view.View;

public class SearchInfo {
    String keyWord;
    String cateCode = "";
    String cateName = "";
    View view = null;
    boolean isCate;
    public SearchInfo(String keyWord) {
        this.keyWord = keyWord;
    }
    public SearchInfo(String keyWord, View view) {
        this.keyWord = keyWord;
        this.view = view;
    }
    /**
     * Category code and name are stored as given, so a null argument replaces the "" default with
     * null.
     */
    public SearchInfo(String keyWord, String cateCode, String cateName) {
        this.keyWord = keyWord;
        this.cateCode = cateCode;
        this.cateName = cateName;
    }
    public SearchInfo(String keyWord, String cateCode, String cateName, View view) {
        this.keyWord = keyWord;
        this.cateCode = cateCode;
        this.cateName = cateName;
        this.view = view;
    }
    public SearchInfo(String keyWord, String cateCode, String cateName, View view, boolean isCate) {
        this.keyWord = keyWord;
        this.cateCode = cateCode;
        this.cateName = cateName;
        this.view = view;
        this.isCate = isCate;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getCateCode() {
        return cateCode;
    }

    public String getCateName() {
        return cateName;
    }

    public View getView() {
        return view;
    }
    public boolean getCate(){return isCate;}
}
