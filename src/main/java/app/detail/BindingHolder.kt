package app.detail

/**
 * Marks a product detail row holder whose views come from a ViewBinding.
 */
interface BindingHolder
