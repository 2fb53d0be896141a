package app.category.type

/**
 * Row types of the category menu (CategoryMenuAdapter): the product categories, the theme corner,
 * the sub-category (concept) rows and the official store banners.
 */
enum class MenuViewType(val value: Int) {
    CATEGORY(0),
    THEME(1),
    ETC(2),
    STORE(3)
}
