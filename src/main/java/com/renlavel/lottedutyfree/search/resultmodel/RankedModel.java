/*
 * Bundles a list of RankedPrdList entries with two Strings so they can be passed around as one
 * value. It has no Gson annotations and only stores and returns what it is given.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

import com.renlavel.lottedutyfree.search.result.data.RankedPrdList;
import java.util.List;

public class RankedModel {
    private List<RankedPrdList> data;
    private String regYN;
    private String searchWord;

    /**
     * The list reference is stored as given, not copied. Later changes to that list by the caller
     * show up through getData.
     */
    public RankedModel(List<RankedPrdList> data, String regYN, String searchWord){
        this.data = data;
        this.regYN = regYN;
        this.searchWord = searchWord;
    }

    public List<RankedPrdList> getData() {
        return data;
    }

    public void setData(List<RankedPrdList> data) {
        this.data = data;
    }

    public String getRegYN() { return regYN; }

    public void setRegYN(String regYN) { this.regYN = regYN; }

    public String getSearchWord() { return searchWord; }

    public void setSearchWord(String searchWord) { this.searchWord = searchWord; }
}
