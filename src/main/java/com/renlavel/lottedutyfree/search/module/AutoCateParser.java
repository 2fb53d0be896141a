package com.renlavel.lottedutyfree.search.module;

import com.renlavel.lottedutyfree.search.model.AutoItem;
import com.renlavel.lottedutyfree.search.model.AutoWordCateMapItem;

import java.util.ArrayList;
import java.util.List;

public class AutoCateParser {

    // 키워드와 제목이 같은 카테고리 맵 항목을 모은다. 직전 항목과 제목이 같으면 건너뛴다.
    public static ArrayList<AutoWordCateMapItem> setAutoCateResultData(List<AutoItem> autoCate, ArrayList<AutoWordCateMapItem> autoCateMap) {

        ArrayList<AutoWordCateMapItem> parsingData = new ArrayList<>();

        if (autoCate != null && autoCate.size() > 0) {
            for (AutoItem item : autoCate) {
                AutoWordCateMapItem data = null;
                if (item.getKeyword() != null && item.getKeyword().length() > 0) {
                    // indexOf returns the first equal element, so duplicate items resolve to the
                    // first position. The index counts all of autoCate, while parsingData holds
                    // only matched entries.
                    int index = autoCate.indexOf(item);

                    if (parsingData.size() > 0) { // 이전 데이터가 있을때
                        // index <= size keeps get(index - 1) within parsingData. For example,
                        // index 2 with 2 entries compares against entry 1. A larger index drops
                        // the item.
                        if (index <= parsingData.size() && !parsingData.get(index - 1).getTitle().trim().equals(item.getKeyword().trim())) {
                            for (AutoWordCateMapItem mapItem : autoCateMap) {
                                // The title match is exact and untrimmed. If several map items
                                // share the title, the last one wins.
                                if (item.getKeyword().equals(mapItem.getTitle())) {
                                    data = new AutoWordCateMapItem();
                                    data.setTitle(item.getKeyword());
                                    data.setItems(mapItem.getItems());
                                }
                            }
                        }
                    } else { // 이전 데이터 없을때.
                        for (AutoWordCateMapItem mapItem : autoCateMap) {
                            if (item.getKeyword().equals(mapItem.getTitle())) {
                                data = new AutoWordCateMapItem();
                                data.setTitle(item.getKeyword());
                                data.setItems(mapItem.getItems());
                            }
                        }
                    }
                }

                if (data != null) {
                    parsingData.add(data);
                }
            }
        }
        return parsingData;
    }

}
