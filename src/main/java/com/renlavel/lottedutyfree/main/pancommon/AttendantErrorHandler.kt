/*
 * Logs a failed attendant request's throwable message under an empty tag.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

object AttendantErrorHandler {

  fun handleError(it: Throwable) {
    Logger.error("", it.message)
  }
}
