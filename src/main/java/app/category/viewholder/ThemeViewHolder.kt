/*
 * Shows a paged theme carousel. bind keeps at most 12 themes, splits them into pages of 4 and
 * passes the pages plus an item width to ThemeAdapter. With more than one page it scrolls to a far
 * start position, builds a circle indicator, attaches a PagerSnapHelper and adds a touch listener.
 * The listener stops the parent from taking horizontal drags. The snap helper's fling listener
 * also serves as a once-only flag: after it is set, later binds return at once.
 */
package app.category.viewholder

import android.view.MotionEvent
import app.link.UrlEvent
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding2
import app.bundle.dpToPxRounded
import app.bundle.setMargins
import app.category.menu.ThemeAdapter
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.category.data.dto.OffclThemeConrInfo
import com.renlavel.lottedutyfree.common.views.PagerIndicatorCircleRv

// 테마shop
class ThemeViewHolder(private val binding: ListItemBinding2, itemClickCallback: (UrlEvent?, Int) -> Unit): SectionViewHolder(binding) {
    private val parentRecyclerView: RecyclerView = binding.itemList
    private val themeAdapter = ThemeAdapter(itemClickCallback)
    private val titleView = binding.titleText
    private val displayMetrics = itemView.resources.displayMetrics
    /**
     * The width given to the adapter is pageWidth plus this 60 dp. pageWidth is half the screen
     * width minus 23 dp, times 100/165 with integer division. Example: 1080 px at density 3 gives
     * (540 − 69) × 100 / 165 = 285.
     */
    private var itemSpacing = dpToPxRounded(60)

    // 초기 스크롤 기준 위치
    private var scrollPosition = 500

    // 페이지 아이템 너비 계산
    private var pageWidth = (displayMetrics.widthPixels.div(2) - dpToPxRounded(23)) * 100 / 165

    init {
        parentRecyclerView.adapter = themeAdapter
    }

    /**
     * The container is made visible only for more than one page. The created indicator is not
     * stored here.
     */
    private fun updateIndicator(pageSize: Int) {
        if (pageSize > 1) {
            binding.contentLayout.visibility = View.VISIBLE
        }

        // paging indicator
        PagerIndicatorCircleRv(itemView.context, binding.contentLayout, parentRecyclerView, pageSize, 0)
    }

    // addOnItemTouchListener 만들기
    private fun attachTouchListener() {
        parentRecyclerView.addOnItemTouchListener(object: RecyclerView.OnItemTouchListener {
            private var currentX = 0f
            private var currentY = 0f
            private var vScroll = false
            private var hScroll = false
            // This method always returns false, so the RecyclerView itself still handles every
            // touch. The listener only decides whether the parent may intercept.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val x = e.rawX
                val y = e.rawY
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // On DOWN the parent is blocked at once and both direction flags are
                        // reset, so each gesture starts owned by the list.
                        rv.parent.requestDisallowInterceptTouchEvent(true)

                        currentX = x
                        currentY = y
                        hScroll = false
                        vScroll = hScroll
                    }
                    // The first move past 10 px on an axis fixes that direction for the rest of
                    // the gesture. If both axes cross in one event, both flags are set and
                    // horizontal wins below.
                    MotionEvent.ACTION_MOVE -> { if (!hScroll && !vScroll) {
                        if (Math.abs(currentX - x) > 10) {
                            // horizontal scrolling
                            hScroll = true
                        }
                        if (Math.abs(currentY - y) > 10) {
                            // vertical scrolling
                            vScroll = true
                        }
                    } else {
                        if(hScroll) {
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // ignore
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // ignore
            }
        })
    }

    fun bind(info: OffclThemeConrInfo?, title: String) {
        // A set fling listener means a multi-page bind already ran, so this bind is skipped even
        // if the data is new.
        if(parentRecyclerView.onFlingListener != null) return
        if (info?.themeDispConrGrpInfoLst.isNullOrEmpty()) {
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        } else {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        val charTotal = pageWidth + itemSpacing
        val pageSize = 4

        titleView.text = title
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE

        // When there is no title, the list margins are zeroed. Nothing here restores them if a
        // title appears later.
        if (titleView.visibility != View.VISIBLE) {
            parentRecyclerView.setMargins(start = 0, top = 0, end = 0, bottom = 0)
        }

        // The non-null assertions follow from the empty check above, which returned for a null
        // info or list.
        val newItems = if (info!!.themeDispConrGrpInfoLst!!.size > 12) {
            info.themeDispConrGrpInfoLst?.subList(0, 12)
        } else {
            info.themeDispConrGrpInfoLst
        }

        // Example: 10 themes give pages of 4, 4 and 2.
        val items = newItems?.chunked(pageSize) ?: emptyList()
        if(items.isNotEmpty()) {
            themeAdapter.setItems(items, charTotal)
            if (items.size > 1) {
                if (newItems != null) {
                    // calculate page number
                    if (newItems.size % pageSize == 0) {
                        updateIndicator(newItems.size / pageSize)
                    } else {
                        updateIndicator((newItems.size / pageSize) + 1)
                    }

                    // 500 is rounded down to a multiple of the page count, e.g. 498 for 3 pages,
                    // so that position modulo the page count is 0.
                    parentRecyclerView.scrollToPosition(scrollPosition - (scrollPosition % items.size))
                }

                // Checking for a fling listener keeps the snap helper and touch listener from
                // being attached twice.
                if (parentRecyclerView.onFlingListener == null) {
                    PagerSnapHelper().attachToRecyclerView(parentRecyclerView)
                    attachTouchListener()
                }
            } else {
                // A single page hides the indicator container but keeps its space, and sets its
                // bottom padding to 0.
                binding.contentLayout.visibility = View.INVISIBLE
                binding.contentLayout.setPadding(
                    binding.contentLayout.paddingLeft,
                    binding.contentLayout.paddingTop,
                    binding.contentLayout.paddingRight,
                    0
                )
            }
        }
    }
}
