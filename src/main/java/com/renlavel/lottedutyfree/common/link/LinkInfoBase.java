/*
 * Base class for the link info types, holding the ranking code rcCode and named string constants
 * for its parts; both of its constructors leave rcCode non-null.
 */
package com.renlavel.lottedutyfree.common.link;

import android.text.TextUtils;

public abstract class LinkInfoBase {

    // Ranking Code sample=RecommendType_DisplayType
    // RecommendType
    public static final String SEARCH_EVENT = "Search_event";

    // DisplayType = 노출되는 UI 지정값
    public static final String SEARCH_TOP = "Search_top";
    public static final String SEARCH_BOTTOM ="Search_bottom";
    public static final String CATEGORY_TOP ="Category_top";
    public static final String CATEGORY_BOTTOM ="Category_bottom";
    public static final String DETAIL_TOP ="Detail_top";
    public static final String DETAIL_BOTTOM ="Detail_bottom";

    // RankingType
    protected String rcCode;
    public LinkInfoBase() {
        rcCode = "";
    }

    public LinkInfoBase(String rcCode) {
        // TextUtils.isEmpty treats null and "" alike, so both reach the else branch.
        if (!TextUtils.isEmpty(rcCode)) {
            this.rcCode = rcCode;
        } else {
            this.rcCode = "";  // rcCode 값이 없으면 ""
        }
    }

    /**
     * Subclasses may assign rcCode directly, as PrdLinkInfo does, so null is still possible here.
     */
    public String getRcCode() {
        return rcCode;
    }
}
