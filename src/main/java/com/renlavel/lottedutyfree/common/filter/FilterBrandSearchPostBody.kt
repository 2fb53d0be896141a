/*
 * Carries a brand search request body and fills its two brand word lists from the brand items
 * selected in filter query options.
 */
package com.renlavel.lottedutyfree.common.filter

import app.filter.FilterQueryOptions

data class FilterBrandSearchPostBody(
    var catNoList: MutableList<String> = ArrayList(),
    var brandSearchWord: String = "",
    var brndReloadAreaYn: String = "",
    var engBrandList: MutableList<String> = ArrayList(),
    var korBrandList: MutableList<String> = ArrayList()
) {

    /**
     * Routes each item by isEng into engBrandList or korBrandList, appending without clearing, so
     * repeat calls add duplicates.
     */
    fun setBrandSearchFilterQuery(query: FilterQueryOptions) {
        for (item in query.brandSelectItem) {
            if (item.isEng) {
                engBrandList.add(item.brandSearch)
            } else {
                korBrandList.add(item.brandSearch)
            }
        }
    }

    /**
     * Ignores isEng and adds every item's word to both lists.
     */
    fun setBrandSearchFilterQueryBoth(query: FilterQueryOptions) {
        for (item in query.brandSelectItem) {
            korBrandList.add(item.brandSearch)
            engBrandList.add(item.brandSearch)
        }
    }
}
