/*
 * Shows a home section with two tabs, a brand banner list (tab 0) and a discounted product list
 * (tab 1), each with a countdown in the footer text. bindBradaRo copies the EventBaseModel into
 * bannerItems and productItems, hides the section or clears expired lists, then selects a tab.
 * Selecting a tab cancels the running timer, puts a fresh adapter for that tab's list on itemList
 * or shows the empty message, and starts a new BradaRoCountDownTimer. refresh and reset, from
 * Refreshable, restart or stop that timer.
 */
package app.home.bradaro

import ui.product.ProductItem
import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import res.StringIds
import app.analytics2.AnalyticsEvent2
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import app.binding.LnbTabLayoutBinding
import app.bradaro.BradaRoProductAdapter
import app.bradaro.BradaRoBrandAdapter
import productview.Refreshable
import analytics2.AnalyticsTracker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class BradaRoViewHolder(binding: LnbTabLayoutBinding, koreanMenuNm: String) :
    SectionViewHolder(binding), Refreshable {

    /**
     * Tab chosen on bind: 1 when bannerItems is empty after filtering, otherwise 0.
     */
    private var selectedTab = 0
    private val koreanMenuName = koreanMenuNm
    /**
     * Items are cast to ProductItem when tab 0 is shown.
     */
    private val bannerItems = ArrayList<Any>()
    private val productItems = ArrayList<DispConrContPrdInfoItem>()
    private val binding: LnbTabLayoutBinding
    /**
     * At most one timer runs, because startTimer cancels the previous one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var eventModel: EventBaseModel? = null
    /**
     * Becomes -1 when the selection callback gets a null tab, and then refreshCountDown starts no
     * timer.
     */
    private var selectedPosition = 0 // 0:시간할인 1:오늘특가 할인

    // Set after the first selection, so only later tab selections are logged
    private var tabSelected = false

    init {
        this.binding = binding

        popupInfo = this

        binding.itemList.apply {
            adapter = BradaRoBrandAdapter(koreanMenuNm)
            addItemDecoration(HorizontalDecoration(dpToPxTruncated(20), dpToPxTruncated(15), dpToPxTruncated(15)))
            attachSwipeGuardListener()
        }
        binding.tabLayout.run {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Reselecting runs the whole selection path, so the list is rebuilt and the timer
                // restarted. bindBradaRo relies on this when the chosen tab is already selected.
                override fun onTabReselected(tab: TabLayout.Tab?) = onTabSelected(tab)

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Expects the tab strip to be the TabLayout's first child and each tab's
                        // second child to be its TextView.
                        val tabsContainer: LinearLayout = (this@BradaRoViewHolder.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout
                        (tabsContainer.getChildAt(1) as TextView).setTypeface(null, Typeface.NORMAL)
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val tabsContainer: LinearLayout = (this@BradaRoViewHolder.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout
                        (tabsContainer.getChildAt(1) as TextView).apply {
                            // Passing the current typeface keeps its family and only adds bold.
                            setTypeface(typeface, Typeface.BOLD)
                        }
                    }

                    // The first selection after each bind comes from bindBradaRo, not the
                    // user, so it is not logged.
                    if (tabSelected) {
                        AnalyticsTracker.logTagEventWithLabels(
                            event = AnalyticsEvent2.MC_HOME_TODAY_SPECIAL_TAB,
                            label = tab?.text.toString()
                        )
                    }

                    tabSelected = true

                    // Stops the old countdown first. If the chosen list is empty, no new timer
                    // starts and the footer keeps its last text.
                    this@BradaRoViewHolder.reset()
                    this@BradaRoViewHolder.binding.contentLayout.visibility = View.VISIBLE
                    this@BradaRoViewHolder.binding.container.visibility = View.GONE

                    selectedPosition = tab?.position ?: -1

                    if (tab != null && tab.position == 0) {
                        if (bannerItems.isEmpty()) {
                            this@BradaRoViewHolder.binding.contentLayout.visibility = View.GONE
                            this@BradaRoViewHolder.binding.container.visibility = View.VISIBLE
                            this@BradaRoViewHolder.binding.titleText.text = this@BradaRoViewHolder.itemView.context.resources.getString(StringIds.emptyListMessage)
                        } else {
                            this@BradaRoViewHolder.binding.contentLayout.visibility = View.VISIBLE
                            this@BradaRoViewHolder.binding.container.visibility = View.GONE
                            eventModel?.let {
                                // The two tabs use different adapter types, so the old adapter is
                                // dropped before the new one is set. Scrolling to 0 starts the new
                                // list at its first item.
                                this@BradaRoViewHolder.binding.itemList.adapter = null
                                this@BradaRoViewHolder.binding.itemList.adapter = BradaRoBrandAdapter(koreanMenuName)
                                this@BradaRoViewHolder.binding.itemList.scrollToPosition(0)
                                (this@BradaRoViewHolder.binding.itemList.adapter as BradaRoBrandAdapter).submitList(ArrayList(bannerItems.map { item -> item as ProductItem }), it.bradaRoList)
                                startTimer(parseRemainMillis(it.minBradaRoEndTime))
                            }
                        }
                    } else {
                        if (productItems.isEmpty()) {
                            this@BradaRoViewHolder.binding.contentLayout.visibility = View.GONE
                            this@BradaRoViewHolder.binding.container.visibility = View.VISIBLE
                            this@BradaRoViewHolder.binding.titleText.text = this@BradaRoViewHolder.itemView.context.resources.getString(StringIds.emptyListMessage)
                        } else {
                            this@BradaRoViewHolder.binding.contentLayout.visibility = View.VISIBLE
                            this@BradaRoViewHolder.binding.container.visibility = View.GONE
                            productItems.let {
                                this@BradaRoViewHolder.binding.itemList.adapter = null
                                this@BradaRoViewHolder.binding.itemList.adapter = BradaRoProductAdapter(koreanMenuName)
                                this@BradaRoViewHolder.binding.itemList.scrollToPosition(0)
                                (this@BradaRoViewHolder.binding.itemList.adapter as BradaRoProductAdapter).submitList(ArrayList<ProductItem>(it))
                                eventModel?.let { eventModel1 ->
                                    startTimer(parseRemainMillis(eventModel1.getPrdListRemainTime() ?: eventModel1.minDispEndDtime))
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Reads a yyyyMMddHHmmss time in the default zone and subtracts the current time. An end 90
     * seconds ahead gives 90000, and a past end gives a negative value.
     */
    private fun parseRemainMillis(endDtime: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale("en"))
        var millis: Long = 0

        try {
            val endTime = simpleDateFormat.parse(endDtime)
            val nowTime = Calendar.getInstance(TimeZone.getDefault()).time
            millis = endTime.time - nowTime.time
        } catch (e: Exception) {
            millis = 0
        }
        return millis
    }

    /**
     * Uses the same end-time choice per tab as the selection listener, so refresh counts from the
     * current time.
     */
    private fun refreshCountDown() {
        eventModel?.let {
            if (selectedPosition != -1) {
                if (selectedPosition == 0) {
                    startTimer(parseRemainMillis(it.minBradaRoEndTime))
                } else {
                    startTimer(parseRemainMillis(it.getPrdListRemainTime() ?: it.minDispEndDtime))
                }
            }
        }

    }

    /**
     * With a non-positive duration, Android's CountDownTimer calls onFinish at once, so the footer
     * shows 00:00:00.
     */
    private fun startTimer(millisUntilFinish: Long) {
        countDownTimer?.cancel()
        BradaRoCountDownTimer(millisUntilFinish).apply {
            start()
            countDownTimer = this
        }
    }

    fun bindBradaRo(
        data: EventBaseModel,
        title: String,
        subTitle: String,
    ) {
        LogUtils.log("ViewHolderHomeBradaRo", "+++++++  bindView()")
        eventModel = data
        bannerItems.clear()
        productItems.clear()
        // Both lists are filled before the visibility checks and filtered only afterwards.
        bannerItems.addAll(data.bradaRoList.banner)
        data.saleDispConrInfoRsltList.let {
            for (saleInfo in it) {
                // Only the first content entry of each sale result gives products.
                saleInfo.dispConrContInfoLst.getOrNull(0)?.let { model ->
                    if (model.dispConrContPrdInfoList != null) {
                        productItems.addAll(model.dispConrContPrdInfoList!!)
                    }
                }
            }
        }

        // Hidden when both lists are empty, or when both flags are "N", before any expiry
        // filtering.
        if (productItems.isEmpty() && bannerItems.isEmpty()) {
            hide()
            return
        }

        if (data.bradaRoYn == "N" && data.hotSaleTodayYn == "N") {
            hide()
            return
        }

        show()

        // Expiry is checked after show(). For example, if bradaRoYn is "Y" with a past
        // minBradaRoEndTime and hotSaleTodayYn is "N", both lists clear, tab 1 is chosen, and the
        // visible section shows the empty message.
        if (data.bradaRoYn == "N") {
            bannerItems.clear()
        } else {
            if (parseRemainMillis(data.minBradaRoEndTime) <= 0) {
                bannerItems.clear()
            }
        }

        if (data.hotSaleTodayYn == "N") {
            productItems.clear()
        } else {
            if (parseRemainMillis(data.getPrdListRemainTime() ?: data.minDispEndDtime) <= 0) {
                productItems.clear()
            }
        }

        // The more button logs an event and opens SubWebActivity on the language base URL plus
        // onSalePan/bradaRo.
        initViewTitleContainer(binding.conerTitleContainer, title, subTitle, showMoreBtn = true){
            AnalyticsTracker.logTagEventWithLabels(event = AnalyticsEvent2.MC_HOME_TODAY_SPECIAL_MORE)
            val url = DefineUrl.getBaseUrlLang(itemView.context) + "onSalePan/bradaRo"
            itemView.context.startActivity(Intent(itemView.context, SubWebActivity::class.java).apply {
                    putExtra("linkUrl", url)
                })
        }

        // Prefers the banner tab unless its list is empty.
        selectedTab = if (bannerItems.isEmpty()) 1 else 0

        // Cleared so the selection below is not logged. The listener sets it back to true.
        tabSelected = false
        binding.tabLayout.getTabAt(selectedTab)?.select()
    }

    /**
     * refreshCountDown already starts a new timer, and the cancel/start pair then restarts that
     * timer from its full duration. With no eventModel, the old timer restarts from its original
     * duration.
     */
    override fun refresh() {
        refreshCountDown()
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    /**
     * Only stops the timer. The footer text stays as it was.
     */
    override fun reset() {
        countDownTimer?.cancel()
    }

    /**
     * Ticks once per second and writes HH:MM:SS into footerText.
     */
    private inner class BradaRoCountDownTimer(millisUntilFinish: Long) :
        CountDownTimer(millisUntilFinish, 1000) {
        override fun onTick(millisUntilFinished: Long) {

            // Example: 3725000 ms gives hours 1, minutes 62 % 60 = 2, seconds 3725 - 3720 = 5, so
            // "01:02:05". Hours do not wrap, so 100 or more hours show three digits.
            val milliFormat =
                "%02d:%02d:%02d".format(
                    java.util.concurrent.TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - java.util.concurrent.TimeUnit.MINUTES.toSeconds(
                        java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )

            binding.footerText.text = milliFormat
        }

        /**
         * Sets the zero text explicitly, because the last tick can come before the full time has
         * passed.
         */
        override fun onFinish() {
            binding.footerText.text = "00:00:00"
            cancel()
        }

    }

}
