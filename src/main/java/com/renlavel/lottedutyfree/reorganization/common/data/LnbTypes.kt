/*
 * Gives each left-menu kind the URL fragment it is connected by. Some fragments are slash-led
 * paths and others are bare segments. ELSE carries an empty string.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

enum class LnbTypes(val cnctUrl: String) {
    SHOP_MAIN("/shopmain/exhibition/main"),
    RANKING("rankingTrending"),
    PERSONALIZE("personalize"),
    LIVE_COMMERCE("GetIntroPage"),
    EBTQ_INTRO("ebtqmain/intro"),
    EBTQ_SERVICE("ebtqmain/service"),
    ONSALE("onSalePan/index"),
    OVERSEAS_LNB_TYPE_NUM("/display/overseas"),
    NEW_HOME("/home"),
    EVENT_NEW_BENEFIT("/eventmain/benefit"),
    EBTQ_MAIN_SUB("/ebtqmain/sub"),
    OVERSEAS_LANDING_LNB("/overseasMain/main"),
    NEW_ARRIVAL("/newarrival"),
    ELSE("")

}
