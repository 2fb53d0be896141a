/*
 * Clears loading, then stores the welcome banner list and signals the banner subject.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.main.personal.data.PersonInfo

class PersonInfoSuccessHandler(private val viewModel: PanViewModel) {

  fun handleSuccess(it: PersonInfo) {
    viewModel.loading.value = ViewLoading(false)
    // When the view model is detached, the result is dropped and no banner signal is emitted.
    if (viewModel.isAttached()) {
      viewModel.welcomeBannerList.value = it.psnWelcomeBannerList
      viewModel.bannerSubject.onNext(true)
    }
  }
}
