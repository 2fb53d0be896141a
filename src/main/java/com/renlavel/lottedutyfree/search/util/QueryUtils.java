/*
 * Provides string helpers for search queries and filter labels, plus small view and locale
 * helpers. Recent queries are stored as one string joined by "^". checkQueryList appends or
 * removes a keyword in that string, and getQueryList splits it into a list. The getFilter methods
 * join a new piece onto an existing value with a space, a comma or "^".
 */
package com.renlavel.lottedutyfree.search.util;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 검색 Query 및 Filter Title/Value Util
 */
public class QueryUtils {
    /**
     * Copies the split array into a growable list so that entries can later be removed.
     */
    private List<String> splitToList(String[] filters) {
        List<String> filterList = new ArrayList<>();
        for (int i=0;i<filters.length;i++) {
            filterList.add(filters[i]);
        }
        return filterList;
    }

    public String checkQueryList(String keyWord, String recent, boolean first) {
        String temp = recent;
        List<String> list;
        int flag;
        // With first true, the keyword is appended if it is absent. For example, "a^b" plus "c"
        // gives "a^b^c", while "a^b" plus "a" stays unchanged. With an empty recent string the
        // result is just the keyword.
        if (first) {
            if (recent!=null && recent.length() > 0) {
                // The "^" is quoted because it is a regex anchor. An unquoted split would not
                // break the string at the caret.
                String[] recentList = recent.split(Pattern.quote("^"));
                list = splitToList(recentList);
                flag = 0;
                for (int i=0;i<list.size();i++) {
                    if (keyWord.equals(list.get(i))) {
                        flag += 1;
                    }
                }
                if (flag == 0) {
                    temp = recent + "^" + keyWord;
                }
            } else {
                temp = keyWord;
            }
        } else {
            // With first false, entries equal to the keyword are dropped and the rest are joined
            // again. For example, "a^b^c" without "b" gives "a^c". A null or empty recent value is
            // returned as it is.
            if (recent!=null && recent.length() > 0) {
                String[] recentList = recent.split(Pattern.quote("^"));
                list = splitToList(recentList);
                for (int i=0;i<list.size();i++) {
                    if (keyWord.equals(list.get(i))) {
                        list.remove(i);
                    }
                }
                temp = join(list, "^");
            }
        }
        return temp;
    }

    /**
     * Adds the re-search text after a space, for example "bag" and "red" give "bag red". A null or
     * empty reSearch leaves the keyword untouched.
     */
    public String getFilterReSearch(String keyword, String reSearch) {
        String temp = keyword;
        if (reSearch!=null && reSearch.length() > 0) {
            if (TextUtils.isEmpty(keyword))
                temp = reSearch;
            else {
                temp = keyword + " " + reSearch;
            }
        }
        return temp;
    }

    /**
     * Joins labels with a comma, for example "Brand" and "Size" give "Brand,Size".
     */
    public String getFilterTitle(String title, String filterTitle) {
        String temp = title;
        if (filterTitle!=null && filterTitle.length() > 0) {
            if (TextUtils.isEmpty(title))
                temp = filterTitle;
            else {
                temp = title + ","+filterTitle;
            }
        }
        return temp;
    }

    /**
     * Joins values with "^", the same separator that getQueryList splits on.
     */
    public String getFilterValue(String value, String filterValue) {
        String temp = value;
        if (filterValue!=null && filterValue.length() > 0) {
            if (TextUtils.isEmpty(value))
                temp = filterValue;
            else {
                temp = value + "^" + filterValue;
            }
        }
        return temp;
    }

    /**
     * Maps the short codes en, ko, tw, ja and vi to full language tags, ignoring case. Any other
     * code is returned unchanged. A null code throws NullPointerException.
     */
    public String getIETFLanguage(String voiceInputCode) {
        if (voiceInputCode.equalsIgnoreCase("en")) {
            voiceInputCode = "en-US";
        }else if (voiceInputCode.equalsIgnoreCase("ko")) {
            voiceInputCode = "ko-KR";
        }else if (voiceInputCode.equalsIgnoreCase("tw")) {
            voiceInputCode = "cmn-Hant-TW";
        }else if (voiceInputCode.equalsIgnoreCase("ja")) {
            voiceInputCode = "ja-JP";
        }else if (voiceInputCode.equalsIgnoreCase("vi")) {
            voiceInputCode = "vi-VN";
        }
        return voiceInputCode;

    }

    /**
     * Returns coordinates relative to the view's window, obtained from getLocationInWindow.
     */
    public Point getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0], location[1]);
    }

    /**
     * String.split drops trailing empty pieces, so "a^b^" gives two entries, while "a^^b" keeps an
     * empty middle entry.
     */
    public List<String> getQueryList(String query){
        String[] recentList = query.split(Pattern.quote("^"));
        return splitToList(recentList);
    }

    /**
     * Places the token only between items. A null or empty list yields "".
     */
    private String join(List<String> collection, String token) {
        String result = "";
        if (collection != null && collection.size() > 0) {
            for (int i = 0; i < collection.size(); i++) {
                if (i == collection.size() - 1) {
                    result += collection.get(i);
                } else {
                    result += collection.get(i) + token;
                }
            }
        }
        return result;
    }
}
