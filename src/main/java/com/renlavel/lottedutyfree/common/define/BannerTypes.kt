/*
 * Turns a corner id string into an integer banner view type by checking prefixes in a fixed order,
 * and falls back to 99.
 */
package com.renlavel.lottedutyfree.common.define

abstract class BannerTypes {
    /**
     * Named companion, so Kotlin calls BannerTypes.getBannerCode while Java reaches it through
     * BannerTypes.BannerCodeLookup.
     */
    companion object BannerCodeLookup {
        // Maps a corner id to its banner view type by its prefix
        fun getBannerCode(conrId: String): Int {
            // The first matching prefix wins, so longer prefixes must stay above the shorter ones
            // they start with. For example, "gateBanner02x" gives 51 but "gateBanner04" falls
            // through to "gateBanner" and gives 12, and "ldfLanking01" gives 15 but "ldfLanking02"
            // gives 10. The checks are case-sensitive, and an empty or unmatched id returns 99.
            when {
                conrId.startsWith("gateBanner01") -> return 50
                conrId.startsWith("gateBanner02") -> return 51
                conrId.startsWith("gateBanner03") -> return 52
                conrId.startsWith("adBanner") -> return 2
                conrId.startsWith("exhibitionReview") -> return 8
                conrId.startsWith("gateBanner") -> return 12
                conrId.startsWith("recomPrd") -> return 9
                conrId.startsWith("ldfLanking01") -> return 15
                conrId.startsWith("ldfLanking") -> return 10
                conrId.startsWith("homeMainBanner") -> return 0
                conrId.startsWith("generalMagazine") -> return 14
                conrId.startsWith("welcomeBanner") -> return 30
                conrId.startsWith("favoriteCatePrd") -> return 31
                conrId.startsWith("departBeforeItem") -> return 32
                conrId.startsWith("recommendCity") -> return 33
                conrId.startsWith("favoritePayment") -> return 34
                conrId.startsWith("recommendAvgOrder") -> return 35
                conrId.startsWith("recommendAI") -> return 36
                conrId.startsWith("onSaleManageSale01") -> return 58
                conrId.startsWith("onSaleManageSale02") -> return 59
                conrId.startsWith("onSaleManageSale03") -> return 60
                conrId.startsWith("onSaleMarketingBanner") -> return 61
                conrId.startsWith("temp_dalbetix") -> return 40
                conrId.startsWith("onSaleBradaRo") -> return 41
                // Two unrelated prefixes share type 42.
                conrId.startsWith("salelounge") || conrId.startsWith("temp_search_result") -> return 42
                conrId.startsWith("temp_brand_list") -> return 43
                conrId.startsWith("temp_footer") -> return 100
                conrId.startsWith("recommendStory") -> return 37
                conrId.startsWith("reviewItem") -> return 44
                conrId.startsWith("hashTag") -> return 55
                conrId.startsWith("filter") -> return 56
                conrId.startsWith("chinaPermission") -> return 38
                else -> return 99
            }
        }
    }
}
