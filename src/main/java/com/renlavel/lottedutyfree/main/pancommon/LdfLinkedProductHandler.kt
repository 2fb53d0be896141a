/*
 * Success callback for a linked-product request. Like the failure path, it sets ajaxTry to 1. It
 * then passes the product, the corner info and the index to loadLinkedProduct.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.main.maincommon.data.dto.LdfLnkPrd

internal class LdfLinkedProductHandler(
    private val info: DispConrInfo,
    private val viewModel: PanViewModel2,
    private val index: Int,
) : (LdfLnkPrd) -> Unit {
    override fun invoke(linkedProduct: LdfLnkPrd) {
        info.ajaxTry = 1
        viewModel.loadLinkedProduct(linkedProduct, info, index)
    }
}
