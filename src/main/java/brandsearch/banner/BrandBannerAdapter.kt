/*
 * Shows search-result brand banners as RecyclerView cards, each with a title, an optional second
 * line, margins, size and a click action. updateBrands swaps in a new list, resets the shared
 * loaded flag and refreshes every row. Binding casts each item to BrandList and sets text by
 * locale, then margins and size by position. loadedFlag and visibleFlag sit in the companion
 * object, so all adapter instances share them, and visibleFlag picks the card height.
 */
package brandsearch.banner

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2 as AnalyticsEvent
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.binding.ViewholderSearchResultRelatedBrandItemBinding
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.config.LocaleManager
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandList
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel

/**
 * Every item must be a BrandList, because bind casts each one and throws ClassCastException
 * otherwise.
 */
class BrandBannerAdapter(list: List<Any>, private val searchResultNewVm: SearchResultViewModel) : ViewBindingBase() {

    private var brandList: List<Any> = list // 원본 데이터
    /**
     * Starts empty, so getItemCount is zero until updateBrands is called.
     */
    private var displayedBrands: List<Any> = mutableListOf() // 화면에 표시할 데이터

    fun updateBrands(dataList: List<Any>) {
        // Clearing the shared flag lets the next multi-item bind call adjustWidth again.
        loadedFlag = false
        displayedBrands = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val binding = inflateBinding(parent, ViewholderSearchResultRelatedBrandItemBinding::inflate)
        return BrandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BrandViewHolder).bind(displayedBrands, position)
    }

    override fun getItemCount(): Int {
        return displayedBrands.size
    }

    /**
     * Binds through the same path as onBindViewHolder, for callers that already hold a holder.
     */
    fun bindBrandItem(holder: BrandViewHolder, position: Int) {
        holder.bind(displayedBrands, position)
    }

    inner class BrandViewHolder(private val binding : ViewholderSearchResultRelatedBrandItemBinding) : SectionViewHolder(binding) {

        fun bind(bannerList: List<Any>, position: Int)
        {
            Logger.debug("ViewHolderSearchResultBrandItem", "bannerList[$position] : ${bannerList[position]}")

            val brndNm = (bannerList[position] as BrandList).brndNm

            // English locale or a missing brndNm shows brndNmAppend as the title and hides the
            // second line; otherwise brndNm is the title and brndNmAppend goes below it.
            if(LocaleManager.isEnglish() || brndNm.isNullOrEmpty()){
                binding.titleText.text = AppUtils.htmlToSpannedDefault((bannerList[position] as BrandList).brndNmAppend)
                binding.tvRepresentativeBrand.visibility = View.GONE
            } else {
                binding.titleText.text = AppUtils.htmlToSpannedDefault(brndNm)
                binding.tvRepresentativeBrand.text = AppUtils.htmlToSpannedDefault((bannerList[position] as BrandList).brndNmAppend)
                binding.tvRepresentativeBrand.visibility = View.VISIBLE
            }

            // A single banner keeps 15dp on both sides.
            var startMargin = 15.dpToPxTruncated()
            var endMargin = 15.dpToPxTruncated()

            if (bannerList.size > 1)
            {
                val dpValue = 5
                val pixel = dpValue.dpToPxTruncated()

                // With three items, position 0 gets start 15dp and end 5dp, position 2 gets start
                // 5dp and end 15dp, and position 1 gets 5dp on both sides.
                when (position)
                {
                    0 -> endMargin = pixel
                    bannerList.size - 1 -> startMargin = pixel
                    else -> {
                        startMargin = pixel
                        endMargin = pixel
                    }
                }
            }

            // This cast assumes the container's parent uses margin layout params.
            val params = binding.commonContainer.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(startMargin, 0, endMargin, 0)

            if (bannerList.size > 1) {
                // Screen width minus 30dp, which matches 15dp on each side.
                val contentWidth = AppUtils.getScreenWidth(itemView.context, false) - 30.dpToPxTruncated()
                val deviderWidth = 52f
                val viewMarginPx = startMargin + deviderWidth + endMargin

                if (!loadedFlag) {
                    adjustWidth(bannerList, contentWidth, viewMarginPx)
                }

                val textViewWidth : Int = contentWidth
                params.width = textViewWidth.dpToPxTruncated()
                // 82dp when visibleFlag is set, 65dp otherwise.
                params.height = if(visibleFlag) {
                    82.dpToPxTruncated()
                } else {
                    65.dpToPxTruncated()
                }
                binding.commonContainer.layoutParams = params

            }
            // The listener keeps the position from bind time, so the label uses that 1-based index
            // and that item's brndNmAppend before opening its link.
            binding.commonContainer.setSingleClickListener {
                Logger.debug("SearchResultBrandBannerListAdapter","action : 검색후_브랜드배너_${position + 1}, label : ${(bannerList[position] as BrandList).brndNmAppend}")
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent.SEARCH_RESULT_BRAND_BANNER, null, "검색후_브랜드배너_${position + 1}", (bannerList[position] as BrandList).brndNmAppend)
                (bannerList[position] as BrandList).goBrandLinkUrl()
            }
            binding.commonContainer.applyHoverEffect()
        }

        private fun adjustWidth(list: List<Any>, contentWidth : Int, viewMarginPx : Float)
        {
        }

    }

    companion object {
        /**
         * Both flags are shared by every adapter instance, and the getters only read them.
         */
        private var loadedFlag : Boolean = false
        private var visibleFlag : Boolean = false

        fun getLoadedFlag(): Boolean {
            return loadedFlag
        }

        fun getVisibleFlag(): Boolean {
            return visibleFlag
        }
    }

}
