/*
 * Holds a mutable list of history entries, empty when created.
 */
package com.renlavel.lottedutyfree.category.history.data

class RecentSetList {
    val recentList: ArrayList<RecentSetItem> = ArrayList()
}
