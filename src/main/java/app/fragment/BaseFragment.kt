package app.fragment

import androidx.fragment.app.Fragment
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the app's own fragments (the main tabs' PanBaseFragment, the shop tab pager). Holds the
 * subscriptions that end with the fragment's view.
 */
abstract class BaseFragment : Fragment() {

    protected val disposables = CompositeDisposable()

    /** Large and extra-large screens count as tablets. */
    val isTablet: Boolean
        get() = context?.let { DeviceUtils.isTablet(it) } ?: false

    /** A fragment that holds a pager lets or stops its swiping here; others ignore it. */
    open fun setPagingEnabled(enabled: Boolean?) {}

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
