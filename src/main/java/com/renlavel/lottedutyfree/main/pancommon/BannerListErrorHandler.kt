/*
 * Logs a failed banner list request's throwable message under an empty tag.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

object BannerListErrorHandler {

  fun handleError(it: Throwable) {
    Logger.error("", it.message)
  }
}
