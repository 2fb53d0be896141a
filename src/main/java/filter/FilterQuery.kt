package filter

/**
 * The selected filter values a list request carries (RankingBestListPostApiBody.setFilterData):
 * brands, age options, price range, product attributes and the sold-out exclusion.
 */
interface FilterQuery {
    fun brndNoList(): List<String>
    fun ageOptList(): MutableList<String>
    fun startAmt(): String
    fun endAmt(): String
    fun prdAttrCdList(): MutableList<String>
    fun soYn(): String
}
