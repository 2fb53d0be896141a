/*
 * Shows the no-results block of the search screen in one of several modes, each of which sets the
 * row's visibility. bindEmpty hides the row and marks filterApplied on the shared view model.
 * bindFailResult shows two message lines and, on the product tab only, a keyword headline over a
 * horizontal list of popular searches. bindOtherItems shows the messages and leaves only the
 * divider optional, and hideItemView just hides the row. The popular list may be set up many times
 * on the same holder, so the decoration and the touch listener are each added only once.
 */
package app.search.holder

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.GuidelineListBinding3
import app.bundle.dpToPxTruncated
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import kotlin.math.abs
import dravotec.RankingItemAdapter

class SearchFailViewHolder(
    private val binding: GuidelineListBinding3,
    private val searchResultNewVm: SearchResultViewModel
) :
    RecyclerView.ViewHolder(binding.root) {

    private val failKeywordText: TextView = binding.captionText
    private val failPopularListView: RecyclerView = binding.listView
    private val failContentsText1: TextView = binding.firstLabel
    private val failContentsText2: TextView = binding.secondLabel
    private val failKeywordContainerConstrainLayout: ConstraintLayout = binding.panel
    private val failInfoImageView: ImageView = binding.icon
    private val middleLineSearch: View = binding.separator
    /**
     * Lasts as long as the holder, so the touch listener is attached to the list at most once.
     */
    private var isScrollTouchListenerAdded = false

    // Keeps horizontal drags in the list and hands vertical drags back to the parent
    private fun addScrollTouchListener() {
        // Registers the listener only once, though bindFailResult calls this every time it shows the
        // popular list.
        if (isScrollTouchListenerAdded) return
        isScrollTouchListenerAdded = true
        failPopularListView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Gesture state for this listener. It is reset on every ACTION_DOWN, so each new touch
            // decides its direction again.
            var startXPosition = 0f
            var startYPosition = 0f
            var isScrollY = false
            var isScrollX = false
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val x = e.rawX
                val y = e.rawY
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Claims the gesture at once so the parent cannot take it before the
                        // direction is known.
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                        startXPosition = x
                        startYPosition = y
                        isScrollY = false
                        isScrollX = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The direction is fixed on the first move that passes 10 raw pixels on an
                        // axis. For example, 15 px across and 4 px down sets only isScrollX. If
                        // both axes pass in the same event, both flags are set and horizontal wins
                        // below. The deciding event itself does not change the parent's state; the
                        // next move does.
                        if (!isScrollX && !isScrollY) {
                            if (abs(startXPosition - x) > 10) {
                                isScrollX = true
                            }
                            if (abs(startYPosition - y) > 10) {
                                isScrollY = true
                            }
                        } else {
                            if (isScrollX) {
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Vertical drags let the parent intercept again, so the outer list
                                // can scroll.
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
                // Always false, so the list still handles its own touches; the listener only
                // steers the parent.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })
    }

    fun bindEmpty() {
        Logger.log("HeckNoLIst bindItem > 결과값 가리는 화면임 ")
        itemView.visibility = View.GONE
        // A side effect on the shared view model: hiding the row also sets filterApplied to true.
        searchResultNewVm.filterApplied = true
    }

    fun bindFailResult(title1ResId: Int, title2ResId: Int) {
        Logger.log("HeckNoLIst bindItem > 결과값 보여주는 화면임 ")
        itemView.visibility = View.VISIBLE
        failContentsText1.setText(title1ResId)
        failContentsText2.setText(title2ResId)

        // On every tab other than the product tab, the keyword section is hidden and the popular
        // list is never read.
        if (searchResultNewVm.currentTab != SearchResultTab.PRD_TAB) {
            failKeywordText.visibility = View.GONE
            failKeywordContainerConstrainLayout.visibility = View.GONE
            middleLineSearch.visibility = View.GONE
            return
        }

        // Any exception while reading the result gives an empty list, which leads to the hidden
        // branch below.
        val popularSearchList = try {
            searchResultNewVm.searchFailSch?.searchFailSchResult ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        // Needs at least 4 entries; 3 or fewer hide the divider, the keyword text and its
        // container.
        if (popularSearchList.isNotEmpty() && popularSearchList.size > 3) {
            // A new adapter with a mutable copy of the list is built on each bind.
            val failPopularListViewAdapter = RankingItemAdapter(popularSearchList.toMutableList())
            // The search-fail string is formatted with lastSearchWord and then parsed as
            // legacy-mode HTML for styling.
            val text = itemView.resources.getString(ResourceIds3.searchFailKeyword, searchResultNewVm.lastSearchWord)
            val html = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            middleLineSearch.visibility = View.VISIBLE
            failKeywordText.setText(html)
            failKeywordText.visibility = View.VISIBLE
            failKeywordContainerConstrainLayout.visibility = View.VISIBLE
            failPopularListView.adapter = failPopularListViewAdapter
            // Adding only when the list has no decoration keeps rebinds from stacking the 20 dp
            // spacing.
            if (failPopularListView.itemDecorationCount == 0) {
                failPopularListView.addItemDecoration(HorizontalDecoration(20.dpToPxTruncated))
            }
            addScrollTouchListener()
            // Turns off item animations on the popular list.
            failPopularListView.itemAnimator = null
        } else {
            middleLineSearch.visibility = View.GONE
            failKeywordText.visibility = View.GONE
            failKeywordContainerConstrainLayout.visibility = View.GONE
        }
    }


    fun bindOtherItems(title1ResId: Int, title2ResId: Int, isHaveOtherItem :Boolean) {
        Logger.log("HeckNoLIst bindItem > 콘텐츠_혜택 탭 결과값 보여주는 화면임 isHaveOtherItem = "+isHaveOtherItem)
        itemView.visibility = View.VISIBLE
        failContentsText1.setText(title1ResId)
        failContentsText2.setText(title2ResId)
        failKeywordText.visibility = View.GONE
        failKeywordContainerConstrainLayout.visibility = View.GONE
        // The keyword section is always hidden here; the divider shows only when isHaveOtherItem
        // is true.
        middleLineSearch.visibility = (if (!isHaveOtherItem) View.GONE else View.VISIBLE)
    }

    fun hideItemView() {
        itemView.visibility = View.GONE
    }

}
