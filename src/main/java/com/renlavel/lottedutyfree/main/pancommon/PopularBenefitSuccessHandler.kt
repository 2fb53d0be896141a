/*
 * Stores a received popular benefit result both in DataManager and in the view model's live data.
 */
package com.renlavel.lottedutyfree.main.pancommon

import app.data.DataManager
import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefitDTO

class PopularBenefitSuccessHandler(private val viewModel: PanViewModel) {

  fun handleSuccess(it: PopularBenefitDTO) {
    DataManager.popularBenefit = it
    viewModel.popularBenefitLiveData.value = it
  }
}
