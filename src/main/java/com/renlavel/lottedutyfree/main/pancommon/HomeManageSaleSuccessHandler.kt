/*
 * Wraps a shared sale response in one of three typed objects. The object is picked by matching the
 * key against each sale corner type's first corner id, and it is stored in the matching view model
 * value.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.define.CornerType
import com.renlavel.lottedutyfree.main.home.data.HomeManageSale01DTO
import com.renlavel.lottedutyfree.main.home.data.HomeManageSale02DTO
import com.renlavel.lottedutyfree.main.home.data.HomeManageSale03DTO
import com.renlavel.lottedutyfree.main.home.data.HomeManageSaleBaseDTO

class HomeManageSaleSuccessHandler(
  private val key: String,
  private val viewModel: PanViewModel,
) {

  fun handleSuccess(response: HomeManageSaleBaseDTO) {
    // A key matching none of the three first ids leaves every value unchanged, and each branch
    // copies the same two response fields.
    when (key) {
      CornerType.HOME_MANAGE_SALE_01.cornerIds[0] -> {
        viewModel.homeManageSale01.value = HomeManageSale01DTO(response.bradaRoList, response.dispConrInfo)
      }
      CornerType.HOME_MANAGE_SALE_02.cornerIds[0] -> {
        viewModel.homeManageSale02.value = HomeManageSale02DTO(response.bradaRoList, response.dispConrInfo)
      }
      CornerType.HOME_MANAGE_SALE_03.cornerIds[0] -> {
        viewModel.homeManageSale03.value = HomeManageSale03DTO(response.bradaRoList, response.dispConrInfo)
      }
    }
  }
}
