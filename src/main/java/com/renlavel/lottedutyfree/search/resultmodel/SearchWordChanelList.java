/*
 * Bundles the related-word list, a Common object and a shop number into one value built by the
 * constructor. Unlike the Gson models it has no annotations. Its getters return the stored
 * references, so the list stays shared with the caller that built it.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

import com.renlavel.lottedutyfree.search.result.data.Common;
import com.renlavel.lottedutyfree.search.result.data.ConnectionWordList;
import java.util.List;

/**
 * 검색어 결과 = 서버값 모델
 */
public class SearchWordChanelList {
    private List<ConnectionWordList> wordLists;
    private Common common;
    private String chanelShopNo;


    public SearchWordChanelList(List<ConnectionWordList> wordLists, Common common, String chanelShopNo) {
        this.wordLists = wordLists;
        this.common = common;
        this.chanelShopNo = chanelShopNo;
    }

    public List<ConnectionWordList> getWordLists() {
        return wordLists;
    }

    public Common getCommon() {
        return common;
    }

    public String getChanelShopNo() {
        return chanelShopNo;
    }
}
