/*
 * Shows one brand name in a title row and opens the brand's link when the row is tapped. The name
 * is set as it is when the search word is empty; otherwise TextFormatUtils.highlightMatch builds
 * the text from the search word and the name.
 */
package app.brandsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrandTitleBinding
import app.bundle.attachDefaultListener
import app.bundle.setSingleClickListener
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandList
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.TextFormatUtils

class BrandTitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(ResourceIds2.layoutBrandTitleItem, parent, false)
){

private val binding = BrandTitleBinding.bind(itemView)

    fun bindBrand(brandList: BrandList, searchWord: String) {
        val brandAutoList = brandList.brandAutoList

        // The ?. call writes null into the log line when brandAutoList is null, so the log works
        // for entries without that list.
        Logger.log("highlightKeyword", "keyword :" + brandAutoList?.hkeyword + ", searchWord : " + searchWord)
        // An empty search word skips highlighting, so no match is looked for against an empty
        // pattern.
        binding.brandNameText.text = if (searchWord.isEmpty())
                brandList.brandNameIncludeSubNm
            else
                TextFormatUtils.highlightMatch(searchWord, brandList.brandNameIncludeSubNm.toString())

        binding.clBrandTitleContainer.setSingleClickListener {
            brandList.goBrandLinkUrl()
        }
        binding.clBrandTitleContainer.attachDefaultListener()
    }

}
