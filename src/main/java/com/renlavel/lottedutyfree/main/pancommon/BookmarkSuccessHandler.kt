/*
 * Completes a successful bookmark change: it clears loading and saves the request in the view
 * model. It then either reports position and checked state to the callback or refreshes bookmarks.
 * When notification is requested, it publishes the key and checked state to two observers.
 */
package com.renlavel.lottedutyfree.main.pancommon

import main.benefit.ui.BookmarkResultCallback
import com.google.gson.JsonObject
import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.BookmarkDTO

class BookmarkSuccessHandler(
  private val viewModel: PanViewModel,
  private val req: JsonObject,
  private val callback: BookmarkResultCallback?,
  private val position: Int,
  private val isChecked: Boolean,
  private val shouldNotify: Boolean,
  private val key: String,
) {

  fun handleSuccess(it: BookmarkDTO) {
    viewModel.loading.value = ViewLoading(false)
    viewModel.saveBookmark(req)
    Logger.info("setEvtBookMark", "+++++ req data : $req")

    // Only one of these two runs for each success: a present callback takes the place of the
    // refresh.
    if (callback != null) {
      callback.onResult(position to isChecked)
    } else {
      viewModel.refreshBookmark()
    }

    if (shouldNotify) {
      val pair = key to isChecked
      viewModel.bookmarkStatus.value = pair
      viewModel.bookmarkStatusEvent.value = pair
    }
  }
}
