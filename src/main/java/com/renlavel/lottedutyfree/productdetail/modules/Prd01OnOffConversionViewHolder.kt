/*
 * Declares a view holder that hands BaseViewHolder a null view.
 */
package com.renlavel.lottedutyfree.productdetail.modules

import com.renlavel.lottedutyfree.config.viewholder.BaseViewHolder

class Prd01OnOffConversionViewHolder protected constructor() : BaseViewHolder(null)
