/*
 * Shows recommended stories in a horizontal list that appears to loop without end. The adapter's
 * count is much larger than the list, and each position wraps back to a real story with a modulo.
 * The wrapped index is passed on to the holder for click tracking.
 */
package app.home.display

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbTextBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.personal.data.PsnRecommendStoryInfo

class RecommStoryAdapter(listItem: ArrayList<PsnRecommendStoryInfo>) :
    ViewBindingBase() {

    /**
     * The list passed to the constructor is stored as given and is never changed here.
     */
    private val recommStories = listItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommStoryViewHolder {
        val binding = inflateBinding(parent, ThumbTextBinding::inflate)
        return RecommStoryViewHolder(binding)
    }

    // Large count so the stories appear to loop endlessly
    override fun getItemCount() = recommStories.size * 1000

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecommStoryViewHolder).bindItem(position)
    }

    private fun RecommStoryViewHolder.bindItem(position: Int) {
        // Wraps the position to a real story, e.g. 3 stories at position 3004 give index 1. An
        // empty list reports a count of 0, so this modulo never runs with zero.
        recommStories.getOrNull(position % recommStories.size)?.let {
            bindStory(it, position % recommStories.size)
        }
    }

}
