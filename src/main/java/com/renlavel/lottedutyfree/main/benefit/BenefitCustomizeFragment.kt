/*
 * Drives a tabbed screen where the user picks customized benefits section by section and then
 * registers them. onCreate asks the view model for the setting list. When that list arrives, its
 * observer builds the tabs, the option grid for the current tab and, on tabs whose section code is
 * "03", a horizontal row of brand categories whose tapped entry sets the view model's selected
 * shop number. Selection state lives on the shared settingList: option clicks and "select all"
 * clicks flip fvrAddYn between "Y" and "N" on its CstmzFvrMgmt entries, and the register button
 * sends every "Y" entry. The prev, next and register buttons are shown according to the selected
 * tab's position among one, two or three tabs.
 */
package com.renlavel.lottedutyfree.main.benefit

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.util.observeNonNull
import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterOption
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrBrndCat
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrCat
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrFilter
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrMgmt
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitSettingListDTO
import com.renlavel.lottedutyfree.main.benefit.data.ReqSetCustomizedBenefitListDTO
import app.binding.CardImageBinding
import app.binding.CategoryItemBinding
import app.binding.ListTabsBinding
import app.binding.SimpleTextBinding
import app.binding.TwoTextBinding
import app.config.HomeInfoStore
import app.benefit.decoration.GridSpacingDecoration
import app.bundle.applyHoverEffect
import app.bundle.attachEdgeScrollListener
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import viewholder.ProductHolderStub
import app.benefit.customize.CustomizeBenefitViewModel

/**
 * Lets the user pick customized benefits per section tab and register the selection.
 */
class BenefitCustomizeFragment : BaseBindingFragment<ListTabsBinding>(ListTabsBinding::inflate) {
    /**
     * Created in onCreate and bound to the fragment's compositeDisposable and to the hosting
     * activity. That activity must be a BenefitCustomizeActivity, or the cast throws
     * ClassCastException.
     */
    private lateinit var viewModel: CustomizeBenefitViewModel
    /**
     * Assigned in onViewCreated. Every use of it, including setupTabs reached from the settingInfo
     * observer, depends on that assignment having run first.
     */
    private lateinit var tabLayout: TabLayout
    /**
     * Copy of the section filters, made by setupTabs. It is null until the first setting list
     * arrives, which the prev and next buttons check before moving. updateTabVisibility uses its
     * size and order to decide which buttons to show.
     */
    private var filters: ArrayList<CstmzFvrFilter>? = null
    /**
     * The loaded setting list. Its CstmzFvrMgmt entries hold the selection state: the option and
     * category clicks change them in place, and the register button and both count updaters read
     * them.
     */
    private var settingList: CustomizedBenefitSettingListDTO? = null

    /**
     * Replaced by setupRecyclerViews each time options are reloaded. The benefitFilterOptions and
     * benefitBrandList observers push lists into whichever instance is current.
     */
    private var filterAdapter: BenefitFilterAdapter? = null
    /**
     * Seeded from the INIT_TAB_INDEX argument and updated by the tab listener. It indexes
     * cstmzFvrFilterList in updateFilterOptions, isCategoryFilter and the title row, so it must
     * stay below that list's size.
     */
    private var selectedTabIndex = 0
    /**
     * Column count shared by the GridLayoutManager, its span lookup and the spacing decoration.
     * Title rows and category rows take all 3 spans; each option takes 1.
     */
    private val spanCount = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = CustomizeBenefitViewModel(compositeDisposable, requireActivity() as BenefitCustomizeActivity)
        // A missing arguments bundle leaves the index at 0, and Bundle.getInt also returns 0 when
        // the key is absent.
        arguments?.let {
            selectedTabIndex = it.getInt(INIT_TAB_INDEX)
        }
        // Observers are registered before loadSettingList is called, so the settingInfo handler is
        // already in place when the load completes.
        observeViewModel()
        viewModel.loadSettingList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is cast to ListTabsBinding here and in many methods below. The extension
        // properties at the end of the file map the names used in this class onto that layout's
        // views.
        val binding = binding as ListTabsBinding
        tabLayout = binding.tabLayout

        // 다음 페이지로 이동
        binding.clTvNextContainer.setSingleClickListener {
            // Until setupTabs has run there are no tabs to move between, so the click is ignored.
            if (filters == null) {
                return@setSingleClickListener
            }
            // getTabAt returns null for an index past the last tab, so on the last tab the click
            // selects nothing.
            if ((selectedTabIndex + 1) <= tabLayout.tabCount) {
                // Selecting the tab fires tabSelectedListener, which updates selectedTabIndex and
                // reloads the options; this handler never changes the index itself.
                tabLayout.getTabAt(selectedTabIndex + 1)?.select()
            }
        }
        binding.clTvNextContainer.applyHoverEffect()

        // 이전 페이지로 이동
        binding.clTvPrevContainer.setSingleClickListener {
            if (filters == null) {
                return@setSingleClickListener
            }
            // On the first tab the button does nothing.
            if ((selectedTabIndex - 1) >= 0) {
                tabLayout.getTabAt(selectedTabIndex - 1)?.select()
            }
        }
        binding.clTvPrevContainer.applyHoverEffect()

        // Collects the number of every entry whose fvrAddYn is "Y" across the whole setting list,
        // not just the current tab, so choices made on other tabs are sent together.
        binding.clTvRegisterContainer.setSingleClickListener {
            val selectedFvr = ArrayList<String>()
            settingList?.let { dto ->
                selectedFvr.addAll(dto.cstmzFvrMgmtList.filter { item -> item.fvrAddYn == "Y" }
                    .map { item -> item.cstmzFvrMgmtNo })
            }
            // With nothing selected, which includes a settingList that is still null, the user
            // gets the empty-selection message and no request is made.
            if (selectedFvr.size == 0) {
                showNetworkErrorDialog(getString(R.string.benefit_customize_select_empty))
            } else {
                ReqSetCustomizedBenefitListDTO().run {
                    this.cstmzFvrSetupList.addAll(selectedFvr)
                    // The view model sends the request. On a result code of "0", the
                    // resultUpdateSelect observer opens the completion screen.
                    viewModel.saveSettings(this)
                }
            }
        }
        binding.clTvRegisterContainer.applyHoverEffect()
    }

    /**
     * Called from the brand row's click callback after the shared brandCateList has been updated,
     * to redraw the row with only pos highlighted.
     */
    private fun selectCategory(pos: Int) {
        categoryAdapter.selectItem(pos)
    }

    // View types of the benefit option list
    enum class ItemViewType {
        /**
         * Ordinals serve as view-type ids in getItemViewType, onCreateViewHolder and the span
         * lookup. The else branch in onCreateViewHolder turns any other type into an option card.
         */
        TITLE,
        CATEGORY,
        OPTION
    }

    /**
     * Grid adapter for one tab. filterList is the full section list and is read only by the title
     * row to find the current section; the rows themselves come in through submitItems and the
     * AsyncListDiffer.
     */
    inner class BenefitFilterAdapter(private val filterList: ArrayList<CstmzFvrFilter>?) : ViewBindingBase() {
        /**
         * Two items count as the same when they wrap equal data; their contents also compare
         * isSelected. Clicks change these objects in place without submitting a new list, so the
         * click handlers refresh with notifyDataSetChanged instead of relying on the diff.
         */
        private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<BenefitFilterOption>() {
            override fun areItemsTheSame(oldItem: BenefitFilterOption, newItem: BenefitFilterOption): Boolean {
                return oldItem.data == newItem.data
            }

            override fun areContentsTheSame(oldItem: BenefitFilterOption, newItem: BenefitFilterOption): Boolean {
                return oldItem.isSelected == newItem.isSelected && oldItem.data == newItem.data
            }
        })

        /**
         * Reads from the differ's current list, which keeps the previous list until a newly
         * submitted one has finished diffing.
         */
        fun getItem(position: Int): BenefitFilterOption {
            return differ.currentList[position]
        }

        /**
         * Lists are diffed off the main thread and applied afterwards; AsyncListDiffer ignores a
         * second submit of the same list instance.
         */
        fun submitItems(data: ArrayList<BenefitFilterOption>) {
            differ.submitList(data)
        }

        /**
         * Counts "Y" entries over the whole setting list, matching what the register button will
         * send, and writes that number into the fragment's count text. It does nothing before the
         * list has loaded.
         */
        private fun updateRegisterText() {
            val settingData = settingList ?: return
            val count = settingData.cstmzFvrMgmtList.count { item -> item.fvrAddYn == "Y" }
            val binding = binding as ListTabsBinding
            binding.countText.text = getString(R.string.benefit_customize_register_count, count)
        }

        override fun getItemCount(): Int {
            return differ.currentList.size
        }

        /**
         * isTitle is checked before isCategory, so an item flagged as both is shown as a title.
         */
        override fun getItemViewType(position: Int): Int {
            if (differ.currentList[position].isTitle) return ItemViewType.TITLE.ordinal
            if (differ.currentList[position].isCategory) return ItemViewType.CATEGORY.ordinal
            return ItemViewType.OPTION.ordinal
        }

        /**
         * Title rows ignore the item at position and are built from filterList and
         * selectedTabIndex. The other rows read their BenefitFilterOption through getItem.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is TitleViewHolder -> holder.bind(filterList, position)
                is CategoryViewHolder -> holder.bindCategory(getItem(position), position)
                is OptionViewHolder -> holder.bindOption(getItem(position), position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                ItemViewType.TITLE.ordinal -> {
                    TitleViewHolder(inflateBinding(parent, TwoTextBinding::inflate))
                }

                ItemViewType.CATEGORY.ordinal -> {
                    CategoryViewHolder(inflateBinding(parent, CategoryItemBinding::inflate))
                }

                else -> {
                    // Every view type other than title and category, unknown ones included, gets
                    // an option card.
                    OptionViewHolder(inflateBinding(parent, CardImageBinding::inflate))
                }
            }
        }

        // Title
        inner class TitleViewHolder(private val binding: TwoTextBinding) :
            ProductHolderStub(binding.root) {
            /**
             * list and position are not used; the title depends only on the selected tab.
             */
            fun bind(list: ArrayList<CstmzFvrFilter>?, position: Int) {
                bindTitle(selectedTabIndex)
            }

            private fun bindTitle(tabIndex: Int) {
                var title = ""
                var subTitle = ""

                // getOrNull returns null for an index past the list's end instead of throwing. A
                // null item or an unmatched section code leaves both texts empty.
                val item = filterList?.getOrNull(tabIndex)
                when (item?.cstmzFvrSctCd) {
                    "01" -> {
                        title = getString(R.string.benefit_customize_title_01)
                        subTitle = getString(R.string.benefit_customize_desc_01)
                    }
                    "02" -> {
                        title = getString(R.string.benefit_customize_title_02)
                        subTitle = getString(R.string.benefit_customize_desc_02)
                    }
                    "03" -> {
                        title = getString(R.string.benefit_customize_title_03)
                        subTitle = getString(R.string.benefit_customize_desc_03)
                        // Only the "03" branch sets this bottom padding and the 10dp top margin on
                        // the title; the other branches leave whatever padding and margin the view
                        // already has.
                        binding.secondaryView.setPadding(0, 0, 0, 30.dpToPxTruncated)
                        binding.primaryView.layoutParams =
                            (binding.primaryView.layoutParams as ConstraintLayout.LayoutParams).also {
                                it.setMargins(
                                    0,
                                    10.dpToPxTruncated,
                                    0,
                                    0
                                )
                            }
                    }
                }
                binding.primaryView.text = title
                binding.secondaryView.text = subTitle
            }
        }

        // Category
        inner class CategoryViewHolder(private val binding: CategoryItemBinding) :
            ProductHolderStub(binding.root) {
            /**
             * The header name comes from comCdTrns for a CstmzFvrCat or from dispShopNm for a
             * CstmzFvrBrndCat. The select-all icon mirrors the header item's isSelected.
             */
            fun bindCategory(data: BenefitFilterOption, position: Int) {
                val str = getString(R.string.benefit_customize_select_all)
                val option = data.data
                if (option is CstmzFvrCat) {
                    binding.tvCategoryName.text = option.comCdTrns
                } else if (option is CstmzFvrBrndCat) {
                    binding.tvCategoryName.text = option.dispShopNm
                    // Brand headers get 10dp of bottom padding; plain category headers keep their
                    // existing padding.
                    binding.categoryContainer.setPadding(0, 0, 0, 10.dpToPxTruncated)
                }
                binding.tvSelectAll.text = str
                binding.ivSelectAll.isSelected = data.isSelected

                // Category selection
                binding.clSelectAllContainer.setSingleClickListener {
                    // Re-reads the header item by its bound position when clicked and flips its
                    // state; the new value is then copied to its options.
                    val category = getItem(position)
                    val selected = !category.isSelected
                    category.isSelected = selected
                    val categoryData = category.data
                    // Under a CstmzFvrCat header, only options whose category code equals comCd
                    // and whose section code equals rsv1Val change. Under any other header type,
                    // every option row in the list changes. Each change also writes fvrAddYn, so
                    // the setting list records it for registration.
                    differ.currentList.filter { item -> !item.isTitle && !item.isCategory }.forEach { item ->
                        val mgmt = item.data as CstmzFvrMgmt
                        if (categoryData !is CstmzFvrCat ||
                            (mgmt.cstmzFvrCatCd == categoryData.comCd && mgmt.cstmzFvrSctCd == categoryData.rsv1Val)
                        ) {
                            item.isSelected = selected
                            mgmt.fvrAddYn = if (selected) "Y" else "N"
                        }
                    }
                    // The whole list is refreshed because several rows may have changed in place.
                    notifyDataSetChanged()
                    updateRegisterText()
                }
            }
        }

        // Option
        inner class OptionViewHolder(private val binding: CardImageBinding) :
            ProductHolderStub(binding.root) {

            // Whether every option of the category is selected once the given option changes
            private fun checkAllSelected(option: BenefitFilterOption, categoryOption: BenefitFilterOption): Boolean {
                // A brand header is checked against every option in the list rather than by
                // matching codes.
                if (categoryOption.data is CstmzFvrBrndCat) {
                    return checkBrandAllSelected(option, categoryOption)
                }
                // With the brand case handled above, the header is expected to wrap a CstmzFvrCat.
                val rsv1Val = (categoryOption.data as CstmzFvrCat).rsv1Val
                val comCd = (categoryOption.data as CstmzFvrCat).comCd
                val currentList: List<BenefitFilterOption>? = differ.currentList
                if (currentList != null) {
                    // The options of this category are those whose category code equals comCd. Of
                    // those, only the ones whose section code equals rsv1Val count toward the
                    // total.
                    val cateItems = currentList.filter { item ->
                        !item.isTitle && !item.isCategory && (item.data as CstmzFvrMgmt).cstmzFvrCatCd == comCd
                    }
                    val totalCateItemCnt = cateItems.count { item ->
                        (item.data as CstmzFvrMgmt).cstmzFvrSctCd == rsv1Val
                    }
                    // The caller has already toggled the clicked option, so for it the count uses
                    // the negation, which is its state before the click; the adjustment below then
                    // adds or removes it according to its new state. Example: three options, two
                    // already selected, and the third is clicked on. It counts as unselected here,
                    // giving 2, becomes 3 below, and equals the total of 3, so the header is
                    // checked.
                    var selectedCateItemCnt = cateItems.count { item ->
                        (item.data as CstmzFvrMgmt).cstmzFvrSctCd == rsv1Val &&
                                (if (item === option) !item.isSelected else item.isSelected)
                    }
                    // The adjustment applies only when the clicked option has this category code;
                    // an option from another category leaves the count unchanged.
                    if ((option.data as CstmzFvrMgmt).cstmzFvrCatCd == comCd) {
                        if (option.isSelected) {
                            selectedCateItemCnt++
                        } else {
                            selectedCateItemCnt--
                        }
                    }
                    Logger.d(
                        "ViewHolderOption",
                        "checkAllSelected return ${totalCateItemCnt == selectedCateItemCnt}, totalCateItemCnt : " +
                                "$totalCateItemCnt, selectedCateItemCnt : $selectedCateItemCnt"
                    )
                    // True only when every counted option of the category is selected. The caller
                    // stores the result as the header's select-all state.
                    return totalCateItemCnt == selectedCateItemCnt
                }
                Logger.d("ViewHolderOption", "checkAllSelected return false")
                return false
            }

            /**
             * Uses the same before-and-after counting as checkAllSelected, but over every option
             * row in the list with no code matching.
             */
            private fun checkBrandAllSelected(option: BenefitFilterOption, categoryOption: BenefitFilterOption): Boolean {
                val currentList: List<BenefitFilterOption>? = differ.currentList
                if (currentList != null) {
                    val options = currentList.filter { item -> !item.isTitle && !item.isCategory }
                    var selectedCateItemCnt = options.count { item ->
                        if (item === option) !item.isSelected else item.isSelected
                    }
                    // Unlike the category version, this adjustment always applies. Example: four
                    // options, all selected, and one is clicked off. It counts as selected, giving
                    // 4, then drops to 3 here; 3 does not equal 4, so the header is cleared.
                    if (option.isSelected) {
                        selectedCateItemCnt++
                    } else {
                        selectedCateItemCnt--
                    }
                    Logger.d(
                        "ViewHolderOption",
                        "checkBrandAllSelected return ${options.size == selectedCateItemCnt}, totalCateItemCnt : " +
                                "${options.size}, selectedCateItemCnt : $selectedCateItemCnt"
                    )
                    return options.size == selectedCateItemCnt
                }
                Logger.d("ViewHolderOption", "checkBrandAllSelected return false")
                return false
            }

            /**
             * The name is decoded from HTML and its spaces are replaced with no-break spaces, so
             * the name does not wrap at a space. The image is loaded only when both path parts are
             * present.
             */
            fun bindOption(data: BenefitFilterOption, position: Int) {
                (data.data as? CstmzFvrMgmt)?.let { option ->
                    binding.tvBenefitName.text =
                        StringUtils.fromHtml(option.afcrNm).toString().replace(" ", "\u00A0")
                    binding.root.isSelected = data.isSelected
                    if (data.isSelected) {
                        // The bold branch builds on the current typeface and the normal branch
                        // creates a plain one from it, so a rebound view can switch in either
                        // direction.
                        binding.tvBenefitName.setTypeface(binding.tvBenefitName.typeface, Typeface.BOLD)
                    } else {
                        binding.tvBenefitName.setTypeface(Typeface.create(binding.tvBenefitName.typeface, Typeface.NORMAL))
                    }
                    if (!option.imgFilePathNm.isNullOrEmpty() && !option.imgSysFileNm.isNullOrEmpty()) {
                        // The URL is the home info's display image base URL followed directly by
                        // the path and the file name; no separators are added here.
                        val imageUrl = StringBuilder().run {
                            append(HomeInfoStore.getInstance().getHomeInfo().dispImgBaseUrl)
                            append(option.imgFilePathNm)
                            append(option.imgSysFileNm)
                            toString()
                        }
                        requireContext().run {
                            Glide
                                .with(this)
                                .load(imageUrl)
                                .into(binding.ivBenefit)
                        }
                    } else {
                        // Without an image, any Glide load into this recycled view is cleared and
                        // the drawable removed, so the previous card's picture does not stay.
                        requireContext().run {
                            Glide.with(this).clear(binding.ivBenefit)
                        }
                        binding.ivBenefit.setImageDrawable(null)
                    }
                }

                // Option selection
                binding.container.setSingleClickListener {
                    // Flips the option and copies the new state into fvrAddYn, which is what the
                    // register button and the counts read.
                    val option = getItem(position)
                    option.isSelected = !option.isSelected
                    (option.data as? CstmzFvrMgmt)?.fvrAddYn = if (option.isSelected) "Y" else "N"
                    // The nearest category row above this option is its header, and the header's
                    // select-all state is recomputed from the option's new state. With no category
                    // row above, only the option changes.
                    differ.currentList.subList(0, position).lastOrNull { item -> item.isCategory }?.let { category ->
                        category.isSelected = checkAllSelected(option, category)
                    }
                    notifyDataSetChanged()
                    updateRegisterText()
                }
                binding.container.applyHoverEffect()
            }
        }
    }

    /**
     * Called with the tapped chip's index and width. It marks only that index selected in the
     * setting list's brandCateList, stores the width on every entry, copies the selected entry's
     * dispShopNo into the view model, and then redraws the row.
     */
    private val categoryAdapter = BenefitBrandCategoryAdapter { pair ->
        settingList?.run {
            brandCateList?.forEachIndexed { index, item ->
                item.isSelected = index == pair.first
                item.itemWidth = pair.second
            }
        }
        settingList?.run {
            brandCateList?.firstOrNull { item ->
                item.isSelected
            }?.dispShopNo?.let { viewModel.selectedDispShopNo = it }
        }
        selectCategory(pair.first)
    }

    /**
     * Chip for one brand category. Each bind records the content view's current width on the data,
     * which is 0 if the view has not been laid out yet, and that width is passed back through the
     * click callback.
     */
    inner class BenefitBrandCategoryViewHolder(private val binding: SimpleTextBinding) :
        SectionViewHolder(binding) {
        fun bind(data: CstmzFvrBrndCat, position: Int, callback: (pos: Pair<Int, Int>) -> Unit) {
            binding.content.let {
                it.isSelected = data.isSelected
                data.itemWidth = it.width
            }
            binding.message.let {
                it.text = data.dispShopNm
                it.isSelected = data.isSelected
                // Passing null keeps the default font family and applies only the bold or normal
                // style.
                it.setTypeface(null, if (data.isSelected) Typeface.BOLD else Typeface.NORMAL)
            }
            itemView.setSingleClickListener {
                // position is the value captured when this view was bound.
                callback.invoke(Pair(position, data.itemWidth))
            }
            (itemView as ViewGroup).applyHoverEffect()
        }

        /**
         * Exposes the chip's binding to callers outside the holder.
         */
        fun getMenuName(): SimpleTextBinding {
            return this.binding
        }
    }

    /**
     * Keeps the list it is given, so the selection flags it writes land on the same objects as the
     * setting list's brandCateList after setupCategoryList.
     */
    inner class BenefitBrandCategoryAdapter(private val callback: (pos: Pair<Int, Int>) -> Unit) :
        ViewBindingBase() {
        private var items: List<CstmzFvrBrndCat> = ArrayList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitBrandCategoryViewHolder {
            return BenefitBrandCategoryViewHolder(inflateBinding(parent, SimpleTextBinding::inflate))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as BenefitBrandCategoryViewHolder, position)
        }

        /**
         * Stores the reference without copying it and redraws every row.
         */
        fun submitItems(data: List<CstmzFvrBrndCat>) {
            items = data
            notifyDataSetChanged()
        }

        /**
         * Marks only position as selected; a position outside the list clears all selections.
         */
        fun selectItem(position: Int) {
            val size = items.size
            for (i in 0 until size) {
                items.get(i).isSelected = i == position
            }
            notifyDataSetChanged()
        }

        fun bindItem(holder: BenefitBrandCategoryViewHolder, position: Int) {
            holder.bind(items[position], position, callback)
        }
    }

    /**
     * All four observers are tied to this fragment. settingInfo drives setup, the two option
     * streams replace the grid contents, and resultUpdateSelect ends the flow.
     */
    private fun observeViewModel() {
        viewModel.run {
            // settingList is set first because setupTabs, updateFilterOptions and the tab listener
            // all read it. Then the tabs are built, the options for the selected tab are posted,
            // and the brand row is filled.
            this@BenefitCustomizeFragment.observeNonNull(settingInfo) {
                settingList = it
                setupTabs(it.cstmzFvrFilterList)
                updateFilterOptions(it)
                setupCategoryList(it)
            }

            // Receives the list posted by updateFilterOptions.
            this@BenefitCustomizeFragment.observeNonNull(benefitFilterOptions) {
                filterAdapter?.submitItems(it)
            }

            // A brand result rebuilds the grid and fills it with the options for the brand
            // category whose dispShopNo matches the view model's selected shop number, or null
            // when none matches.
            this@BenefitCustomizeFragment.observeNonNull(benefitBrandList) { result ->
                setupRecyclerViews()
                filterAdapter?.submitItems(
                    result.getBenefitFilterOptions(settingList ,viewModel.settingInfo.value?.cstmzFvrBrndCatList?.firstOrNull { item -> item.dispShopNo == viewModel.selectedDispShopNo})
                )
            }

            // Only a procRsltCd of "0" leads to the completion screen; any other result is ignored
            // here.
            this@BenefitCustomizeFragment.observeNonNull(resultUpdateSelect) { rslt ->
                if (rslt.procRsltCd == "0") {
                    Logger.d("setMbrCstmzFvr", "result success")
                    (requireActivity() as BenefitCustomizeActivity).showCompleteFragment()
                }
            }
        }
    }

    /**
     * Creates a new adapter and attaches it, so each call drops the old differ and its list.
     * Existing decorations are removed first so that repeated calls do not stack spacing.
     */
    private fun setupRecyclerViews() {
        filterAdapter = BenefitFilterAdapter(settingList?.cstmzFvrFilterList)
        val binding = binding as ListTabsBinding
        val primary = binding.primaryList
        // Removes index 0 until none remain, which clears every decoration on the list.
        while (primary.itemDecorationCount > 0) {
            primary.removeItemDecorationAt(0)
        }
        primary.adapter = filterAdapter
        primary.addItemDecoration(
            GridSpacingDecoration(
                spanCount,
                5.dpToPxTruncated,
                50.dpToPxTruncated
            )
        )
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        // Titles and category headers span all columns, so each sits on its own row; options fill
        // one column each, three to a row. When the adapter is null the type is null, and the
        // position gets 1.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = filterAdapter?.getItemViewType(position)
                if (type == ItemViewType.TITLE.ordinal) {
                    return spanCount
                } else if (type == ItemViewType.CATEGORY.ordinal) {
                    return spanCount
                }
                return 1
            }
        }
        primary.layoutManager = layoutManager
    }

    /**
     * Replaces the setting list's brandCateList with the list built by
     * initBenefitBrandCategoryList from the localized all-category label, then shows it in the
     * horizontal row.
     */
    private fun setupCategoryList(settingList: CustomizedBenefitSettingListDTO) {
        settingList.run {
            val allCategory = getString(R.string.benefit_customize_all_category)
            brandCateList = initBenefitBrandCategoryList(allCategory)
            binding.rvCategory.run {
                adapter = categoryAdapter
                addItemDecoration(
                    HorizontalDecoration(
                        5.dpToPxTruncated,
                        15.dpToPxTruncated,
                        15.dpToPxTruncated
                    )
                )
                (adapter as BenefitBrandCategoryAdapter).submitItems(brandCateList)
                attachEdgeScrollListener()
            }
        }
        // The row is shown only when the selected tab's section code is "03".
        binding.rvCategory.visibility = if (isCategoryFilter()) View.VISIBLE else View.GONE
    }

    private fun setupTabs(list: List<CstmzFvrFilter>) {
        // Copy of the list; once it is set, the prev and next buttons respond.
        this@BenefitCustomizeFragment.filters = ArrayList(list)

        list.forEach { item ->
            // create tab
            val newTab = tabLayout.newTab().setText(item.cstmzFvrSctNm)
            val customView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.item_benefit_customize_tab, null) as ConstraintLayout
            customView.findViewById<TextView>(R.id.tvTabTitle).text = item.cstmzFvrSctNm
            newTab.customView = customView
            tabLayout.addTab(newTab)
        }
        // The initial tab is selected before tabSelectedListener is added, so this selection does
        // not reload options or restyle the tab. The settingInfo observer loads the options right
        // after this method returns, and styleTab is called directly here.
        tabLayout.getTabAt(selectedTabIndex)?.select()
        styleTab(tabLayout.getTabAt(selectedTabIndex), true)

        // After the first layout pass, removes horizontal padding and all margins from each tab
        // view. The listener removes itself first, so this runs only once.
        tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val tabLayout = tabLayout
                for (i in 0 until tabLayout.tabCount) {
                    // The tab views are the children of the TabLayout's first child.
                    val tab = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                    tab.setPadding(0, tab.paddingTop, 0, tab.paddingBottom)
                    val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    tab.layoutParams = layoutParams
                    tab.invalidate()
                }
            }
        })

        // With a single section, the tab bar is hidden and the footer is shown.
        if (list.size == 1) {
            tabLayout.visibility = View.GONE
            (binding as ListTabsBinding).footer.visibility = View.VISIBLE
        }
        // Added after the initial selection; every later tab change goes through this listener.
        tabLayout.addOnTabSelectedListener(this.tabSelectedListener)
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Styles the tab, records its index, rebuilds the grid for that section, and shows or
        // hides the brand row. When the row is shown, its first chip is selected again.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            styleTab(tab, true)
            // A null tab falls back to index 0.
            selectedTabIndex = tab?.position ?: 0
            settingList?.run {
                updateFilterOptions(this)
                binding.rvCategory.visibility = if (isCategoryFilter()) View.VISIBLE else View.GONE
                if (binding.rvCategory.visibility == View.VISIBLE) {
                    categoryAdapter.selectItem(0)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            styleTab(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    /**
     * Creates a new adapter, then posts the section's options to benefitFilterOptions, whose
     * observer submits them to that adapter. selectedTabIndex must be a valid index into
     * cstmzFvrFilterList here, or get throws.
     */
    private fun updateFilterOptions(settingList: CustomizedBenefitSettingListDTO) {
        setupRecyclerViews()
        viewModel.benefitFilterOptions.value = settingList.getBenefitFilterOptions(settingList.cstmzFvrFilterList[selectedTabIndex].cstmzFvrSctCd)
    }

    /**
     * Applies selected or unselected styling to a tab's custom view.
     */
    private fun styleTab(tab: TabLayout.Tab?, selected: Boolean) {
        // Returns early when the tab or its custom view is null.
        val view = tab?.let {
            tab.customView?.let { v ->
                v
            } ?: return
        } ?: return
        val textView = view.findViewById<AppCompatTextView>(R.id.tvTabTitle)
        val indicatorView: View = view.findViewById(R.id.vTabIndicator)

        if (selected) {
            // 선택된 탭 스타일
            textView?.setTypeface(null, Typeface.BOLD)
            textView?.setTextColor(view.context.getColor(R.color.benefit_tab_selected)) // 선택된 색상
            indicatorView?.visibility = View.VISIBLE

            // indicator 너비 설정을 적용하기 위해 post
            indicatorView?.let { indicator ->
                view.post {
                    // Runs after layout, when widths are known; tabViewWidth is only logged.
                    var tabViewWidth = 0
                    val tabLayoutChild = tabLayout.getChildAt(0)
                    if (tabLayoutChild is ViewGroup && tabLayoutChild.childCount > 0) {
                        tabViewWidth = tabLayoutChild.getChildAt(0).width
                    }

                    // Only when the custom view is no wider than its text view does the indicator
                    // take its width from the text: the character count times 14dp in pixels,
                    // halved. Example at density 3: 14dp is 42px, and 6 characters give 252,
                    // halved to 126px.
                    if (view.width <= textView.width) {
                        Logger.d(
                            "setTabStyle",
                            "++++++ tabViewWidth : $tabViewWidth, customView width : ${view.width}, " +
                                    "text : ${textView.text}, text width : ${textView.text.length.times(
                                        15.dpToPxTruncated
                                    )}, textView width : ${textView.width}"
                        )
                        indicator.layoutParams = (indicator.layoutParams as ConstraintLayout.LayoutParams).also {
                            it.width = textView.text.length.times(14.dpToPxTruncated).div(2)
                        }
                    }
                }
            }
            // Selecting a tab also updates the bottom buttons, matched by the tab's displayed
            // text.
            updateTabVisibility(textView.text.toString())
        } else {
            // 선택되지 않은 탭 스타일
            textView?.setTypeface(null, Typeface.NORMAL)
            textView?.setTextColor(view.context.getColor(R.color.benefit_tab_unselected)) // 기본 색상
            indicatorView?.visibility = View.GONE
        }
    }

    /**
     * Finds the section whose name equals tab and sets the buttons from its index and the number
     * of sections. The first tab shows next only, the last shows prev and register, and a middle
     * one shows prev and next; a single section shows register only. The divider is visible
     * exactly when prev is. More than three sections, or a name with no match, leaves visibility
     * unchanged.
     */
    private fun updateTabVisibility(tab: String) {
        filters?.forEachIndexed { index, item ->
            if (item.cstmzFvrSctNm == tab) {
                when (filters?.size) {
                    1 -> { // tab item is one
                        (binding as ListTabsBinding).run {
                            clTvPrevContainer.setVisibility(View.GONE)
                            clTvNextContainer.setVisibility(View.GONE)
                            clTvRegisterContainer.setVisibility(View.VISIBLE)
                            dividerView.setVisibility(View.GONE)
                        }
                    }

                    2 -> { // tab item is 2
                        if (index == 0) {
                            (binding as ListTabsBinding).run {
                                clTvPrevContainer.setVisibility(View.GONE)
                                clTvNextContainer.setVisibility(View.VISIBLE)
                                clTvRegisterContainer.setVisibility(View.GONE)
                                dividerView.setVisibility(View.GONE)
                            }
                        } else if (index == 1) {
                            (binding as ListTabsBinding).run {
                                clTvPrevContainer.setVisibility(View.VISIBLE)
                                clTvNextContainer.setVisibility(View.GONE)
                                clTvRegisterContainer.setVisibility(View.VISIBLE)
                                dividerView.setVisibility(View.VISIBLE)
                            }
                        }
                    }

                    3 -> { // tab item is 3
                        when (index) {
                            0 -> {
                                (binding as ListTabsBinding).run {
                                    clTvPrevContainer.setVisibility(View.GONE)
                                    clTvNextContainer.setVisibility(View.VISIBLE)
                                    clTvRegisterContainer.setVisibility(View.GONE)
                                    dividerView.setVisibility(View.GONE)
                                }
                            }
                            1 -> {
                                (binding as ListTabsBinding).run {
                                    clTvPrevContainer.setVisibility(View.VISIBLE)
                                    clTvNextContainer.setVisibility(View.VISIBLE)
                                    clTvRegisterContainer.setVisibility(View.GONE)
                                    dividerView.setVisibility(View.VISIBLE)
                                }
                            }
                            2 -> {
                                (binding as ListTabsBinding).run {
                                    clTvPrevContainer.setVisibility(View.VISIBLE)
                                    clTvNextContainer.setVisibility(View.GONE)
                                    clTvRegisterContainer.setVisibility(View.VISIBLE)
                                    dividerView.setVisibility(View.VISIBLE)
                                }
                            }
                        }
                    }
                }
            }
        }

        // 하단 영역이 보여진다면 숫자 업데이트
        if ((binding as ListTabsBinding).clTvRegisterContainer.visibility == View.VISIBLE) {
            // The count is refreshed only while the register button is visible.
            updateRegisterCount()
        }
    }

    /**
     * Counts "Y" entries across the whole setting list, like updateRegisterText in the adapter. It
     * does nothing before the list loads.
     */
    private fun updateRegisterCount() {
        settingList ?: return
        val count = settingList?.cstmzFvrMgmtList?.filter { item -> item.fvrAddYn == "Y" }?.size ?: 0
        (binding as ListTabsBinding).countText.run {
            text = requireContext().getString(R.string.benefit_customize_register_count, count)
        }
    }

    private fun isCategoryFilter(): Boolean {
        settingList ?: return false
        // True when the selected tab's section code is "03", and false before the setting list
        // loads. An index outside the filter list throws from get.
        return settingList?.cstmzFvrFilterList?.get(selectedTabIndex)?.cstmzFvrSctCd == "03"
    }

    companion object {
        private const val INIT_TAB_INDEX = "initTabIndex"
        /**
         * Passes the starting tab through arguments, which onCreate reads back.
         * updateFilterOptions indexes the section list with it, so it must be below that list's
         * size.
         */
        fun newInstance(initTabIndex: Int): BenefitCustomizeFragment {
            return BenefitCustomizeFragment().apply {
                val args = Bundle().apply {
                    putInt(INIT_TAB_INDEX, initTabIndex)
                }
                arguments = args
            }
        }
    }
}

// The tabbed list layout holds the screen's views under neutral names.
private val ListTabsBinding.tabLayout get() = tabs
/**
 * Brand category chips use the layout's secondary list, while the options use primaryList.
 */
private val ListTabsBinding.rvCategory get() = secondaryList
/**
 * The prev, next and register buttons map onto the top, middle and bottom panels.
 */
private val ListTabsBinding.clTvPrevContainer get() = topPanel
private val ListTabsBinding.clTvNextContainer get() = middlePanel
private val ListTabsBinding.clTvRegisterContainer get() = bottomPanel

// The option card's views.
private val CardImageBinding.container get() = cardContainer
/**
 * The image and name views that OptionViewHolder.bindOption fills for each option card.
 */
private val CardImageBinding.ivBenefit get() = cardImage
private val CardImageBinding.tvBenefitName get() = cardText
