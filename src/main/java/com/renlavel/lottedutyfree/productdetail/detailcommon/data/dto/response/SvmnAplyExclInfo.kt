/*
 * Groups seven exclusion flags as nullable strings, each one null until it is set.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

data class SvmnAplyExclInfo(
    var plusExclYn: String? = null,
    var cateExclYn: String? = null,
    var brndExclYn: String? = null,
    var prdExclYn: String? = null,
    var orderExclYn: String? = null,
    var algnExclYn: String? = null,
    var spcExclYn: String? = null,
)
