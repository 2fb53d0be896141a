/*
 * Replaces each tab of a TabLayout with a custom text view, sized by the app language, and turns
 * tab selection into an "ON" or "OF" code that is passed to the callback with the tab's text.
 * Construction runs setupTabs once. applyOnOffState takes a code, attaches the selection listener
 * on its first call only, and then selects the matching tab.
 */
package benefit.ui

import analytics2.AnalyticsTracker
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.analytics2.AnalyticsEvent2 as AnalyticsEvent
import app.binding.LnbTabBinding
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import app.res.R
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.LotteApplication

class BenefitTabHolder(
    private val binding: LnbTabBinding,
    private val koreanMenuNm: String,
    private val callback: (pair: Pair<String, String>) -> Unit
) :
    SectionViewHolder(binding) {

    /**
     * Holds -1 when no tab should be selected, 0 for "ON" and 1 for "OF".
     */
    private var selectedIndex = -1
    /**
     * Kept so that repeated applyOnOffState calls reuse one listener instead of stacking
     * duplicates that would each fire the callback.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    init {
        setupTabs(binding.tabLayout)
    }

    private fun setupTabs(tabLayout: TabLayout) {
        for (i in 0..tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            // The null check skips any index that has no tab.
            if (tab != null) {
                val inflater = LayoutInflater.from(itemView.context)
                // Inflated without a parent; only the middle_tab child is used as the tab's custom
                // view.
                val tabView = inflater.inflate(R.layout.layer_custom_tab2, null) as ViewGroup
                val tabText = tabView.findViewById<AppCompatTextView>(R.id.tv_tabtext)
                tabText.text = tab.text.toString()
                // English uses 18dp and other languages 20dp, converted to whole pixels and set in
                // px units so that setTextSize does not scale them again.
                if (LotteApplication.currentLanguage.isEnglish) {
                    tabText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, 18.dpToPxTruncated().toFloat()
                    )
                } else {
                    tabText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, 20.dpToPxTruncated().toFloat()
                    )
                }
                tab.setCustomView(tabView.findViewById(R.id.middle_tab))
            }
        }
    }

    /**
     * An unknown code gives -1, which leaves the current selection unchanged.
     */
    fun applyOnOffState(scrollAndOnOff : String)
    {
            selectedIndex = when(scrollAndOnOff)
            {
                "ON" -> 0
                "OF" -> 1
                else -> -1
            }

        if (tabSelectedListener == null) {
            tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Every selection is logged with the menu name and the tab text, even for
                    // positions that send no callback.
                    AnalyticsTracker.logTagEventWithLabels(
                        AnalyticsEvent.MC_BENEFIT_ON_OFF_TAB,
                        "MO_${koreanMenuNm}_혜택",
                        label = tab?.text.toString()
                    )

                    // Only positions 0 and 1 reach the callback.
                    when (tab?.position) {
                        0 -> {
                            callback(Pair("ON", tab?.text.toString()))
                        }
                        1 -> {
                            callback(Pair("OF", tab?.text.toString()))
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
            // Added before the select() below, so programmatic selection also fires the callback;
            // re-selecting the current tab only reaches the empty onTabReselected.
            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        }
        if (selectedIndex != -1) {
            binding.tabLayout.getTabAt(selectedIndex)?.select()
        }
    }
}
