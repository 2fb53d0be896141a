/*
 * Turns a ProductAmtForm response into a PcsDiscountEvent on the default EventBus when a discount
 * applies; errors cause no action.
 */
package com.renlavel.lottedutyfree.reorganization.ui.productdetail

import com.renlavel.lottedutyfree.common.ActivityResults
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductAmtForm
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import retrofit2.Call
import retrofit2.Response
import org.greenrobot.eventbus.EventBus
import pcs.PcsDiscountEvent

class PcsDiscountCallback  : DefaultCallback<ProductAmtForm>() {
    override fun onResponse(result: ProductAmtForm) {
        // Posts only when isPcsNullCheck is false and pcsDscntYn is true.
        if(!result.isPcsNullCheck&&result.pcsDscntYn) {
            // The flag passed is therefore always true, paired with the fixed string "1".
            EventBus.getDefault().post(
                PcsDiscountEvent(
                    result.pcsDscntYn,
                    "1"
                )
            )
        }
    }

    override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
        if (!ActivityResults.debugMode) {

        }
    }
}
