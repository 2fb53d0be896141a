package com.renlavel.lottedutyfree.search.before.data

import p7.c_2

/**
 * Fields are mutable and default to empty, so instances can change later.
 */
data class LayerRenewItem(
    @c_2("searchLayerTitle") var searchLayerTitle: String = "",
    @c_2("searchLayerId") var searchLayerId: String = "",
    @c_2("searchLayerUrl") var searchLayerUrl: String = "",
    @c_2("layerClass") var layerClass: String = "",
    @c_2("expTrn") var expTrn: String = ""
)
