/*
 * Shows a two-tab time-sale section: tab 0 lists banner items, and any other tab lists hot-sale
 * products, each with a live countdown to that tab's end time. bind() copies the event data into
 * bannerList and productList. It calls hide() when there is nothing to show, and it empties any
 * list whose flag is "N" or whose end time has passed. It then selects a tab. The tab listener
 * swaps in a fresh adapter or an empty message, and starts a CountDownTimer. refresh() and reset()
 * restart and cancel that timer, which is shared with the nested timer class through the timer
 * field.
 */
package pridania

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import app.analytics2.AnalyticsEvent2
import app.binding.BradaRoSectionBinding
import app.bundle.applyHoverEffect
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.res.ResourceIds3
import app.bradaro.BradaRoBrandAdapter
import app.bradaro.BradaRoProductAdapter
import analytics2.AnalyticsTracker
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import productview.Refreshable
import ui.product.ProductItem
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class BradaRoViewHolder(
    private val binding: BradaRoSectionBinding,
    koreanMenuNm: String
) : SectionViewHolder(binding), Refreshable {
    private val menuName = koreanMenuNm

    /**
     * Filled from bradaRoList.banner and later passed to BradaRoBrandAdapter cast as a ProductItem
     * list.
     */
    private val bannerList: ArrayList<Any> = arrayListOf()
    private val productList: ArrayList<DispConrContPrdInfoItem> = arrayListOf()
    /**
     * 0 when banners remain after bind()'s filtering, otherwise 1.
     */
    private var selectedTab = 0
    private var timer: CountDownTimer? = null
    private var eventModel: EventBaseModel? = null
    /**
     * Position of the last tab handled by onTabSelected. It is -1 when the listener received a
     * null tab, and restartCountDown() then does nothing.
     */
    private var tabPosition = 0
    /**
     * Stays false until the first onTabSelected call and is never reset, so only that first
     * selection logs no analytics event.
     */
    private var userSelected = false
    /**
     * Set to false only between two lines of bind(), so exactly one reselect during that window
     * runs the selection logic.
     */
    private val reselectGuard = AtomicBoolean(false)

    /**
     * Parses a yyyyMMddHHmmss string in the default time zone and subtracts the current time. An
     * end one hour away gives about 3,600,000; a past end gives a negative value. A null or
     * malformed string throws inside the try block and yields 0.
     */
    private fun parseMillisUntil(dtStart: String?): Long {
        val format: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale("en"))
        return try {
            val date = format.parse(dtStart)
            val today = Calendar.getInstance(TimeZone.getDefault()).time
            val diff: Long = date!!.time - today.time
            diff
        } catch (e: Exception) {
            0L
        }
    }

    //현재 탭의 끝나는 시간에 따라 timer 시작
    private fun restartCountDown() {
        // tab 0 counts down to minBradaRoEndTime and other tabs to minDispEndDtime, the same
        // choice onTabSelected makes.
        if (eventModel != null && tabPosition != -1) {
            if (tabPosition == 0) {
                startCountDown(parseMillisUntil(eventModel!!.minBradaRoEndTime))
            } else {
                startCountDown(parseMillisUntil(eventModel!!.minDispEndDtime))
            }
        }
    }

    private fun startCountDown(millis: Long) {
        // Cancelling first keeps a single timer writing to tvBradaRoTimer. Android's
        // CountDownTimer with millis <= 0 calls onFinish() at once, so the label shows 00:00:00.
        timer?.cancel()
        timer = BradaRoCountDownTimer(millis, this).apply { start() }
    }

    fun bind(data: EventBaseModel) {
        eventModel = data

        bannerList.clear()
        productList.clear()

        bannerList.addAll(data.bradaRoList.banner)
        // Only the first content entry of each corner contributes products. A corner with no
        // entries or a null product list adds nothing.
        data.saleDispConrInfoRsltList.forEach { conrData ->
            conrData.dispConrContInfoLst.getOrNull(0)?.dispConrContPrdInfoList?.let {
                productList.addAll(it)
            }
        }

        // Emptiness is checked before the flags and end times are applied, so later clearing can
        // still leave a shown section with empty lists.
        if (productList.isEmpty() && bannerList.isEmpty()) {
            hide()
            return
        }

        if (data.bradaRoYn == "N" && data.hotSaleTodayYn == "N") {
            hide()
            return
        }

        show()

        // For example, bradaRoYn "Y" with an end time already passed clears bannerList, so
        // selectedTab becomes 1 below.
        if (data.bradaRoYn == "N") {
            bannerList.clear()
        } else {
            val millis = parseMillisUntil(data.minBradaRoEndTime)
            if (millis <= 0) {
                bannerList.clear()
            }
        }

        if (data.hotSaleTodayYn == "N") {
            productList.clear()
        } else {
            val millis = parseMillisUntil(data.minDispEndDtime)
            if (millis <= 0) {
                productList.clear()
            }
        }

        data.dispConrInfoRsltList.forEach { conrData ->
            AppLog.logInfo("EventTargetSale", "conrData.dispConrInfo.conrId = " + conrData.dispConrInfo.conrId)
            // If no corner has this id, the title keeps whatever text it had before.
            if (conrData.dispConrInfo.conrId.equals("onSaleBradaRo")) {
                binding.tvBradaRoTitle.text = conrData.dispConrInfo.dispConrNm
            }
        }
        // Re-registered on every bind(), replacing the previous listener on the same view.
        binding.clBradaRoMoreBtnContainer.setSingleClickListener {
            with(AnalyticsTracker) {
                AnalyticsEvent2.EVENT_SALE_TIME.logTagEventWithLabels(
                    "MO_" + menuName + "_" + "타임세일",
                    "타임세일_모아보기",
                    "모아보기"
                )
            }
            val url = DefineUrl.getBaseUrlLang(itemView.context) + "onSalePan/bradaRo"
            val intent = Intent(itemView.context, SubWebActivity::class.java).apply {
                putExtra("linkUrl", url)
            }
            itemView.context.startActivity(intent)
        }

        binding.clBradaRoMoreBtnContainer.applyHoverEffect()

        //첫진입시 UI 그려주는정보 timeSale상품리스트 가 없다면 HotSaleToday부터 contents를 보여준다.
        selectedTab = if (bannerList.isEmpty()) 1 else 0
        // If the chosen tab is already selected, select() fires only onTabReselected. That
        // callback's getAndSet(true) lets this one reselect through. Otherwise onTabSelected runs,
        // and the next line closes the window.
        reselectGuard.set(false)
        binding.tabBradaRo.getTabAt(selectedTab)?.select()
        reselectGuard.set(true)
    }

    init {
        this.popupInfo = this

        // A placeholder; each selection of a tab with content replaces it with a new adapter.
        binding.rvBradaRo.adapter = BradaRoBrandAdapter(menuName)
        binding.rvBradaRo.addItemDecoration(
            HorizontalDecoration(
                dpToPxTruncated(20),
                dpToPxTruncated(15),
                dpToPxTruncated(15)
            )
        )
        binding.rvBradaRo.attachSwipeGuardListener()
        binding.tabBradaRo.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Only a reselect fired from bind() runs the selection logic. When the tab bind()
            // picks is already selected, select() fires only a reselect. Other reselects are
            // ignored.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (!reselectGuard.getAndSet(true)) {
                    // 탭 재선택 시에도 선택 처리와 동일한 동작 수행
                    onTabSelected(tab)
                }
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (userSelected) {
                    with(AnalyticsTracker) {
                        AnalyticsEvent2.EVENT_SALE_TIME.logTagEventWithLabels(
                            "MO_" + menuName + "_" + "타임세일",
                            "타임세일_탭",
                            "${tab?.text}"
                        )
                    }
                }
                userSelected = true
                // Stops the previous tab's countdown before this tab starts its own.
                reset()

                binding.clBradaRoContent.visibility = View.VISIBLE
                binding.clBradaRoEmpty.visibility = View.GONE
                AppLog.logInfo("PridaNia", "tab?.position = " + tab?.position)
                tabPosition = tab?.position ?: -1
                if (tab?.position == 0) {
                    if (bannerList.isEmpty()) {
                        binding.clBradaRoContent.visibility = View.GONE
                        binding.clBradaRoEmpty.visibility = View.VISIBLE
                        binding.tvBradaRoEmpty.text =
                            itemView.context.resources.getString(ResourceIds3.emptyListMessage)
                    } else {
                        eventModel?.let {
                            // Each selection installs a new adapter instance and scrolls back to
                            // the first item.
                            binding.rvBradaRo.adapter = null
                            binding.rvBradaRo.adapter = BradaRoBrandAdapter(menuName)
                            binding.rvBradaRo.scrollToPosition(0)
                            @Suppress("UNCHECKED_CAST")
                            (binding.rvBradaRo.adapter as BradaRoBrandAdapter).submitList(bannerList as ArrayList<ProductItem>, it.bradaRoList)
                            startCountDown(parseMillisUntil(it.minBradaRoEndTime))
                        }
                    }
                } else { // HotSale
                    if (productList.isEmpty()) {
                        binding.clBradaRoContent.visibility = View.GONE
                        binding.clBradaRoEmpty.visibility = View.VISIBLE
                        binding.tvBradaRoEmpty.text =
                            itemView.context.resources.getString(ResourceIds3.emptyListMessage)
                    } else {
                        productList.let {
                            binding.rvBradaRo.adapter = null
                            binding.rvBradaRo.adapter = BradaRoProductAdapter(menuName)
                            binding.rvBradaRo.scrollToPosition(0)
                            (binding.rvBradaRo.adapter as BradaRoProductAdapter).submitList(ArrayList<ProductItem>(it))
                            eventModel?.let {
                                startCountDown(parseMillisUntil(it.minDispEndDtime))
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Ticks once per second and writes straight into the owning holder's timer label.
     */
    class BradaRoCountDownTimer(
        millisInFuture: Long,
        private val viewHolder: BradaRoViewHolder
    ) :
        CountDownTimer(millisInFuture, 1000L) {

        override fun onTick(millisUntilFinished: Long) {

            // Hours are not wrapped at 24. For example, 3,725,000 ms gives 1 hour, 62 % 60 = 2
            // minutes and 3725 − 3720 = 5 seconds, shown as "01:02:05".
            viewHolder.binding.tvBradaRoTimer.text = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished
                    )
                )
            )
        }

        override fun onFinish() {
            viewHolder.binding.tvBradaRoTimer.text = "00:00:00"
            cancel()
        }
    }

    /**
     * restartCountDown() builds a new timer from the current time. The cancel and start calls then
     * restart whichever timer is stored, from its full initial duration. Without an event model or
     * a valid tab, that is the old timer with its original, now stale, duration.
     */
    override fun refresh() {
        LogUtils.log("PridaNia", "startTimer() ")
        restartCountDown()
        timer?.cancel()
        timer?.start()
    }

    /**
     * Only stops ticking; the label keeps its last shown value.
     */
    override fun reset() {
        LogUtils.log("PridaNia", "releaseTimer() ")
        timer?.cancel()
    }
}
