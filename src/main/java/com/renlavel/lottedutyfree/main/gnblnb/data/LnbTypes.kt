/*
 * Maps each menu kind to a URL fragment that getLnbType looks for with contains. Its ordinal is
 * the int that getLnbType returns.
 */
package com.renlavel.lottedutyfree.main.gnblnb.data

enum class LnbTypes(val cnctUrl: String) {
    HOME("/home"),
    SHOP("/shopmain/exhibition/main"),
    EVENT_BENEFIT("/eventmain/benefit"),
    SALE("onSalePan/index"),
    RANKING("rankingTrending"),
    PERSONALIZE("personalize"),
    EBTQ_INTRO("ebtqmain/intro"),
    LIVE_COMMERCE("GetIntroPage"),
    EBTQ_SERVICE("ebtqmain/service"),

    EBTQ_MAIN_SUB("/ebtqmain/sub"),
    NEW_ARRIVAL("/newarrival"),
    EXHIBITION("gnbView=Y"),
    /**
     * The empty fragment is never checked, so getLnbType never returns ELSE.
     */
    ELSE(""),
}
