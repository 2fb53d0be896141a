/*
 * Drives a sticky search-bar row by mirroring the field's text into the shared view model and
 * showing either the clear or the submit frame, with bold text while the field is non-empty. Input
 * is capped by byte length, with an alert. bind must run after construction to attach the
 * listeners. Submitting logs an analytics event, passes the trimmed text to the keyword handler,
 * and then empties the field.
 */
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
	 * This is the instance's hash code as text; setSearchText writes it to stickySearchTag next to
	 * the text, marking this holder as the last writer.
	 */
	private var tag: String = hashCode().toString()

	init {
		initViews()
		// For EVENT_BENEFIT, limitByteLength enforces the cap with its own message, and the
		// watcher skips its trimming branch for that type, so one limit applies per type.
		if (viewModel.lnbTypes == LnbTypes.EVENT_BENEFIT) {
			binding.searchInput.limitByteLength {
				val alert = itemView.context.getString(ResourceIds3.benefitSearchLimitMessage)
				helper.showAlert(binding.searchInput, alert, forceClear = false)
			}
		}
	}

	private val textWatcher = object: TextWatcher {
		override fun afterTextChanged(sequence: Editable?) {
			// The loop removes one character per pass, so pasting twelve characters under a limit
			// that admits ten takes two passes and keeps the first ten.
			if (viewModel.lnbTypes != LnbTypes.EVENT_BENEFIT && helper.exceedsMaxBytes(sequence.toString())) {
				val alert = itemView.context.getString(ResourceIds3.searchMaxBytesMessage)
				helper.showAlert(binding.searchInput, alert, forceClear = false)
				try {
					// Drops trailing characters until the text fits, with the cursor at the end.
					// The setText re-enters this watcher, which publishes the shorter text.
					var trimmed = sequence.toString()
					while (trimmed.isNotEmpty() && helper.exceedsMaxBytes(trimmed)) {
						trimmed = trimmed.dropLast(1)
					}
					binding.searchInput.setText(trimmed)
					binding.searchInput.setSelection(trimmed.length)
				} catch (ex: java.lang.Exception) {
					Logger.e(ex.toString())
				}
				// Returning here leaves the frame and typeface update to the nested call made by
				// setText.
				return
			}

			// When there is text, frameStart (whose click clears the field) is shown and frameEnd
			// (whose click submits) is hidden. Empty text reverses both and restores the normal
			// typeface.
			if (sequence != null && sequence.isNotEmpty()) {
				binding.frameEnd.visibility = View.GONE
				binding.frameStart.visibility = View.VISIBLE
				binding.searchInput.setTypeface(null, Typeface.BOLD)
			} else {
				binding.searchInput.setTypeface(null, Typeface.NORMAL)
				binding.frameEnd.visibility = View.VISIBLE
				binding.frameStart.visibility = View.GONE
			}
			setSearchText(sequence.toString())

			Logger.k("ViewHolderSearchSticky", "---- afterTextChanged() hashCode : ${tag} text : ${binding.searchInput.text}")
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
				binding.searchInput.hint = fvrSrchwInfo.srchw
			}
		}

		binding.searchInput.setSingleClickListener {
			onSearchFieldClick()
		}

		// The watcher is detached so that restoring the saved text does not publish back through
		// afterTextChanged, and removing it first keeps a rebind from attaching it twice.
		binding.searchInput.removeTextChangedListener(textWatcher)
		// The text is reset only when it differs, so an unchanged field keeps its cursor. The
		// visibility update is repeated here because the watcher is detached.
		if (viewModel.stickySearchText != binding.searchInput.text.toString()) {
			binding.searchInput.setText(viewModel.stickySearchText)
			if (viewModel.stickySearchText.isNotEmpty()) {
				binding.frameEnd.visibility = View.GONE
				binding.frameStart.visibility = View.VISIBLE
				binding.searchInput.setTypeface(null, Typeface.BOLD)
			} else {
				binding.searchInput.setTypeface(null, Typeface.NORMAL)
				binding.frameEnd.visibility = View.VISIBLE
				binding.frameStart.visibility = View.GONE
			}
		}

		binding.searchInput.addTextChangedListener(textWatcher)
		binding.searchInput.onFocusChangeListener = FocusChangeListener()
		binding.frameStart.setSingleClickListener {
			// The watcher is attached at this point, so setText already publishes the empty text,
			// and setSearchText stores it again directly.
			binding.searchInput.setText("")
			setSearchText("")
		}
		binding.frameEnd.setSingleClickListener {
			KeyboardUtils.hideKeyboard(binding.dividerView)
			submitSearch()
		}
		binding.searchInput.setOnEditorActionListener { view, i, event ->
			if (i == EditorInfo.IME_ACTION_SEARCH) {
				Logger.b("IME_ACTION_SEARCH")
				submitSearch()
			}
			// Returning false leaves the event unconsumed, so the editor's default handling still
			// runs.
			false
		}
		binding.dividerView.setOnTouchListener({ view, event -> // 터치 시 키보드 감추기
			KeyboardUtils.hideKeyboard(view)
			// Returning false leaves the touch unconsumed after the keyboard is hidden.
			false
		})
	}

	private fun submitSearch() {
		trackSearch()
		helper.submitSearch(viewModel, binding.searchInput, binding.searchInput.text.toString().trim())
		// Clearing the field fires the watcher, which stores empty text in the view model.
		binding.searchInput.setText("")
	}

	private fun trackSearch() {
		val text = binding.searchInput.text
		// When the field is empty, the event data's keyword is logged instead, and only if that
		// keyword is non-empty. The hint in bind comes from DataManager rather than from the view
		// model.
		if (text.isEmpty()) {
			val banner = viewModel.getEventBaseData().value
			if (banner != null && banner.fvrSrchwInfo.srchw.isNotEmpty()) {
				AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_SEARCH,
					"MO_${viewModel.koreanMenuName}_전체혜택",
					"혜택검색",
					banner.fvrSrchwInfo.srchw
				)
			}
		} else {
			AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_SEARCH,
				"MO_${viewModel.koreanMenuName}_전체혜택",
				"혜택검색",
				binding.searchInput.text.toString()
			)
		}
	}

	private fun initViews() {

	}

	private fun onSearchFieldClick() {
		LnbEventBus.getBenefitEvents().onNext(false)
		binding.searchInput.requestFocus()

		// The keyboard is requested through the resumed activity. If no activity is resumed or the
		// service is not an InputMethodManager, nothing is shown.
		val activity = ActivityLifecycleTracker.getInstance().resumedActivity
		activity?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {service->
			(service as? InputMethodManager)?.let {mgr ->
				mgr.showSoftInput(binding.searchInput, InputMethodManager.SHOW_FORCED)
			}
		}

		// The text is rewritten unchanged and the cursor is moved to its end. This also fires the
		// watcher, and any exception is ignored.
		if (binding.searchInput.text.isNotEmpty()) {
			try {
				val position = binding.searchInput.text.length
				binding.searchInput.setText(binding.searchInput.text.subSequence(0, position).toString())
				binding.searchInput.setSelection(position)
			} catch (e: Exception) {
			}
		}
	}

	private fun setSearchText(text: String) {
		viewModel.stickySearchText = text
		viewModel.stickySearchTag.value = tag
	}

	/**
	 * Gaining focus emits false on the benefit events stream, the same signal a click on the field
	 * sends.
	 */
	class FocusChangeListener: View.OnFocusChangeListener {
		override fun onFocusChange(view: View, focusChange: Boolean) {
			if (focusChange) {
				LnbEventBus.getBenefitEvents().onNext(false)
			}
		}
	}
}
