/*
 * Holds a three-tab bar shown inside the search result list and keeps it in step with the view
 * model's current tab. The constructor builds the tabs from three title strings. It then attaches
 * a listener that restyles titles, logs analytics and forwards each selected position to
 * viewModel.selectTab. On each bind, bindSelectedTab first measures the titles to decide whether
 * the bar must grow, then selects the tab matching viewModel.currentTab.
 */
package app.search.holder

import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import app.binding.TabBarBinding
import app.bundle.dpToPxTruncated
import app.bundle.pxToDp
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import app.res.ColorRes
import res.Layouts
import res.Strings
import res.ViewIds

class SearchTabViewHolder(
    private val binding: TabBarBinding,
    val viewModel: SearchResultViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private val tabLayout: TabLayout = binding.tabLayout
    private val tabTitles: List<String> = listOf(
        itemView.context.getString(Strings.firstTabTitle),
        itemView.context.getString(Strings.secondTabTitle),
        itemView.context.getString(Strings.thirdTabTitle)
    )
    /**
     * Width available to each title: a third of the screen minus 20dp. For example, a 1080px
     * screen at density 3 gives 360 - 60 = 300px.
     */
    private val tabWidth = itemView.resources.displayMetrics.widthPixels / 3 - dpToPxTruncated(20)
    /**
     * Height in px of the title measured last; it carries over between binds and is compared tab
     * to tab in updateTabLayoutHeight.
     */
    private var lastTabHeight: Int = 0

    init {
        // Tabs are built before the listener is attached, so the first tab that TabLayout selects
        // by itself while tabs are added never reaches viewModel.selectTab or analytics.
        setupTabs()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val pos = tab?.position ?: 0
                val text = tab?.text?.toString() ?: ""
                // Analytics is logged only when the position differs from the view model's current
                // tab, so selecting the already current tab from bindSelectedTab records no event.
                if (viewModel.currentTab.ordinal != pos)
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_RESULT_TAB, label = text)
                Logger.log("상품탭클릭 > tabSelected 상단탭 pos = $pos")
                // The title is found inside the custom view set in setupTabs; a tab without one
                // keeps its style.
                tab?.customView?.run {
                    val titleView = findViewById<AppCompatTextView>(ViewIds.tabTitle)
                    titleView?.setTypeface(null, Typeface.BOLD)
                    titleView?.setTextColor(context.getColor(ColorRes.tabTextSelected))
                }
                // Every selection is forwarded, including ones made in code by bindSelectedTab.
                viewModel.selectTab(pos)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.run {
                    val titleView = findViewById<AppCompatTextView>(ViewIds.tabTitle)
                    titleView?.setTypeface(null, Typeface.NORMAL)
                    titleView?.setTextColor(context.getColor(ColorRes.tabTextUnselected))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                Logger.log("상품탭클릭 > onTabReselected 상단탭 pos = ${tab?.position ?: 0}")
                // Re-applies the selected style, since a reselect fires neither onTabSelected nor
                // onTabUnselected.
                tab?.customView?.run {
                    val titleView = findViewById<AppCompatTextView>(ViewIds.tabTitle)
                    titleView?.setTypeface(null, Typeface.BOLD)
                    titleView?.setTextColor(context.getColor(ColorRes.tabTextSelected))
                }
            }
        })
    }

    private fun adjustTabLayoutHeight() {
        val params = tabLayout.layoutParams
        params.height = dpToPxTruncated(60)
        tabLayout.layoutParams = params
    }

    private fun measureTabHeight(tab: TabLayout.Tab): Int {
        val customView = tab.customView
        val textView = customView?.findViewById<TextView>(ViewIds.tabTitle)
        val text = textView?.text.toString()
        val textLength = text.length

        // Lays the title out at tabWidth with the text view's paint, spacing and padding settings,
        // so the height reflects its wrapped lines without measuring the view itself.
        val staticLayout = StaticLayout.Builder.obtain(
            text,
            0,
            textLength,
            textView!!.paint,
            tabWidth
        ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()

        val layoutHeight = staticLayout.height
        Logger.log(
            "lineCOunt = " +
                    " ${layoutHeight.pxToDp()} :: width = ${textView.measuredWidth} :: text $text :: tabSize = ${
                        tabWidth.pxToDp()
                    }"
        )
        return layoutHeight
    }

    private fun setupTabs() {
        Logger.log("setTabLayout Called")
        tabLayout.removeAllTabs()
        tabTitles.forEach { title ->
            val tab = tabLayout.newTab().setText(title)

            // TabView 커스텀 작업
            val inflater = LayoutInflater.from(itemView.context)
            // Inflated with no parent; only its tabContent child becomes the tab's custom view,
            // and that child must hold the tabTitle view that the listener and measureTabHeight
            // look up.
            val tabCustomView = inflater.inflate(Layouts.searchTabItem, null) as ConstraintLayout
            tabCustomView.findViewById<TextView>(ViewIds.tabTitle).text = title
            val customLayout =
                tabCustomView.findViewById<View>(ViewIds.tabContent)
            tab.customView = customLayout
            tabLayout.addTab(tab)
        }
    }

    // Grows the tab bar once a later tab's title needs more height than the one before it
    private fun updateTabLayoutHeight(layout: TabLayout) {

        // Skipped entirely on tablets, whose wide tabs keep titles on one line.
        if (!LotteApplication.isTablet) {
            val index = layout.tabCount
            for (i in 0 until index) {
                layout.getTabAt(i)?.let { tab ->
                    val beforeHeight = lastTabHeight
                    lastTabHeight = measureTabHeight(tab)
                    // The first tab only seeds lastTabHeight. For example, titles of 40px then
                    // 60px grow the bar to a fixed 60dp at the second tab and stop, while 60px,
                    // 40px, 40px never grow it.
                    if (i > 0 && lastTabHeight > beforeHeight) {
                        adjustTabLayoutHeight()
                        return
                    }
                }
            }
        }
    }

    fun bindSelectedTab() {
        updateTabLayoutHeight(tabLayout)
        // Runs after the height update; getTabAt gives null for an ordinal outside 0..2.
        tabLayout.selectTab(tabLayout.getTabAt(viewModel.currentTab.ordinal))
    }

}
