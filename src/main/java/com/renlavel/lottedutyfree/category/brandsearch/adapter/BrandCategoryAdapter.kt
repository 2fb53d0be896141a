package com.renlavel.lottedutyfree.category.brandsearch.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import app.bundle.setSingleClickListener
import brandsearch.BrandSearchViewModel
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandIsndList

/**
 * The initial index beside the brand list. Tapping an initial reports it on the view model's
 * categorySubject; the screen then highlights it and scrolls the brand list to its group.
 */
class BrandCategoryAdapter(
    private val viewModel: BrandSearchViewModel,
    private val items: ArrayList<BrandIsndList>
) : RecyclerView.Adapter<BrandCategoryAdapter.InitialViewHolder>() {

    inner class InitialViewHolder(private val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BrandIsndList) {
            binding.text.text = item.getInitialTitle(itemView.context, viewModel.isNormalSearchType())
            binding.text.isSelected = item.isSelected
            itemView.setSingleClickListener { viewModel.categorySubject.onNext(item) }
        }
    }

    /** Marks the given initial as the selected one. */
    fun updateCategories(category: BrandIsndList) = highlight(category.name)

    /** Name of the selected initial, or null when none is selected. */
    fun selectedName(): String? = items.firstOrNull { it.isSelected }?.name

    /** Selects the initial with the given name and clears the others. */
    @SuppressLint("NotifyDataSetChanged")
    fun highlight(name: String) {
        items.forEach { it.isSelected = it.name == name }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InitialViewHolder =
        InitialViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InitialViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
