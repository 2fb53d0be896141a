/*
 * Shows a label and an HH:MM:SS countdown for the first discount item when its today-special or
 * timed-event flag is "Y". bindData picks the label, and bindEndTime parses the end time into the
 * milliseconds left. startCountdown then replaces any running DealCountDownTimer, which writes the
 * text into the holder's binding once per second. The absolute end time is stored so refresh can
 * restart from the time that is left; reset only cancels the timer.
 */
package app.productdetail

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CountdownBinding
import app.config.LocaleManager
import app.listener.OptionChangeListener
import app.productholder.BindingAnimHolder
import app.res.R
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import productview.Refreshable

class CountdownViewHolder(private val countdownBinding: CountdownBinding) :
    BindingAnimHolder(countdownBinding), OptionChangeListener, Refreshable {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Wall-clock end of the current countdown, in epoch milliseconds.
     */
    private var countdownEndAt: Long = 0L

    fun getBinding(): CountdownBinding = countdownBinding

    companion object Factory {

        @JvmStatic
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = CountdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CountdownViewHolder(binding)
        }
    }

    private fun startCountdown(durationMs: Long) {
        // Cancelling first keeps a single timer writing the text. A duration of zero or less makes
        // the new timer finish at once and show 00:00:00.
        countDownTimer?.cancel()
        countdownEndAt = System.currentTimeMillis() + durationMs
        val timer = DealCountDownTimer(durationMs, this)
        timer.start()
        countDownTimer = timer
    }

    private fun remainingMillis(endTime: String?): Long {
        // Parses in the default time zone, and a parse failure returns 0 so the timer shows zeros.
        // For example, an end 90 seconds from now gives about 90000.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleManager.getDefaultLocale())

        return try {
            val endDate = dateFormat.parse(endTime)
            val now = Calendar.getInstance(TimeZone.getDefault()).time
            endDate.time - now.time
        } catch (e: Exception) {
            0L
        }
    }

    private fun bindEndTime(endTime: String?, label: String) {
        countdownBinding.label.text = label
        // With no end time, only the label changes and no timer starts.
        endTime?.let { startCountdown(remainingMillis(it)) }
    }

    /**
     * Does nothing until a countdown has started. Once the end has passed, the restarted timer
     * finishes at once.
     */
    override fun refresh() {
        // Counts again from the time left until the end of the current countdown.
        countDownTimer?.let { startCountdown(countdownEndAt - System.currentTimeMillis()) }
    }

    /**
     * The timer reference is kept, so a later refresh restarts counting.
     */
    override fun reset() {
        countDownTimer?.cancel()
    }

    /**
     * bindData here never checks bound, so every call binds again.
     */
    override fun resetBoundState() {
        bound = false
    }

    override fun bindData(
        prdDetailDataManager: PrdDetailDataManager,
        payloads: List<Any>,
    ) {
        val prdDscntList =
            prdDetailDataManager.prdDtlPromInfo?.prdDscntItemList ?: return

        // Only the first discount item is read, so the list must hold at least one item.
        val todayYn = prdDscntList[0]?.todySpprcYn
        val tmEvtYn = prdDscntList[0].tmEvtYn
        val evtEndTime = prdDscntList[0]?.evtEndDtime

        // The today flag is checked first and wins when both flags are "Y". With neither flag set,
        // the label and timer are left as they were.
        when {
            todayYn == "Y" -> {
                val label = itemView.context.resources.getString(R.string.today_special_price_label)
                bindEndTime(evtEndTime, label)
            }

            tmEvtYn == "Y" -> {
                val label = itemView.context.resources.getString(R.string.time_event_label)
                bindEndTime(evtEndTime, label)
            }
        }
    }

    /**
     * Ticks every 1000 ms, so the text changes once per second.
     */
    class DealCountDownTimer(millisInFuture: Long, private val holder: CountdownViewHolder) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Minutes and seconds are reduced modulo the hour and the minute, so 3725000 ms
            // becomes 01:02:05. Hours are not capped, so 100 hours prints as 100.
            val timeRemaining = String.format(
                "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            )
            holder.getBinding().timeText.text = timeRemaining
        }

        @SuppressLint("SetTextI18n")
        override fun onFinish() {
            holder.getBinding().timeText.text = "00:00:00"
            cancel()
        }
    }
}
