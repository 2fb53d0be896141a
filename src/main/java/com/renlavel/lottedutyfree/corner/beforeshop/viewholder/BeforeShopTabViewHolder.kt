/*
 * Declares a tab view holder for BeforeShop data whose item view is null.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder

import base.BaseViewHolder

import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop

class BeforeShopTabViewHolder protected constructor() : BaseViewHolder<BeforeShop>(null)
