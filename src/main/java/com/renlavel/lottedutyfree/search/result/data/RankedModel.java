/*
 * Plain holder built in code through its constructor rather than by Gson, grouping a list of
 * RankedPrdList entries with two Strings, regYN and searchWord.
 */
package com.renlavel.lottedutyfree.search.result.data;

import java.util.List;

public class RankedModel {
    private List<RankedPrdList> data;

    private String regYN;

    private String searchWord;

    /**
     * Stores the given list reference itself, so later changes to that list show through getData.
     */
    public RankedModel(List<RankedPrdList> data, String regYN, String searchWord) {
        this.data = data;
        this.regYN = regYN;
        this.searchWord = searchWord;
    }

    public List<RankedPrdList> getData() {
        return data;
    }

    public String getRegYN() {
        return regYN;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setData(List<RankedPrdList> data) {
        this.data = data;
    }

    public void setRegYN(String regYN) {
        this.regYN = regYN;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }


}
