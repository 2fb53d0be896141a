/*
 * Base view model for side-menu screens. It holds scroll states, a title, the menu type, an Rx
 * subject and a one-shot LiveData for clicks. Product clicks reach liveData only when their type
 * is the click-event type. Rx subscriptions added to disposables are cleared with the view model.
 * savedParcelable lives in the companion and is shared by every instance; clearSavedParcelable
 * resets it together with BaseActivity's pending-reset flag.
 */
package app.lnb

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import app.display.click.ClickItem
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.common.util.SingleEventLiveData
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ui.product.ProductClickListener

open class LnbViewModel : ViewModel(), ProductClickListener {

    companion object {
        var savedParcelable: Parcelable? = null
    }

    var scrollState: Parcelable? = null
    var fallbackScrollState: Parcelable? = null

    protected val disposables = CompositeDisposable()
    var menuTitle = ""
    var lnbType = LnbTypes.ELSE
        /**
         * Only updateLnbType changes it, and subclasses may override that method.
         */
        private set
    val eventSubject = PublishSubject.create<Any?>()
    open val liveData = SingleEventLiveData<ClickItem>()
    override fun onProductClick(data: ClickItem) {
        if (data.type == ClickItem.getClickEventType()) {
            liveData.value = data
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun isLoggedIn(): Boolean {
        val session: LoginSession? =
            LotteApplication.getInstance().loginSession
        // False when there is no session.
        return (session != null) && session.isLogin
    }

    fun clearSavedParcelable() {
        BaseActivity.pendingReset = false
        savedParcelable = null
    }

    open fun updateLnbType(type: LnbTypes) {
        lnbType = type
    }
}
