/*
 * Callback contract for reporting that a filter entry was picked or dropped; isAdd tells which,
 * isMulti whether several picks are allowed, and depth gives the entry's level.
 */
package com.renlavel.lottedutyfree.search.detailsearch.event;

public interface ContentsSelectedListener {
    void setContentsSelectedListener(int type, String groupCode,
                                     String groupName, String code,
                                     int depth, boolean isAdd, boolean isMulti);

    /**
     * Variant for product options: it takes the same arguments, but optionCode replaces code and
     * optItemDiv is added.
     */
    void setContentsSelectedOptionListener(int type, String groupCode, String groupName, String optionCode,
                                            int depth, boolean isAdd, boolean isMulti, String optItemDiv);
}
