/*
 * Decides which filter tabs the search result screen shows, in what order and with what labels. It
 * also reports whether a tab already has a value chosen, and turns filter data from the view model
 * into lists of items. buildTabs and buildTabsWithSoldOut ask isTabVisible about each TabType in a
 * fixed order, and each TabInfo works out its label once, when it is built. The color, option and
 * product-attribute tabs depend on getColorDepths and getDivisionDepths. These read parent codes
 * from poaDepths and their children from poaDepths2, and they set listType on the returned
 * PoaDepth objects. buildFilterItems turns a three-level map of Depth into nested CategoryItem
 * entries.
 */
package app.search.filter

import android.content.Context
import app.category.CategoryItem
import app.category.CategoryType
import app.res.ResourceIds3
import app.search.filter.SearchFilterTabs.TabType.*
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import com.renlavel.lottedutyfree.search.result.filter.data.FilterType
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import java.util.Locale

/**
 * Works only as a namespace: all behaviour is in the companion object and nested types, so callers
 * never need an instance.
 */
abstract class SearchFilterTabs {


    companion object {
        /**
         * The tab order follows the order of the add calls. The list is returned mutable so
         * buildTabsWithSoldOut can insert into it. With a null context every label becomes "",
         * because getTabName returns "" then.
         */
        fun buildTabs(context: Context?, vm: SearchResultViewModel): MutableList<TabInfo> {
            val tabList = mutableListOf<TabInfo>()

            if (isTabVisible(CATEGORY, vm)) tabList.add(TabInfo(context, CATEGORY))

            if (isTabVisible(BRAND, vm)) tabList.add(TabInfo(context, BRAND))

            // On the event tab only category and brand can appear. The other checks are skipped
            // here even though isTabVisible(PRICE) itself ignores currentTab.
            if (vm.currentTab != SearchResultTab.EVENT_TAB) {
                if (isTabVisible(PRICE, vm)) tabList.add(TabInfo(context, PRICE))

                if (isTabVisible(BENEFIT, vm)) tabList.add(TabInfo(context, BENEFIT))

                if (isTabVisible(DISCOUNT, vm)) tabList.add(TabInfo(context, DISCOUNT))

                if (isTabVisible(COLOR, vm)) tabList.add(TabInfo(context, COLOR))

                if (isTabVisible(OPTION, vm)) tabList.add(TabInfo(context, OPTION))

                if (isTabVisible(PRD_ATTR, vm)) tabList.add(TabInfo(context, PRD_ATTR))
            }
            return tabList
        }

        fun buildTabsWithSoldOut(context: Context, vm: SearchResultViewModel): List<TabInfo> {
            val tabList = buildTabs(context, vm)
            // Inserting at index 0 puts sold-out first: with category and price visible the result
            // is [SOLD_OUT, CATEGORY, PRICE].
            if (isTabVisible(SOLD_OUT, vm)) tabList.add(0, TabInfo(context, SOLD_OUT))
            return tabList
        }

        /**
         * getFilterFlag may return null, and comparing with == true treats null as hidden. On the
         * event tab, category and brand follow the category list and hasBrand instead of the
         * flags.
         */
        fun isTabVisible(type: TabType, vm: SearchResultViewModel): Boolean {
            return when (type) {
                // The sold-out tab can show only on the product or offline result tab.
                SOLD_OUT -> (vm.currentTab == SearchResultTab.PRD_TAB || vm.currentTab == SearchResultTab.OFFLINE_TAB) && vm.getFilterFlag(
                    6
                ) == true

                CATEGORY -> if (vm.currentTab == SearchResultTab.EVENT_TAB) vm.getCategoryList("").size > 0 else vm.getFilterFlag(
                    1
                ) == true || vm.currentTab == SearchResultTab.EVENT_TAB

                BRAND -> if (vm.currentTab == SearchResultTab.EVENT_TAB) vm.hasBrand else vm.getFilterFlag(
                    2
                ) == true || vm.currentTab == SearchResultTab.EVENT_TAB

                PRICE -> vm.getFilterFlag(3) == true

                // Benefit is never shown on the offline tab. Elsewhere either flag 4 or flag 5 is
                // enough.
                BENEFIT -> if (vm.currentTab == SearchResultTab.OFFLINE_TAB) false else vm.getFilterFlag(
                    4
                ) == true || vm.getFilterFlag(
                    5
                ) == true

                DISCOUNT -> vm.getFilterFlag(7) == true
                // Visibility here builds the whole depth list just to test that it is not empty,
                // so this check also sets listType on those items.
                COLOR -> {
                    getColorDepths(vm).isNotEmpty()
                }

                OPTION -> {
                    getDivisionDepths(vm, DivisionType.DIVISION_1).isNotEmpty()
                }

                PRD_ATTR -> {
                    getDivisionDepths(vm, DivisionType.DIVISION_2).isNotEmpty()
                }
            }
        }

        /**
         * Finds the first parent code whose name equals the color code, then returns that parent's
         * children from poaDepths2. Each child is tagged COLOR and has setSelectBackUp called on
         * it, so this changes the objects held by the search result. It returns an empty list when
         * there is no result, no filter or no color parent.
         */
        fun getColorDepths(vm: SearchResultViewModel): List<PoaDepth> {
            val colorCode =
                vm.searchResult?.searchResultFilter?.poaDepths?.getAllPoaList()
                    ?.find { it.name == ColorCode.COLOR.getName() }
            if (colorCode != null) {
                val colorSubCodesList =
                    vm.searchResult?.searchResultFilter?.poaDepths2?.getList(colorCode)
                        ?: listOf()

                for (subCode in colorSubCodesList) {
                    subCode.listType = FilterType.COLOR
                    subCode.setSelectBackUp()
                }
                return colorSubCodesList
            } else {
                return listOf()
            }
        }

        /**
         * Builds a flat list in which each parent header, tagged TITLE, is followed right away by
         * its children. For example, parents A and B in division "01" with children a1, a2 and b1
         * give [A, a1, a2, B, b1]. Parents named after either color code are left out.
         */
        fun getDivisionDepths(
            vm: SearchResultViewModel, division: DivisionType
        ): ArrayList<PoaDepth> {
            val depthList = ArrayList<PoaDepth>()
            vm.searchResult?.searchResultFilter?.poaDepths?.getAllPoaList()
                ?.filter { it.division == division.getDivision() }
                ?.let { codes ->
                    for (code in codes) {
                        if (code.name != ColorCode.COLOR.getName() && code.name != ColorCode.COLOR_TYPE.getName()) {
                            code.listType = FilterType.TITLE
                            depthList.add(code)
                            val subCodesList =
                                vm.searchResult?.searchResultFilter?.poaDepths2?.getList(code)
                                    ?: listOf()
                            for (subCode in subCodesList) {
                                // Children are tagged by division, so the option tab's entries and
                                // the product-attribute tab's entries carry different list types.
                                when (division) {
                                    DivisionType.DIVISION_1 -> {
                                        subCode.listType = FilterType.OPTION_DIVISION_1
                                    }
                                    DivisionType.DIVISION_2 -> {
                                        subCode.listType = FilterType.OPTION_DIVISION_2
                                    }
                                }
                            }
                            depthList.addAll(subCodesList)

                        }
                    }
                }
            return depthList
        }

        /**
         * A tab counts as selected when the query or result holds a value for it. Through
         * isNullOrEmpty().not(), both null and "" count as unset.
         */
        fun isTabSelected(
            info: TabInfo,
            vm: SearchResultViewModel
        ): Boolean {
            return when (info.getType()) {
                SOLD_OUT -> vm.searchQuery.isSoldOut()

                // Any one of the three category levels being set is enough.
                CATEGORY -> vm.searchQuery.tcatCD.isNullOrEmpty()
                    .not() || vm.searchQuery.mcatCD.isNullOrEmpty()
                    .not() || vm.searchQuery.scatCD.isNullOrEmpty().not()

                BRAND -> vm.searchQuery.brandNo.isNullOrEmpty().not()

                PRICE -> vm.searchQuery.priceMin.isNullOrEmpty()
                    .not() || vm.searchQuery.priceMax.isNullOrEmpty().not()

                BENEFIT -> vm.searchQuery.svmnIcon_YN.isNullOrEmpty()
                    .not() || vm.searchQuery.giftIcon_YN.isNullOrEmpty()
                    .not() || vm.searchQuery.pcsDscntYn.isNullOrEmpty()
                    .not() || vm.searchQuery.isBefore3() || vm.searchQuery.isBf7ddshpUseYN() || vm.searchQuery.isJjgYN()

                DISCOUNT -> vm.searchQuery.dscntRt.name.isNullOrEmpty().not()
                // The selected option codes are split on ':' and empty pieces are dropped. The tab
                // is selected if any piece contains the color code name: "CLOR_CDx::y" gives
                // ["CLOR_CDx", "y"], which is true.
                COLOR -> vm.searchResult?.getPrdOptItemCD()?.split(":")?.filter { it.isNotEmpty() }
                    ?.any { it.contains(ColorCode.COLOR.getName()) } ?: false

                OPTION -> hasSelectedValues(info.getType(), vm)
                PRD_ATTR -> hasSelectedValues(info.getType(), vm)
            }
        }

        /**
         * OPTION reads the selected option codes and PRD_ATTR reads getFlteCD. The result is true
         * at the first code for which poaDepths2.getListEqualDepth1Name returns non-null. A
         * missing search result gives null codes and so false.
         */
        private fun hasSelectedValues(
            type: TabType,
            vm: SearchResultViewModel
        ): Boolean {
            var codes = when (type) {
                OPTION -> vm.searchResult?.getPrdOptItemCD()
                PRD_ATTR -> vm.searchResult?.getFlteCD()
                else -> null
            }?.split(":")?.filter { it.isNotEmpty() }

            if (type == OPTION)
                // Color pieces share the option string, so they are removed to keep a color-only
                // choice from marking the option tab: "CLOR_CDx:y" leaves ["y"].
                codes = codes?.filter { it.contains(ColorCode.COLOR.getName()).not() }


            codes?.forEach { code ->
                val names = vm.searchResult?.searchResultFilter?.poaDepths2
                    ?.getListEqualDepth1Name(code)
                if (names != null) {
                    if (code.isNotEmpty()) return true
                }
            }


            return false
        }

        /**
         * Each key of the outer map becomes a depth-1 CategoryItem. Its list of maps holds depth-2
         * keys mapped to depth-3 lists, and LinkedHashMap keeps insertion order. Every depth-1 and
         * depth-2 item first gets an extra entry from createDepth2Item or createDepth3Item, with
         * parentName set, ahead of its real children. That entry is added even when there are no
         * children.
         */
        fun buildFilterItems(
            context: Context,
            linkedHashmp: LinkedHashMap<Depth, List<LinkedHashMap<Depth, List<Depth>>>>
        ): List<FilterItem> = run {
            val resultList = mutableListOf<FilterItem>()
            // depth1
            for (lm in linkedHashmp.toList()) {
                FilterItem(
                    CategoryType.CATEGORY_DEPTH1,
                    createDepthItem(lm.first, CategoryType.CATEGORY_DEPTH1)
                ).apply {
                    // Only parents that have children are marked haveChild. Open and selected are
                    // already false from createDepthItem.
                    if (lm.second.isNotEmpty()) {
                        (getItem() as CategoryItem).haveChild = true
                        (getItem() as CategoryItem).isOpen = false
                        (getItem() as CategoryItem).isSelected = false
                    }

                    // depth2
                    (getItem() as CategoryItem).depth.add(createDepth2Item(context, lm.first.name))
                    for (mm in lm.second) {
                        for (lmmm in mm.toList()) {
                            (getItem() as CategoryItem).apply {
                                depth.add(
                                    createDepthItem(
                                        lmmm.first,
                                        CategoryType.CATEGORY_DEPTH2
                                    ).apply {
                                        if (lmmm.second.isNotEmpty()) {
                                            haveChild = true
                                            isOpen = false
                                            isSelected = false
                                        }
                                    })
                                // depth.last() is the depth-2 item just added. Because its depth
                                // list is nullable, the entries are silently skipped if that list
                                // is null.
                                depth.last().depth?.add(createDepth3Item(context, lmmm.first.name))
                                for (lmmmeee in lmmm.second) {
                                    depth.last().depth?.add(
                                        createDepthItem(
                                            lmmmeee,
                                            CategoryType.CATEGORY_DEPTH3
                                        )
                                    )
                                }

                            }
                        }

                    }
                    resultList.add(this)
                }
            }
            return resultList
        }

        /**
         * Wraps each Depth as it is in a depth-1 FilterItem and keeps list order. Unlike
         * buildFilterItems, it does not convert to CategoryItem, so getItem returns a Depth here.
         */
        fun createDepth1Items(context: Context, list: ArrayList<Depth>):
                List<FilterItem> =
            list.map { FilterItem(CategoryType.CATEGORY_DEPTH1, it) }


        // depth 항목 바인딩 빌더
        private fun createDepthItem(depth: Depth, type: CategoryType) =
            CategoryItem(type).apply {
                // The display name becomes the title, and the code name is kept in name for
                // matching.
                title = depth.dispName
                name = depth.name
                isOpen = false
                isSelected = false
            }

        /**
         * This header entry has a fixed resource title and records its parent's name but gets no
         * name of its own.
         */
        private fun createDepth2Item(context: Context, parentName: String) =
            CategoryItem(CategoryType.CATEGORY_DEPTH2).apply {
                title = context.getString(ResourceIds3.idUpperD3)
                isOpen = false
                isSelected = false
                this.parentName = parentName
            }

        private fun createDepth3Item(context: Context, parentName: String) =
            CategoryItem(CategoryType.CATEGORY_DEPTH3).apply {
                title = context.getString(ResourceIds3.idUpperD3)
                isOpen = false
                isSelected = false
                this.parentName = parentName
            }

        /** 필터 탭 공통코드 정보 가져오기(품절 제외, 상품속성 필터 등) */
        fun getCommonCodeInfos(commonCD: String = "PRD_ATTR_COM_FLTR_CD"): List<CmCodeInfo>? {
            // The code set is looked up per language, as "<code>_<LANG>".
            return LotteApplication.getInstance().getCommonCode(commonCD)?.cmCodeInfoLst
        }
    }

    /**
     * The division string is compared with PoaDepth.division in getDivisionDepths.
     */
    enum class DivisionType(private val division: String) {
        DIVISION_1("01"),
        DIVISION_2("02");

        fun getDivision() = division
    }

    /** 탭 데이터 타입 */
    enum class TabType(private val tabName: String) {
        SOLD_OUT("품절제외"), CATEGORY("카테고리"), BRAND("브랜드"), PRICE("가격대"), BENEFIT("혜택"), DISCOUNT("할인율"), COLOR(
            "색상"
        ),
        OPTION(
            "옵션"
        ),
        PRD_ATTR("상품속성");

        /**
         * Returns "" when context is null.
         */
        fun getTabName(context: Context?) = run {
            context?.let {
                when (this) {
                    // The sold-out label prefers the translated text of code "01" in the
                    // "SO_EXCL_CD" common code set, and falls back to a string resource when that
                    // set or entry is missing.
                    SOLD_OUT -> getCommonCodeInfos("SO_EXCL_CD")?.firstOrNull { it.comCd == "01" }?.comCdTrns
                        ?: context.getString(ResourceIds3.idUpperW8)

                    CATEGORY -> context.getString(ResourceIds3.idUpperS8)
                    BRAND -> context.getString(ResourceIds3.idUpperR8)
                    PRICE -> context.getString(ResourceIds3.idUpperZ8)
                    BENEFIT -> context.getString(ResourceIds3.idUpperU8)
                    DISCOUNT -> context.getString(ResourceIds3.idUpperV8)
                    COLOR -> context.getString(ResourceIds3.idUpperT8)
                    OPTION -> context.getString(ResourceIds3.idUpperY8)
                    PRD_ATTR -> context.getString(ResourceIds3.idLowerA9)
                }
            } ?: ""
        }
    }

    /**
     * Only item is exposed, and its type depends on the builder: a CategoryItem from
     * buildFilterItems or a Depth from createDepth1Items. Callers must cast accordingly.
     */
    data class FilterItem(
        private var type: CategoryType,
        private var item: Any
    ) {
        fun getItem() = item
    }

    /**
     * These names are matched both against PoaDepth.name and against the pieces of the selected
     * code strings.
     */
    enum class ColorCode(private val Name: String) {
        COLOR("CLOR_CD"),
        COLOR_TYPE("E0013");

        fun getName() = Name
    }

    /** 탭 Data Class */
    data class TabInfo(
        private val context: Context?,
        private var type: TabType,
        private var tabText: String = "",
        private var itemData: List<Any> = mutableListOf()
    ) {
        /**
         * The label is computed once here and stored in tabText, so later calls to getTabText do
         * not look it up again. itemData stays at its empty default.
         */
        constructor(context: Context?, type: TabType) : this(
            context,
            type,
            type.getTabName(context)
        )

        fun getTabText() = tabText
        fun getType() = type
    }


}
