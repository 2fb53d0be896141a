/*
 * Holds one brand selection's fields; syncBrandSearch copies brandNo into brandSearch.
 */
package app.filter

data class BrandSelectItem(
    var initial: String = "",
    var brandNo: String = "",
    var brandSearch: String = "",
    var isEng: Boolean = false,
) {
    fun syncBrandSearch() {
        brandSearch = brandNo
    }
}
