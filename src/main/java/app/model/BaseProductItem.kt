package app.model

import com.renlavel.lottedutyfree.common.data.dto.Product

/**
 * A product handed between screens as an event (wish list add, cart add); subclasses add where it
 * came from.
 */
open class BaseProductItem(private val product: Product?) {
    fun getProduct(): Product? = product
}
