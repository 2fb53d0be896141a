/*
 * Gson-mapped response holding a ProcRslt, whose result decides success.
 */
package com.renlavel.lottedutyfree.category.history.data

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.google.gson.annotations.SerializedName

/**
 * 최근 본 상품
*/
data class RecentCallBackItem(
  @SerializedName("procRslt")
  var procRslt: ProcRslt? = null
){
  fun isSuccess(): Boolean{
    // A missing procRslt counts as failure, so null returns false.
    return procRslt?.isSuccess() ?: false
  }
}
