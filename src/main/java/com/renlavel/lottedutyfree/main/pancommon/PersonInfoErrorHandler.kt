/*
 * On a failed personal info request, clears loading and logs the throwable. It still emits true on
 * the banner subject, as the success path does.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.AppLog

class PersonInfoErrorHandler(private val viewModel: PanViewModel) {

  fun handleError(it: Throwable) {
    viewModel.loading.value = ViewLoading(false)
    viewModel.bannerSubject.onNext(true)
    AppLog.logError("", "", it)
  }
}
