/*
 * Wraps an Android CountDownTimer that runs one callback on each tick and another at the end,
 * logging both.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.os.CountDownTimer
import com.renlavel.lottedutyfree.common.util.Logger

class RepeatingCountdownTimer(
  private val millisInFuture: Long,
  private val intervalMillis: Long,
  private val callback: () -> Unit,
  private val finishCallback: () -> Unit,
) {

  private var timer: CountDownTimer? = null

  fun start() {
    // Cancelling first keeps a repeated start from leaving the old timer ticking alongside the new
    // one.
    timer?.cancel()
    timer = object : CountDownTimer(millisInFuture, intervalMillis) {
      override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2500 ms left logs as 2 seconds.
        Logger.info("RepeatTimer", "Time left: ${millisUntilFinished / 1000} seconds")
        callback()
      }

      override fun onFinish() {
        Logger.info("RepeatTimer", "Timer finished.")
        finishCallback()
      }
    }.start()
  }

  fun cancel() {
    timer?.cancel()
  }
}
