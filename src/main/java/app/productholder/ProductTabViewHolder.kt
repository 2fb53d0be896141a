/*
 * Shows the three-tab strip of product detail (product info, review, Q&A) and turns tab taps into
 * section jumps. The factory adds the tabs in that order, and all index checks in the holder
 * depend on it. bindTabs, not bindData, does the binding. It stores the data manager, adds the
 * review count to the tab labels once, selects the tab for the current section header, and
 * attaches the listener, which logs analytics and reports section values through
 * ProductTabCallback.
 */
package app.productholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.ProductTabBinding
import app.detail.ProductTabCallback
import app.filter.model.ProductSection
import app.res.R
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem

/**
 * [ViewHolder][RecyclerView.ViewHolder] for product tabs.
 */
class ProductTabViewHolder(
    private val binding: ProductTabBinding,
    private val callback: ProductTabCallback
) : BindingAnimHolder(binding) {

    private val tabLayout: TabLayout = itemView.findViewById(R.id.product_tabs)

    /**
     * Stored by bindTabs so that addReviewCounts, called right after, can read the review total.
     */
    private var dataManager: PrdDetailDataManager? = null

    private var tabsInitialized = false

    /**
     * A null tab is treated as position 0. Positions outside 0 to 2 do nothing.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            when (tab?.position ?: 0) {
                0 -> {
                    trackTabClick(R.string.tab_product_info)
                    callback.onSectionSelected(ProductSection.PRD_CONTENTS.value)
                }

                1 -> {
                    trackTabClick(R.string.tab_review)
                    callback.onSectionSelected(ProductSection.PRD_REVIEW_HEADER.value)
                }

                2 -> {
                    trackTabClick(R.string.tab_qna)
                    callback.onSectionSelected(ProductSection.PRD_QNA_HEADER.value)
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // Reselecting the current tab logs again and reports its section value again.
            onTabSelected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // No-op.
        }
    }

    /**
     * Empty; this holder is bound through bindTabs, which takes the section values and the
     * listener flag.
     */
    override fun bindData(
        dataManager: PrdDetailDataManager?,
        payloads: MutableList<Any>
    ) {
    }

    fun bindTabs(
        dataManager: PrdDetailDataManager?,
        item: PrdItem,
        payloads: MutableList<Any>,
        sectionStart: Int,
        sectionHeader: Int,
        resetTabListener: Boolean
    ) {
        this.dataManager = dataManager

        // Removing the listener first stops the programmatic select below from reporting a
        // section. When resetTabListener is false, a listener attached by an earlier bind stays in
        // place and also gets that selection.
        if (resetTabListener) {
            tabLayout.removeOnTabSelectedListener(tabListener)
        }

        // Runs once per holder, so the labels show the review total from the first bind's data
        // manager.
        if (!tabsInitialized) {
            addReviewCounts(tabLayout)
            tabsInitialized = true
        }

        // Maps the section header to a tab: PRD_REVIEW_HEADER gives 1, PRD_QNA_HEADER gives 2, and
        // any other value gives 0.
        val position =
            if (sectionHeader == ProductSection.PRD_REVIEW_HEADER.value) {
                1
            } else {
                if (sectionHeader == ProductSection.PRD_QNA_HEADER.value) {
                    2
                } else {
                    0
                }
            }

        val selectedTab = tabLayout.getTabAt(position)
        // The tab that is already selected is not selected again, so no reselect callback fires
        // for it.
        if (selectedTab?.isSelected == false) {
            selectedTab.select()
        }

        tabLayout.addOnTabSelectedListener(tabListener)

        // Child 0 of a TabLayout is its tab strip, so index 1 is the review tab's view. It is
        // hidden unless isShowReview is true.
        val divider = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)
        divider.visibility =
            if (dataManager?.isShowReview == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Index 2 is the Q&A tab's view. It is hidden for section start codes 1003 and 1004, or
        // when isShowQnA is not true.
        val divider2 = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(2)
        divider2.visibility =
            if (isExcludedTabCode(sectionStart) || dataManager?.isShowQnA != true) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            callback: ProductTabCallback
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ProductTabBinding.inflate(
                inflater,
                parent,
                false
            )

            // This add order fixes positions 0, 1 and 2, which the listener and bindTabs depend
            // on.
            binding.tabLayout.run {
                addTab(
                    newTab()
                        .setText(R.string.tab_product_info)
                )
                addTab(
                    newTab()
                        .setText(R.string.tab_review)
                )
                addTab(
                    newTab()
                        .setText(R.string.tab_qna)
                )
            }

            return ProductTabViewHolder(binding, callback)
        }
    }

    private fun isExcludedTabCode(code: Int): Boolean {
        return if (code == 1003) {
            true
        } else {
            code == 1004
        }
    }

    private fun addReviewCounts(tabs: TabLayout) {
        // Missing review data counts as zero, which leaves every label as plain tab text.
        val totalReviews =
            dataManager?.prdReviewData?.prdasStatsInfo?.totCnt ?: 0
        val tabCount = tabs.tabCount
        var i = 0


        // The do-while runs i from 0 through tabCount, one index past the last tab. getTabAt
        // returns null there, so that index is skipped.
        if (tabCount >= 0) {
            do {
                val tab = tabs.getTabAt(i)
                if (tab != null) {
                    val layout =
                        LayoutInflater.from(itemView.context)
                            .inflate(R.layout.tab_badge, null as ViewGroup?) as ViewGroup
                    // The review tab is found by matching its text to the tab_review string. For
                    // example, 1500 reviews gives "<text>(999+)" and 42 gives "<text>(42)".
                    if (itemView.context
                            .getString(R.string.tab_review) == "${tab.text}" && totalReviews > 0
                    ) {
                        if (totalReviews > 999) {
                            layout.findViewById<AppCompatTextView>(R.id.tabText).text =
                                "${tab.text}(999+)"
                        } else {
                            layout.findViewById<AppCompatTextView>(R.id.tabText).text =
                                "${tab.text}($totalReviews)"
                        }
                    } else {
                        layout.findViewById<AppCompatTextView>(R.id.tabText).text =
                            "${tab.text}"
                    }

                    // The parenta view of the inflated badge layout replaces the tab's default
                    // label.
                    tab.customView = layout.findViewById(R.id.parenta)
                }
            } while (i++ != tabCount)
        }
    }

    private fun trackTabClick(tabName: Int) {
        // The label is the resolved tab string, so it follows the app's current language.
        AnalyticsTracker.logTagEventWithLabels(
            event = AnalyticsEvent2.MO_PRODUCT_DETAIL,
            category = "MO_상품상세",
            action = "상품정보_탭",
            label = itemView.context.getString(tabName)
        )
    }
}
