/*
 * Turns one CategoryNewItem into a flat list of menu sections and shows each section with its own
 * view holder. setItem rebuilds the section list in a fixed order: category, theme, one row per
 * sub category, then store. Each row keeps only a corner id and, for sub categories, an index.
 * getItemViewType maps the corner id to a MenuViewType, and onCreateViewHolder picks the binding
 * and holder for that type. onBindViewHolder reads the real data back from currentItem, so setItem
 * must run before rows are bound, and every holder gets the same itemClickCallback for clicks.
 */
package app.category.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GuidelineListBinding2
import app.binding.ListDetailBinding
import app.binding.ListItemBinding2
import app.binding.RecyclerGuidelineBinding
import app.category.type.MenuViewType
import app.category.viewholder.BannerViewHolder
import app.category.viewholder.BrandViewHolder
import app.category.viewholder.SubCategoryViewHolder
import app.category.viewholder.ThemeViewHolder
import app.link.UrlEvent
import com.renlavel.lottedutyfree.category.data.dto.CategoryNewItem
import com.renlavel.lottedutyfree.common.util.ListEventHelper

/**
 * itemClickCallback is handed unchanged to every holder created in onCreateViewHolder.
 */
class CategoryMenuAdapter(private val itemClickCallback: (UrlEvent?, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the item that all binding reads from; the items list keeps only keys into it.
     */
    private var currentItem: CategoryNewItem? = null
    private var selectedIndex = 0
    private val storeCornerId = "bstore"
    private val conceptCornerName = "컨셉관"
    /**
     * Row keys in display order, rebuilt from scratch by setItem.
     */
    private var items = mutableListOf<CornerItem>()

    /**
     * position is an index into subCateCommDispCateList for "etc" rows; every other row uses the
     * default 0.
     */
    inner class CornerItem(
        val cornerId: String,
        val position: Int,
    )

    private fun createCornerItem(cornerId: String, index: Int = 0) = CornerItem(cornerId, index)

    fun setItem(item: CategoryNewItem) {
        currentItem = item
        // Clearing first stops sections from the previous item from staying on screen.
        items.clear()

        // Each single section is added only when its list is non-null and non-empty.
        item.prdCateCommDispCate?.prdCateList?.let {
            if (it.isNotEmpty()) {
                items.add(createCornerItem("category"))
            }
        }
        item.offclThemeConrInfo?.themeDispConrGrpInfoLst?.let {
            if (it.isNotEmpty()) {
                items.add(createCornerItem("theme"))
            }
        }
        // Adds one row per sub category, so three sub categories give "etc" rows with positions 0,
        // 1 and 2, and an empty list gives none.
        item.subCateCommDispCateList?.let { subList ->
            subList.forEachIndexed { idx, _ ->
                items.add(createCornerItem("etc", idx))
            }
        }
        item.offclBnrdConrInfo?.dispConrGrpInfoLst?.let {
            if (it.isNotEmpty()) {
                items.add(createCornerItem("store"))
            }
        }

        selectedIndex = 0
        // The whole list is rebuilt, so the full data set is reported as changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any id other than the three named ones maps to ETC, and only "etc" rows reach that branch.
     */
    override fun getItemViewType(position: Int): Int =
        when(items[position].cornerId) {
            "theme" -> MenuViewType.THEME.value
            "category" -> MenuViewType.CATEGORY.value
            "store" -> MenuViewType.STORE.value
            else -> MenuViewType.ETC.value
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BrandViewHolder -> {
                currentItem?.prdCateCommDispCate?.let {
                    holder.bind(it, it.menuNm!!)
                }
            }
            is ThemeViewHolder -> {
                currentItem?.getThemeItem()?.let {
                    holder.bind(it.second, it.first)
                }
            }
            is SubCategoryViewHolder -> {
                // Uses the stored index instead of the adapter position, because the adapter
                // position also counts the category and theme rows placed above.
                val subPosition = items[position].position
                val subItem = currentItem?.subCateCommDispCateList?.get(subPosition)
                // True when currentItem has no store data, so no store row follows the sub
                // categories.
                val isLastItemContainBar =
                    currentItem?.getStoreItem()?.second == null

                subItem?.let {
                    // The third argument is true only for the last sub category; with size 3,
                    // subPosition 2 gives true.
                    holder.bind(it, it.menuNm ?: "",
                        (subPosition == currentItem?.subCateCommDispCateList!!.size - 1),
                        isLastItemContainBar)
                }
            }
            is BannerViewHolder -> {
                currentItem?.getStoreItem()?.let {
                    holder.bind(it.second, it.first)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unknown view type falls back to the same BrandViewHolder used for CATEGORY.
        val holder: RecyclerView.ViewHolder = if (viewType == MenuViewType.CATEGORY.value) {
            val binding = ListDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BrandViewHolder(binding, itemClickCallback)
        } else if (viewType == MenuViewType.ETC.value) {
            val binding =
                RecyclerGuidelineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SubCategoryViewHolder(binding, itemClickCallback)
        } else if (viewType == MenuViewType.STORE.value) {
            val binding = GuidelineListBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            BannerViewHolder(binding, itemClickCallback)
        } else if (viewType == MenuViewType.THEME.value) {
            val binding = ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            ThemeViewHolder(binding, itemClickCallback)
        } else {
            val binding = ListDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BrandViewHolder(binding, itemClickCallback)
        }

        // Every new holder is passed to ListEventHelper along with its view type before it is
        // returned.
        ListEventHelper.onItemBound(viewType, holder)
        return holder
    }
}
