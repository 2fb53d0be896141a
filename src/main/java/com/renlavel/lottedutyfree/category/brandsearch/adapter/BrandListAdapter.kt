package com.renlavel.lottedutyfree.category.brandsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import app.bundle.setSingleClickListener
import brandsearch.BrandSearchViewModel
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandList

/**
 * The brand list of the brand search screen: an initial title row before each group of brands.
 * A brand row opens the brand's page.
 */
class BrandListAdapter(
    private val viewModel: BrandSearchViewModel,
    private val items: ArrayList<BrandList>
) : RecyclerView.Adapter<BrandListAdapter.BrandViewHolder>() {

    inner class BrandViewHolder(private val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BrandList) {
            if (item.isTitle) {
                binding.text.text = item.getInitialTitle(itemView.context, viewModel.isNormalSearchType())
                itemView.setOnClickListener(null)
            } else {
                binding.text.text = item.getBrandNameIncludeSubNm()
                itemView.setSingleClickListener { item.goBrandLinkUrl() }
            }
        }
    }

    /**
     * Position of the title row of the given initial, or 0 when the list has none.
     */
    fun getPositionFor(name: String, isNormalSearchType: Boolean): Int {
        val index = items.indexOfFirst { it.isTitle && it.getInitial(isNormalSearchType) == name }
        return if (index < 0) 0 else index
    }

    override fun getItemViewType(position: Int): Int = if (items[position].isTitle) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder =
        BrandViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
