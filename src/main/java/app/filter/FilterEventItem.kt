/*
 * Carries one filter event as an immutable value: the affected category, brand or option data, a
 * position, price bounds, a tag title and type, plus the source item in originalItem.
 * clearSelection resets the isSelected flag of that source item when it is one of four known
 * filter types. The companion exposes fixed string keys through read-only properties backed by
 * private constants.
 */
package app.filter

import com.renlavel.lottedutyfree.common.filter.FilterItemBrand
import com.renlavel.lottedutyfree.common.filter.FilterItemCategory
import com.renlavel.lottedutyfree.common.filter.FilterItemDiscount
import com.renlavel.lottedutyfree.common.filter.FilterItemDtlInfoList
import com.renlavel.lottedutyfree.common.filter.FilterOptionData
import com.renlavel.lottedutyfree.main.benefit.data.BenefitCategoryFilterItem
import com.renlavel.lottedutyfree.main.benefit.data.BrndCateItem

/**
 * Every field has a default, so callers set only what an event needs; position defaults to -1 and
 * the price bounds to empty strings.
 */
data class FilterEventItem(
    val categoryItem: FilterItemCategory? = null,
    val brandItem: FilterItemBrand? = null,
    val filterOptionData: FilterOptionData? = null,
    val position: Int = -1,
    val minPrice: String = "",
    val maxPrice: String = "",
    val originalItem: Any? = null,
    val tagTitle: String = "",
    val type: String = "",
    val brandSaleLogoFlag: Boolean = false,
    val brandCateItem: BrndCateItem? = null,
    val benefitCategory: BenefitCategoryFilterItem? = null,
) {
    fun clearSelection() {
        // Smart casts work here because originalItem is a val; any other type, including null,
        // matches no branch and nothing changes. The flag is set on the referenced object itself,
        // so whatever else holds that object sees the reset.
        when (originalItem) {
            is FilterItemDiscount -> originalItem.isSelected = false
            is FilterItemDtlInfoList -> originalItem.isSelected = false
            is FilterItemCategory -> originalItem.isSelected = false
            is FilterItemBrand -> originalItem.isSelected = false
        }
    }

    /**
     * Each property returns one private constant below, so the key strings can be read but not
     * reassigned.
     */
    companion object {
        val brandKey: String
            get() = BRAND_KEY
        val categoryKey: String
            get() = CATEGORY_KEY
        /**
         * categoryFilterKey and categoryKey both yield "category", so code comparing the two keys
         * cannot tell them apart.
         */
        val categoryFilterKey: String
            get() = CATEGORY_FILTER_KEY
        val priceRangeCodeKey: String
            get() = PRICE_RANGE_CODE_KEY
        val attrCodeListKey: String
            get() = ATTR_CODE_LIST_KEY
        val attrComFilterCodeKey: String
            get() = ATTR_COM_FILTER_CODE_KEY
        val fvrListKey: String
            get() = FVR_LIST_KEY
        val saleRateKey: String
            get() = SALE_RATE_KEY
        val allSaleKey: String
            get() = ALL_SALE_KEY
        val soldOutKey: String
            get() = SOLD_OUT_KEY
        val ageGroupCodeKey: String
            get() = AGE_GROUP_CODE_KEY
        val benefitCategoryKey: String
            get() = BENEFIT_CATEGORY_KEY
        val genListKey: String
            get() = GEN_LIST_KEY
        val alienceKey: String
            get() = ALIENCE_KEY
        val newCategoryKey: String
            get() = NEW_CATEGORY_KEY
        val brandCategoryKey: String
            get() = BRAND_CATEGORY_KEY
        val onlineOfflineKey: String
            get() = ONLINE_OFFLINE_KEY
        val onOffBranchKey: String
            get() = ON_OFFLINE_BRANCH_KEY

        /**
         * The key strings follow no single style: some are camel case, some lower snake case, some
         * upper snake case.
         */
        private const val BRAND_KEY = "brand"
        private const val CATEGORY_KEY = "category"
        private const val BRANDS_KEY = "brands"
        private const val PRICE_RANGE_CODE_KEY = "prcRngCd"
        private const val SALE_RATE_KEY = "saleRate"
        private const val SO_EXCL_LIST_KEY = "soExclList"
        private const val ATTR_CODE_LIST_KEY = "prdAttrCdList"
        private const val GEN_LIST_KEY = "genList"
        private const val FVR_LIST_KEY = "fvrList"
        private const val SVMN_USE_RATE_RANGE_LIST_KEY = "svmnUseRtRngList"
        private const val ALL_SALE_KEY = "all_sale"
        private const val SOLD_OUT_KEY = "sold_out"
        private const val ATTR_COM_FILTER_CODE_KEY = "PRD_ATTR_COM_FLTR_CD"
        private const val AGE_GROUP_CODE_KEY = "AGE_GRP_CD"
        private const val BENEFIT_CATEGORY_KEY = "BENEFIT_CATEGORY"
        private const val NEW_CATEGORY_KEY = "newCategory"
        private const val CATEGORY_FILTER_KEY = "category"
        private const val BRAND_CATEGORY_KEY = "brand_category"
        private const val ALIENCE_KEY = "ALIENCE"
        private const val ONLINE_OFFLINE_KEY = "ONLINE_OFFLINE"
        private const val ON_OFFLINE_BRANCH_KEY = "ON_OFFLINE_BRANCH"
    }
}
