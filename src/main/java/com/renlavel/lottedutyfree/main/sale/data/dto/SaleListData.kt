/*
 * Holds a start and end sale rate as strings, both empty by default.
 */
package com.renlavel.lottedutyfree.main.sale.data.dto

data class SaleListData(
        var startSaleRate : String = "",
        var endSaleRate : String = ""
)
