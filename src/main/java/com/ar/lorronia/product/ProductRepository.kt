/*
 * Defines loading one page of products, given an image base URL plus language, product, brand,
 * paging, keyword and sort filters.
 */
package com.ar.lorronia.product

import catalog.model.Products

internal interface ProductRepository {
    suspend fun getProducts(
        imageBaseUrl: String,
        langCd: String,
        prdNo: String,
        prdOptNo: String,
        brndNm: String,
        page: Int,
        pageSize: Int,
        keyword: String,
        sortType: String
    ): Products
}
