/*
 * Maintains the state of multi-select detail-search filters: ^-joined query strings that gain or
 * lose one code at a time, and a list of SearchFilter objects that is changed in place and
 * returned. It also maps category depths 101 to 103 to their key names and tests keys against
 * fixed category and option key sets. Query strings are split with an escaped regex and rebuilt
 * with the literal ^, so the separator must not occur inside a code.
 */
package com.renlavel.lottedutyfree.search.detailsearch.parser;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.search.detailsearch.event.DetailViewTypeData;
import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

import java.util.ArrayList;
import java.util.List;

public class DetailSearchMultiSelectedParser implements DetailViewTypeData {
    /**
     * Escaped regex form of ^ for split; insertCode is the literal form used for joining.
     */
    private final String splitCode = "\\^";
    private final String insertCode = "^";
    private final String splitTitleCode = ",";
    /**
     * + is a regex quantifier, hence the escape.
     */
    private final String reSearchSplitCode = "\\+";


    // 문자열 중복 확인 ( 주로 fomm 관련 )
    public String checkQueryList(String addQuery, String queryList, boolean isAdd) {
        // [ 서치 쿼리 리스트 삽입 ]
        if(isAdd) {
            // Adding to an existing list appends ^ and addQuery only if no part already equals it;
            // e.g. "a^b" plus "c" gives "a^b^c", plus "b" stays "a^b". A null or empty list
            // becomes just addQuery.
            if(queryList != null && queryList.length() > 0){
                List<String> fomm = getListQuery(queryList.split(splitCode));

                int count = 0;
                for(int i = 0; i < fomm.size(); i++) {
                    if(addQuery.equals(fomm.get(i))) {
                        count++;
                    }
                }

                // 중복되는 아이템 없을때..
                if(count == 0){
                    queryList = queryList + insertCode + addQuery;
                }
            } else {
                // 기존 쿼리가 없으면 추가할 쿼리만 사용
                queryList = addQuery;
            }
        }
        // [ 서치 쿼리 리스트 삭제  ]
        else {
            // Removing drops the matching part and rejoins the rest, e.g. removing b from "a^b^c"
            // gives "a^c", and removing the only part gives "". A null or empty list is returned
            // as is.
            if(queryList != null && queryList.length() > 0) {
                List<String> fomm = getListQuery(queryList.split(splitCode));
                for(int i = 0; i < fomm.size(); i++) {
                    if(addQuery.equals(fomm.get(i))) {
                        fomm.remove(i);
                    }
                }
                queryList = getReQuery(fomm, insertCode);
            }
        }
        return queryList;
    }

    // 3개의 상품그룹코드 파라미터중 현재 페이지에서 사용하는 키값을 제외한 나머지 키값 구하기
    // 이외에는 공백값 처리
    public String getBf3Shop(String shop, String shopCD) {
        // Returns the first ^-separated code in shop that differs from shopCD, or "" when shop is
        // null or empty or every code equals shopCD; e.g. shop "A^B^C" with shopCD "A" gives "B".
        String item = "";
        if(shop == null || !(shop.length() > 0)) {
            return item;
        }

        String[] shopCode = shop.split(splitCode);

        // BFCode 있을때

        if(shopCode != null && shopCode.length > 0) {
            // BFCODE 중에 shopCD 값과 같은지 확인
            for(int i = 0; i < shopCode.length; i++) {

                // getShopCode => shopCD ( 현재 페이지 소속 BF 코드값 ) 2개짜리 OR 키값의 두번째 키값
                // shopCode => BF1^BF2^BF3
                if(!(shopCD.equals(shopCode[i]))) {
                    // 해당 위치의 BF값 반환
                    return shopCode[i];
                }
            }
        } else {
            return item;
        }
        return item;
    }

    // 타이틀에서 넘어온 BF1,BF2 값 중에 MainTitle, SubTitle로 구분
    public String getTitle(String mainBf, String subBfTitle) {
        // Prefixes the main title and a comma when it is non-empty, e.g. "A" and "B" give "A,B";
        // otherwise subBfTitle comes back unchanged.
        if(!TextUtils.isEmpty(mainBf)){
            subBfTitle = mainBf + splitTitleCode + subBfTitle;
        }
        return subBfTitle;
    }

    /**
     * Copies the parts into an ArrayList so checkQueryList can remove from it.
     */
    private List<String> getListQuery(String[] arrQuery) {
        List<String> tempList = new ArrayList<>();

        for(int i =0; i < arrQuery.length; i++) {
            tempList.add(arrQuery[i]);
        }
        return tempList;
    }

    /**
     * Joins with insertCode between items and none after the last, e.g. [a, c] gives "a^c"; null
     * or empty gives "".
     */
    private String getReQuery(List<String> tempList, String insertCode) {
        String result = "";
        if(tempList != null && tempList.size() > 0) {
            for(int i = 0; i < tempList.size(); i++) {
                if(i == (tempList.size() - 1)) {
                    result += tempList.get(i);
                } else {
                    result += tempList.get(i) + insertCode;
                }
            }
        }
        return result;
    }

    // 검색 필터 리스트 추가
    public ArrayList<SearchFilter> getMultiFilterList(
            String cCdTrns,
            String cCode, String cNcrase,
            String cName,
            ArrayList<SearchFilter> filterList,
            int filterType,
            int FILTER_TYPE,
            boolean isAdd
            ) {
        // Filter types 110 and 111 keep one filter at position FILTER_TYPE, replaced through set,
        // which needs that position to exist; only an empty list gets the filter appended. Other
        // types always append, so repeats are possible.
        if(isAdd) {
            if (filterType == 110 || filterType == 111) {
                if (filterList.size() == 0) {
                    filterList.add(new SearchFilter(cCdTrns, FILTER_TYPE, cCode, cNcrase, cName, filterType));
                } else {
                    filterList.set(FILTER_TYPE, new SearchFilter(cCdTrns, FILTER_TYPE, cCode, cNcrase, cName, filterType));
                }
            } else {
                filterList.add(new SearchFilter(cCdTrns, FILTER_TYPE, cCode, cNcrase, cName, filterType));
            }

        } else {
            if (filterType == 110 || filterType == 111) {
                // For 110 and 111, removal replaces the slot with a new filter built from the
                // given values instead of shrinking the list, so the other slots keep their
                // positions.
                filterList.set(FILTER_TYPE, new SearchFilter(cCdTrns, FILTER_TYPE, cCode, cNcrase, cName, filterType));
            } else {
                // Matches are gathered first and removed with removeAll, since removing from
                // filterList inside its for-each would throw ConcurrentModificationException; a
                // filter matches when its value equals cName ignoring case and its index equals
                // FILTER_TYPE.
                ArrayList<SearchFilter> tempList = new ArrayList<>();
                for (SearchFilter item : filterList) {
                    if (cName.equalsIgnoreCase(item.value) && FILTER_TYPE == item.index)
                        tempList.add(item);
                }
                filterList.removeAll(tempList);
            }
        }
        return filterList;
    }

    // 옵션 아이템 필터링
    public ArrayList<SearchFilter> getOptionFilterList(
            String cCdTrns,
            String cCode, String cNcrase,
            String cName,
            ArrayList<SearchFilter> filterList,
            int filterType,
            int FILTER_TYPE,
            boolean isAdd,
            String cName2
    ) {
        if(isAdd) {
            // Option filters always append, with cName2 stored as the division code; there is no
            // duplicate check.
            SearchFilter filter = new SearchFilter(cCdTrns, FILTER_TYPE, cCode, cNcrase, cName, filterType);
            filter.setDivisionCode(cName2);
            filterList.add(filter);

        } else {
            // Removal works as in getMultiFilterList: matches on value and index, removed together
            // afterwards.
            ArrayList<SearchFilter> tempList = new ArrayList<>();
            for (SearchFilter item : filterList) {
                if (cName.equalsIgnoreCase(item.value) && FILTER_TYPE == item.index )
                    tempList.add(item);
                }
            filterList.removeAll(tempList);
        }
        return filterList;
    }

    // CATEGORY ID 체크
    private boolean checkForCategoryKey(String keyCode) {
        // True only for the three category keys that getCategoryKey returns; the comparison is
        // case-sensitive.
        String[] categoryKey = {"tcatCD", "mcatCD", "scatCD"};
        for(String code : categoryKey) {
            if(keyCode.equals(code))
                return true;
        }
        return false;
    }

    // OPT ID CHECK
    public boolean checkForOption(String keyCode) {
        // True only for these two option keys, compared case-sensitively.
        String[] optKey = {"fIteCD", "prdOptItemCD"};
        for(String code : optKey) {
            if(keyCode.equals(code))
                return true;
        }
        return false;
    }

    /**
     * Maps 101, 102 and 103 to tcatCD, mcatCD and scatCD; any other depth gives "".
     */
    public String getCategoryKey(int depth) {
        String key = "";
        switch (depth) {
            case 101:
                key = "tcatCD";
                break;
            case 102:
                key = "mcatCD";
                break;
            case 103:
                key = "scatCD";
                break;
        }

        return key;
    }
}
