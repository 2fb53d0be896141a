/*
 * Builds and edits delimited filter strings. The three getFilter methods join a new value onto an
 * existing string with a caret, a space or a comma, and return whichever side is non-empty when
 * the other is empty. getQueryList and checkQueryList split on the caret; checkQueryList either
 * appends a value that is absent or removes every equal entry and rejoins the rest.
 * getLocationOnScreen turns a view's window position into a Point.
 */
package com.renlavel.lottedutyfree.search.filterparser;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterParser {

    /**
     * The caret is escaped because split takes a regex, where a bare caret only anchors the start
     * and would split nothing.
     */
    private final String splitCode = "\\^";
    private final String insertCode = "^";
    private final String insertCodeReSearch = " ";
    private final String insertTitleCode = ",";

    public String getFilterValue(String lastQuery, String addQuery) {
        String returnStr;
        // A null or empty addQuery returns lastQuery unchanged, even when that is null; ("a", "b")
        // gives "a^b".
        if (addQuery == null || addQuery.length() <= 0) {
            returnStr = lastQuery;
        } else if (TextUtils.isEmpty(lastQuery)) {
            returnStr = addQuery;
        } else {
            returnStr = lastQuery + insertCode + addQuery;
        }

        return returnStr;
    }

    public String getFilterReSearch(String lastQuery, String addQuery) {

        String returnStr;
        if (addQuery == null || addQuery.length() <= 0) {
            returnStr = lastQuery;
        } else if (TextUtils.isEmpty(lastQuery)) {
            returnStr = addQuery;
        } else {
            returnStr = lastQuery + insertCodeReSearch + addQuery;
        }

        return returnStr;
    }


    public String getFilterTitle(String lastQuery, String addQuery) {
        String returnStr;
        if (addQuery == null || addQuery.length() <= 0) {
            returnStr = lastQuery;
        } else if (TextUtils.isEmpty(lastQuery)) {
            returnStr = addQuery;
        } else {
            returnStr = lastQuery + insertTitleCode + addQuery;
        }

        return returnStr;
    }

    public List<String> getQueryList(String queryStr) {
        // queryStr must not be null; split drops trailing empties, so "a^b^" gives [a, b], while
        // "" gives one empty entry.
        String[] arr = queryStr.split(splitCode);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            list.add(arr[i]);
        }
        return list;
    }

    /**
     * With addCheck, "a^b" plus "c" gives "a^b^c" and plus "a" stays "a^b"; without it, removing
     * "a" from "a^b^a" gives "b".
     */
    public String checkQueryList(String query, String baseQuery, boolean addCheck) {
        String returnStr = baseQuery;

        if (addCheck) {
            if (baseQuery == null || baseQuery.length() <= 0) {
                return query;
            }

            String[] arr = baseQuery.split(splitCode);
            List<String> arg = getListQuery(arr);
            int count = 0;
            for (int i = 0; i < arg.size(); i++) {
                if (query.equals(arg.get(i))) {
                    count += 1;
                }
            }

            if (count == 0) {
                returnStr = baseQuery + insertCode + query;
            }
        } else {
            // With nothing to remove from, the null or empty baseQuery is returned as is.
            if (baseQuery == null || baseQuery.length() <= 0) {
                return returnStr;
            }

            String[] arr = baseQuery.split(splitCode);
            List<String> queryList = getListQuery(arr);
            // Walking backwards keeps indices still to be visited valid after each removal.
            for (int i = queryList.size() - 1; i >= 0; i--) {
                if (query.equals(queryList.get(i))) {
                    queryList.remove(i);
                }
            }
            returnStr = getReQuery(queryList, insertCode);
        }

        return returnStr;

    }

    private List<String> getListQuery(String[] arr) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            list.add(arr[i]);
        }

        return list;

    }

    private String getReQuery(List<String> list, String code) {
        String returnStr = "";
        // Joins with the code only between items, so [a, b] gives "a^b"; a null or empty list
        // gives "".
        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    returnStr += list.get(i);
                } else {
                    returnStr += list.get(i) + code;
                }
            }
        }

        return returnStr;
    }

    public Point getLocationOnScreen(View view) {
        int[] location = new int[2];
        // The coordinates come from getLocationInWindow, so they are relative to the window.
        view.getLocationInWindow(location);
        return new Point(location[0], location[1]);
    }
}
