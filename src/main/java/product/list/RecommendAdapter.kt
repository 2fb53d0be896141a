/*
 * Shows a list of strings in a RecyclerView, and keyword selects how each row behaves. With
 * "summaries" the thumbnail is hidden. With "queries" the thumbnail is shown, and a tapped row
 * sends its text and 1-based rank to the listener's connectionSubject. With null or any other
 * keyword, only the text is set.
 */
package product.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding3
import app.bundle.applyHoverEffect
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel

class RecommendAdapter(recommendText: List<String>, val keyword: String? = null, private val listener: SearchResultViewModel? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = recommendText
        set(newList) {
            field = newList
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        val binding = ImageTextBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RecommendViewHolder.
        bindItem(holder as RecommendViewHolder, position)
    }

    fun bindItem(holder: RecommendViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = items.size


    inner class RecommendViewHolder(private val binding: ImageTextBinding3, private val listener: SearchResultViewModel?) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.nameText.text = items[position]
            keyword?.let {
                when (it) {
                    "summaries" -> {
                        binding.thumbnail.visibility = View.GONE
                    }
                    "queries" -> {
                        binding.thumbnail.visibility = View.VISIBLE
                        // The click handler keeps the position from bind time and reads the item
                        // from the adapter when the tap happens.
                        binding.root.setOnClickListener { onItemClick(position, this@RecommendViewHolder, this@RecommendAdapter, it) }
                        binding.root.applyHoverEffect()
                    }
                }
            }
        }

        private fun onItemClick(position: Int, holder: RecommendViewHolder, adapter: RecommendAdapter, v: View) {
            // The rank is one-based, so position 0 gives "1".
            val rank = (position + 1).toString()
            // Nothing is emitted if the listener or its connectionSubject is null.
            holder.listener?.connectionSubject?.onNext(Pair(adapter.items[position], rank))
        }
    }

}
