/*
 * Displays the personalised welcome banners as a pager showing one banner per page, with an
 * indicator. The constructor attaches one WelcomeBannerAdapter and one snap helper. bind builds
 * the banner list from the person and corner data, pushes it into that adapter, and shows or hides
 * the row and the indicator based on the list size.
 */
package app.home.display

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionListBinding
import app.common.base.SectionViewHolder
import app.res.DrawableRes2
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.views.PagerIndicatorSquareRv
import com.renlavel.lottedutyfree.main.personal.data.PersonInfo

class WelcomeBannerHolder(binding: ActionListBinding) : SectionViewHolder(binding) {
    private val binding = binding

    init {
        val list = binding.list
        list.adapter = WelcomeBannerAdapter()
        val pager = PagerSnapHelper()
        pager.attachToRecyclerView(list)
    }

    private fun setupIndicator(count: Int, onePageCount: Int) {
        val indicator = PagerIndicatorSquareRv(itemView.context, binding.actions, binding.list, DrawableRes2.indicatorSquare, count)
        indicator.onePageCount = onePageCount
    }


    fun bind(dispConrInfo: DispConrInfo, personInfo: PersonInfo) {
        val lists = personInfo.welcomeBannerList(dispConrInfo)
        if(lists.isNotEmpty()) {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            )

            // Because of the safe cast, an adapter of another type here would leave the list
            // unchanged without an error.
            val adapter = binding.list.adapter as? WelcomeBannerAdapter
            adapter?.setItems(lists)

            // A single banner has nothing to page through, so the indicator is hidden. For two or
            // more banners, a new indicator is built with one item per page.
            if (lists.size > 1) {
                binding.actions.visibility = View.VISIBLE
                setupIndicator(lists.size, 1)
            } else {
                binding.actions.visibility = View.GONE
            }
        } else {
            itemView.visibility = View.GONE
            // The hidden row keeps 0 width and 1 pixel height.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 1)
        }
    }
}
