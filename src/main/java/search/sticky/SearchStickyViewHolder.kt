package search.sticky

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import app.analytics2.AnalyticsEvent2
import app.binding.SearchBarBinding
import app.bundle.limitByteLength
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.LnbEventBus
import app.data.DataManager
import app.activitystack.ActivityLifecycleTracker
import app.res.ResourceIds3
import app.search.SearchKeywordHandler
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.common.util.KeyboardUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class SearchStickyViewHolder(private val binding: SearchBarBinding,
	private val viewModel: PanViewModel2): SectionViewHolder(binding) {

	val helper = SearchKeywordHandler()
	/**
	 * Identifies this holder; setSearchText writes it to o1 with each text update, and the log
	 * prints it.
	 */
	private var tag: String = hashCode().toString()

	init {
		initViews()
		// EVENT_BENEFIT uses limitByteLength instead, so the watcher's byte check skips that type.
		if (viewModel.Z1() == LnbTypes.EVENT_BENEFIT) {
			binding.searchText.limitByteLength {
				val alert = itemView.context.getString(ResourceIds3.benefitSearchLimitMessage)
				helper.showAlert(binding.searchText, alert, showAnchorView = false)
			}
		}
	}

	private val textWatcher = object: TextWatcher {
		override fun afterTextChanged(sequence: Editable?) {
			if (viewModel.Z1() != LnbTypes.EVENT_BENEFIT && helper.exceedsMaxBytes(sequence.toString())) {
				val alert = itemView.context.getString(ResourceIds3.searchMaxBytesMessage)
				helper.showAlert(binding.searchText, alert, showAnchorView = false)
				try {
					// Drops the last character, e.g. a 10-char over-limit text keeps 9 chars with
					// the cursor at 9. The setText re-enters this watcher, which trims again while
					// still over and otherwise publishes the shorter text.
					val endIndex = (sequence?.length ?: 1) - 1
					binding.searchText.setText(sequence.toString().substring(0, endIndex))
					binding.searchText.setSelection(endIndex)
				} catch (ex: java.lang.Exception) {
					Logger.e(ex.toString())
				}
				return
			}

			if (sequence != null && sequence.isNotEmpty()) {
				binding.clSearchBtnContainer.visibility = View.GONE
				binding.clSearchClearBtnContainer.visibility = View.VISIBLE
				binding.searchText.setTypeface(null, Typeface.BOLD)
			} else {
				binding.searchText.setTypeface(null, Typeface.NORMAL)
				binding.clSearchBtnContainer.visibility = View.VISIBLE
				binding.clSearchClearBtnContainer.visibility = View.GONE
			}
			setSearchText(sequence.toString())

			Logger.k("ViewHolderSearchSticky", "---- afterTextChanged() hashCode : ${tag} text : ${binding.searchText.text}")
		}
		override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
			// not impl
		}
		override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
			// not impl
		}
	}

	fun bind() {
		val banner = DataManager.bannerEvent

		banner?.fvrSrchwInfo?.let { fvrSrchwInfo ->
			if (fvrSrchwInfo.srchw.isNotEmpty()) {
				binding.searchText.hint = fvrSrchwInfo.srchw
			}
		}

		binding.searchText.setSingleClickListener {
			onSearchFieldClick()
		}

		// Detached while restoring n1() so the programmatic setText doesn't reach afterTextChanged
		// and echo the text back through setSearchText; re-adding it below also keeps repeated
		// bind() calls from stacking watchers.
		binding.searchText.removeTextChangedListener(textWatcher)
		// The text is replaced only when it differs, leaving a matching field and its cursor
		// untouched.
		if (viewModel.n1() != binding.searchText.text.toString()) {
			binding.searchText.setText(viewModel.n1())
			if (viewModel.n1().isNotEmpty()) {
				binding.clSearchBtnContainer.visibility = View.GONE
				binding.clSearchClearBtnContainer.visibility = View.VISIBLE
				binding.searchText.setTypeface(null, Typeface.BOLD)
			} else {
				binding.searchText.setTypeface(null, Typeface.NORMAL)
				binding.clSearchBtnContainer.visibility = View.VISIBLE
				binding.clSearchClearBtnContainer.visibility = View.GONE
			}
		}

		binding.searchText.addTextChangedListener(textWatcher)
		binding.searchText.onFocusChangeListener = FocusChangeListener()
		binding.clSearchClearBtnContainer.setSingleClickListener {
			binding.searchText.setText("")
			setSearchText("")
		}
		binding.clSearchBtnContainer.setSingleClickListener {
			KeyboardUtils.hideKeyboard(binding.dividerView)
			submitSearch()
		}
		binding.searchText.setOnEditorActionListener { view, i, event ->
			if (i == EditorInfo.IME_ACTION_SEARCH) {
				Logger.b("IME_ACTION_SEARCH")
				submitSearch()
			}
			// Returning false leaves the action unconsumed, so default IME handling still runs.
			false
		}
		binding.dividerView.setOnTouchListener({ view, event -> // 터치 시 키보드 감추기
			KeyboardUtils.hideKeyboard(view)
			// Not consuming the touch lets the divider handle it normally.
			false
		})
	}

	private fun submitSearch() {
		// trackSearch reads the field, so it must run before the text is cleared.
		trackSearch()
		helper.submitSearch(viewModel, binding.searchText, binding.searchText.text.toString().trim())
		// Clearing fires the watcher, which resets the view model's text to "" as well.
		binding.searchText.setText("")
	}

	private fun trackSearch() {
		val text = binding.searchText.text
		// An empty field logs the banner's srchw keyword instead, and nothing when that is missing
		// or empty.
		if (text.isEmpty()) {
			val banner = viewModel.g1().value as EventBaseModel?
			if (banner != null && banner.fvrSrchwInfo.srchw.isNotEmpty()) {
				AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_SEARCH,
					"MO_${viewModel.u()}_전체혜택",
					"혜택검색",
					banner.fvrSrchwInfo.srchw
				)
			}
		} else {
			AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_SEARCH,
				"MO_${viewModel.u()}_전체혜택",
				"혜택검색",
				binding.searchText.text.toString()
			)
		}
	}

	private fun initViews() {

	}

	private fun onSearchFieldClick() {
		LnbEventBus.benefitEvents.onNext(false)
		binding.searchText.requestFocus()

		val activity = ActivityLifecycleTracker.instance.resumedActivity
		activity?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {service->
			(service as? InputMethodManager)?.let {mgr ->
				mgr.showSoftInput(binding.searchText, InputMethodManager.SHOW_FORCED)
			}
		}

		if (binding.searchText.text.isNotEmpty()) {
			try {
				// Re-sets the same text and puts the cursor at the end, e.g. "abc" leaves it at 3.
				val position = binding.searchText.text.length
				binding.searchText.setText(binding.searchText.text.subSequence(0, position).toString())
				binding.searchText.setSelection(position)
			} catch (e: Exception) {
			}
		}
	}

	private fun setSearchText(text: String) {
		viewModel.g6(text)
		viewModel.o1().value = tag
	}

	class FocusChangeListener: View.OnFocusChangeListener {
		override fun onFocusChange(view: View, focusChange: Boolean) {
			if (focusChange) {
				LnbEventBus.benefitEvents.onNext(false)
			}
		}
	}
}
