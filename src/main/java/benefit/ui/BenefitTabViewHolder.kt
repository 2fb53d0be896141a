/*
 * Shows up to three event-category tabs in a TabLayout row and reports tab choices to its owner.
 * bindTabs copies the category list into tabList, writes the first three labels into custom
 * TextViews, sizes the row from the label line count and, on a first bind, installs a fresh
 * selection listener. That listener restyles the selected and unselected labels, logs an analytics
 * event, and passes the tapped item with its label to callback. tabList is shared between bind
 * time and later tab taps, which look items up by tab position.
 */
package benefit.ui

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.analytics2.AnalyticsEvent2
import app.binding.LnbTabBinding
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import app.res.R
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCd
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCdItem
import analytics2.AnalyticsTracker

class BenefitTabViewHolder(
    private val binding: LnbTabBinding,
    private val koreanMenuNm: String,
    private val callback: (Pair<EvtDspSctCdItem, String>) -> Unit
) : SectionViewHolder(binding) {

    /**
     * Each label view is inflated once per holder and reused across binds; only these three tabs
     * ever get custom labels, so list items past index 2 are not shown.
     */
    private val firstTabView = LayoutInflater.from(itemView.context).inflate(R.layout.tab_text_item, null) as TextView
    private val secondTabView = LayoutInflater.from(itemView.context).inflate(R.layout.tab_text_item, null) as TextView
    private val thirdTabView = LayoutInflater.from(itemView.context).inflate(R.layout.tab_text_item, null) as TextView
    var tabList: List<EvtDspSctCdItem>? = null
        private set
    /**
     * Kept across binds, so a rebind with isFirst false keeps the listener, and the selectedTabNm
     * it captured, from the bind that created it.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    fun bindTabs(data: EvtDspSctCd, selectedTabNm: String, isFirst: Boolean) {
        tabList = data.evtDspSctCdList
        var maxLine = 1

        // maxLine is remeasured only while it is still 1, so it keeps the first count above 1; for
        // labels measuring 1, 2, 1 it ends at 2 and the row becomes 60 tall instead of 40.
        tabList?.forEachIndexed { index, item ->
            if (maxLine <= 1) {
                maxLine = measureLineCount(item.comCdTrns ?: "")
            }
            when(index) {
                0 -> {
                    firstTabView.text = item.comCdTrns

                }
                1 -> {
                    secondTabView.text = item.comCdTrns

                }
                2 -> {
                    thirdTabView.text = item.comCdTrns

                }
            }
        }

        // getTabAt returns null when the TabLayout has fewer tabs, so missing tabs are skipped
        // rather than failing.
        binding.tabLayout.getTabAt(0)?.customView = firstTabView
        binding.tabLayout.getTabAt(1)?.customView = secondTabView
        binding.tabLayout.getTabAt(2)?.customView = thirdTabView

        val layoutParmas = binding.tabLayout.layoutParams
        layoutParmas.height = dpToPxTruncated(if (maxLine == 1) 40 else 60)
        binding.tabLayout.layoutParams = layoutParmas

        if (isFirst) {
            // 첫 번째 일경우
            if (tabSelectedListener != null) {
                binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener!!)
            }

            tabSelectedListener = null
            firstTabView.setTypeface(null, Typeface.BOLD)
            firstTabView.setTextColor(Color.parseColor("#000000"))
        }

        if (tabSelectedListener == null) {
            tabSelectedListener = object : TabLayout.OnTabSelectedListener {

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab == null) {
                        return
                    }

                    val index = tab.position
                    val tabView = tab.customView
                    // The label is found by the tab1 id on the custom view, so styling, logging
                    // and the callback happen only if the inflated view carries that id.
                    tabView?.findViewById<AppCompatTextView>(R.id.tab1)?.apply {
                        setTypeface(null, Typeface.BOLD)
                        setTextColor(Color.parseColor("#000000"))
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_EVENT_TAB, "MO_${koreanMenuNm}_혜택", null, "${selectedTabNm}_${text}")

                        tabList?.getOrNull(index)?.let { item ->
                            binding.tabLayout.post {
                                notifyItemClick(item, this)
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab == null) {
                        return
                    }

                    tab.customView?.findViewById<AppCompatTextView>(R.id.tab1)?.apply {
                        setTypeface(null, Typeface.NORMAL)
                        setTextColor(Color.parseColor("#888888"))
                    }
                }
            }

            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
            // select() on tab 0 goes through the new listener and reports the first item to
            // callback, unless tab 0 is already selected, in which case onTabReselected runs and
            // does nothing.
            binding.tabLayout.getTabAt(0)?.select()
        }
    }

    private fun notifyItemClick(item: EvtDspSctCdItem, tabView: AppCompatTextView) {
        callback(Pair(item, tabView.text.toString()))
    }

    /**
     * Lays out a throwaway TextView at a fixed 115 width with 15-size text and returns how many
     * lines the text wraps to at that width.
     */
    fun measureLineCount(text: String): Int {
        val width = dpToPxTruncated(115)
        val measureTextView = TextView(itemView.context).apply {
            this.text = text
            layoutParams = LinearLayout.LayoutParams(width, WRAP_CONTENT)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY))
        }

        return measureTextView.lineCount
    }
}
