package app.link

import android.content.Context
import android.content.Intent
import android.view.View
import com.renlavel.lottedutyfree.reorganization.ui.search.result.SearchResultNewUpgradeActivity
import com.renlavel.lottedutyfree.search.before.data.model.AutoItem
import com.renlavel.lottedutyfree.search.result.ai.data.AiSearchList
import com.renlavel.lottedutyfree.search.result.data.SearchResultDataManager
import com.renlavel.lottedutyfree.search.result.data.SearchResultList

/**
 * One keyword search: the trimmed keyword sent to the API, the text as typed, the category code
 * and spell flag sent with it, and whether it came from auto-complete. view is the tapped row (for
 * the move animation), autoItem a suggestion that runs its own click. Once collectionName and the
 * result are set, launch / startSearch / openResult open the result screen for the keyword.
 */
data class SearchInfo @JvmOverloads constructor(
    val keyWord: String?,
    val noTrimKeyWord: String? = keyWord,
    val tcatCD: String? = null,
    val isAutoSearch: Boolean = false,
    val spellYN: String? = null,
) {
    @JvmField var view: View? = null
    @JvmField var autoItem: AutoItem? = null
    @JvmField var collectionName: String? = null
    @JvmField var searchResult: SearchResultList? = null
    /** The AI search answer an AI keyword search opens with. */
    @JvmField var aiSearchList: AiSearchList? = null

    constructor(keyWord: String?, view: View?) : this(keyWord) {
        this.view = view
    }

    constructor(keyWord: String?, noTrimKeyWord: String?, isAutoSearch: Boolean) :
        this(keyWord, noTrimKeyWord, null, isAutoSearch)

    val keyword: String? get() = keyWord
    val apiKeyword: String? get() = keyWord
    val displayKeyword: String? get() = noTrimKeyWord
    val keywordId: String? get() = noTrimKeyWord
    val firstMatchKeywordRef: String? get() = tcatCD
    val searchOption: String? get() = tcatCD
    val matchedKeywordRef: Boolean get() = isAutoSearch
    val filterValue: String? get() = spellYN
    val searchCondition: String? get() = spellYN

    var resultList: SearchResultList?
        get() = searchResult
        set(value) {
            searchResult = value
        }

    fun keyword(): String? = keyWord
    fun searchType(): String? = noTrimKeyWord
    fun categoryNo(): String? = tcatCD
    fun pageNo(): Boolean = isAutoSearch
    fun brandNo(): String? = spellYN

    fun launch(context: Context?) {
        context ?: return
        val intent = Intent(context, SearchResultNewUpgradeActivity::class.java)
        collectionName?.let { if (it.isNotEmpty()) intent.putExtra("collection", it) }
        intent.putExtra("keyWord", keyWord)
        intent.putExtra("cateCode", tcatCD ?: "")
        // the attached result reaches the result screen through the data manager, as the other search routes hand it
        SearchResultDataManager.getInstance().setSearchResultList(searchResult)
        context.startActivity(intent)
    }

    fun startSearch(context: Context?) = launch(context)

    fun openResult(context: Context?) = launch(context)

    companion object {
        @JvmStatic
        fun createAiSearch(keyWord: String?, noTrimKeyWord: String?, isAutoSearch: Boolean) =
            SearchInfo(keyWord, noTrimKeyWord, null, isAutoSearch)
    }
}
