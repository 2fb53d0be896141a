/*
 * On a failed bookmark request, clears the view model's loading state and logs the throwable
 * message.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.Logger

class BookmarkErrorHandler(private val viewModel: PanViewModel) {

  fun handleError(it: Throwable) {
    viewModel.loading.value = ViewLoading(false)
    Logger.error("", it.message)
  }
}
