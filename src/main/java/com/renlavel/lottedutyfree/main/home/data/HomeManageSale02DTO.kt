/*
 * Sale-corner DTO variant; both constructor values go straight to the shared base.
 */
package com.renlavel.lottedutyfree.main.home.data

data class HomeManageSale02DTO(
        val initialBradaRoList: EvtNoOpSaleList,
        val initialDispConrInfo: DispConrInfo) : HomeManageSaleBaseDTO(initialBradaRoList, initialDispConrInfo)
