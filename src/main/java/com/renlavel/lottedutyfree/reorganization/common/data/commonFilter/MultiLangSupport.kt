/*
 * Loads the filter-panel labels from string resources once, when an instance is built, and keeps
 * them as plain strings. Each property calls getString on the given context during construction,
 * so the text uses that context's locale at that moment. After a language change, a new instance
 * is needed to get the new labels.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.commonFilter

import android.content.Context
import com.renlavel.lottedutyfree.StringRes

/**
 * Only context is a constructor property. The generated equals, hashCode and copy therefore
 * compare or copy the context alone, not the label fields below.
 */
data class MultiLangSupport(val context: Context) {
    val showAll: String =
        context.getString(StringRes.filter_show_all)
    val discount: String = context.getString(StringRes.filter_discount)

    val category: String = context.getString(StringRes.filter_category)

    val brand: String = context.getString(StringRes.filter_brand)

    val price: String = context.getString(StringRes.filter_price)

    val benefit: String = context.getString(StringRes.filter_benefit)

    val attribute: String = context.getString(StringRes.filter_attribute)

    val soldOut: String = context.getString(StringRes.filter_sold_out)

    val type: String = context.getString(StringRes.filter_type)

    val age: String = context.getString(StringRes.filter_age)

    val shopping: String = context.getString(StringRes.filter_shopping)

    val offers: String = context.getString(StringRes.filter_offers)

    val allProduct: String = context.getString(StringRes.filter_all_product)

    val alience:String =context.getString(StringRes.filter_alience)

    val rewardType:String=context.getString(StringRes.filter_reward_type)
    val online:String=context.getString(StringRes.filter_online)
    val offline:String=context.getString(StringRes.filter_offline)
    val onlineTotal:String=context.getString(StringRes.filter_online_total)
    val offlineTotal:String=context.getString(StringRes.filter_offline_total)
    val selectBranch:String=context.getString(StringRes.filter_select_branch)
    val alienceTotal:String=context.getString(StringRes.filter_alience_total)
}
