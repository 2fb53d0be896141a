/*
 * Turns a fetched page into a Products result. It calls the data source, maps each entry to a
 * Product with image and resource URLs prefixed by the base URL, and keys entries by absolute
 * position in a sorted map.
 */
package com.ar.lorronia.product

import app.core.model.Product
import catalog.model.Products

internal class ProductRepositoryImpl(
    private val dataSource: ProductDataSource
) : ProductRepository {

    override suspend fun getProducts(imageBaseUrl: String, langCd: String, prdNo: String, prdOptNo: String, brndNm: String, page: Int, pageSize: Int, keyword: String, sortType: String): Products {
        val data = dataSource
            .fetchProducts(langCd, prdNo, prdOptNo, brndNm, page, pageSize, keyword, sortType)

        // With page 3 and pageSize 20, index 0 gets key 40, so pages count from 1, and null
        // products give an empty map. The resource type is the text after the last '.' before the
        // first '/', so "a.glb/b" gives "glb".
        return Products(
            data.total.toInt(),
            // Keyed by the item's absolute position across all pages
            (data.products?.mapIndexed { index, productData ->
                (page - 1) * pageSize + index to Product(
                    productData.prdNo,
                    productData.prdNm,
                    "",
                    productData.prdOptNo,
                    data.brandId,
                    productData.brndNm,
                    productData.vfResourceUrl.split('/').first().substringAfterLast('.'),
                    productData.langCd,
                    data.categoryCode,
                    productData.stockYN,
                    productData.prdDetailUrl,
                    "$imageBaseUrl${productData.thumbnailUrl}",
                    "$imageBaseUrl${productData.vfResourceUrl}"
                )
            }?.toMap() ?: mapOf()).toSortedMap()
        )
    }

}
