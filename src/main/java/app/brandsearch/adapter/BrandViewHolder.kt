/*
 * Holds an initial-letter header row for the brand list; it only sets the header text, which the
 * BrandList entry builds from the context and the view model's normal-search-type flag.
 */
package app.brandsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrandItemBinding
import app.res.ResourceIds2
import brandsearch.BrandSearchViewModel
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandList

class BrandViewHolder(parent: ViewGroup, private val brandSearchVm: BrandSearchViewModel) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(ResourceIds2.layoutBrandInitialItem, parent, false)
) {
    private val binding = BrandItemBinding.bind(itemView)

    fun bindBrand(brandList: BrandList) {
        binding.initialTitleText.text = brandList.getInitialTitle(itemView.context,( brandSearchVm.isNormalSearchType()))
    }

}
