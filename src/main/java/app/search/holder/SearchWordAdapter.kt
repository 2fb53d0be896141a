/*
 * Adapter for the related-keyword list. Each row passes one ConnectionWordList entry's itemId to a
 * RelatedKeywordHolder, and every holder gets the shared view model. updateList replaces the whole
 * list from a SearchResultList and redraws every row.
 */
package app.search.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RelatedKeywordBinding
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.data.ConnectionWordList
import com.renlavel.lottedutyfree.search.result.data.SearchResultList

class SearchWordAdapter(
    private var list: List<ConnectionWordList>,
    private val searchResultNewVm: SearchResultViewModel
) : RecyclerView.Adapter<RelatedKeywordHolder>() {

    override fun getItemCount(): Int = list.size

    /**
     * Each position is its own view type, so the pool never hands a holder made for one position
     * to another.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RelatedKeywordHolder, position: Int) = bindItem(holder, position)

    fun bindItem(holder: RelatedKeywordHolder, position: Int) {
        val item = list[position]
        // itemId is passed as the keyword text.
        val cleanItemName = item.itemId
        holder.bindKeyword(cleanItemName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedKeywordHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RelatedKeywordBinding.inflate(inflater, parent, false)
        return RelatedKeywordHolder(binding, searchResultNewVm)
    }

    fun updateList(searchResultList: SearchResultList) {
        this.list = searchResultList.connectionWordList
        // There is no diffing: every row is rebound after a list swap.
        notifyDataSetChanged()
    }
}
