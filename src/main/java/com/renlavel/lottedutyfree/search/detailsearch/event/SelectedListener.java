package com.renlavel.lottedutyfree.search.detailsearch.event;

import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 선택 이벤트를 클라이언트로 전달
 */
public interface SelectedListener {
    /**
     * pdata is typed as Object, so receivers must cast it to the type they expect.
     */
    void setTitleSelectedListener(int uid, String title, Object pdata, int position);

    /**
     * 선택된 필터 값 전달
     *
     * @param maps 키별 선택된 필터 목록
     */
    void setItemSelectedListener(int uid, HashMap<String, ArrayList<SearchFilter>> maps);
}
