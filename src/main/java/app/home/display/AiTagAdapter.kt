/*
 * Binds a list of DispConrContDevInfoItem tags to AiTagViewHolder rows. Each row is built with the
 * shared LnbViewModel passed into the adapter. The list is replaced as a whole through setAiTags.
 */
package app.home.display

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding3
import app.common.base.ViewBindingBase
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem

class AiTagAdapter(private val viewModel: LnbViewModel) : ViewBindingBase() {

    private var aiTags: List<DispConrContDevInfoItem> = ArrayList()

    fun setAiTags(aiTag: List<DispConrContDevInfoItem>) {
        // The new list is stored as given, not copied, and the whole list is redrawn.
        aiTags = aiTag
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiTagViewHolder {
        val binding = inflateBinding(parent, SingleTextBinding3::inflate)
        return AiTagViewHolder(binding, viewModel)
    }

    override fun getItemCount() = aiTags.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AiTagViewHolder).bindItem(position)
    }

    /**
     * A position with no tag is skipped, leaving the row as it was.
     */
    private fun AiTagViewHolder.bindItem(position: Int) {
        aiTags.getOrNull(position)?.let {
            bindItem(it)
        }
    }
}
