/*
 * Shows one text row for each entry of the given list and turns the entry's key into a localized
 * exclusion label. Each holder inflates its own item binding, and the row is filled only in
 * onBindViewHolder.
 */
package productdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExclusionLabelItemBinding
import app.res.StringRes

class ExclusionLabelAdapter(private val labels: List<Pair<String, String>>) : RecyclerView.Adapter<ExclusionLabelAdapter.ExclusionLabelViewHolder>(){

    class ExclusionLabelViewHolder(val binding: ExclusionLabelItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExclusionLabelViewHolder {
        val binding = ExclusionLabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExclusionLabelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    override fun onBindViewHolder(holder: ExclusionLabelViewHolder, position: Int) {
        // Only the first element of the pair is read, so the second element has no effect on the
        // row.
        val flagKey = labels.get(position).first

        // Keys must match exactly, including case and the Yn suffix; any other key, such as
        // "spcExcl", gives an empty label instead of an error.
        holder.binding.exclusionLabel.text = when (flagKey) {
            "spcExclYn" -> holder.binding.root.resources.getString(StringRes.spcExcl)
            "cateExclYn" -> holder.binding.root.resources.getString(StringRes.cateExcl)
            "algnExclYn" -> holder.binding.root.resources.getString(StringRes.algnExcl)
            "plusExclYn" -> holder.binding.root.resources.getString(StringRes.plusExcl)
            "prdExclYn" -> holder.binding.root.resources.getString(StringRes.prdExcl)
            "orderExclYn" -> holder.binding.root.resources.getString(StringRes.orderExcl)
            "brndExclYn" -> holder.binding.root.resources.getString(StringRes.brndExcl)
            else -> ""
        }
    }
}
