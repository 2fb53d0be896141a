/*
 * Runs on the UI thread for each timer tick during video recording. It enables the record button
 * after three seconds, shows the elapsed time as mm:ss, and stops recording at sixty seconds.
 */
package com.renlavel.lottedutyfree.triptalk.ui.fragment

import android.app.Activity
import android.view.View
import com.renlavel.lottedutyfree.util.AppLogger
import viewutil.ViewUtils

internal class RecordTimerTask(private val fragment: TripTalkRecordFragment): Runnable
{
  override fun run()
  {
    val context = fragment.context

    // Cancels the timer when the fragment is detached or its activity is finishing. The cast
    // assumes the context is an Activity.
    if (context == null || (context as Activity).isFinishing == true)
    {
      fragment.recordTimer?.cancel()
      return
    }

    val binding = fragment.binding

    // 녹화 버튼 활성화 처리 (3초 지난 후)
    binding.btnRecord.isEnabled = fragment.recordSeconds >= 3
    if (binding.btnRecord.isEnabled == true && binding.btnRecord.visibility != View.VISIBLE)
    {
      ViewUtils.show(binding.btnRecord)
    }

    var time: String
    if (fragment.recordSeconds >= 60)
    {
      fragment.stopRecording()
      time = "01:00"
    }
    else
    {
      // Minutes stay 0 because recording ends at 60. For example, recordSeconds 7 shows 00:07.
      time = String.format("%02d:%02d", 0, fragment.recordSeconds)
    }

    AppLogger.debug(fragment.tag, "time >> $time")
    binding.tvVideoTime.text = time
    // The counter is advanced after display, so the first tick shows 00:00.
    fragment.recordSeconds++
  }
}
