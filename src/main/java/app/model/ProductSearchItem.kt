/*
 * Wraps a possibly null Product in BaseProductItem and adds a searchable flag, a title and a
 * search word, exposed read-only through explicit getter methods.
 */
package app.model

import com.renlavel.lottedutyfree.common.data.dto.Product

class ProductSearchItem  constructor(
    product: Product?,
     private val isSearchable: Boolean,
     private val title: String,
     private val searchWord: String
) : BaseProductItem(product) {
     fun isSearchable(): Boolean {
         return isSearchable
     }
    fun getTitle(): String {
        return title
    }
    fun getSearchWord(): String {
        return searchWord
    }
}
