/*
 * Holds one search layer's title, id, URL, class and expTrn value as Gson reads them; every field
 * is a mutable string that defaults to empty.
 */
package com.renlavel.lottedutyfree.search.before.data

import com.google.gson.annotations.SerializedName

data class LayerRenewItem(
    @SerializedName("searchLayerTitle") var searchLayerTitle: String = "",
    @SerializedName("searchLayerId") var searchLayerId: String = "",
    @SerializedName("searchLayerUrl") var searchLayerUrl: String = "",
    @SerializedName("layerClass") var layerClass: String = "",
    @SerializedName("expTrn") var expTrn: String = ""
)
