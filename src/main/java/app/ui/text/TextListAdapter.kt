/*
 * Fills a RecyclerView with one text row per string in a fixed list; each row's text is set from
 * the list entry at its position.
 */
package app.ui.text

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextListItemBinding

class TextListAdapter(
    private val itemList: List<String>
) : RecyclerView.Adapter<TextListAdapter.TextViewHolder>() {

    class TextViewHolder(val binding: TextListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        /**
         * Inflated without attaching to the parent, since RecyclerView adds the row view itself.
         */
        val binding = TextListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.binding.textView.text = itemList[position]
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
