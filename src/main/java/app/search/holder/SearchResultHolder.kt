/*
 * Binds the header block above the search results. It can hold a spell-check suggestion, a
 * partial-match guide, related search words and a brand banner carousel. The init block attaches
 * the two inner adapters once per holder. bindView then reads spelledWord and optionResult from
 * the shared SearchResultViewModel, works out which of the four sections have data, and calls the
 * private binders only for those. bindView also sets the dividers between panels from the same
 * four flags, so it must run after the view model holds the current result.
 */
package app.search.holder

import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerScreenBinding
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.bundle.truncateUtf8
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandList
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import brandsearch.banner.BrandBannerAdapter
import com.renlavel.lottedutyfree.search.result.data.SearchResultList
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker

class SearchResultHolder(
    private val binding: RecyclerScreenBinding,
    private val searchResultNewVm: SearchResultViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both adapters start with empty lists and are filled later through updateList and
     * updateBrands, so binding never replaces an adapter.
     */
    init {
        binding.secondaryList.adapter = SearchWordAdapter(ArrayList(), searchResultNewVm)
        // The spacing is in pixels derived from 20, 19 and 19 dp and is handed to
        // HorizontalDecoration.
        binding.secondaryList.addItemDecoration(HorizontalDecoration(dpToPxTruncated(20), dpToPxTruncated(19), dpToPxTruncated(19)))

        binding.primaryList.apply {
            // The snap helper makes the brand carousel settle with the nearest item centred after
            // a scroll or fling.
            LinearSnapHelper().attachToRecyclerView(this)
            adapter = BrandBannerAdapter(ArrayList(), searchResultNewVm)
        }
    }

    fun getViewModel() = searchResultNewVm

    /**
     * A null list leaves the banner untouched, and an empty one hides it. When the flag says no
     * other section shows, the toolbar gets a 15dp top margin before the adapter receives the
     * list.
     */
    private fun updateBrandBanner(list: List<BrandList>?, isFixedAreaHidden: Boolean) {
        list ?: return
        binding.primaryList.apply {
            visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            // This reads back the visibility just set, so it is true exactly when the list is
            // non-empty.
            if (visibility == View.VISIBLE) {
                val setPadding15 = {
                    binding.toolbar?.apply {
                        val margins = dpToPxTruncated(15)
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, margins, 0, 0)
                    }
                }
                if (isFixedAreaHidden)
                    setPadding15.invoke()
                (adapter as BrandBannerAdapter).updateBrands(list)
            }
        }
    }

    private fun bindFixedArea(spellCheck: String?) {
        // lastKeyword is the first element of truncateUtf8's result for the last search word. It
        // is used both in the shown text and as the keyword searched again on tap.
        val lastKeyword = searchResultNewVm.lastSearchWord.truncateUtf8().first
        val isAvailable = !spellCheck.isNullOrEmpty()
        setSuggestionVisible(isAvailable)

        // With no correction the middle panel is hidden, and no text or listener is set.
        if (!isAvailable) return

        // Both strings are resource templates filled with a keyword and parsed as legacy-mode
        // HTML, so markup in the template styles the result.
        val keyword = HtmlCompat.fromHtml(
            itemView.resources.getString(com.renlavel.lottedutyfree.R.string.search_spell_check_origin_keyword, lastKeyword),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        val fixedResult = HtmlCompat.fromHtml(
            itemView.resources.getString(com.renlavel.lottedutyfree.R.string.search_spell_check_fixed_result, spellCheck),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        Logger.log("bindFixedArea() originKeywordSpanned : $keyword")
        Logger.log("bindFixedArea() fixedResultSpanned : $fixedResult")

        binding.titleText.text = fixedResult
        binding.subtitleText.text = keyword

        // Tapping the original keyword logs it, passes it to CookieUtil.loadRecentSearches and
        // searches it again, with true as the second argument to searchByKeyword.
        binding.subtitleText.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_RESULT_SUGGESTION_KEYWORD, label = lastKeyword)
            CookieUtil.loadRecentSearches(lastKeyword)
            searchResultNewVm.searchByKeyword(lastKeyword, true)
        }
    }

    /**
     * Shows the bottom panel unconditionally, since bindView calls this only when the
     * partial-match guide applies.
     */
    private fun bindPartiallyEqual(partiallyEqual: String?) {
        binding.panelBottom.visibility = View.VISIBLE
        val partiallyEqualSpanned = HtmlCompat.fromHtml(
            itemView.resources.getString(com.renlavel.lottedutyfree.R.string.search_partially_equal_guide, partiallyEqual),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.hintText.text = partiallyEqualSpanned
    }

    private fun bindConnectionWords(linkedWords: SearchResultList?) {
        // contentLayout is hidden for a null result or an empty connectionWordList. Only a
        // non-empty list reaches the adapter, which gets the whole result object.
        if (linkedWords != null) {
            if (linkedWords.connectionWordList.isNullOrEmpty()) {
                binding.contentLayout.visibility = View.GONE
            } else {
                (binding.secondaryList.adapter as? SearchWordAdapter)?.updateList(linkedWords)
                binding.contentLayout.visibility = View.VISIBLE
            }
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }

    private fun setSuggestionVisible(isAvailable: Boolean) {
        binding.panelMiddle.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    /**
     * Example: suppose there is a correction and related words, but no banner, and useOrResult is
     * "0". Then panelTop and headerDivider show, the spell-check panel is bound with panelDivider
     * visible, the related words are bound, and the toolbar is hidden.
     */
    fun bindView() {
        val spellCheck = searchResultNewVm.spelledWord
        val option = searchResultNewVm.optionResult

        val isVisibleSpellCheck = !spellCheck.isNullOrEmpty()
        Logger.logWithTag("onBindView()", "오타 교정 결과 : $isVisibleSpellCheck")

        // A useOrResult of "0", null or any other value gives false. "1" gives true unless row is
        // an empty list. A null row counts as present, because option?.row?.isEmpty() is then
        // null, which is not true.
        fun getIsExistsViewToolBar(): Boolean {
            val useOrResult = option?.searchResult?.searchResult?.condition?.useOrResult
            Logger.logWithTag("onBindView()", "부분 일치 안내 : $useOrResult, isVisiblePartiallyEqual : ${useOrResult == "1"}")
            return when (useOrResult) {
                "0" -> false
                "1" -> {
                    if (option?.row?.isEmpty() == true) {
                        return false
                    }
                    return true
                }
                else -> false
            }
        }

        val isVisiblePartiallyEqual = getIsExistsViewToolBar()

        fun getIsVisibleConnectionWords(): Boolean {
            val linkedWords = option?.connectionWordList
            val existsList = linkedWords.isNullOrEmpty().not()
            Logger.logWithTag("onBindView()", "연관 검색어 : $existsList")
            return existsList
        }

        val isVisibleConnectionWords = getIsVisibleConnectionWords()

        val brandBanners = option?.searchBrandBannerList
        val isVisibleBrandBanner = !brandBanners.isNullOrEmpty()
        Logger.logWithTag("onBindView()", "브랜드 배너 size : ${brandBanners?.size}, isVisibleBrandBanner: $isVisibleBrandBanner")

        // When none of the four sections has data, the whole top panel is hidden and only
        // footerDivider shows.
        if (!isVisibleSpellCheck && !isVisibleConnectionWords && !isVisiblePartiallyEqual && !isVisibleBrandBanner) {
            binding.panelTop.visibility = View.GONE
            binding.footerDivider.visibility = View.VISIBLE
            return
        }
        binding.panelTop.visibility = View.VISIBLE

        // headerDivider is shown when at least one text section shows and no banner does.
        if ((isVisibleSpellCheck || isVisibleConnectionWords || isVisiblePartiallyEqual) && !isVisibleBrandBanner) {
            binding.headerDivider.visibility = View.VISIBLE
        }

        Logger.logWithTag("onBindView()", "isVisibleSpellCheck : $isVisibleSpellCheck, " +
                "isVisiblePartiallyEqual : $isVisiblePartiallyEqual, " +
                "isVisibleConnectionWords : $isVisibleConnectionWords, " +
                "isVisibleBrandBanner :$isVisibleBrandBanner")

        if (isVisibleSpellCheck) {
            bindFixedArea(spellCheck)
            // panelDivider separates the spell-check panel from a following partial-match or
            // related-words panel.
            binding.panelDivider.visibility = if (isVisiblePartiallyEqual || isVisibleConnectionWords) View.VISIBLE else View.GONE
        }
        if (isVisiblePartiallyEqual) {
            // The guide uses the corrected word. An empty correction falls back to the last search
            // word, and so does a null correction.
            val text = if (spellCheck.isNullOrEmpty()) searchResultNewVm.lastSearchWord.truncateUtf8().first else spellCheck
            bindPartiallyEqual(text)
            // bottomDivider shows only when the related-words panel follows the guide.
            binding.bottomDivider.visibility = if (isVisibleConnectionWords) View.VISIBLE else View.GONE
        }
        if (isVisibleConnectionWords) {
            bindConnectionWords(option)
        }
        if (isVisibleBrandBanner) {
            binding.toolbar.visibility = View.VISIBLE
            option?.searchBrandBannerList?.apply {
                // The flag is true only when the banner is the sole section. That is what triggers
                // the toolbar's 15dp top margin in updateBrandBanner.
                val isFixedAreaHidden = !isVisibleSpellCheck &&
                        !isVisiblePartiallyEqual &&
                        !isVisibleConnectionWords
                updateBrandBanner(this, isFixedAreaHidden)
            }
        } else {
            binding.toolbar.visibility = View.GONE
        }
    }
}
