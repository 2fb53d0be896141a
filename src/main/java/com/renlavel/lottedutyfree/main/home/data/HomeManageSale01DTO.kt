/*
 * Forwards both values to HomeManageSaleBaseDTO, adding no fields of its own.
 */
package com.renlavel.lottedutyfree.main.home.data

data class HomeManageSale01DTO(
    val initialBradaRoList: EvtNoOpSaleList,
    val initialDispConrInfo: DispConrInfo,
) : HomeManageSaleBaseDTO(
    initialBradaRoList,
    initialDispConrInfo)
