package productevent

import com.renlavel.lottedutyfree.common.data.dto.Product

/**
 * A product's reserve button was tapped: the product, the reserve type code, the product's position
 * in its list and the list it was shown in (for the analytics source).
 */
class ReserveClickEvent(
    @JvmField val product: Product?,
    @JvmField val reserveType: String?,
    @JvmField val position: Int,
    @JvmField val source: String?,
)
