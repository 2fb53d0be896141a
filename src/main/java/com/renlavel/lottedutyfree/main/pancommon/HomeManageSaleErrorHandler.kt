/*
 * Logs a failed home sale request's full throwable string under an empty tag.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

object HomeManageSaleErrorHandler {

  fun handleError(it: Throwable) {
    Logger.error("", it.toString())
  }
}
