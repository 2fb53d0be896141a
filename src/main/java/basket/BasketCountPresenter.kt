/*
 * Asks the service for the basket count and reports it to a single optional CountListener.
 * fetchBasketCount builds a DataFetcher around the service call, registers it with the activity
 * through execute, and then starts the request. A response notifies the listener and publishes the
 * count on the LnbEventBus pager-reset stream, while an error notifies 0 only. With no service,
 * nothing is requested or notified.
 */
package basket

import app.config.LnbEventBus
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import retrofit2.Call
import retrofit2.Response

abstract class BasketCountPresenter(
    private var view: BaseActivity?,
    private var service: LDFService?
) {

    interface CountListener {
        fun onCountChanged(count: Int)
    }

    private var listener: CountListener? = null

    protected fun execute(fetcher: DataFetcher<*>?) {
        fetcher?.let { this.view?.trackFetcher(it) }
    }

    protected fun getService(): LDFService? {
        return service
    }

    fun notifyCount(count: Int) {
        listener?.onCountChanged(count)
    }

    fun fetchBasketCount() {
        // Without an activity, both codes fall back to empty strings, which are still sent
        // upper-cased.
        val countryCode = view?.countryCode ?: ""
        val languageCode = view?.languageCode ?: ""
        val fetcher = service?.getBasketCnt(
            countryCode.uppercase(),
            languageCode.uppercase()
        )
            ?.let { DataFetcher(it, object : DefaultCallback<Int>() {
                override fun onResponse(count: Int) {
                    handleCount(count)
                }

                override fun onError(call: Call<Int>, response: Response<Int>?, t: Throwable) {
                    notifyCount(0)
                }

                fun handleCount(count: Int) {
                    notifyCount(count)
                    LnbEventBus.getPagerResetState().onNext(count)
                }
            }, view) }

        // The fetcher is handed to the activity before request() starts it.
        fetcher?.let {
            execute(it)
            it.request()
        }
    }

    fun setListener(listener: CountListener?) {
        this.listener = listener
    }

    protected fun setService(service: LDFService?) {
        this.service = service
    }

    fun updateMenuTitle(title: String?) {
        // Shows the title as an alert on the activity, and does nothing when no activity is set.
        this.view?.showAlert(title)
    }
}
