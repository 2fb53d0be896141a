/*
 * Handles the order check response for a product. When the response asks for a processing message,
 * it shows a non-cancelable alert with the failure description. Otherwise it asks the activity's
 * cart handler for a restock notice, using the view model's product and option numbers and the
 * product's adult flag.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import app.res.ResourceIds3

import com.renlavel.lottedutyfree.common.data.dto.OrderRsCheckInfo
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd

import retrofit2.Call
import retrofit2.Response

internal class OrderCheckCallback(
    private val context: Context,
    private val activity: ProductDetailOffActivity,
    private val prd: Prd
) : DefaultCallback<OrderRsCheckInfo>() {

    override fun onResponse(response: OrderRsCheckInfo) {
        showCheckResult(response)
    }

    override fun onError(call: Call<OrderRsCheckInfo>, response: Response<OrderRsCheckInfo>?, t: Throwable) {}

    private fun showCheckResult(res: OrderRsCheckInfo) {
        // This flag picks between the blocking alert and the restock request, so only one of the
        // two branches runs per response.
        if (res.isGetProcRsltMsgYn) {
            val msg = res.failCausDesc()

            val dialog = AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(
                    ResourceIds3.confirm
                ) { dialog: DialogInterface?, which: Int -> onDialogConfirm(dialog, which) }
                .setCancelable(false)
                .create()
            dialog.show()
        } else if (activity.cartHandler != null) {
            activity.cartHandler!!.requestRestockNotice(
                activity.productDetailOffVm.prdNo,
                activity.productDetailOffVm.optNo,
                prd.adltPrdYn,
                1003
            )
        }
    }

    private fun onDialogConfirm(dialog: DialogInterface?, which: Int) {}
}
