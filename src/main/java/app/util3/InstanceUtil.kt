/*
 * Adds a BrandSearchHolder extension that returns ProductKeyParams.getInstance() without using the
 * receiver.
 */
package app.util3

import app.search.filter3.BrandSearchHolder

object InstanceUtil {
    fun BrandSearchHolder.resolveInstance(): ProductKeyParams = ProductKeyParams.getInstance()
}
