/*
 * Holds the available sort codes and the chosen one. setSortOption replaces the list and picks its
 * first entry only while the current selection has no comCd.
 */
package com.renlavel.lottedutyfree.main.sale.data

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo

data class SortOption(var sortOptions: List<CmCodeInfo> = mutableListOf(),
                      var selected: CmCodeInfo = CmCodeInfo()) {



    fun setSortOption(sortOptions: List<CmCodeInfo>) {
        this.sortOptions = sortOptions
        if (sortOptions.isNotEmpty() && this.selected.comCd == null) {
            this.selected = sortOptions[0]
        }
    }
}
