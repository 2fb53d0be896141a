/*
 * Draws a category tree in which every open row with children hosts a nested FilterTreeAdapter
 * inside its own RecyclerView, one adapter per level. The FilterItemCategory objects are shared by
 * all levels and are changed in place (isOpen, plus what the callbacks and FilterDialog do with
 * them). FilterDialog's selected-shop registry decides which rows start open and is updated on
 * taps. A tap first runs onToggleClick, which opens or closes the row and registers or unregisters
 * shops, and then onCategoryClick, which reports the selection through FilterCategoryCallback.
 * hideLast travels down the nested adapters to control the divider under the last depth-3 rows.
 */
package filter.category

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.bundle.setLeftPaddingDp
import app.bundle.setPaddingDp
import app.bundle.setSingleClickListener
import app.filter.FilterDialog
import app.filter.category.FilterCategoryCallback
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.filter.FilterItemCategory
import com.renlavel.lottedutyfree.databinding.FilterNewItemContainerBinding

/**
 * 트리 구조 필터 메뉴를 담당하는 어댑터
 */
class FilterTreeAdapter(
    private val newCallBack: FilterCategoryCallback,
    private val hideLast: Boolean = false
) : ViewBindingBase() {

    /**
     * A mutable copy of the list given to setItems. It supplies the item count, and bind uses it
     * for indexOf, while rows read their data from differ.currentList.
     */
    private var items: MutableList<FilterItemCategory> = mutableListOf()

    /**
     * Holds the list that rows are bound from, and handleSelection walks it to unregister every
     * sibling.
     */
    private val differ: AsyncListDiffer<FilterItemCategory> =
        AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun bindItem(holder: SectionViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    /**
     * The click handler keeps a fixed order. onItemClick first toggles open state and updates
     * FilterDialog, and only then does selectCategory send the selection callbacks.
     */
    fun bindHolder(holder: SectionViewHolder?, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                val category = differ.currentList[position]
                holder.bind(category)

                holder.itemView.setSingleClickListener {
                    if (category != null) {
                        onItemClick(category, it)
                        selectCategory(category)
                    }
                }
            }
        }
    }

    private fun onItemClick(FilterItemCategory: FilterItemCategory?, it: View) {
        onToggleClick(FilterItemCategory!!, it)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        CategoryViewHolder(
            inflateBinding(parent, FilterNewItemContainerBinding::inflate)
        )


    /**
     * openMatching runs before the list is stored and submitted, so rows that match a selected
     * shop are already open when they are first bound.
     */
    fun setItems(itemList: List<FilterItemCategory>) {
        openMatching(itemList)
        this.items = itemList.toMutableList()
        differ.submitList(itemList)
    }

    /**
     * For each entry in FilterDialog's selected shops, only the first category on this level whose
     * non-empty dispShopNo equals the entry key is marked open, and the scan for that key then
     * stops. Categories on deeper levels are handled when their own nested adapter receives them.
     */
    private fun openMatching(items: List<FilterItemCategory>){
        for(code in FilterDialog.getSelectedShops()){
            for(category in items){
                if(!category?.dispShopNo.isNullOrEmpty() && code.key == category?.dispShopNo){
                    category?.isOpen = true
                    break
                }
            }
        }
    }

    /**
     * Applies openValue to every descendant at every depth, not only to the direct children.
     */
    private fun setOpenRecursive(category: FilterItemCategory, openValue: Boolean) {
        for (item in category.children) {
            item.isOpen = openValue

            if (item.children.isNotEmpty()) {
                setOpenRecursive(item, openValue)
            }
        }
    }

    /**
     * 하위 카테고리를 가진 필터 카테고리
     */
    inner class CategoryViewHolder(private val binding: FilterNewItemContainerBinding) :
        SectionViewHolder(binding) {

        private val nameView = binding.cataName
        private val childList = binding.childRecyclerView2
        private val arrowView = binding.btnArrow
        private val divider = binding.line

        /**
         * An item with children shows the arrow. If it is open, its children are shown in
         * childList through a nested adapter; otherwise childList is hidden. An item without
         * children hides both the arrow and childList.
         */
        fun bind(FilterItemCategory: FilterItemCategory?) {
            if (FilterItemCategory != null) {
                nameView.text = FilterItemCategory.dispShopNm ?: ""

                if (FilterItemCategory.children.isNotEmpty()) {

                    arrowView.visibility = View.VISIBLE

                    if (FilterItemCategory.isOpen) {

                        // A depth-"1" item that sits last in this level's items starts a subtree
                        // with hideLast set to true. Every other item passes on this adapter's own
                        // hideLast, so the flag reaches each depth under that last top-level row.
                        val subAdapter =
                            if(FilterItemCategory.treDpth == "1" && items.indexOf(FilterItemCategory) == items.size-1)
                                FilterTreeAdapter(
                                    newCallBack, true
                                )
                            else
                                FilterTreeAdapter(
                                    newCallBack, hideLast
                                )

                        // Each bind of an open row builds a new nested adapter and layout manager.
                        // Removing the item animator keeps rows from animating when the new
                        // adapter is attached.
                        subAdapter.setItems(FilterItemCategory.children)
                        childList.itemAnimator = null
                        childList.visibility = View.VISIBLE
                        childList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                        childList.adapter = subAdapter

                        arrowView.setImageResource(R.drawable.collapse_less_arrow)
                    } else {
                        arrowView.setImageResource(R.drawable.collapse_more_arrow)
                        childList.visibility = View.GONE
                    }
                } else {
                    arrowView.visibility = View.GONE
                    childList.visibility = View.GONE
                }

                updateText(nameView, FilterItemCategory.treDpth, FilterItemCategory.isSelected)
                updateDivider(divider, FilterItemCategory, items.indexOf(FilterItemCategory))
            }
        }

    }


    /**
     * Items with children fall through without any callback here, since opening and closing them
     * is handled in onToggleClick. Only leaves, and the depth-"1" item with dispShopNo "9", reach
     * notifyCategory.
     */
    private fun onCategoryClick(FilterItemCategory: FilterItemCategory) {
        // 전체상품을 선택할 경우
        if (FilterItemCategory.treDpth == "1" && FilterItemCategory.dispShopNo == "9") {

            notifyCategory(FilterItemCategory)
            return
        }

        if (FilterItemCategory.children.isEmpty()) {

            // The result of selectParent is reported if it is not null. Otherwise the ancestor
            // that findParent returns is sent to updateCategory. Either way, notifyCategory runs
            // last.
            val parent = FilterItemCategory.selectParent(
                FilterItemCategory, FilterItemCategory.dispShopNo, FilterItemCategory.isSelected
            )
            if (FilterItemCategory.dispShopNo == "9") {
                FilterItemCategory.makeUnSelectOnAllSelect(FilterItemCategory)
            }

            if (parent == null) {
                newCallBack.updateCategory(FilterItemCategory.findParent(FilterItemCategory))
            } else {
                newCallBack.updateCategory(parent)
            }

            notifyCategory(FilterItemCategory)
        }
    }


    private fun selectCategory(
        category: FilterItemCategory
    ) {
        onCategoryClick(category)

    }


    /**
     * A depth-"3" item shows its divider only at the last index of its parent's children, and even
     * then not when hideLast is true. For example, with 4 siblings only position 3 shows it. Every
     * other depth always shows the divider, and depth "1" also changes its color depending on
     * isOpen.
     */
    private fun updateDivider(view: View, category: FilterItemCategory?, position: Int) {
        if (category == null) return
        if (category.treDpth == "3") {
            if (position == (category.parent?.children?.size ?: 0) - 1) {
                if (hideLast) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                }
            } else {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = View.VISIBLE
            if (category.treDpth == "1") {
                if (category.isOpen) {
                    view.setBackgroundColor(view.resources.getColor(R.color.filter_line_open))
                } else {
                    view.setBackgroundColor(view.resources.getColor(R.color.filter_line_closed))
                }
            }
        }
    }

    /**
     * Depth "1" changes only the left padding, and depths outside 1 to 3 keep their current
     * padding, typeface and size. Selection is applied after that, so a selected row becomes bold
     * in the selected color whatever its depth.
     */
    private fun updateText(view: TextView, depth: String?, rSelected: Boolean) {
        when (depth) {
            "1" -> {
                view.setLeftPaddingDp(0)
            }
            "2" -> {
                view.setLeftPaddingDp(0)
                view.typeface = Typeface.DEFAULT
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            }
            "3" -> {
                view.setPaddingDp(15, 7.5F, 7.5F)
                view.typeface = Typeface.DEFAULT
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
            }
        }

        if (rSelected) {
            view.setTextColor(Color.parseColor("#00996a"))
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        } else {
            view.setTextColor(Color.parseColor("#000000"))
            view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL));
        }
    }
    /**
     * A leaf never changes its open state and goes straight to handleSelection. A parent first
     * flips isOpen, then notifies updateCategory with itself at depth "1" or with its parent at
     * deeper levels, and last registers itself in FilterDialog.
     */
    private fun onToggleClick(FilterItemCategory: FilterItemCategory, view: View) {
        if (FilterItemCategory.children.isEmpty()) {
            handleSelection(FilterItemCategory)
            return
        }

        //상태 반전
        FilterItemCategory.isOpen = !FilterItemCategory.isOpen

        //닫혀잇을때는 하위 메뉴도 다 닫기
        if (!FilterItemCategory.isOpen) {
            // Closing collapses every descendant too, so when the row is opened again all of its
            // subtrees start closed.
            setOpenRecursive(FilterItemCategory, false)
        }

        //선택된 항목 브로드캐스트
        if (FilterItemCategory.treDpth == "1") {
            newCallBack.updateCategory(FilterItemCategory)
        } else {
            newCallBack.updateCategory(FilterItemCategory.parent)
        }
        handleSelection(FilterItemCategory)
    }

    private fun notifyCategory(category: FilterItemCategory) {
        newCallBack.onCategoryClick(category)
    }


    /**
     * A leaf does nothing here unless it is at depth "2" with dispShopNo "9". In that case every
     * item in this level's current list, including the tapped one, is unregistered. A parent item
     * is registered.
     */
    private fun handleSelection(category: FilterItemCategory) {
        //카테고리오픈
        if (category.children.isEmpty()) {

            // 마지막 카테고리에서 전체상품을 선택한 경우 선택된 매장에서 모두 해제
            if (category.treDpth == "2" && category.dispShopNo == "9") {
                differ.currentList.forEach { selected ->
                    FilterDialog.unregisterShop(selected)
                }
            }

        } else {
            FilterDialog.registerShop(category)
        }
    }


    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<FilterItemCategory>() {
            override fun areItemsTheSame(
                oldItem: FilterItemCategory,
                newItem: FilterItemCategory
            ): Boolean {
                // Rows are matched by dispShopNo alone.
                return oldItem.dispShopNo == newItem.dispShopNo
            }

            override fun areContentsTheSame(
                oldItem: FilterItemCategory,
                newItem: FilterItemCategory
            ): Boolean {
                // A row counts as unchanged only while both its selection and its open state are
                // the same.
                return oldItem.isSelected == newItem.isSelected && oldItem.isOpen == newItem.isOpen
            }

            override fun getChangePayload(
                oldItem: FilterItemCategory,
                newItem: FilterItemCategory
            ): Any? {
                // Delegates to the default, which returns null, so each changed row is rebound in
                // full rather than updated through a payload.
                return super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
