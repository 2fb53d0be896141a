/*
 * Turns display-corner data into a flat list of rows, each tagged with a view type that is a
 * CornerType ordinal, and edits that list as paged data arrives. The factory methods wrap corner
 * records, resolve each row's type through resolveViewType's fallback chain and close the list
 * with a row resolved from "temp_footer". The paging methods add ITEM rows numbered by page
 * offset, or one EMPTY_LIST row when the total count is zero. They place these rows ahead of the
 * last row, at a given position, or after clearing earlier item, empty and footer rows. The paging
 * methods change the passed list in place.
 */
package app.lorvorio

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.define.CornerType
import com.renlavel.lottedutyfree.common.define.CornerType.BANNER
import com.renlavel.lottedutyfree.common.define.CornerType.EMPTY
import com.renlavel.lottedutyfree.common.define.CornerType.EMPTY_LIST
import com.renlavel.lottedutyfree.common.define.CornerType.FOOTER
import com.renlavel.lottedutyfree.common.define.CornerType.HOME_BIG_BANNER
import com.renlavel.lottedutyfree.common.define.CornerType.HOME_EXHIBITION_REVIEW
import com.renlavel.lottedutyfree.common.define.CornerType.ITEM
import com.renlavel.lottedutyfree.common.define.CornerType.SHOP_BIG_BANNER
import com.renlavel.lottedutyfree.common.define.CornerType.SHOP_EXHIBITION_REVIEW
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging

/**
 * One list row: conrData holds the corner record, data the payload passed in, viewType a
 * CornerType ordinal, and index the row's source position or page-adjusted number; -1 marks rows
 * built without one.
 */
data class CornerItem(
    val conrData: DispConrInfoRsltListItem? = null,
    val data: Any? = null,
    val viewType: Int = 0,
    val index: Int = -1
) {
    override fun toString(): String =
        "BaseItem(conrData=$conrData, data=$data, viewType=$viewType, index=$index)"

    companion object {
        /**
         * Returns an empty list unless cornerData is an ArrayList whose elements are all
         * DispConrInfo; an empty ArrayList passes that test and yields only the footer row, with
         * index 0.
         */
        fun toItems(cornerData: Any, data: Any? = null, types: LnbTypes? = null): List<CornerItem> {
            val itemList = arrayListOf<CornerItem>()
            when (cornerData) {
                is ArrayList<*> -> {
                    // Converted only when every element is a DispConrInfo
                    if (cornerData.all { it is DispConrInfo }) {
                        cornerData.forEachIndexed { index, any ->
                            val dispConrInfoRsltListItem = DispConrInfoRsltListItem()
                            dispConrInfoRsltListItem.dispConrInfo = any as DispConrInfo
                            val viewType = resolveViewType(dispConrInfoRsltListItem.dispConrInfo.conrId, types)
                            // Corners whose id resolves to EMPTY are dropped, so kept rows can
                            // skip index numbers while the footer index still equals the full
                            // input size.
                            if (viewType != EMPTY.ordinal) {
                                itemList.add(CornerItem(dispConrInfoRsltListItem, data, viewType, index))
                            }
                        }
                        itemList.add(CornerItem(viewType = resolveViewType("temp_footer"), index = cornerData.size))
                    }
                }
            }
            return itemList
        }

        /**
         * Unlike toItems, keeps rows of every view type, EMPTY included, and fails with
         * ClassCastException if an element is not a DispConrInfoRsltListItem.
         */
        fun buildItems(cornerData: List<*>, data: Any? = null, types: LnbTypes? = null): List<CornerItem> {
            val itemList = arrayListOf<CornerItem>()
            cornerData.forEachIndexed { index, any ->
                val item = any as DispConrInfoRsltListItem
                itemList.add(CornerItem(item, data, resolveViewType(item.dispConrInfo.conrId, types), index))
            }
            itemList.add(CornerItem(viewType = resolveViewType("temp_footer"), index = cornerData.size))
            return itemList
        }

        /**
         * Takes the first result that is neither null nor EMPTY from, in order: named ids, exact
         * id, id prefix, contained id, then the banner check; if all miss, EMPTY's ordinal is
         * returned.
         */
        fun resolveViewType(cornerId: String?, types: LnbTypes? = null): Int {
            var cornerType: CornerType? = resolveNamedType(cornerId, types)
            if (cornerType == EMPTY || cornerType == null) {
                cornerType = CornerType.findByCornerId(cornerId)
            }
            if (cornerType == EMPTY || cornerType == null) {
                cornerType = CornerType.findByCornerIdPrefix(cornerId)
            }
            if (cornerType == EMPTY || cornerType == null) {
                cornerType = CornerType.findByContainedCornerId(cornerId)
            }
            return (if (cornerType == EMPTY || cornerType == null) resolveBannerType(cornerId) else cornerType).ordinal
        }

        /**
         * The same id maps to a HOME variant only when types is HOME; any other value, null
         * included, gives the SHOP variant.
         */
        private fun resolveNamedType(cornerId: String?, types: LnbTypes?): CornerType = when (cornerId) {
            "homeMainBanner" -> {
                when (types) {
                    LnbTypes.HOME -> {
                        HOME_BIG_BANNER
                    }
                    else -> SHOP_BIG_BANNER
                }
            }
            "exhibitionReview" -> {
                when (types) {
                    LnbTypes.HOME -> {
                        HOME_EXHIBITION_REVIEW
                    }
                    else -> SHOP_EXHIBITION_REVIEW
                }
            }
            else -> EMPTY
        }

        /**
         * Matches ITEM and EMPTY_LIST rows; used by removeNonItemEntries.
         */
        private object ItemOrEmptyPredicate {
            fun test(it: CornerItem): Boolean = it.viewType == ITEM.ordinal || it.viewType == EMPTY_LIST.ordinal
        }

        /**
         * Also matches FOOTER rows; used by replacePage.
         */
        private object ItemEmptyFooterPredicate {
            fun test(it: CornerItem): Boolean = it.viewType == ITEM.ordinal || it.viewType == EMPTY_LIST.ordinal || it.viewType == FOOTER.ordinal
        }

        /**
         * Removes every ITEM and EMPTY_LIST row and keeps rows of all other view types.
         */
        fun removeNonItemEntries(itemList: MutableList<CornerItem>) {
            itemList.removeIf(ItemOrEmptyPredicate::test)
        }

        /**
         * Rebuilds the given list in place like buildItems, with types left null, so home and
         * exhibition ids resolve to their SHOP variants.
         */
        fun fillItems(itemList: MutableList<CornerItem>, cornerData: List<*>, data: Any? = null) {
            itemList.clear()
            cornerData.forEachIndexed { index, any ->
                val item = any as DispConrInfoRsltListItem
                itemList.add(CornerItem(item, data, resolveViewType(item.dispConrInfo.conrId, null), index))
            }
            itemList.add(CornerItem(viewType = resolveViewType("temp_footer"), index = cornerData.size))
        }

        fun appendPage(itemList: MutableList<CornerItem>, data: Any?, paging: Paging): MutableList<CornerItem> {
            val totCnt = paging.totCnt
            // A zero total count ignores data and adds one EMPTY_LIST row before the last row, or
            // at 0 when the list is empty.
            if (totCnt == 0) {
                itemList.add(if (itemList.isNotEmpty()) itemList.size - 1 else 0, CornerItem(viewType = EMPTY_LIST.ordinal))
                return itemList
            }
            if (data is List<*>) {
                data.forEachIndexed { index, any ->
                    val offset = (paging.curPageNo - 1) * paging.cntPerPage
                    val idx = index + offset
                    itemList.add(
                        if (itemList.isNotEmpty()) itemList.size - 1 else itemList.size,
                        CornerItem(data = any, viewType = ITEM.ordinal, index = idx)
                    )
                }
            }
            return itemList
        }

        /**
         * position must lie between 0 and the list size, or add throws IndexOutOfBoundsException;
         * rows are placed in data order from there.
         */
        fun insertPage(position: Int, itemList: MutableList<CornerItem>, data: Any?, paging: Paging): MutableList<CornerItem> {
            val totCnt = paging.totCnt
            if (totCnt == 0) {
                itemList.add(position, CornerItem(viewType = EMPTY_LIST.ordinal))
                return itemList
            }
            if (data is List<*>) {
                var posIdx = position
                data.forEachIndexed { index, any ->
                    val offset = (paging.curPageNo - 1) * paging.cntPerPage
                    val idx = index + offset
                    itemList.add(posIdx, CornerItem(data = any, viewType = ITEM.ordinal, index = idx))
                    posIdx++
                }
            }
            return itemList
        }

        fun replacePage(itemList: MutableList<CornerItem>, data: Any?, paging: Paging): MutableList<CornerItem> {
            // Clears earlier item, empty and footer rows first, so repeated calls replace the page
            // rather than stacking rows.
            itemList.removeIf(ItemEmptyFooterPredicate::test)
            if (paging.totCnt == 0) {
                itemList.add(itemList.size, CornerItem(viewType = EMPTY_LIST.ordinal))
                itemList.add(CornerItem(viewType = resolveViewType("temp_footer"), index = itemList.size))
            } else {
                if (data is List<*>) {
                    data.forEachIndexed { index, any ->
                        val offset = (paging.curPageNo - 1) * paging.cntPerPage
                        val idx = index + offset
                        itemList.add(itemList.size, CornerItem(data = any, viewType = ITEM.ordinal, index = idx))
                    }
                }
                // The footer index is the list size before it is added, which is its own final
                // position.
                itemList.add(CornerItem(viewType = resolveViewType("temp_footer"), index = itemList.size))
            }
            return itemList
        }

        /**
         * Case-sensitive: an id containing lowercase "banner" gives BANNER; null, empty or other
         * ids give EMPTY.
         */
        private fun resolveBannerType(cornerId: String?): CornerType {
            return if (cornerId.isNullOrEmpty()) EMPTY else {
                if (cornerId.contains("banner")) BANNER else EMPTY
            }
        }
    }
}
