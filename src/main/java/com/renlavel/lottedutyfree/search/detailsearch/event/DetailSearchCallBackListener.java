/*
 * Callback from the detail search screen back to its caller to close it, to reset it, or to
 * deliver the chosen filters for a uid, grouped by filter key.
 */
package com.renlavel.lottedutyfree.search.detailsearch.event;

import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 상세검색 결과 값 전달
 */
public interface DetailSearchCallBackListener {

    void onClose();

    void onCallBackData(int uid, HashMap<String, ArrayList<SearchFilter>> map);

    void onReset();
}
