/*
 * Routes a received banner list to the view model value chosen by the menu type given at
 * construction.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.BannerListAreaForAppDTO
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes

class BannerListSuccessHandler(
  private val types: LnbTypes,
  private val viewModel: PanViewModel,
) {

  fun handleSuccess(it: BannerListAreaForAppDTO) {
    // Types other than HOME and EVENT_BENEFIT drop the result with no effect.
    when (types) {
      LnbTypes.HOME -> viewModel.homeBanner.value = it
      LnbTypes.EVENT_BENEFIT -> viewModel.eventBenefitBanner.value = it
      else -> {}
    }
  }
}
