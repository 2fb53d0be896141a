package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.data.dto.OrderRsCheckInfo
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd
import pa.ApiCallback
import retrofit2.Call
import retrofit2.Response

class PrdCheckCallback(
    private val context: Context?,
    private val activity: ProductDetailOffActivity,
    private val prd: Prd
) : ApiCallback<OrderRsCheckInfo>() {

    /**
     * A true isGetProcRsltMsgYn stops the purchase and shows failCausDesc. Any other result goes
     * straight to buyNow.
     */
    override fun onResponse(result: OrderRsCheckInfo) {
        when (result.isGetProcRsltMsgYn()) {
            true -> {
                val cofirmText = result.failCausDesc()
                // The dialog cannot be cancelled, so the user has to press confirm to close it.
                val dialog = AlertDialog.Builder(context)
                    .setMessage(cofirmText)
                    .setPositiveButton(StringRes.confirm) { di, i ->
                        onConfirmClick(
                            di,
                            i
                        )
                    }.setCancelable(false).create()
                dialog.show()
            }
            else -> {
                // If dataHolder is null, nothing happens and no purchase starts.
                activity.dataHolder?.buyNow(
                    activity.productDetailOffVm.getPrdNo(),
                    activity.productDetailOffVm.getPrdOptNo(),
                    prd.adltPrdYn,
                    1003
                )
            }
        }

    }

    override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {

    }

    companion object {
        private fun onConfirmClick(dialogInterface: DialogInterface, selectedIndex: Int) {
        }
    }
}
