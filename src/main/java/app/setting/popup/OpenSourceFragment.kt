/*
 * Shows HTML text from the activity-scoped SettingViewModel in a WebView inside a bottom sheet.
 * When the view is created, it renders any value already cached in prdInfoUseGdncLive or asks the
 * view model to fetch one. It then observes the LiveData so later values re-render the page. On
 * teardown it detaches the observer and dismantles the WebView before the base class destroys the
 * view.
 */
package app.setting.popup

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.bundle.setSingleClickListener
import app.binding.FragmentBottomPopOpenSourceBinding
import com.renlavel.lottedutyfree.setting.SettingViewModel

class OpenSourceFragment : BindingSheetFragment<FragmentBottomPopOpenSourceBinding>(FragmentBottomPopOpenSourceBinding::inflate) {

    /**
     * activityViewModels ties the view model to the host activity, so fetched HTML outlives this
     * sheet and is found cached when it reopens.
     */
    private val viewModel: SettingViewModel by activityViewModels()

    /**
     * Kept as one stored instance so the exact reference given to observe can be passed to
     * removeObserver later.
     */
    private val observer = Observer<String> { html ->
        loadHtml(html)
    }

    companion object {
        fun newInstance() = OpenSourceFragment()
    }

    private fun loadHtml(html: String) {
        // An empty string is ignored, so a blank value leaves whatever page is already shown
        // instead of clearing it.
        html.takeIf { it.isNotEmpty() }?.let {
            // The base URL and history URL are both null, and the text is decoded as UTF-8 HTML.
            // If settingView is null, nothing is loaded.
            binding.settingView?.loadDataWithBaseURL(null, it, "text/html; charset=utf-8", "UTF-8", null)
        }
    }

    private fun setupBackClick() {
        binding.layoutTopViewBackContainer.setSingleClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackClick()

        // Show cached content right away, otherwise request it
        viewModel.prdInfoUseGdncLive.value?.let { html ->
            observer.onChanged(html)
        } ?: viewModel.requestUseInfo()

        viewModel.prdInfoUseGdncLive.observe(viewLifecycleOwner, observer)
    }

    override fun onDestroyView() {
        // Detaching first stops a late value from reaching loadHtml while the WebView below is
        // being destroyed.
        viewModel.prdInfoUseGdncLive.removeObserver(observer)

        // Stops loading, swaps in a plain client, drops the chrome client, clears history and
        // child views, then destroys it, all before super.onDestroyView runs.
        binding.settingView?.apply {
            stopLoading()
            webViewClient = WebViewClient()
            setWebChromeClient(null)
            clearHistory()
            removeAllViews()
            destroy()
        }

        super.onDestroyView()
    }
}
