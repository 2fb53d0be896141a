/*
 * Shows a WebView held by PrdDetailDataManager inside this holder's container and keeps it in step
 * with the selected package product. bindData moves the shared WebView into the container. When
 * the changePkgPrdInfo payload arrives, it runs a JavaScript call. It then posts a PrdInfoEvent
 * with the product and brand numbers. The bound flag is set here and cleared in unbind, so a
 * rebind without payloads does nothing until unbind runs.
 */
package productdetail.info

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import binding.DetailInfoBinding
import org.greenrobot.eventbus.EventBus
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import event.PrdInfoEvent
import app.listener.OptionChangeListener
import app.productholder.BindingAnimHolder

class DetailInfoWebViewHolder(private val binding: DetailInfoBinding) : BindingAnimHolder(binding), OptionChangeListener {

    override fun bindData(prdDetailDataManager: PrdDetailDataManager, payloads: List<*>) {
        // An already bound holder with no payloads returns early, so the WebView is not moved
        // again and no event is posted twice.
        if (bound && payloads.isEmpty()) return
        bound = true

        val detailInfoGdncWebView = prdDetailDataManager.detailInfoGdncWebView
        if (detailInfoGdncWebView != null) {
            attachWebView(detailInfoGdncWebView)
        }

        val isChanged = payloads.contains("changePkgPrdInfo")
        if (isChanged) {
            Logger.d("LDF_INFO", "payloads: $payloads", true)
            detailInfoGdncWebView?.run {
                // With cmpsPrdNo 12345 this builds javascript:changePkgPrdInfo('12345'), so the
                // page function receives the number as a quoted string.
                val javascript = "javascript:changePkgPrdInfo('" + prdDetailDataManager.cmpsPrdNo + "')"
                evaluateJavascript(javascript, null)
            }
        }

        val prdNo = prdDetailDataManager.prdDetail?.prd?.prdNo
        val brndNo = prdDetailDataManager.prdDetail?.prd?.brndNo
        // Posted on every bind that passes the guard, even when prdNo or brndNo is null.
        EventBus.getDefault().post(PrdInfoEvent(prdNo, brndNo))
    }

    override fun unbind() {
        bound = false
    }

    private fun attachWebView(webView: WebView) {
        // A View can have only one parent, and addView throws while the WebView is still attached
        // elsewhere, so it is detached from its previous container first.
        if (webView.parent != null) {
            (webView.parent as ViewGroup).removeView(webView)
        }
        binding.webContainer.addView(webView, MATCH_PARENT, WRAP_CONTENT)
    }

    companion object Factory {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            return DetailInfoWebViewHolder(
                DetailInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
