package holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextRecyclerBinding
import app.search.adapter.RecentKeywordAdapter
import com.renlavel.lottedutyfree.search.before.data.model.RecentKeywordList
import search.suggest.SearchSuggestViewModel

/**
 * The "recent keywords" row of the search sheet: the saved keywords in a list, each with its
 * delete button (RecentKeywordAdapter).
 */
class RecentKeywordViewHolder(
    private val binding: TextRecyclerBinding,
    viewModel: SearchSuggestViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = RecentKeywordAdapter(viewModel)

    init {
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
        binding.list.adapter = adapter
    }

    fun bind(items: List<RecentKeywordList>) {
        adapter.submitRecentList(items.toMutableList())
    }
}
