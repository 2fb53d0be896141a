/*
 * Drives one filter section that shows three linked lists: a horizontal brand category row
 * (primaryList), a column of brand initials (secondaryList) and the brand list itself
 * (tertiaryList). render is the entry point. It installs a scroll listener, builds or updates the
 * category row, wires the language toggle, rebinds the brand and initial adapters and finally
 * restores saved scroll positions. The static BaseActivity.pendingReset flag picks between the
 * English data (true) and the global data (false). Tapping an initial scrolls the brand list to
 * its heading, scrolling the brand list moves the initial highlight and saves its state, and a
 * clear-all event resets the flag to false.
 */
package benefit.brand

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemInfoBinding
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.filter.FilterViewModel
import app.lnb.LnbViewModel
import brandfilter.BrandCategoryAdapter
import brandfilter.BrandInitialAdapter
import brandfilter.BrandListAdapter
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.define.Language
import com.renlavel.lottedutyfree.common.filter.FilterBrandInitial
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel
import decoration.SpaceItemDecoration2
import filter.adapter.TabFilterAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The clear-all subscription made at construction is added to filterDisposables, which the caller
 * passes in, so it ends when the caller disposes that container.
 */
class BenefitBrandViewHolder(
    private val binding: ItemInfoBinding,
    private val callBack: TabFilterAdapter.FilterCallback,
    private val viewModel: FilterViewModel,
    private val filterDisposables: CompositeDisposable
) : SectionViewHolder(binding) {

    /**
     * The brand and initial adapters are built anew on every bindBrandLists call and must not be
     * read before the first render. brandCateAdapter is created only when a category list is
     * non-empty.
     */
    private lateinit var brandAdapter: BrandListAdapter
    private lateinit var brandInitialAdapter: BrandInitialAdapter
    private lateinit var brandCateAdapter: BrandCategoryAdapter

    /** 초기 브랜드 탭 변경 시 애니메이션 트랜지션 시간 */
    private var lastTabDuration = 0L
    /**
     * Tab scale animations run for animDuration after a tap. The pass made while rendering uses
     * lastTabDuration instead, which starts at 0, so the tabs go straight to their final scale.
     */
    private val animDuration = 350L

    /**
     * Stays true until the first render with a non-null filter. That render builds the category
     * row, and later renders only update it.
     */
    private var isInitFirst: Boolean = true

    /**
     * Guards the layout listener on emptyStateLayout so that repeated renders add it only once per
     * holder.
     */
    private var isLayoutListenerAdded: Boolean = false

    /**
     * Runs before brandScrollCallback is initialized, because that property is declared further
     * down. The subscription never reaches setupBrandAdapters, so it never needs the callback.
     */
    init {
        subscribeClearAll()
    }

    /**
     * 초기 브랜드 리스트 세팅
     * 초기 브랜드를 선택하면 오른쪽 브랜드 리스트를 해당 초기 브랜드 위치로 이동하기 위한 용도
     * 이동만 함
     * 1차 primaryList : 브랜드 카테고리
     * 2차 secondaryList : 초기 브랜드
     * 3차 tertiaryList : 브랜드 리스트
     * */
    private fun setupBrandAdapters() {
        // Both adapters are replaced whenever the lists are rebound. The brand adapter is told it
        // serves the benefit variant.
        brandAdapter = BrandListAdapter(callBack, BrandListType.TYPE_BENEFIT)

        // brandScrollCallback exists by now because this is reached only from render, never from
        // construction. The lambda forwards a tapped initial to scrollToBrandInitial.
        brandInitialAdapter = BrandInitialAdapter(brandScrollCallback) { initial ->
            scrollToBrandInitial(initial)
        }

        binding.tertiaryList.apply {
            adapter = brandAdapter
        }

        binding.secondaryList.apply {
            itemAnimator = null // 애니메이션 끔
            adapter = brandInitialAdapter
            // This runs on every rebind, but the RecyclerView keeps its decorations, so the check
            // stops the 10dp spacing from stacking.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration2(dpToPxTruncated(10)))
            }
        }
    }

    /** 선택한 초기 브랜드 index로 이동 */
    private fun scrollToBrandInitial(initial: FilterBrandInitial) {
        brandInitialAdapter.changeInitial(initial.originalInitial, initial.isEng)
        // If the adapter is not a BrandListAdapter, the index falls back to 0, which is the top.
        // Offset 0 puts the heading at the top edge of the list.
        val index = (binding.tertiaryList.adapter as? BrandListAdapter)?.findTitlePosition(initial.originalInitial, initial.isEng) ?: 0
        (binding.tertiaryList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
    }

    // 초기 브랜드 리스트를 요청된 위치로 이동하는 콜백
    private val brandScrollCallback = object : BrandFilterHolder.PositionListener {
        // Lets the initial adapter keep its highlighted entry on screen by scrolling secondaryList
        // to the position it asks for.
        override fun onPositionRequested(position: Int) {
            binding.secondaryList.scrollToPosition(position)
        }
    }

    /** 탭 클릭 리스너 설정(Global, 해외브랜드) */
    private fun setupLanguageToggle(
        list: FilterItemList,
    ) {
        // Each tap flips the flag from false to true or back. It drops the brand-list state saved
        // for the other list, rebinds the lists and animates the tabs over the full animDuration.
        binding.selLangContainer.setSingleClickListener {
            setEnglish(
                !BaseActivity.pendingReset
            )

            if (viewModel is LnbViewModel) {
                LnbViewModel.savedParcelable = null
            }

            bindBrandLists(list)
            updateLanguageTabs(isInitSet = false)
        }

        if (!isLayoutListenerAdded) {
            isLayoutListenerAdded = true
            // On every layout of emptyStateLayout, the initials column is given the same height,
            // falling back to 0 when the view is null.
            binding.emptyStateLayout.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                binding.secondaryList.layoutParams =
                    binding.secondaryList.layoutParams.apply { height = v?.height ?: 0 }
            }
        }

        updateLanguageTabs(isInitSet = true)
    }

    // 영문인 경우에는 tab이 1개이므로 언어 선택 영역을 없애고, 그 외에는 선택된 언어에 따라 탭 크기 조절
    private fun updateLanguageTabs(isInitSet: Boolean) {
        // With an English app language there is only one tab, so the toggle and its separator are
        // hidden and no animation runs.
        if (LotteApplication.currentLanguage.isEnglish) {
            binding.selLangContainer.visibility = View.GONE
            binding.separatorTop.visibility = View.GONE
        } else {
            binding.selLangContainer.visibility = View.VISIBLE
            binding.separatorTop.visibility = View.VISIBLE

            val duration = if (isInitSet) lastTabDuration else animDuration
            updatePaddingForLocale()

            // When the flag is true, brandTab grows and becomes selected while brandGlTab shrinks.
            // When it is false, the roles are reversed.
            if (BaseActivity.pendingReset) {
                animateTabScale(false, binding.brandGlTab, duration)
                animateTabScale(true, binding.brandTab, duration)
            } else {
                animateTabScale(true, binding.brandGlTab, duration)
                animateTabScale(false, binding.brandTab, duration)
            }
        }
    }

    /**
     * These padding values are raw pixels, not dp. Chinese locales get 10px on each side, and all
     * others get 3px on the left and 4px on the right.
     */
    private fun updatePaddingForLocale() = when (LotteApplication.currentLanguage) {
        Language.CHINA, Language.CHINA_KR -> binding.brandGlTab.setPadding(10, 0, 10, 0)
        else -> binding.brandGlTab.setPadding(3, 0, 4, 0)
    }

    private fun animateTabScale(isSelecting: Boolean, targetView: View, duration: Long) {
        if (isSelecting) {
            // Eight keyframes run from 1 to 1.45. At 350 ms, each of the seven steps between them
            // takes 50 ms. The deselect animator runs the same values backwards.
            ValueAnimator.ofFloat(1f, 1.15f, 1.20f, 1.25f, 1.30f, 1.35f, 1.40f, 1.45f).apply {
                this.duration = duration
                addUpdateListener { animation -> onScaleUpdateSelect(targetView, animation) }
            }.also { it.start() }
        } else {
            ValueAnimator.ofFloat(1.45f, 1.40f, 1.35f, 1.30f, 1.25f, 1.20f, 1.15f, 1f).apply {
                this.duration = duration
                addUpdateListener { animation -> onScaleUpdateDeselect(targetView, animation) }
            }.also { it.start() }
        }
    }

    private fun onScaleUpdateSelect(targetView: View, animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        targetView.scaleX = scale
        targetView.scaleY = scale
        // Selection and bold text are applied only on a frame whose value equals the last keyframe
        // 1.45f, so earlier frames change only the scale. targetView must be a TextView, or the
        // cast throws.
        if (scale == 1.45f) {
            targetView.isSelected = true
            (targetView as TextView).setTypeface(null, Typeface.BOLD)
        }
    }

    private fun onScaleUpdateDeselect(targetView: View, animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        targetView.scaleX = scale
        targetView.scaleY = scale
        // This mirrors the select case: the tab is unselected and set back to normal weight only
        // when the value equals 1.0f.
        if (scale == 1.0f) {
            targetView.isSelected = false
            (targetView as TextView).setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Writes the shared static flag, so every reader of BaseActivity.pendingReset sees the choice.
     * It also clears the saved LNB list state.
     */
    private fun setEnglish(
        isEnglish: Boolean
    ) {
        // 선택한 언어(한국어 vs 영어) 값 저장
        BaseActivity.pendingReset = isEnglish

        if (viewModel is LnbViewModel) {
            LnbViewModel.savedParcelable = null
        }
    }

    /**
     * 선택한 언어(한국어 vs 영어)에 따른 브랜드 리스트 및 초기 브랜드 세팅
     * 탭 선택 여부 활성화 및 텍스트 스타일 변경
     * */
    private fun bindBrandLists(
        filter: FilterItemList,
    ) {
        // The tab state is set here directly, without animation, so the tabs already match the
        // flag before updateLanguageTabs animates them.
        binding.brandGlTab.apply {
            isSelected = !BaseActivity.pendingReset
            setTypeface(null, if (!BaseActivity.pendingReset) Typeface.BOLD else Typeface.NORMAL)
        }

        binding.brandTab.apply {
            isSelected = BaseActivity.pendingReset
            setTypeface(null, if (BaseActivity.pendingReset) Typeface.BOLD else Typeface.NORMAL)
        }

        // Fresh adapters are created before any data is submitted. If the chosen language's list
        // or initials are null, the new adapter stays empty instead of keeping the old data.
        setupBrandAdapters()

        // BrandListAdapter, BrandInitialAdapter 세팅
        if (BaseActivity.pendingReset) {
            filter.brandListEng?.let { brandAdapter.setBrands(it) }
            filter.brandInitialEng?.let { brandInitialAdapter.submitData(it) }
        } else {
            filter.brandListGlobal?.let { brandAdapter.setBrands(it) }
            filter.brandInitialGlobal?.let { brandInitialAdapter.submitData(it) }
        }
    }

    /**
     * 브랜드 카테고리 필터를 가지고있는지 확인
     * 있으면 브랜드 카테고리를 가로로 나열해줌
     * */
    private fun setupCategoryFilter(filter: FilterItemList) {
        // A null category list counts as empty, which hides the container.
        binding.filterContainer.isVisible = filter.brndCateList?.isNotEmpty() ?: false

        // 브랜드 카테고리 어댑터 세팅
        if (binding.filterContainer.isVisible) {
            brandCateAdapter = BrandCategoryAdapter(
                viewModel = viewModel, callBack = callBack
            )

            filter.brndCateList?.let {
                binding.primaryList.apply {
                    adapter = brandCateAdapter

                    // 기존 데코레이션 제거확인
                    for (i in itemDecorationCount - 1 downTo 0) {
                        // Removing from the highest index down keeps the remaining indices valid,
                        // so only the 5dp HorizontalDecoration added next remains.
                        removeItemDecorationAt(i)
                    }

                    // 새로운 데코레이션 추가
                    addItemDecoration(HorizontalDecoration(dpToPxTruncated(5)))
                }
                // Data goes in after the adapter is attached. updateCategoryList later reuses this
                // same adapter.
                brandCateAdapter.updateData(filter)
            }
        }
    }

    // 브랜드 카테고리 업데이트
    private fun updateCategoryList(filter: FilterItemList) {
        // A first render without categories created no brandCateAdapter; the row is set up then.
        if (::brandCateAdapter.isInitialized) {
            brandCateAdapter.updateData(filter)
        } else {
            setupCategoryFilter(filter)
        }
    }

    // 리스트 스크롤 이벤트(현재 스크롤 위치에 해당하는 자/모음 업데이트, 리스트 상태 저장)
    private fun setupScrollListener(filter: FilterItemList) {
        binding.tertiaryList.apply {
            itemAnimator = null
            // Clearing first leaves exactly one scroll listener, bound to the latest filter. It
            // also removes any other listener on tertiaryList.
            clearOnScrollListeners()
            addOnScrollListener(BrandScrollListener(filter, this@BenefitBrandViewHolder))
        }
    }

    /** 스크롤리스너 */
    private class BrandScrollListener(
        private val filter: FilterItemList,
        private val holder: BenefitBrandViewHolder
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A missing layout manager gives position 0 instead of skipping the update.
            val position = (recyclerView.layoutManager as? LinearLayoutManager)
                ?.findFirstCompletelyVisibleItemPosition() ?: 0

            // Skips the update while no item is fully visible (-1). Initials are not reselected and
            // the state is not saved there.
            if (position < 0) return

            // 현재 스크롤 위치에 해당하는 자/모음 업데이트
            if (BaseActivity.pendingReset) {
                // The adapter position is used directly as an index into the filter's brand list,
                // and getOrNull turns an out-of-range position into no update. English entries
                // carry their initial in isndChrCd, global entries in langIsndChrCd.
                filter.brandListEng?.getOrNull(position)?.let { brand ->
                    Logger.debug("CommonFilterBrandInitialAdapter", "--- onScrolled 1111 position : $position, ".plus(" isndChrCd : ${brand.isndChrCd}, brndNm : ${brand.brndNm}"))
                    holder.brandInitialAdapter.changeInitial(brand.isndChrCd, brand.isEng)
                }
            } else {
                filter.brandListGlobal?.getOrNull(position)?.let { brand ->
                    Logger.debug("CommonFilterBrandInitialAdapter", "--- onScrolled 2222 position : $position, ".plus(" langIsndChrCd : ${brand.langIsndChrCd}, brndNm : ${brand.brndNm}"))
                    holder.brandInitialAdapter.changeInitial(brand.langIsndChrCd, brand.isEng)
                }
            }

            // The scroll state is saved on every scroll, so restoreScrollState can return to it.
            holder.saveListState()
        }
    }

    /** 스크롤 위치 복원 */
    private fun restoreScrollState() {
        // The brand-list state lives in a static field on LnbViewModel, so it is restored only for
        // that view model type.
        if (viewModel is LnbViewModel && LnbViewModel.savedParcelable != null) {
            binding.tertiaryList.layoutManager?.onRestoreInstanceState(LnbViewModel.savedParcelable)
        }

        // The cast is unchecked, so viewModel must be a PanViewModel or this throws. Its
        // savedParcelable2 restores the category row.
        val panViewModel = viewModel as PanViewModel
        if (panViewModel.savedParcelable2 != null) {
            binding.primaryList.layoutManager?.onRestoreInstanceState(panViewModel.savedParcelable2)
        }
    }

    // 전체 필터 초기화 시 처리
    private fun subscribeClearAll() {
        // A clear-all event, delivered on the main thread, sets the flag back to global (false)
        // and returns the category row to its start. It does not rebind the brand lists. Stream
        // errors are logged through ErrorLogger.
        val disposable = viewModel.clearAllFilterObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("AutoBrandCall", "observe clearAllFilter")
                setEnglish(false)
                binding.primaryList.scrollToPosition(0)
            }, ErrorLogger.instance::invoke)
        filterDisposables.add(disposable)
    }

    /**
     * Only LnbViewModel keeps brand-list state, so this does nothing for other view models.
     */
    private fun saveListState() {
        if (viewModel is LnbViewModel) {
            LnbViewModel.savedParcelable = binding.tertiaryList.layoutManager?.onSaveInstanceState()
        }
    }

    /** 필터 메인 렌더링 */
    fun render(filter: FilterItemList?) {
        Logger.debug("ViewHolderBenefitBrandCategory", "++++++ bindView() isInitFirst : $isInitFirst")
        filter?.let {
            // The order matters. The listener and category row come first, the language toggle
            // then sets up the tabs, bindBrandLists fills new adapters, and the restore runs last
            // so saved positions apply to the new contents.
            setupScrollListener(it)
            // 최초 로딩 시에만 설정
            isInitFirst.let { isInit ->
                if (isInit) {
                    isInitFirst = false
                    setupCategoryFilter(it)
                } else {
                    updateCategoryList(it)
                }
            }
            setupLanguageToggle(it)
            bindBrandLists(it)                       // 브랜드 리스트와 초기 브랜드 리스트 업데이트
        }
        // Runs even when filter is null.
        restoreScrollState()
    }

    /**
     * One shared Function1 instance serves as the onError handler and logs the throwable's text. A
     * null throwable is logged as null.
     */
    private class ErrorLogger : Function1<Throwable?, Unit> {

        override fun invoke(e: Throwable?) {
            Logger.error(e?.toString())
        }
        companion object {
            val instance = ErrorLogger()
        }
    }

    /**
     * Passed to BrandListAdapter. This holder uses TYPE_BENEFIT.
     */
    enum class BrandListType {
        TYPE_NORMAL, TYPE_BENEFIT
    }

}
