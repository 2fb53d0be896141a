/*
 * Runs a full-screen search dialog with a keyword mode and an optional AI mode. onViewCreated
 * builds the view model around a shared CompositeDisposable, wires the suggestion list and search
 * bar, and picks the AI or plain layout. It then subscribes to the view model's subjects and
 * requests the initial suggestions. Buttons, IME actions and suggestion taps send keywords through
 * performSearch or performAiSearch to the view model, whose results arrive on the main thread and
 * launch the next screen. currentKeyword and aiMode are set from outside, and every public view
 * method needs onViewCreated to have run first.
 */
package com.renlavel.lottedutyfree.search

import analytics2.AnalyticsTracker
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.adapter.AutoSearchAdapter
import app.search.adapter.TextListAdapter
import app.binding.SearchBinding
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.Define
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo
import com.renlavel.lottedutyfree.common.define.AppConstants
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper
import com.renlavel.lottedutyfree.common.util.KeyboardUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.SharedInstance
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.search.popup.StoreGuideDialog
import com.renlavel.lottedutyfree.external.speech.VoiceSearchKeyword
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.search.before.data.model.AutoItem
import com.renlavel.lottedutyfree.search.before.data.model.SearchLoadingDismissEvent
import com.renlavel.lottedutyfree.search.result.ai.data.AiSearchList
import com.renlavel.lottedutyfree.search.result.data.SearchResultList
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import decoration.SpaceItemDecoration2
import app.analytics2.AnalyticsEvent2
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.limitByteLength
import app.bundle.setGradientBackground
import app.bundle.setSingleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.renlavel.lottedutyfree.common.views.ProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.data.DataManager
import search.suggest.SearchSuggestViewModel
import app.link.SearchInfo
import app.link.UrlEvent

/**
 * Full-screen search dialog with a keyword search mode and an AI search mode.
 */
class SearchBottomSheet : DialogFragment() {

    /**
     * The same instance is handed to the view model and to AutoSearchAdapter, so it holds their
     * subscriptions as well as this class's. It is cleared only in onDestroy.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Assigned in onViewCreated. performSearch, performAiSearch and the layout setup throw
     * UninitializedPropertyAccessException if they are called before then.
     */
    private lateinit var searchBottomSheetVm: SearchSuggestViewModel
    /**
     * Set through setCurrentKeyword and read by restoreKeyword. In keyword mode the first
     * autoSearchSubject emission also writes it into the input and then resets it to empty, so
     * later emissions do not overwrite what the user has typed.
     */
    private var currentKeyword = ""
    /**
     * Chooses which input restoreKeyword and focusSearchInput work on: the header input when
     * false, the footer AI input when true. It changes only through setAiMode, never when the
     * header toggle is flipped.
     */
    private var aiMode = false
    /**
     * Set to true once a result screen or web view has been started. onStop then closes the
     * progress dialog and the sheet and clears the flag, so the sheet closes only after the new
     * screen has covered it.
     */
    private var dismissOnStop = false
    /**
     * Lazy, so requireContext is first called on first use, after the fragment is attached.
     * Because it cannot be cancelled, only a false value from loadingSubject closes it.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()).apply {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }}
    /**
     * Driven by aiLoadingSubject. SearchLoadingDismissEvent and the dismissOnStop path in onStop
     * also close it; it cannot be cancelled by the user.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(requireContext()).apply {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }}
    /**
     * Set in onCreateView; requireBinding throws a NullPointerException if this is read before
     * then.
     */
    private var binding: SearchBinding? = null

    companion object {
        /**
         * Takes no arguments. The caller supplies the keyword and mode afterwards through
         * setCurrentKeyword and setAiMode.
         */
        fun newInstance(): SearchBottomSheet {
            return SearchBottomSheet()
        }
    }

    private fun requireBinding(): SearchBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, which is why it is called
        // from onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window may be null, in which case no slide animation is set.
        dialog.window?.attributes?.windowAnimations = R.style.SlideAnimation
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because DialogFragment adds the returned root view itself.
        binding = SearchBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model has to exist before the adapter, setupSearchBar and subscribeViewModel,
        // because all three use it.
        searchBottomSheetVm = SearchSuggestViewModel(disposables, view.context)

        requireBinding().suggestionList.run {
            adapter = AutoSearchAdapter(searchBottomSheetVm, disposables, requireActivity())
            // The spacing is given in dp and converted to whole pixels by dpToPxTruncated.
            addItemDecoration(SpaceItemDecoration2(0, dpToPxTruncated(15)))
        }

        Logger.logWithTagFlag("LDF_CORNER", AutoSearchAdapter::class.java.simpleName, true)

        // setupSearchBar ends in configureSearchLayout, which chooses the AI or plain layout and
        // may already ask the view model for an ongoing AI search. Subscriptions are set up after
        // that.
        setupSearchBar()
        subscribeViewModel()

        // These calls load the initial data. The reply to requestAutoComplete arrives on
        // autoSearchSubject, which fills the default list and focuses the input.
        CookieUtil.refreshRecentSearches()
        searchBottomSheetVm.requestAutoComplete()
    }

    override fun onDestroy() {
        // Disposing here ends every subscription, including those the view model and adapter added
        // to the same container.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Delivered only between onStart and onStop, while the sheet is registered.
     * dismissAllowingStateLoss lets the sheet close even after state has been saved, and any
     * exception is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissLoadingEvent(dismissLoadingEvent: SearchLoadingDismissEvent) {
        try {
            progressDialog.dismiss()
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            Logger.debug("event: " + e.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchLinkInfo(keywordInfoEvent: VoiceSearchKeyword) {
        // When the host is MainViewPagerActivity, this sheet only closes; any other host runs the
        // spoken keyword as a normal search here.
        if (activity is MainViewPagerActivity) {
            dismiss()
        } else {
            performSearch(keywordInfoEvent.keyword)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the status bar is white with dark icons each time the sheet
        // becomes visible again.
        setLightStatusBar()
        AppUtils.showExitDialog(activity)
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistered on every stop, so events posted while another screen covers the sheet do
        // not reach it.
        EventBus.getDefault().unregister(this)
        Logger.logWithTag(" ", "bottomSheet onStop");
        // Pairs with openLinkInWebView, showSearchResult and showAiSearchResult: the sheet closes
        // only after the screen they started has covered it.
        if(dismissOnStop) {
            progressDialog.dismiss()
            dismissAllowingStateLoss()
            dismissOnStop = false
        }
    }

    /**
     * An empty argument means the text currently in the footer AI input is used. The keyword goes
     * to the view model without trimming or a check for empty, and results come back on
     * aiSearchResultSubject.
     */
    fun performAiSearch(text: String) {
        var keyword = text
        if (keyword.isEmpty()) {
            keyword = requireBinding().footerBinding.searchInput.text.toString()
        }
        searchBottomSheetVm.submitAiSearch(keyword);
    }

    fun showAiRecommendations(aiSearchData: AiSearchList) {
        // The analytics call reads the input before setText replaces it, so whether the event is
        // PRE or ING depends on what was typed before the tap. The example text is then searched
        // directly.
        val listener = { text: String, recommendPosition: String ->
            trackAiRecommendClick(requireBinding().footerBinding.searchInput.text.toString(), recommendPosition)
            requireBinding().footerBinding.searchInput.setText(text)
            focusAndSelectEnd(requireBinding().footerBinding.searchInput)
            performAiSearch(text)
        }

        requireBinding().footerBinding.filterActions.recyclerView.run {
            adapter = TextListAdapter(aiSearchData.exampleQueries, listener)
            addItemDecoration(SpaceItemDecoration2(dpToPxTruncated(15)))
            // Vertical scrolling is turned off so that every example query lays out in place
            // inside the footer instead of scrolling on its own.
            layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }
    }

    fun setCurrentKeyword(keyword: String) {
        currentKeyword = keyword
    }

    /**
     * Focuses the field and puts the cursor after the last character; for "bag" the selection
     * becomes 3.
     */
    fun focusAndSelectEnd(editText: EditText) {
        editText.requestFocus()
        editText.setSelection(editText.length())
    }

    /**
     * Tapping the right panel flips the switch, and the switch listener changes mode. Turning AI
     * on carries over the keyword input's text; turning it off carries over the AI input's text.
     */
    private fun setupModeToggle() {
        requireBinding().headerBinding.run {
            rightPanel.setOnClickListener { toggle.toggle() }
            toggle.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    showAiSearch(requireBinding().searchInput.text.toString())
                    // Logs after the mode switch. By then the text has been copied across, so the
                    // PRE or ING label reflects the carried-over keyword.
                    trackAiToggleOn(requireBinding().searchInput.text.toString())
                } else {
                    showNormalSearch(requireBinding().footerBinding.searchInput.text.toString())
                    trackAiToggleOff(requireBinding().footerBinding.searchInput.text.toString())
                }
            }
            // The back event is labelled ING while recyclerList is visible and PRE otherwise, and
            // then the sheet closes.
            leftPanel.setSingleClickListener {
                if (requireBinding().recyclerList.isVisible) {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_BACK)
                } else {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_PRE_BACK)
                }
                this@SearchBottomSheet.dismiss()
            }
            leftPanel.applyHoverEffect()
        }
    }

    private fun setupAiSearchViews() {
        requireBinding().footerBinding.run {
            leftPanel.setSingleClickListener {
                // Clearing the text fires the footer TextWatcher, which switches the footer to its
                // empty state.
                requireBinding().footerBinding.searchInput.setText("")
            }
            leftPanel.applyHoverEffect()

            filterActions.root.setGradientBackground(8f)

            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Programmatic setText also fires this, so any text change keeps the clear button,
                // search button and example list in line with the content.
                override fun afterTextChanged(s: Editable?) {
                    if ((s?.toString() ?: "").isNotEmpty()) {
                        showAiFilledState()
                    } else {
                        showAiEmptyState()
                    }
                }
            })

            // Touching the divider hides the keyboard. Returning false lets the touch continue to
            // normal handling.
            topDivider.setOnTouchListener { v, event ->
                KeyboardUtils.hideKeyboard(v)
                false
            }

            // Logs only on finger-up over an empty AI input. Returning false keeps focus and
            // cursor placement working.
            searchInput.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    if (requireBinding().footerBinding.searchInput.text.isEmpty()) {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_PRE_AI_SEARCH)
                    }
                }
                false
            }

            searchInput.setOnEditorActionListener { _, actionId, event ->
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    return@setOnEditorActionListener true
                }

                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)) {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_AI_SEARCH)
                    performAiSearch("")
                    return@setOnEditorActionListener true
                }

                false
            }

            // This button is shown only in the empty state, so with nothing typed it sends an
            // empty keyword to the view model.
            rightPanel.setSingleClickListener {
                performAiSearch("")
            }
            rightPanel.applyHoverEffect()
        }
    }

    /**
     * Only stores the flag. restoreKeyword or the next focusSearchInput call is what applies it to
     * the views.
     */
    fun setAiMode(mode: Boolean) {
        aiMode = mode
    }

    /**
     * In enableAiSearchUi this runs before setupAiSearchViews attaches the footer TextWatcher. The
     * explicit filled or empty call is therefore what sets the footer's first state in AI mode.
     */
    fun restoreKeyword() {
        if (!aiMode) {
            showNormalSearch(currentKeyword)
        } else {
            showAiSearch(currentKeyword)
            if (currentKeyword.isNotEmpty()) {
                showAiFilledState()
            } else {
                showAiEmptyState()
            }
        }
    }

    /**
     * Empty state: the clear button is hidden, the search button is shown, and the example list is
     * hidden under a prompt title.
     */
    fun showAiEmptyState() {
        requireBinding().footerBinding.run {
            leftPanel.visibility = View.GONE
            rightPanel.visibility = View.VISIBLE
            filterActions.titleText.text = "원하는 상품을 AI로 쉽게 찾아보세요!"
            filterActions.container.visibility = View.GONE
        }
    }

    /**
     * Filled state: the reverse of showAiEmptyState, with the clear button and example list shown
     * and the search button hidden.
     */
    fun showAiFilledState() {
        requireBinding().footerBinding.run {
            leftPanel.visibility = View.VISIBLE
            rightPanel.visibility = View.GONE
            filterActions.titleText.text = "자세히 입력할수록 추천이 정확해져요!"
            filterActions.container.visibility = View.VISIBLE
        }
    }

    fun trackAiToggleOn(keyword: String) {
        // An empty keyword means the user had not typed yet, so the PRE event is logged; any text
        // logs the ING event.
        if (keyword.isNotEmpty()) {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_AI_TOGGLE_ON)
        } else {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_PRE_AI_TOGGLE_ON)
        }
    }

    fun trackAiToggleOff(keyword: String) {
        if (keyword.isNotEmpty()) {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_AI_TOGGLE_OFF)
        } else {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_PRE_AI_TOGGLE_OFF)
        }
    }

    fun trackAiRecommendClick(keyword: String, position: String) {
        if (keyword.isNotEmpty()) {
            // The position of the tapped recommendation is sent as the fourth label. The second
            // and third labels are null.
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_AI_RECOMMEND, null, null, position)
        } else {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_PRE_AI_RECOMMEND, null, null, position)
        }
    }

    /**
     * AI mode needs all four checks to pass: the session says L.Point member, the session says not
     * a foreigner, the app flag is on, and the AI_SEARCH_YN common code contains an entry "KO". A
     * null session counts as a non-member foreigner, so it always gets the plain layout with the
     * bottom back button.
     */
    fun configureSearchLayout() {
        val loginSession: LoginSession? = LotteApplication.getInstance().loginSession
        val commonCodeInfoList: List<CmCodeInfo>? = LotteApplication.getInstance()?.getCommonCode("AI_SEARCH_YN")?.cmCodeInfoLst
        val shouldShowAiSearch = loginSession?.isLPointMbr ?: false
        val isForeigner = loginSession?.isForeigner ?: true
        val isAiSearchEnabled = LotteApplication.isAiSearchEnabled()
        val isValidCommonCode = commonCodeInfoList?.any { it.comCd == "KO" } ?: false
        // The footer's existing params are changed in place and then assigned back, so the new
        // margins take effect on the next layout. AI mode uses 15 and 5 dp; plain mode uses 10 and
        // 10 dp.
        val layoutParams = requireBinding().footerLayout.layoutParams as ViewGroup.MarginLayoutParams
        if (shouldShowAiSearch && !isForeigner && isAiSearchEnabled && isValidCommonCode) {
            requireBinding().headerBinding.root.visibility = View.VISIBLE
            requireBinding().bottomLayout.visibility = View.GONE
            enableAiSearchUi()
            layoutParams.marginStart = dpToPxTruncated(15)
            layoutParams.topMargin = dpToPxTruncated(5)
        } else {
            requireBinding().bottomLayout.visibility = View.VISIBLE
            requireBinding().headerBinding.root.visibility = View.GONE
            bindBackButton()
            layoutParams.marginStart = dpToPxTruncated(10)
            layoutParams.topMargin = dpToPxTruncated(10)
        }
        requireBinding().footerLayout.layoutParams = layoutParams
    }

    private fun enableAiSearchUi() {
        // restoreKeyword sets the toggle before setupModeToggle attaches its listener, so
        // restoring the starting mode does not log a toggle event.
        restoreKeyword()
        searchBottomSheetVm.requestOngoingAiSearch()
        setupModeToggle()
        setupAiSearchViews()
    }

    fun showNormalSearch(text: String) {
        // Setting the toggle is a no-op when this is called from the toggle's own listener.
        // setText on the keyword input fires its TextWatcher, which starts auto-search when the
        // text is not empty.
        requireBinding().headerBinding.toggle.isChecked = false
        requireBinding().footerBinding.root.visibility = View.GONE
        requireBinding().filterLayout.visibility = View.VISIBLE
        requireBinding().searchInput.setText(text)
        focusAndSelectEnd(requireBinding().searchInput)
    }

    fun showAiSearch(text: String) {
        // Hides the keyword filter area and moves the given text into the footer AI input, with
        // the cursor at the end.
        requireBinding().headerBinding.toggle.isChecked = true
        requireBinding().footerBinding.root.visibility = View.VISIBLE
        requireBinding().filterLayout.visibility = View.GONE
        requireBinding().footerBinding.searchInput.setText(text)
        focusAndSelectEnd(requireBinding().footerBinding.searchInput)
    }

    private fun setupSearchBar() {
        requireBinding().sideLayout.run {
            // The search button hides the keyboard, logs ING or PRE depending on whether
            // recyclerList is visible, and searches the typed text.
            setSingleClickListener {
                KeyboardUtils.hideKeyboard(requireBinding().divider)
                if(requireBinding().recyclerList.isVisible) {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_SEARCH_BTN)
                } else {
                    AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_PRE_SEARCH_BTN)
                }
                performSearch("")
            }
            applyHoverEffect()
        }

        // The clear button is shown only while the keyword input has text. Clearing fires the
        // TextWatcher, which restores the default suggestions.
        requireBinding().sortLayout.run {
            setSingleClickListener {
                requireBinding().searchInput.setText("")
            }
            applyHoverEffect()
        }

        val homeSearchAdv = DataManager.homeSearchAdv
        // A non-empty srchw is shown as an HTML hint. performSearch also uses it as the keyword
        // when the input is blank.
        if(homeSearchAdv != null) {
            if (homeSearchAdv.srchw != null && homeSearchAdv.srchw.length > 0) {
                Logger.debug("광고문구 > 검색창 > " + DataManager.homeSearchAdv?.srchw)
                requireBinding().searchInput.hint =
                        AppUtils.htmlToSpannedDefault(DataManager.homeSearchAdv?.srchw)
            }
        }

        requireBinding().searchInput.run {
            // Both the IME search action and a hardware Enter key-up trigger a search of the typed
            // text.
            setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)) {
                    Logger.debug("IME_ACTION_SEARCH")
                    performSearch("")
                    return@setOnEditorActionListener true
                }
                false
            }
            // When input goes over the byte limit, a message is sent through messageSubject with
            // clear set to false, so the dialog leaves the text in place.
            limitByteLength {
                searchBottomSheetVm.messageSubject.onNext(Pair(getString(R.string.search_keyword_limit_message), false))
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Skipped while searchEnabled is true, which animateSearchItemToInput sets.
                    // This keeps the setText at the end of the animation from starting
                    // auto-search.
                    if (!searchBottomSheetVm.searchEnabled) {
                        val keyword = s?.toString()
                        // Non-empty text hides the default list, swaps the search button for the
                        // clear button, and debounces an auto-complete request. Empty text
                        // rebuilds the default list and swaps the buttons back.
                        if (!keyword.isNullOrEmpty()) {
                            requireBinding().suggestionList.visibility = View.GONE
                            requireBinding().sideLayout.visibility = View.GONE
                            requireBinding().sortLayout.visibility = View.VISIBLE
                            searchBottomSheetVm.debounceAutoSearch(keyword)
                        } else {
                            (requireBinding().suggestionList.adapter as? AutoSearchAdapter)?.apply {
                                rebuildItems()
                            }
                            requireBinding().suggestionList.visibility = View.VISIBLE
                            requireBinding().sideLayout.visibility = View.VISIBLE
                            requireBinding().sortLayout.visibility = View.GONE
                        }
                    }
                }
            })
        }

        requireBinding().contentLayout.run {
            setSingleClickListener {
                // The camera permission is requested only when the context is a BaseActivity;
                // otherwise the tap only logs the event.
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_PRE_BARCODE)
                (this@SearchBottomSheet.context as? BaseActivity)?.requestPermissionCompat(Define.PERMISSION_QRCODE, Manifest.permission.CAMERA)
            }
            applyHoverEffect()
        }

        // The voice button is hidden for languages with voice search disabled. The click handler
        // checks the language again.
        if (LotteApplication.currentLanguage.isVoiceSearchDisabled()) {
            requireBinding().emptyLayout.visibility = View.GONE
        }

        requireBinding().emptyLayout.run {
            setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_PRE_VOICE)
                if (!LotteApplication.currentLanguage.isVoiceSearchDisabled()) {
                    val activity = requireActivity()
                    if (activity is BaseActivity) {
                        // The flag is set on the host before the permission request is made.
                        activity.isMarketingChecked = true
                    }
                    (this@SearchBottomSheet.context as? BaseActivity)?.requestPermissionCompat(Define.PERMISSION_RECORD_AUDIO, Manifest.permission.RECORD_AUDIO)
                }
            }
            applyHoverEffect()
        }

        // Touching the divider hides the keyboard without consuming the touch.
        requireBinding().divider.setOnTouchListener { v, event ->
            KeyboardUtils.hideKeyboard(v)
            false
        }

        // Runs last, after the listeners above are attached, because enableAiSearchUi may set text
        // in the inputs.
        configureSearchLayout()
    }

    /**
     * An empty argument means the typed text is used. If that is blank and the ad has a non-empty
     * srchw, either its link opens (isCncUrl true) or srchw becomes the keyword. Example: input "
     * " with srchw "abc" and isCncUrl false submits "abc". With srchw null the length defaults to
     * -1, so the blank keyword is submitted as it is.
     */
    fun performSearch(text: String) {
        var keyword = text
        if (keyword.isEmpty()) {
            keyword = requireBinding().searchInput.text.toString()
        }
        // A blank keyword falls back to the home search advertisement
        if (keyword.trim().isEmpty() && (DataManager.homeSearchAdv?.srchw?.length ?: -1) > 0) {
            val homeSearchAdv = DataManager.homeSearchAdv
            if(homeSearchAdv?.isCncUrl == true) {
                KeyboardUtils.hideKeyboard(requireBinding().divider)
                // Handler() is bound to the calling thread's looper. The link opens 100 ms after
                // the keyboard hide is requested, and no search is submitted.
                Handler().postDelayed({ openLinkInWebView(UrlEvent(DataManager.homeSearchAdv?.cnctUrl)) }, 100)
                return
            }
            keyword = DataManager.homeSearchAdv?.srchw?.toString() ?: ""
        }
        searchBottomSheetVm.submitSearch(keyword);
    }

    private fun bindBackButton() {
        // Used only in the plain layout; it logs ING or PRE depending on whether recyclerList is
        // visible and then closes the sheet.
        requireBinding().bottomLayout.setOnClickListener { v ->
            if(requireBinding().recyclerList.isVisible) {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_BACK)
            } else {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_PRE_BACK)
            }
            dismiss()
        }
    }

    private fun setLightStatusBar() {
        // Needs the dialog and its window to exist, so nothing changes before onCreateDialog has
        // run.
        dialog?.let { nnDialog ->
            nnDialog.window?.let {
                it.setStatusBarColor(Color.WHITE)
                val windowInsetsController = WindowInsetsControllerCompat(it, it.decorView)
                windowInsetsController.isAppearanceLightStatusBars = true
            }
        }
    }

    private fun getWindowLocation(view: View): Point {
        val point = Point()
        val location = IntArray(2)
        // Gives the view's top-left corner in the window's coordinates; the animation offsets in
        // animateSearchItemToInput are added to this.
        view.getLocationInWindow(location)
        point.x = location[0]
        point.y = location[1]
        return point
    }

    /**
     * Every subscription delivers on the main thread and logs errors. An error ends that one
     * stream, and the others keep running.
     */
    private fun subscribeViewModel() {
        disposables.add(searchBottomSheetVm.autoSearchSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    (requireBinding().suggestionList.adapter as? AutoSearchAdapter)?.apply {
                        setSearchList(it)
                    }
                    // Only in keyword mode does the first reply restore currentKeyword into the
                    // input. Resetting it afterwards stops later replies from overwriting what the
                    // user types.
                    if (currentKeyword.isNotEmpty() && !aiMode) {
                        requireBinding().searchInput.setText(currentKeyword)
                        currentKeyword = ""
                    }
                    focusSearchInput()
                }, { Logger.error(it.toString()) }))

        disposables.add(searchBottomSheetVm.searchResultSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The pair carries the result list and the SearchInfo that requested it.
                    showSearchResult(it.first, it.second)
                }, { Logger.error(it.toString()) }))

        disposables.add(searchBottomSheetVm.aiSearchResultSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Hides the keyboard before the AI result screen starts.
                    KeyboardUtils.hideKeyboard(requireBinding().divider)
                    showAiSearchResult(it.first, it.second)
                }, { Logger.error(it.toString()) }))

        disposables.add(searchBottomSheetVm.messageSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showMessageDialog(it.first, it.second)
                }, { Logger.error(it.toString()) }))

        disposables.add(searchBottomSheetVm.autoSearchListSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    requireBinding().suggestionList.visibility = View.VISIBLE
                    val keyword = requireBinding().searchInput.text
                    // A late reply is dropped if the input has since been cleared, so it cannot
                    // replace the default list.
                    if (keyword.isNotEmpty()) {
                        // Builds the combined list from recent keywords and the sent keyword. The
                        // adapter is given each item's autoType alongside the items, in the same
                        // order.
                        val autoList: MutableList<AutoItem> = it.getAutoItemList(searchBottomSheetVm.recentKeywords, it.sendKeyword)
                        val typeList: MutableList<Int> = autoList.map { it.autoType }.toMutableList()
                        (requireBinding().suggestionList.adapter as? AutoSearchAdapter)?.apply {
                            updateAutoList(ArrayList(typeList), it.sendKeyword, ArrayList(autoList))
                        }
                    }
                }, {
                    Logger.error(it.toString())
                })
        )

        disposables.add(searchBottomSheetVm.keywordSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any emission closes the sheet; the value itself is not used.
                    dismiss()
                }, {
                    Logger.error(it.toString())
                }))

        disposables.add(searchBottomSheetVm.storeGuideSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each emission creates and shows a new StoreGuideDialog listing the stores;
                    // it cannot be closed by touching outside.
                    val storeGuideDialog = StoreGuideDialog(requireContext()).apply {
                        setCanceledOnTouchOutside(false)
                        setStoreList(it.spclOrdList)
                    }
                    storeGuideDialog.show()
                }, {
                    Logger.error(it.toString())
                }))

        disposables.add(searchBottomSheetVm.loadingSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // true shows the loading dialog. false closes it only if it is showing.
                    if(it)
                        loadingDialog.show()
                    else {
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                }, {
                    Logger.error(it.toString())
                }))

        disposables.add(searchBottomSheetVm.aiLoadingSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Same show and hide rule as loadingSubject, but for the AI progress dialog.
                    if(it)
                        progressDialog.show()
                    else {
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                    }
                }, {
                    Logger.error(it.toString())
                }))

        disposables.add(searchBottomSheetVm.emptySubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The cast throws if the value is not a SearchInfo. The animation then moves
                    // the tapped item into the input before the search runs.
                    animateSearchItemToInput(it as SearchInfo)
                }, {
                    Logger.error(it.toString())
                }))

        disposables.add(searchBottomSheetVm.aiSearchListSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each emission rebuilds the AI example list.
                    showAiRecommendations(it)
                }, {
                    Logger.error(it.toString())
                }))

        disposables.add(searchBottomSheetVm.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The three parts of the triple are passed straight to the error dialog
                    // helper, shown on the host activity.
                    ErrorDialogHelper.showErrorDialog(requireActivity(), it.first, it.second, it.third)
                }, {
                    Logger.error(it.toString())
                }))
    }

    private fun openLinkInWebView(urlEvent: UrlEvent) {
        // With no context, nothing starts and dismissOnStop stays unchanged. The request code is
        // 1001 for mode -1 and 1003 for any other mode, and the result goes to the host activity.
        context?.let {
            val intent = Intent(it, SubWebActivity::class.java).apply {
                putExtra("linkUrl", urlEvent.url)
            }
            if (urlEvent.mode == -1) {
                requireActivity().startActivityForResult(intent, 1001)
            } else {
                requireActivity().startActivityForResult(intent, 1003)
            }
            dismissOnStop = true
        }
    }

    private fun showAiSearchResult(aiSearchList: AiSearchList, searchInfo: SearchInfo) {
        // Attaches the AI results to the SearchInfo, launches it, and marks the sheet to close on
        // stop.
        searchInfo.run {
            this.aiSearchList = aiSearchList
            launch(context)
        }
        dismissOnStop = true
    }

    private fun showSearchResult(searchResultList: SearchResultList, searchInfo: SearchInfo) {
        // When there is no data, nothing happens here and the sheet stays open. Otherwise the
        // keyword is saved and either the collection's web view opens or the SearchInfo launches
        // with the results attached.
        if(searchResultList.isHaveData) {
            searchBottomSheetVm.saveKeyword(searchInfo.keyWord.orEmpty())
            if (searchResultList.collectionNameIsUrl()) {
                val context = requireContext()
                searchResultList.goWebViewActivity(context)
            } else {
                // The cache event is sent only when AppConstants.isCacheEnabled is true.
                if(AppConstants.isCacheEnabled)
                    SharedInstance.getInstance().sendEvent("search.json API")
                searchInfo.run {
                    collectionName = searchResultList.collectionName
                    this.searchResult = searchResultList
                    launch(context)
                }
            }
            dismissOnStop = true
        }
    }

    private fun showMessageDialog(message: String, clear: Boolean) {
        // The dialog has one confirm button with no action. When clear is true, the keyword input
        // is emptied as soon as the dialog is shown.
        context?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            builder.setMessage(message)
                    .setPositiveButton(getString(R.string.confirm), null)
            val dialog: AlertDialog = builder.create()
            dialog.show()
            if (clear) {
                requireBinding().searchInput.setText("")
            }
        }
    }

    private fun animateSearchItemToInput(item: SearchInfo) {
        // Sets searchEnabled to true so the keyword TextWatcher ignores changes until
        // onAnimationEnd resets it. The offsets depend on whether the AI header is shown. Example:
        // with the header visible at density 1, an item at window (200, 600) starts at (167, 485).
        searchBottomSheetVm.searchEnabled = true
        val fpoint = getWindowLocation(item.view!!)
        val tpoint = getWindowLocation(requireBinding().searchInput)
        val fixFromX = if(requireBinding().headerBinding.root.isVisible) dpToPxTruncated(-33) else dpToPxTruncated(-63)
        val fixFromY = if(requireBinding().headerBinding.root.isVisible) dpToPxTruncated(-115) else dpToPxTruncated(-65)
        val fixToX = if(requireBinding().headerBinding.root.isVisible) dpToPxTruncated(-40) else dpToPxTruncated(-66)
        val fixToY = if(requireBinding().headerBinding.root.isVisible) dpToPxTruncated(-85) else dpToPxTruncated(-40)
        Logger.debug("pint y = " + fpoint.y + " :: fixFromY = " + fixFromY)
        val anim =  TranslateAnimation(
                (fpoint.x + fixFromX).toFloat(),
                (tpoint.x + fixToX).toFloat(),
                (fpoint.y + fixFromY).toFloat(),
                (tpoint.y + fixToY).toFloat())
        anim.duration = 300
        anim.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hides the moving label, writes the keyword while the watcher is muted, and runs
                // the item. searchEnabled is turned back off last.
                requireBinding().topLayout.visibility = View.GONE
                requireBinding().searchInput.setText(item.keyWord)
                applySearchItem(item)
                searchBottomSheetVm.searchEnabled = false
            }

            override fun onAnimationStart(animation: Animation) {
            }

        })
        // The label shows the keyword and is made visible before the 300 ms animation starts.
        requireBinding().title.text = item.keyWord
        requireBinding().topLayout.visibility = View.VISIBLE
        requireBinding().topLayout.startAnimation(anim)
    }

    private fun applySearchItem(item: SearchInfo) {
        val autoItem = item.autoItem
        // An auto-complete item handles its own click through the view model; otherwise the
        // keyword is submitted as a normal search, with null becoming "".
        if(autoItem != null) {
            autoItem.clickAutoItem(searchBottomSheetVm)
        } else {
            searchBottomSheetVm.submitSearch(item.keyWord.orEmpty())
        }
    }

    private fun focusSearchInput() {
        // Posted so it runs after layout. The text is written back unchanged and the cursor is put
        // at the end, so "abc" gives selection 3. Exceptions are ignored, and then the mode's
        // input takes focus.
        requireBinding().searchInput.post {
            val maxLength = requireBinding().searchInput.text.length
            if (maxLength > 0) {
                try {
                    val curLength = requireBinding().searchInput.text.length
                    requireBinding().searchInput.setText(requireBinding().searchInput.text.subSequence(0, curLength).toString())
                    requireBinding().searchInput.setSelection(curLength)
                } catch (e: Exception) {
                }
            }
            if(aiMode) {
                requireBinding().footerBinding.searchInput.requestFocus()
            } else {
                requireBinding().searchInput.requestFocus()
            }
        }

        val activeContainer = if (aiMode) {
            requireBinding().footerBinding.root
        } else {
            requireBinding().suggestionList
        }

        val targetView = if (aiMode) {
            requireBinding().footerBinding.searchInput
        } else {
            requireBinding().searchInput
        }

        // The keyboard is requested 300 ms later on the mode's active input.
        activeContainer.postDelayed({ showKeyboard(targetView) }, 300)
    }

    private fun showKeyboard(targetView: EditText) {
        (targetView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
            this.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
