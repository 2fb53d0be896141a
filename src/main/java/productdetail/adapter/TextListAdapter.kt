/*
 * Shows one header-layout row for each string in the constructor list, writing the string into
 * that row's messageText view on bind. The adapter has no method to change the list or notify
 * about changes after construction.
 */
package productdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderBinding

class TextListAdapter(private val items: List<String>) : RecyclerView.Adapter<TextListAdapter.TextListViewHolder>() {

    class TextListViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextListViewHolder {
        val binding = HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TextListViewHolder, position: Int) {
        val text = items.get(position)
        holder.binding.messageText.text = text
    }
}
