/*
 * Shows a page-snapping horizontal list of AI-recommended products with a circle page indicator,
 * or a text label when there is nothing to show. The constructor wires the adapter and scroll
 * behaviour once. bind feeds the products to the adapter, switches visibility by the item count,
 * and sizes the indicator in pages of four. It then picks a start scroll position from the outer
 * pager positions it is given, and scrollToPosition moves the inner list.
 */
package app.home.recommend

import com.renlavel.lottedutyfree.main.home.data.RecommPrd
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.ItemBannerBinding
import app.bundle.attachEdgeScrollListener
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.views.PagerIndicatorCircleRv
import com.renlavel.lottedutyfree.main.home.data.RecommendAiPrdInfo
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class RecommendAiSectionHolder(
    private val binding: ItemBannerBinding,
    private val listener: PanViewModel2?,
) {
    private val adapter = RecommendAiAdapter(listener)
    /**
     * Holds every product appended by bind and is never cleared here, so each bind with data adds
     * onto what earlier binds stored.
     */
    private var dataList = mutableListOf<RecommPrd>()

    init {
        binding.itemList.adapter = adapter
        // 한 페이지 단위로 스냅
        PagerSnapHelper().attachToRecyclerView(binding.itemList)
        binding.itemList.attachEdgeScrollListener()
    }

    private fun showIndicator(size: Int) {
        binding.actionBar.visibility = if (size >= 1) View.VISIBLE else View.GONE
        PagerIndicatorCircleRv(
            binding.itemList.context,
            binding.actionBar,
            binding.itemList,
            size,
            sizePerLinearPage = 2
        )
    }

    /**
     * Exactly one of the empty label and the list with its indicator row is visible: a count of 0
     * shows only the label.
     */
    private fun updateVisibility(count: Int) {
        binding.labelText.visibility = if (count == 0) View.VISIBLE else View.GONE
        binding.itemList.visibility = if (count != 0) View.VISIBLE else View.GONE
        binding.actionBar.visibility = if (count != 0) View.VISIBLE else View.GONE
    }

    fun bind(response: RecommendAiPrdInfo?, viewPagerPosition: Int, currentPosition: Int, recommendInfoSize: Int) {
        val dataList = response?.psnRecommendAiPrdList
        if (!dataList.isNullOrEmpty()) {
            val size = dataList.size
            LogUtils.log(
                "RecommendAIViewPagerAdapter",
                "dataList is null : ${dataList == null}"
            )
            LogUtils.log(
                "RecommendAIViewPagerAdapter",
                "dataList is null or empty : ${dataList == null || dataList.isEmpty()}, dataList size : $size"
            )

            this.dataList.addAll(dataList)
            adapter.setItems(this.dataList)

            // At most 12 products count toward visibility and pages, though the adapter receives
            // the whole list.
            val count = if (this.dataList.size > 12) 12 else this.dataList.size
            updateVisibility(count)

            //4개씩 하나의 페이지로 처리
            val index = count / 4
            // True when the count fills whole pages of four, so the page count is count / 4;
            // otherwise one page is added for the partial one. Example: 10 items give index 2 and
            // three indicator pages, and 12 items give three pages.
            val lastPage = count % 4 == 0
            if (lastPage) {
                // Last page index times two is the scroll target: 10 items give (9 / 4) * 2 = 4,
                // and 12 items give (11 / 4) * 2 = 4.
                val position = if (count <= 0) 0 else (count - 1) / 4 * 2
                showIndicator(index)
                // Arriving from a lower pager position scrolls to the end target, unless this is
                // the last position and the previous one was 0, which counts as a wrap-around and
                // starts at 0. Arriving from a higher position starts at 0, unless this is
                // position 0 and the previous one was the last, which ends at the target.
                if (currentPosition < viewPagerPosition) {
                    if (viewPagerPosition == recommendInfoSize - 1) {
                        if (currentPosition == 0) {
                            scrollToPosition(0)
                        } else scrollToPosition(position)
                    } else scrollToPosition(position)
                } else if (currentPosition > viewPagerPosition) {
                    if (viewPagerPosition == 0) {
                        if (recommendInfoSize - 1 == currentPosition) { //마지막 페이지에서 넘어온 경우 마지막으로 스크롤 이동
                            scrollToPosition(position)
                        } else scrollToPosition(0)
                    } else scrollToPosition(0)
                } else scrollToPosition(0)

            } else {
                val position = if (count <= 0) 0 else (count - 1) / 4 * 2
                showIndicator(index + 1)

                if (currentPosition < viewPagerPosition) {
                    if (viewPagerPosition == recommendInfoSize - 1) {
                        if (currentPosition == 0) {
                            scrollToPosition(0)
                        } else scrollToPosition(position)
                    } else scrollToPosition(position)
                } else if (currentPosition > viewPagerPosition) {
                    if (viewPagerPosition == 0) {
                        if (recommendInfoSize - 1 == currentPosition) { //마지막 페이지에서 넘어온 경우 마지막으로 스크롤 이동
                            scrollToPosition(position)
                        } else scrollToPosition(0)
                    } else scrollToPosition(0)
                } else scrollToPosition(0)
            }

        } else {
            updateVisibility(0)
            // The server's no-data title is used when present; otherwise the bundled resource
            // string is shown.
            val noData = response?.psnRecommendAiInfo?.noDataTitle1

            var text: String? = null
            if (response != null && noData != null) {
                text = StringUtils.toDisplayText(noData).toString()
            }

            binding.labelText.text = text ?: binding.root.context.getString(ResourceIds3.noRecommendData)
        }
    }

    fun scrollToPosition(position: Int) {
        LogUtils.log("BestSellerContainerHolder", "scrollToPosition() position : $position")
        binding.itemList.scrollToPosition(position)
    }
}
