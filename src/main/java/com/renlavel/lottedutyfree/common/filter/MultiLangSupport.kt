/*
 * Turns the filter UI's labels into plain String properties read from string resources, all
 * resolved once through the given Context when an instance is built. Callers read these properties
 * rather than calling getString themselves, so a label only follows a locale change once a new
 * instance is created.
 */
package com.renlavel.lottedutyfree.common.filter

import android.content.Context
import resources.R

/**
 * As a data class, equality, hashCode, toString and copy depend only on context, since every label
 * is declared in the body rather than in the constructor.
 */
data class MultiLangSupport(val context: Context){
    val showAll: String = context.getString(R.string.common_filter_show_all_function)

    val discount: String = context.getString(R.string.common_filter_discount)

    val category: String = context.getString(R.string.common_filter_level_category)

    val brand: String = context.getString(R.string.common_filter_brand)

    val price: String = context.getString(R.string.common_filter_price)

    val benefit: String = context.getString(R.string.common_filter_benefit)

    val attribute: String = context.getString(R.string.common_filter_attribute)

    val soldOut: String = context.getString(R.string.common_filter_sold_out)

    /**
     * Reads a your_ticket resource rather than a common_filter one, as shopping does below.
     */
    val type: String = context.getString(R.string.your_ticket_offer_title)

    val age: String = context.getString(R.string.common_filter_age)

    val shopping: String = context.getString(R.string.your_ticket_delivery_title)

    val offers: String = context.getString(R.string.common_filter_offers)

    val allProduct: String = context.getString(R.string.common_filter_all_product)

    val alience: String = context.getString(R.string.common_filter_alience)

    val rewardType: String = context.getString(R.string.common_filter_reward_type)

    val online: String = context.getString(R.string.common_filter_reward_online)

    val offline: String = context.getString(R.string.common_filter_reward_offline)

    val onlineTotal: String = context.getString(R.string.common_filter_reward_online_total)

    val offlineTotal: String = context.getString(R.string.common_filter_reward_offline_total)

    val selectBranch: String = context.getString(R.string.common_filter_reward_select_branch)

    val alienceTotal: String = context.getString(R.string.common_filter_reward_alience_total)
}
