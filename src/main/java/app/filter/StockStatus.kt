package app.filter

/**
 * Stock filter codes of the common product-attribute filter (PRD_ATTR_COM_FLTR_CD), as the filter
 * chips read them: "08" pre-order, "09" sold out (reservable), "10" buy-reserve, the choice that
 * stands for both of the others.
 */
enum class StockStatus(val code: String) {
    PreOrder("08"),
    SoldOut("09"),
    BuyReserve("10")
}
