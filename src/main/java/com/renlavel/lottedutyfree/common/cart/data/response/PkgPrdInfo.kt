/*
 * Holds a Gson-mapped response pairing a list of package product items with the server's
 * processing result object.
 */
package com.renlavel.lottedutyfree.common.cart.data.response

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.google.gson.annotations.SerializedName

data class PkgPrdInfo(

        @field:SerializedName("gaPrdInfoList")
        var gaPrdInfoList: ArrayList<PkgPrdListItem>,

        @field:SerializedName("procRslt")
        var procRslt: ProcRslt
)
