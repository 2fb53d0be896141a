package app.util3

object InstanceUtil {
    /**
     * Ignores the receiver and returns whatever ProductKeyParams.getInstance() gives.
     */
    fun BrandSearchHolder.resolveInstance(): ProductKeyParams = ProductKeyParams.getInstance()
}
