/*
 * Shows a nullable list of strings, one text row each. Each tap calls the callback with the string
 * and its one-based position as text.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearImageTextBinding
import app.bundle.applyHoverEffect

class TextListAdapter(
    val items: List<String>?,
    private val clickCallback: (String, String) -> Unit,
): RecyclerView.Adapter<TextListAdapter.TextViewHolder>() {

    inner class TextViewHolder(private val binding: LinearImageTextBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the string by index both when binding and again at click time. The position passed
         * to the callback is one-based, so index 0 is sent as "1". If the lookup gives null at
         * click time, an empty string is sent.
         */
        fun bind(position: Int, clickCallback: (item: String, position: String) -> Unit) {
            val gaPosition = (position + 1).toString()

            binding.tvText.text = items?.get(position)
            binding.root.setOnClickListener {
                val item = items?.get(position) ?: ""
                clickCallback(item, gaPosition)
            }

            binding.root.applyHoverEffect()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LinearImageTextBinding.inflate(inflater, parent, false)
        return TextViewHolder(binding)
    }

    override fun getItemCount(): Int {
         // Returns 0 when items is null, so no row ever binds against a null list.
         return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(position, clickCallback)
    }
}
