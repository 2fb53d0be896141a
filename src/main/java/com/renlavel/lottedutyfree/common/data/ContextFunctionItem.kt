/*
 * Pairs an item of any type with a string type key; the companion holds the key values.
 */
package com.renlavel.lottedutyfree.common.data

data class ContextFunctionItem(var item: Any, var type: String) {
    companion object {
        val TYPE_BEST_SEELER = "best_seller"
        val TYPE_WEEKLY_BENEFIT = "weekly_benefit"
        val TYPE_HOME_HEIGHT = "home_height"
        val TYPE_TAG = "tag"
    }
}
