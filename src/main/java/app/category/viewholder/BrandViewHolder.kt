/*
 * Renders a brand section made of two parts. The first is a header panel showing a formatted brand
 * count; tapping it logs an analytics event and reports (null, 1) through the shared click
 * callback. The second is a list fed by CategoryAdapter, spaced by a SpacingDecoration built from
 * 2 and 15 dp. The adapter's Boolean callback controls secondView.
 */
package app.category.viewholder

import android.view.View
import app.link.UrlEvent
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.binding.ListDetailBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setMargins
import app.bundle.setSingleClickListener
import app.category.menu.CategoryAdapter
import app.common.decoration.SpacingDecoration
import app.res.R
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.category.data.dto.CommDispCate
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.TextFormatUtils

class BrandViewHolder(
    private val binding: ListDetailBinding,
    private var itemClickCallback: (UrlEvent?, Int) -> Unit): RecyclerView.ViewHolder(binding.root) {

    private val brandAdapter = CategoryAdapter(itemClickCallback, object: (Boolean) -> Unit {
        override fun invoke(lastItem: Boolean) {
            // When the adapter reports its last item, secondView is removed from layout; otherwise
            // it is shown.
            if(lastItem) binding.secondView.visibility = View.GONE
            else binding.secondView.visibility = View.VISIBLE
        }
    }, itemView.context)

    init {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = brandAdapter
        recyclerView.addItemDecoration(SpacingDecoration(2, dpToPxTruncated(15)))
        recyclerView.itemAnimator = null
    }

    fun bind(item: CommDispCate, title: String) {
        // A null brandCnt is shown as 0. The formatted resource string is parsed as HTML in legacy
        // mode, so its markup is styled.
        val text = HtmlCompat.fromHtml(itemView.resources.getString(R.string.brand_count_format, TextFormatUtils.formatInteger(item.brandCnt ?: 0)), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.text.text = text
        // The icon is moved down by 1 dp only when the application-level check asks for an icon
        // offset.
        if(LotteApplication.isIconOffsetRequired()) {
            binding.icon.setMargins(start = null, top = dpToPxTruncated(1), end = null, bottom = null)
        }
        // The click listener is set again on every bind. It uses the same callback the adapter
        // receives.
        binding.panel.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.CATEGORY_MAIN_CATEGORY, null, "브랜드전체보기", "브랜드전체보기")
            itemClickCallback(null, 1)
        }
        binding.panel.applyHoverEffect()

        // Null entries are dropped from both lists. A null product list becomes empty, but a null
        // sub-list is passed on as null.
        brandAdapter.setCategoryData(item.prdCateList?.filterNotNull() ?: emptyList(), item.cateSubList?.filterNotNull())
    }
}
