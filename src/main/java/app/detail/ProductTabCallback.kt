package app.detail

/**
 * Told which section a product detail tab opens (a ProductSection value); the detail list shows
 * that section below the tabs.
 */
interface ProductTabCallback {
    fun onSectionSelected(type: Int?)
}
