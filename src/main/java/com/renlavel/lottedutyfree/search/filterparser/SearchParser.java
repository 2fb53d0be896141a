/*
 * String helpers for building search filter text. They join values with a caret, a space or a
 * comma, and add or remove one value in a caret-delimited string. Two unrelated helpers sit
 * alongside them: one reads a view's window position, and one maps a short language code to a
 * longer tag for speech recognition. The class keeps no state between calls.
 */
package com.renlavel.lottedutyfree.search.filterparser;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SearchParser {

    /**
     * String.split takes a regular expression, and "^" is an anchor there, so it must be escaped
     * for splitting. insertCode is the literal caret used when joining.
     */
    private final String splitCode = "\\^";
    private final String insertCode = "^";
    private final String insertCodeReSearch = " ";
    private final String insertTitleCode = ",";


    /**
     * Appends item after a caret, e.g. s "A" and item "B" give "A^B". An empty s gives item alone,
     * and a null or empty item returns s unchanged.
     */
    public String getFilterValue(String s, String item) {
        if (item != null && item.length() > 0) {
            if (TextUtils.isEmpty(s)) {
                s = item;
            } else {
                s = s + insertCode + item;
            }
        }

        return s;
    }

    /**
     * Same joining rule with a space, e.g. "bag" and "red" give "bag red".
     */
    public String getFilterReSearch(String s, String item) {
        if (item != null && item.length() > 0) {
            if (TextUtils.isEmpty(s)) {
                s = item;
            } else {
                s = s + insertCodeReSearch + item;
            }
        }

        return s;
    }


    /**
     * Same joining rule with a comma, e.g. "A" and "B" give "A,B".
     */
    public String getFilterTitle(String s, String item) {
        if (item != null && item.length() > 0) {
            if (TextUtils.isEmpty(s)) {
                s = item;
            } else {
                s = s + insertTitleCode + item;
            }
        }

        return s;
    }


    /**
     * Splits on the caret, e.g. "A^B" gives [A, B]. split drops trailing empty pieces, so "A^"
     * gives [A]. A null queryString throws.
     */
    public List<String> getQueryList(String queryString) {
        String[] strings = queryString.split(splitCode);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i]);
        }
        return list;
    }

    /**
     * When check is true, query is appended only if it is absent: "A^B" with "C" gives "A^B^C",
     * and with "A" gives "A^B". When check is false, every exact match is removed: "A^B^A" without
     * "A" gives "B". An empty queryString returns query when check is true, and queryString itself
     * when check is false.
     */
    public String checkQueryList(String query, String queryString, boolean check) {

            if (check) {
                if (queryString != null && queryString.length() > 0) {
                    List<String> list = getListQuery(queryString.split(splitCode));
                    int count = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (query.equals(list.get(i))) {
                            count++;
                        }
                    }
                    // A count of zero means no exact match, so appending cannot create a
                    // duplicate.
                    if (count == 0) {
                        query = queryString + insertCode + query;
                    } else {
                        query = queryString;
                    }
                }
            } else {

                if (queryString != null && queryString.length() > 0) {
                    List<String> list = getListQuery(queryString.split(splitCode));
                    // The loop walks backward, so removing an element never shifts an index the
                    // loop has yet to visit.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (query.equals(list.get(i))) {
                            list.remove(i);
                        }
                    }
                    // Removing the only element leaves an empty list, which getReQuery turns into
                    // "".
                    query = getReQuery(list, insertCode);
                } else {
                    query = queryString;
                }
            }
        return query;
    }


    /**
     * Copies into an ArrayList, whose remove is supported, so the removal loop can shrink the
     * list.
     */
    private List<String> getListQuery(String[] ss) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ss.length; i++) {
            list.add(ss[i]);
        }
        return list;
    }


    /**
     * Joins with st between elements and none after the last, e.g. [A, B] with "^" gives "A^B". A
     * null or empty list gives "".
     */
    private String getReQuery(List<String> list, String st) {

        String values = "";
        if (list == null || list.size() <= 0) {
            values = "";
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    values = values + list.get(i);
                } else {
                    values = values + list.get(i) + st;
                }
            }
        }
        return values;
    }


    /**
     * view의 현재 포지션 값 반환
     */
    public Point getLocationOnScreen(View view) {
            int[] location = new int[2];
            // getLocationInWindow fills x and y relative to the view's window.
            view.getLocationInWindow(location);
            return new Point(location[0], location[1]);
    }

    /**
     * 검색어 음성인식을 위한 인터네셔널 언어코드 반환
     */
    public String getIETFLanguage(String language) {
        // Four codes are matched case-insensitively, e.g. "KO" gives "ko-KR". Any other code is
        // returned unchanged, and a null language throws.
        if (language.equalsIgnoreCase("en")) {
            language = "en-US";
        } else if (language.equalsIgnoreCase("ko")) {
            language = "ko-KR";
        } else if (language.equalsIgnoreCase("tw")) {
            language = "cmn-Hant-TW";
        } else if (language.equalsIgnoreCase("ja")) {
            language = "ja-JP";
        }
        return language;
    }
}
