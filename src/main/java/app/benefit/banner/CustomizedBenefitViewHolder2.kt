/*
 * Binds a section with a horizontal row of filter chips and a horizontal list of benefit items,
 * both taken from a CustomizedBenefitListDTO. bindData first picks the data layout or the empty
 * layout, based on login state and whether the lists are empty. It then hands the filters to
 * CategoryAdapter and the items to eventAdapter. Tapping a chip marks it in the shared filterList
 * and asks panViewModel to load the list for that chip's code. Bookmark toggles come back through
 * onFavoriteToggled, which updates the item, shows a timed dialog and may reload the "04" list.
 * Both BeaconManager subscriptions are stored under this holder's hashCode and cleared together
 * when the header subject emits EVENT_BENEFIT.
 */
package app.benefit.banner

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activitystack.ActivityLifecycleTracker
import app.activitystack.BeaconManager
import app.bundle.applyHoverEffect
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.res.DrawableRes2
import app.res.ResourceIds3
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.common.util.Logger
import app.binding.ViewholderEventBenefitCornerCustomizedBenefitsBinding
import com.renlavel.lottedutyfree.databinding.ViewholderHashtagItemF2f4f5Binding
import com.renlavel.lottedutyfree.main.benefit.data.CstmzFvrFilter
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitListDTO
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import main.benefit.ui.BookmarkResultCallback
import ui.dialog.SimpleTimedMessageDialog
import ui.dialog.TimedMessageDialog

/**
 * Acts as the BookmarkResultCallback passed to eventAdapter, so bookmark results for its items
 * arrive in onFavoriteToggled.
 */
class CustomizedBenefitViewHolder2(
    private val binding: ViewholderEventBenefitCornerCustomizedBenefitsBinding,
    private val panViewModel: PanViewModel2,
) : SectionViewHolder(binding), BookmarkResultCallback {
    /**
     * This is read from the login session on each access, so a later login or logout is seen by
     * this holder.
     */
    private val isLoggedIn: Boolean
        get() = LotteApplication.getInstance().loginSession?.isLogin() ?: false
    /**
     * Holds the same filter objects that CategoryAdapter draws. The chip callback, the login
     * subscription and updateFavoriteState read the selection from here. It starts empty, so a
     * reload before any bind falls back to "ALL".
     */
    private var filterList = emptyList<CstmzFvrFilter>()
    /**
     * onFavoriteToggled indexes this list and eventAdapter with the same position. Its order must
     * therefore match the adapter's items, and an index past its size throws.
     */
    private var benefitItemList = emptyList<EventDataItem>()
    private var screenWidth = 0

    /**
     * data.first is the item position and data.second is true when the bookmark was added. The
     * flag is written to the item before any dialog callback runs.
     */
    override fun onFavoriteToggled(
        data: Pair<Int, Boolean>
    ) {
        if (data.second) {
            benefitItemList[data.first].bkmkYn = "Y"
            TimedMessageDialog.show(itemView.context,
                onClick = {
                    AnalyticsTracker.logTagEventWithLabels(
                        AnalyticsEvent2.MC_BENEFIT_BANNER_SETTING_RECOMMEND,
                        "MO_${panViewModel.getScreenName()}_즐겨찾기팝업",
                        "바로가기",
                        "바로가기"
                    )
                    Logger.debug("FavoriteAddToastDialog", "show click callback")
                    panViewModel.bookmarkParams?.let { favoriteInfo ->
                        try {
                            // Setting isClick makes isFavoriteClicked return true.
                            // updateFavoriteState then reloads the "04" list, and the next bind
                            // scrolls to the event item and preselects the "04" chip. A failure
                            // here is only logged, so updateFavoriteState still runs.
                            favoriteInfo.addProperty("isClick", true)
                        } catch (e: Exception) {
                            Logger.error(e.toString())
                        }
                    }
                    updateFavoriteState()
                },
                onDismiss = {
                    Logger.debug("FavoriteAddToastDialog", "show dismiss callback")
                    updateFavoriteState()
                },
            )
        } else {
            // Removal only clears the flag and reloads through updateFavoriteState. It never sets
            // isClick, so outside the "04" chip it triggers no reload unless isClick was already
            // set.
            benefitItemList[data.first].bkmkYn = "N"
            SimpleTimedMessageDialog.show(itemView.context) {
                Logger.debug("FavoriteRemoveToastDialog", "show")
                updateFavoriteState()
            }
        }
        // Runs right after the dialog is shown, before either dialog callback, so the changed row
        // is redrawn at once.
        eventAdapter.notifyItemChanged(data.first)
    }

    /**
     * Receives (position, chip width). Every filter's isSelected is set by index, so exactly the
     * tapped one ends selected whatever its toggled state was. Every filter also gets the tapped
     * chip's width. Example: three filters, tap index 2 gives [false, false, true], then its code
     * is loaded. This callback does not notify categoryAdapter itself.
     */
    private val categoryAdapter =
        CategoryAdapter { pair ->
            filterList.forEachIndexed { index, filter ->
                filter.isSelected = index == pair.first
                filter.itemWidth = pair.second
            }
            // Falls back to "ALL" when no filter is selected or the selected one has a null code.
            val cd = filterList.find { it.isSelected }?.cstmzFvrSctCd ?: "ALL"
            panViewModel.loadFavoriteList(cd)
        }

    /**
     * Passes this holder as the callback. Property initializers run in declaration order, so both
     * adapters exist before the init block uses them.
     */
    private val eventAdapter =
        CustomizedBenefitAdapter(
            context = itemView.context,
            panViewModel = panViewModel,
            callback = this
        )

    init {
        binding.categoryRv.apply {
            adapter = categoryAdapter
            // Adds 5dp between chips and 15dp before the first and after the last.
            addItemDecoration(
                HorizontalDecoration(
                    space = 5.dpToPxTruncated(),
                    startPadding = 15.dpToPxTruncated(),
                    endPadding = 15.dpToPxTruncated(),
                )
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            attachSwipeGuardListener()
        }
        binding.benefitRv.apply {
            adapter = eventAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            attachSwipeGuardListener()
        }
        screenWidth = DeviceUtils.getScreenWidth(itemView.context)
        // Runs last, so the subscriptions start only after both lists have adapters and layout
        // managers.
        subscribeEvents()
    }

    /**
     * Does nothing when no activity is resumed. Otherwise it sets pendingUrl before starting
     * SubWebActivity with the login URL under "linkUrl".
     */
    private fun openBenefitSubWeb() {
        ActivityLifecycleTracker.getInstance().resumedActivity?.let { currentActivity ->
            BeaconManager.pendingUrl = "/eventmain/benefit"
            DefineUrl.getLoginUrl(currentActivity).let { linkUrl ->
                Intent(currentActivity, SubWebActivity::class.java).apply {
                    putExtra("linkUrl", linkUrl)
                }.also {
                    currentActivity.startActivity(it)
                }
            }
        }
    }


    /**
     * Returns true only when bookmarkParams exists and its "isClick" member reads as boolean true.
     * A missing member or a null bookmarkParams gives false.
     */
    private fun isFavoriteClicked(): Boolean {
        val favoriteInfo = panViewModel.bookmarkParams ?: return false

        Logger.debug("favoriteInfo", "isClick : ${favoriteInfo.get("isClick")}")
        if (favoriteInfo.get("isClick")?.asBoolean == true) {
            return true
        }

        return false
    }

    /**
     * A null DTO hides the whole root. Otherwise the data layout is used only when logged in and
     * at least one of originCstmzFvrFilterList or cstmzFvrList is non-empty. Example: logged out
     * with full lists shows the empty layout, whose tap opens the sub web page.
     */
    private fun bindCustomizedBenefit(
        customizedBenefitListDTO: CustomizedBenefitListDTO?
    ) = with(binding) {
        if (customizedBenefitListDTO != null) {
            root.visibility = View.VISIBLE

            val isEmptyFilterList =
                customizedBenefitListDTO.originCstmzFvrFilterList.isNullOrEmpty()

            val isEmptyCstmzFvrList = customizedBenefitListDTO.cstmzFvrList.isNullOrEmpty()

            if (isLoggedIn && (!isEmptyFilterList || !isEmptyCstmzFvrList)) {
                clHaveNoData.visibility = View.GONE
                clHaveData.visibility = View.VISIBLE

                var text =
                    SpannableString(itemView.context.getString(ResourceIds3.customized_setting_link))

                // The link label switches only when cstmzFvrFilterList has exactly one entry and
                // its code is "04". A null list keeps the default label.
                if (customizedBenefitListDTO.cstmzFvrFilterList?.size == 1 &&
                    customizedBenefitListDTO.cstmzFvrFilterList?.get(0)?.cstmzFvrSctCd == "04"
                ) {
                    text =
                        SpannableString(itemView.context.getString(ResourceIds3.customized_favorite_setting_link))
                }

                val underlineSpan = UnderlineSpan()
                // Underlines the whole label, from index 0 to its length.
                text.setSpan(
                    underlineSpan, 0, text.length,
                    0
                )

                tvCustomizedMenuSetting.text = text
                // Set again on every bind, replacing the earlier listener. The confirm dialog
                // appears only when the resumed activity is a BaseActivity. The positive button
                // logs, emits true on settingSubject and dismisses.
                clSettingContainer.setSingleClickListener {
                    (ActivityLifecycleTracker.getInstance().resumedActivity as? BaseActivity)?.showConfirmDialog(
                        itemView.context.getString(ResourceIds3.customized_setting_dialog_message),
                        itemView.context.getString(ResourceIds3.customized_setting_dialog_positive),
                        itemView.context.getString(ResourceIds3.customized_setting_dialog_negative),
                        { dialog, _ ->
                            AnalyticsTracker.logTagEventWithLabels(
                                AnalyticsEvent2.MC_BENEFIT_BANNER_SETTING_RECOMMEND,
                                "MO_${panViewModel.getScreenName()}_맞춤혜택",
                                "수정하기",
                                "수정하기"
                            )
                            BeaconManager.settingSubject.onNext(true)
                            dialog?.dismiss()
                        }, { dialog, _ ->
                            dialog?.dismiss()
                        })
                }

                clSettingContainer.applyHoverEffect()

            } else {
                clHaveNoData.visibility = View.VISIBLE
                clHaveData.visibility = View.GONE
                // isLoggedIn is read at tap time, so a login after binding routes the tap to
                // settingSubject instead of the sub web page.
                clHaveNoDataInnerContainer.setSingleClickListener {
                    if (isLoggedIn) {
                        AnalyticsTracker.logTagEventWithLabels(
                            AnalyticsEvent2.MC_BENEFIT_BANNER_SETTING_RECOMMEND,
                            "MO_${panViewModel.getScreenName()}_맞춤혜택",
                        )
                        BeaconManager.settingSubject.onNext(true)
                    } else {
                        openBenefitSubWeb()
                    }
                }
                clHaveNoDataInnerContainer.applyHoverEffect()
            }
        } else {
            root.visibility = View.GONE
        }
    }

    private fun subscribeEvents() {
        // Each login event reloads the list for the chip selected at that moment.
        BeaconManager.ownLoginSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.debug("ViewHolderBenefitCustomized", "Define.URL_BENEFIT_FAVORITE")
                val cd = filterList.find { it.isSelected }?.cstmzFvrSctCd ?: "ALL"
                panViewModel.loadFavoriteList(cd)
            }, {
                Logger.error(it.toString())
            }).also {
                // Both subscriptions share this key, so clearDisposable2 in the header handler
                // removes them together.
                LotteApplication.getInstance().addDisposable2(hashCode().toString(), it)
            }

        BeaconManager.headerSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only EVENT_BENEFIT clears the subscriptions and unbinds. After that, this holder
                // no longer reacts to login events.
                if (it == LnbTypes.EVENT_BENEFIT) {
                    Logger.debug("observeFragmentOnDestroy", "observeFragmentOnPause")
                    LotteApplication.getInstance().clearDisposable2(hashCode().toString())
                    unbind()
                }
            }, {
                Logger.error(it.toString())
            }).also {
                LotteApplication.getInstance().addDisposable2(hashCode().toString(), it)
            }
    }

    /**
     * Reloads "04" when the selected chip has that code. Otherwise it reloads only if isClick was
     * set by the add dialog's click.
     */
    private fun updateFavoriteState() {
        val currentCateIsFavorite = filterList.find { it.isSelected && (it.cstmzFvrSctCd == "04") }
        if (currentCateIsFavorite != null) {
            Logger.debug("upDataFavorite", "currentCateIsFavorite true")
            panViewModel.loadFavoriteList("04")
        } else {
            Logger.debug("upDataFavorite", "currentCateIsFavorite false")
            // 즐겨찾을 클릭 했을 때만 요청을 날린다.
            if (isFavoriteClicked()) {
                panViewModel.loadFavoriteList("04")
            }
        }
    }

    /**
     * Binds the layout first, then filters, then items. Filters and items are replaced only when
     * the DTO carries them, so a null filter list keeps the previous chips and selection.
     */
    fun bindData(customizedBenefitList: CustomizedBenefitListDTO?) {
        bindCustomizedBenefit(customizedBenefitList)
        customizedBenefitList?.let { customizedBenefitListDTO ->
            customizedBenefitListDTO.cstmzFvrFilterList?.let {
                filterList = it
                categoryAdapter.submitFilters(filterList)
            }

            customizedBenefitListDTO.cstmzFvrList?.let {
                benefitItemList = it
                eventAdapter.updateItems(customizedBenefitListDTO)
                val favoriteInfo = panViewModel.bookmarkParams
                val eventPos = benefitItemList.size
                Logger.debug("setEvtBookMark", "bindview : $favoriteInfo, benefitItemList size : $eventPos")
                // After a bookmark tap the list jumps to the event item. Otherwise each bind
                // resets it to the start.
                if (isFavoriteClicked()) {
                    eventAdapter.scrollToEventItem(binding.benefitRv)
                } else {
                    binding.benefitRv.scrollToPosition(0)
                }
            } ?: run {
                // Writes an empty list back into the caller's DTO, so eventAdapter.updateItems
                // receives a non-null, empty list.
                customizedBenefitListDTO.cstmzFvrList = arrayListOf()

                customizedBenefitListDTO.cstmzFvrFilterList?.let {
                    // Only when the sole filter has code "04" and the count string is non-empty
                    // and equals 0, the view model's favorite filter gets code "04".
                    if (it.size == 1 && it[0].cstmzFvrSctCd == "04") {
                        val favoriteCount = customizedBenefitListDTO.cstmzFvrListCnt
                        if (!favoriteCount.isNullOrEmpty() && favoriteCount.toInt() == 0) {
                            val favoriteFilter = panViewModel.getFavoriteFilter()
                            favoriteFilter.cstmzFvrSctCd = "04"
                        }
                    }
                }

                // benefitItemList becomes a new empty list, so later toggle positions cannot reach
                // stale items.
                benefitItemList = customizedBenefitListDTO.cstmzFvrList.orEmpty().toMutableList()
                eventAdapter.updateItems(customizedBenefitListDTO)
            }
            // Runs for every non-null DTO, after either branch.
            panViewModel.setPendingFilter(null)
        }
    }

    /**
     * Its own filterList hides the outer one by name. submitFilters gets the same list object,
     * though, so flags changed in one are seen by the other.
     */
    inner class CategoryAdapter(
        private val callback: (Pair<Int, Int>) -> Unit,
    ) : ViewBindingBase() {

        private var filterList = emptyList<CstmzFvrFilter>()
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val binding = inflateBinding(parent, ViewholderHashtagItemF2f4f5Binding::inflate)
            return CategoryViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            bindFilter((holder as CategoryViewHolder), position)
        }

        override fun getItemCount(): Int = filterList.count()

        fun bindFilter(
            holder: CategoryViewHolder,
            i: Int,
        ) {
            holder.bindFilter(filterList[i], i, callback)
        }

        /**
         * With isClick set, only chips with code "04" are selected and the list scrolls to the
         * first of them. Otherwise the chip row's saved layout state from panViewModel, if any, is
         * restored after the refresh.
         */
        fun submitFilters(list: List<CstmzFvrFilter>) {
            filterList = list

            if (isFavoriteClicked()) {
                filterList.forEach { it.isSelected = it.cstmzFvrSctCd == "04" }
                notifyDataSetChanged()
                val tagPos = filterList.indexOfFirst { it.isSelected }
                Logger.debug("CategoryAdapter", "해당 카테고리 인덱스 index : $tagPos")
                binding.categoryRv.scrollToPosition(tagPos)
            } else {
                // 필터 리스트 포지션 값이 있는 경우 스크롤 상태값 복원
                notifyDataSetChanged()
                panViewModel.getListState()?.let {
                    binding.categoryRv.layoutManager?.onRestoreInstanceState(it)
                }
            }
        }
    }

    inner class CategoryViewHolder(
        val binding: ViewholderHashtagItemF2f4f5Binding,
    ) : SectionViewHolder(binding) {

        fun bindFilter(
            data: CstmzFvrFilter,
            pos: Int,
            callback: (Pair<Int, Int>) -> Unit,
        ) {
            binding.viewBg.run chip@{
                Logger.debug("CategoryViewHolder", "data.cstmzFvrSctCd : ${data.cstmzFvrSctCd}")

                if (data.cstmzFvrSctCd == "04") {
                    this@chip.background = itemView.context.getDrawable(DrawableRes2.bg_customized_bene_filter_item_favorite_s)
                } else {
                    this@chip.background = itemView.context.getDrawable(DrawableRes2.bg_customized_bene_filter_item_s)
                }

                this@chip.isSelected = data.isSelected

                // Records the chip's current width. A view that has not been laid out yet reports
                // 0.
                data.itemWidth = this@chip.width
            }

            binding.tvHashtag.run {
                Logger.debug("CategoryViewHolder", "data.cstmzFvrSctCd : ${data.cstmzFvrSctCd}")
                text = data.cstmzFvrSctNm
                isSelected = data.isSelected
                // Selected chips are bold and all others normal.
                setTypeface(
                    null,
                    if (data.isSelected) {
                        Typeface.BOLD
                    } else {
                        Typeface.NORMAL
                    },
                )
            }

            binding.root.run {
                setSingleClickListener {
                    AnalyticsTracker.logTagEventWithLabels(
                        AnalyticsEvent2.MC_BENEFIT_BANNER_SETTING_RECOMMEND,
                        "MO_${panViewModel.getScreenName()}_맞춤혜택",
                        "필터", data.cstmzFvrSctNm
                    )
                    // A tap is ignored only for an already selected chip whose code is null or
                    // empty. Otherwise the flag is flipped locally and the views follow. The outer
                    // callback then resets every filter's flag by position.
                    if (!data.cstmzFvrSctCd.isNullOrEmpty() || !data.isSelected) {
                        data.isSelected = !data.isSelected
                        binding.viewBg.isSelected = data.isSelected
                        binding.tvHashtag.isSelected = data.isSelected
                        // Sends the position and the chip's width at tap time, which the outer
                        // callback copies into every filter's itemWidth.
                        callback((pos to binding.viewBg.width))
                    }
                }
                applyHoverEffect()
            }
        }
    }
}
