/*
 * String and view utilities for the search screen, centred on caret-separated keyword lists such
 * as "a^b^c". updateKeywordList adds or removes one keyword in such a list using toList and join.
 * The append helpers build space-, comma- or caret-joined strings while skipping empty parts.
 */
package com.renlavel.lottedutyfree.search.helper;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SearchTextHelper {

    /**
     * Copies into an ArrayList so updateKeywordList can remove entries.
     */
    private List<String> toList(String[] array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
        return list;
    }

    /**
     * Puts the delimiter only between items; for example, [a, b] with "^" gives "a^b". A null or
     * empty list gives an empty string.
     */
    private String join(List<String> word, String delimeter) {
        String result ="";
        if(word != null && word.size() > 0) {
            for(int i = 0; i < word.size(); i++) {
                if(i == word.size() -1) {
                    result += word.get(i);
                  } else {
                    result += word.get(i) + delimeter;
                }
            }
        }
        return result;
    }

    /**
     * Adding "c" to "a^b" gives "a^b^c", but adding "b" leaves it unchanged, and a null or empty
     * list returns just the keyword. Removing drops every match, so removing "a" from "a^b^a"
     * gives "b". keyword must be non-null.
     */
    public String updateKeywordList(String keyword, String searchRecentKeyword, boolean add) {

        boolean exist = false;

        if (add) {
            if (searchRecentKeyword != null && searchRecentKeyword.length() > 0) {

                List<String> recents = toList(searchRecentKeyword.split("\\^"));
                for (int i = 0; i < recents.size(); i++) {
                    if (keyword.equals(recents.get(i))) {
                        exist = true;
                    }
                }

                if (!exist) {
                    searchRecentKeyword = searchRecentKeyword + "^" + keyword;
                    return searchRecentKeyword;
                }
            } else {
                return keyword;
            }
        } else {

            if (searchRecentKeyword != null && searchRecentKeyword.length() > 0) {

                List<String> recents = toList(searchRecentKeyword.split("\\^"));
                // Walks backwards so removing an entry does not shift the ones still to be
                // checked.
                for (int i = recents.size() - 1; i >= 0; i--) {

                    if (keyword.equals(recents.get(i))) {
                        recents.remove(i);
                    }
                }

                searchRecentKeyword = join(recents, "^");

                return searchRecentKeyword;
            }

        }

        return searchRecentKeyword;
    }

    public String appendSpaced(String str, String next) {

        // An empty next returns str unchanged, and an empty or null str returns next alone, so no
        // leading space appears. The comma and caret versions follow the same rules.
        if (next == null || next.length() < 1) return str;

        if (TextUtils.isEmpty(str)) {
            return next;
        }

        return str + " " + next;
    }

    public String appendComma(String str, String next) {
        if (next == null || next.length() < 1) return str;

        if (TextUtils.isEmpty(str)) {
            return next;
        }
        return str + "," + next;
    }

    public String appendCaret(String str, String next) {
        if (next == null || next.length() < 1) return str;

        if (TextUtils.isEmpty(str)) {
            return next;
        }
        return str + "^" + next;
    }

    public String toLocaleTag(String langCd) {
        String localeTag = langCd;
        // Matches case-insensitively; any other code is returned as given, and a null code throws.
        if (langCd.equalsIgnoreCase("en")) {
            localeTag = "en-US";
        } else if (langCd.equalsIgnoreCase("ko")) {
            localeTag = "ko-KR";
        } else if (langCd.equalsIgnoreCase("tw")) {
            localeTag = "cmn-Hant-TW";
        } else if (langCd.equalsIgnoreCase("ja")) {
            localeTag = "ja-JP";
        } else if (langCd.equalsIgnoreCase("vi")) {
            localeTag = "vi-VN";
        }
        return localeTag;
    }

    public Point getWindowLocation(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);

        return new Point(location[0], location[1]);
    }

    public List<String> splitCaret(String source) {
        // The caret is escaped because split takes a regex; trailing empty parts are dropped, so
        // "a^b^" gives [a, b].
        String recents[] = source.split("\\^");
        List<String> splitRecentKeywords = new ArrayList<>();
        for (int i = 0; i < recents.length; i++) {
            splitRecentKeywords.add(recents[i]);
        }
        return splitRecentKeywords;
    }

}
