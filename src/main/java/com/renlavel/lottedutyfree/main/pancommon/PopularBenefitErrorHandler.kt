/*
 * Logs a failed popular benefit request's throwable message under an empty tag.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.util.Logger

object PopularBenefitErrorHandler {

  fun handleError(it: Throwable) {
    Logger.error("", it.message)
  }
}
