/*
 * Lists fixed strings, one per row. Each holder inflates its own simple text binding, and the
 * string at the row's position is written into its messageText view on bind. The list is set in
 * the constructor, and the adapter has no method to replace it.
 */
package productdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleTextItemBinding

class SimpleTextAdapter(private val items: List<String>) : RecyclerView.Adapter<SimpleTextAdapter.SimpleTextViewHolder>() {

    class SimpleTextViewHolder(val binding: SimpleTextItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleTextViewHolder {
        val binding = SimpleTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleTextViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SimpleTextViewHolder, position: Int) {
        val text = items.get(position)
        holder.binding.messageText.text = text
    }
}
