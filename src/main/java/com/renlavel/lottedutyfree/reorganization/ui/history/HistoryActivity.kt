/*
 * Shows the recently viewed list in a RecyclerView and connects it to a HistoryViewModel. onCreate
 * inflates the binding and creates the view model with the activity's disposables. It then builds
 * the adapter before subscribing to the view model's streams, and only after that requests the
 * first load. Every stream is observed on the main thread and drives the loading indicator, the
 * list, the count, dialogs or item selection, and errors are only logged. The action bar listener
 * and RecyclerScrollHelper share scroll events through a wrapper listener.
 */
package com.renlavel.lottedutyfree.reorganization.ui.history

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.ActivityHistoryBinding
import search.SearchAction
import com.renlavel.lottedutyfree.AnimRes
import com.renlavel.lottedutyfree.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.ActivityResults
import com.renlavel.lottedutyfree.common.TopFabLayout
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import app.analytics2.ViewScreen
import com.renlavel.lottedutyfree.util.ApiUtils
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import recycler.RecyclerScrollHelper
import java.util.Locale
import extensions.applyInsets
import ar.ArItem
import app.history.model.HistoryAdapter
import app.history.model.HistoryViewModel
import org.greenrobot.eventbus.ThreadMode
import searchholder.SearchActionHolder
import tracker.TrackerManager
import com.renlavel.lottedutyfree.corner.ActionBarScrollListener
import util.ViewUtils
import org.greenrobot.eventbus.Subscribe
import event.HiddenWebViewEvent

class HistoryActivity : LoginRefreshBaseActivity() {
	private lateinit var historyAdapter: HistoryAdapter
	/**
	 * Stays null when the layout has no topFabLayout, and then no scroll or fling delegation is
	 * set up.
	 */
	private var actionBarScrollListener: ActionBarScrollListener? = null
	private lateinit var binding: ActivityHistoryBinding
	private lateinit var historyVm: HistoryViewModel

	override fun finish() {
		super.finish()
		// Runs after super.finish so this pair of animations replaces the default exit transition.
		overridePendingTransition(AnimRes.finishEnter, AnimRes.finishExit)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityHistoryBinding.inflate(layoutInflater)
		setContentView(binding.getRoot())

		// Uses the same disposables container as the subscriptions added in subscribeViewModel.
		historyVm = HistoryViewModel(disposables, this)

		// This order matters because the subscription callbacks read historyAdapter, a lateinit
		// that throws if it is read before it is assigned.
		setupRecyclerAndBackButton()
		subscribeViewModel()
		setupActionBarAndFab()

		// Runs after the subscriptions so they are already attached when the load emits.
		historyVm.loadHistory(false)

		// Clears the pending flag only when it is set and the application is not completed.
		if (LotteApplication.getInstance().isPending() && !LotteApplication.getInstance().isCompleted()) {
			LotteApplication.getInstance().setPending(false)
		}
		val actionBarView = binding.actionBarView
		// Both codes are uppercased with the default locale before being shown, so "kr" and "ko"
		// appear as "KR" and "KO".
		actionBarView.setLocaleText(getCountryCode().uppercase(Locale.getDefault()), getLanguageCode().uppercase(Locale.getDefault()))
	}

    /**
     * EventBus delivers this on the main thread. It does nothing while the activity is finishing;
     * otherwise it stores the nativeStatus value and requests the login session with a loading
     * dialog, passing the result to onLoginSessionReceived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHiddenWebViewReady(b: HiddenWebViewEvent?) {
        // hidden web이 로딩완료 됨.

        if (!isFinishing) {
			AppUtils.putDeviceInfoString(applicationContext, "nativeStatus", "P01")
			val dialog = LoadingDialog.create(this)
			requestLoginSession(dialog) { t ->
				onLoginSessionReceived(t)
			}
        }
    }

    private fun onLoginSessionReceived(t: LoginSession) {
    }

    override fun onResume() {
        super.onResume()
		// The shared VIEW_HISTORY object is changed in place, and its screen name is rebuilt from
		// the current prefix on every resume.
		val w = ViewScreen.VIEW_HISTORY
		w.screenName = AnalyticsTracker.getScreenPrefix() + "최근본"
		w.screenClass = HistoryActivity::class.java.simpleName
		AnalyticsTracker.sendScreen(w)
    }

    override fun onStart() {
        super.onStart()
    }

	private fun setupRecyclerAndBackButton() {
		historyAdapter = HistoryAdapter(historyVm

		)

		binding.recyclerView.setAdapter(historyAdapter)

		ViewUtils.setOnClick(binding.clBackBtnContainer) { v: View? -> finish() }

        applyInsets(binding.clBackBtnContainer)
    }

	private fun setupActionBarAndFab() {
		actionBarScrollListener = binding.topFabLayout?.let { ActionBarScrollListener(binding.actionBarView, it) }
		val scrollDelegator = actionBarScrollListener?.getScrollDelegator()
		if (scrollDelegator != null) {
			binding.recyclerView.addOnScrollListener(createScrollWrapper(scrollDelegator))
		}
		// Receives null when there is no listener, so no fling handling is installed.
		binding.recyclerView.setOnFlingListener(actionBarScrollListener?.getFlingDelegator())
		binding.topFabLayout?.setFabMenuClickListener(
			object : TopFabLayout.FabMenuListener {
				override fun onClickAr(arItem: ArItem?) {
				}

				override fun onClickTop() {
					// Jumps straight to the first item without a smooth scroll.
					binding.recyclerView.scrollToPosition(0)
				}
			})
	}

	private fun createScrollWrapper(delegate: RecyclerView.OnScrollListener): RecyclerView.OnScrollListener {
		return ScrollListenerWrapper(delegate)
	}

	/**
	 * Forwards both callbacks to the wrapped listener, and onScrolled also calls
	 * RecyclerScrollHelper.update after the delegate has run.
	 */
	private class ScrollListenerWrapper(private val listener: RecyclerView.OnScrollListener) : RecyclerView.OnScrollListener() {
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			listener.onScrolled(recyclerView, dx, dy)

			RecyclerScrollHelper.update(recyclerView)
		}

		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			listener.onScrollStateChanged(recyclerView, newState)
		}
	}

	/**
	 * An error ends the stream that raised it and is only logged, so that stream stops updating
	 * the screen.
	 */
	private fun subscribeViewModel() {
		//loading
		disposables.add(historyVm
			.getLoading()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ aBoolean: Boolean -> if (aBoolean) showLoading() else hideLoading() },
				{ throwable: Throwable? -> AppLogger.d(throwable?.toString()) }
			)
		)

		//history list
		disposables.add(

			historyVm
			.getHistoryList()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
			{ arrayList ->
				historyAdapter.setItems(arrayList!!)
			},
			{ throwable: Throwable? -> AppLogger.d(throwable?.toString()) }
			)
		)

		//count
		disposables.add(
			historyVm
				.getTotalCount()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
			{ integer: Int? ->
				if (integer != 0) {
					// A count of zero clears the adapter's count, and any other count is passed on
					// to it.
					historyAdapter.setCount(integer!!)
				} else {
					historyAdapter.clearCount()
				}
			},
			{ throwable: Throwable? -> AppLogger.d(throwable?.toString()) }
				)
		)

		//삭제 다이얼로그
		disposables.add(
			historyVm
				.getClearDialogEvent()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
			{ aBoolean: Boolean? -> showClearHistoryDialog() },
			{ throwable: Throwable? -> AppLogger.d(throwable?.toString()) }
				)
		)

		//메시지 다이얼로그 표시
		disposables.add(
			historyVm
				.getMessageEvent()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
			{ integer: Int? -> showMessageDialog(integer!!) },
			{ throwable: Throwable? -> AppLogger.d(throwable?.toString()) }
				)
		)

		// Each selection event carries the chosen action and its holder as a pair, which is
		// unpacked for handleItemSelection.
		disposables.add(
			historyVm
				.getSelectionEvent()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
			{ pair: Pair<SearchAction, SearchActionHolder> ->
				handleItemSelection(
					pair.first,
					pair.second
				)
			},
			{ throwable: Throwable? -> AppLogger.d(throwable?.toString()) }
				)
		)
	}

	/**
	 * Only the confirm button asks the view model to delete, while cancel, back or an outside
	 * touch just closes the dialog.
	 */
	private fun showClearHistoryDialog() {
		AlertDialog.Builder(this)
			.setNegativeButton(StringRes.cancel) { dialog: DialogInterface, i: Int ->
				dialog.dismiss()
			}
			.setPositiveButton(StringRes.confirm) { dialog: DialogInterface?, i: Int ->
				historyVm.deleteHistory("", 0)
			}
			.setMessage(StringRes.clearHistoryConfirm)
			.setCancelable(true)
			.create()
			.show()
	}

	/**
	 * resId is a string resource id taken from the message stream.
	 */
	private fun showMessageDialog(resId: Int) {
		AlertDialog.Builder(this)
			.setNegativeButton(StringRes.close) { dialog: DialogInterface, i: Int ->
				dialog.dismiss()
			}
			.setMessage(resId)
			.setCancelable(true)
			.create()
			.show()
	}

	private fun handleItemSelection(action: SearchAction, holder: SearchActionHolder) {
		// Disabled actions are ignored before any state changes.
		if (!action.isEnabled()) return

		// The key is set before either branch, so both direct and indirect actions see it.
		ApiUtils.setKey(holder.getKey())

		// Direct actions open themselves. Otherwise the holder is given the target and the action
		// and then executed, with a tracker log written first when logging is enabled.
		if (action.isDirect()) {
			action.open(this)
		} else {
			//api 로깅
			if (ActivityResults.loggingEnabled) {
				TrackerManager.getInstance().log("search.json API")
			}

			holder.target = action.getTarget()
			holder.action = action
			holder.execute(this)
		}
	}
}
