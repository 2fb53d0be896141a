/*
 * Fetches one page of product listings over HTTP. Each call builds a Retrofit ProductApi from
 * RetrofitClient with the injected Moshi instance and forwards the filters and paging values to
 * getProductInfoList.
 */
package com.ar.lorronia.product

import app.api.Api
import app.api.ProductApi
import ui.gesture.MoshiProvider
import app.core.gesture.ServiceCreator
import com.renlavel.lottedutyfree.network.RetrofitClient

internal class ProductDataSource(
    api: Api,
    private val moshiCreator: MoshiProvider,
    serviceCreator: ServiceCreator
) {
    suspend fun fetchProducts(
        langCd: String,
        prdNo: String,
        prdOptNo: String,
        brndNm: String,
        page: Int,
        pageSize: Int,
        keyword: String,
        sortType: String
    ): ProductsData {
        // The ProductApi proxy is created on every call, and page and pageSize are sent as
        // strings, so page 2 becomes "2".
        return RetrofitClient.getAdapterClient(moshiCreator.provideMoshi())
            .create(ProductApi::class.java)
            .getProductInfoList(
                langCd,
                prdNo,
                prdOptNo,
                brndNm,
                page.toString(),
                pageSize.toString(),
                keyword,
                sortType
            )
    }
}
