/*
 * Event that carries a single mutable CmCodeInfo tab code.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo

class TabChangeEvent(
    var cmCode: CmCodeInfo
)
