package com.renlavel.lottedutyfree.productdetail.offline

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import banner.BannerClickListener
import basket.BasketCountPresenter
import cart.request.ProductCartHandler
import com.jay.widget.StickyHeadersLinearLayoutManager
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionView
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController
import app.binding.ProductDetailBinding7
import app.config.LnbEventBus
import dialogs.MessageDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import data.json.OptionLayer
import productdetail.adapter.ProductDetailAdapter
import app.res.ResourceIds
import review.ReviewManager
import app.filter.model.ProductSection
import viewmodel.ProductDetailOffViewModel

class ProductDetailOffActivity : LoginRefreshBaseActivity(),
    OptionView.ItemSelectListener,
    BasketCountPresenter.CountListener,
    BannerClickListener,
    LocationServiceController.LocationResultListener,
    View.OnClickListener {

    private lateinit var binding: ProductDetailBinding7
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var productDetailOffVm: ProductDetailOffViewModel

    private var adapter: ProductDetailAdapter? = null

    private var adapter2: ProductCartHandler? = null
    private var reviewManager: ReviewManager? = null
    private var brandName: String? = null
    private var popupController: OptionLayer? = null

    private var optionHelper: OptionView? = null
    private var prdTypeCode: String? = null

    private var optionController: ProductOptionController? = null

    private val pendingRunnable = Runnable {}

    /**
     * Closes the option layer when a touch falls outside [view] and refreshes the adapter.
     */
    private fun onOptionLayerOutsideTouch(view: View, v: View, event: MotionEvent): Boolean {
        val layerLocation = IntArray(2)
        binding.popupLayer.getLocationInWindow(layerLocation)
        val viewLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        // position of the view relative to the layer
        viewLocation[1] -= layerLocation[1]
        val left = viewLocation[0]
        if (!Rect(left, viewLocation[1], view.width + left, viewLocation[1] + view.height)
                .contains(event.x.toInt(), event.y.toInt())
        ) {
            // Teardown order: hide the view, drop the popup data, empty both containers, then
            // detach this listener so later touches no longer reach it.
            view.visibility = View.GONE
            popupController!!.setData(null)
            binding.bottomContainer.removeAllViews()
            binding.popupLayer.removeAllViews()
            binding.popupLayer.setOnTouchListener(null)
            // Only this handler refreshes the option item; the other close paths leave the adapter
            // as it is.
            adapter!!.refreshOptionItem()
        }
        // Returns true for every touch, inside or outside, so the layer consumes all touches while
        // this listener is attached.
        return true
    }

    private fun setUpRecyclerView() {
        layoutManager = StickyHeadersLinearLayoutManager<ProductDetailAdapter>(this)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // The data manager receives the same layout manager instance as the list;
        // productDetailOffVm must already be initialised or this throws.
        productDetailOffVm.dataManager!!.setLayoutManager(layoutManager)
    }

    /**
     * Closes the layer when a touch falls outside [view]; the touch is not consumed.
     */
    private fun onLayerOutsideTouch(view: View, v: View, event: MotionEvent): Boolean {
        val layerLocation = IntArray(2)
        binding.popupLayer!!.getLocationInWindow(layerLocation)
        val viewLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        // position of the view relative to the layer
        viewLocation[1] -= layerLocation[1]
        val left = viewLocation[0]
        if (!Rect(left, viewLocation[1], view.width + left, viewLocation[1] + view.height)
                .contains(event.x.toInt(), event.y.toInt())
        ) {
            view.visibility = View.GONE
            popupController!!.setData(null)
            binding.bottomContainer!!.removeAllViews()
            binding.popupLayer!!.removeAllViews()
            binding.popupLayer!!.setOnTouchListener(null)
        }
        // Returns false so the touch still reaches the views under the layer.
        return false
    }

    private fun observeViewModel() {
        // Every subscription is added to compositeDisposable so disposing it ends them all; an
        // error is only printed and ends that one stream.
        compositeDisposable.add(productDetailOffVm.loadingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isLoading ->
                if (isLoading) {
                    // A true value refreshes the screen and a false value shows the loading bar.
                    refreshScreen()
                } else {
                    showLoadingBar()
                }
            }, { throwable -> throwable.printStackTrace() })
        )

        compositeDisposable.add(productDetailOffVm.dataLoadedSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ runPendingPrd() }, { throwable -> throwable.printStackTrace() })
        )

        // The first value is the dialog type; the three detail fields come from the second value
        // in order.
        compositeDisposable.add(productDetailOffVm.errorSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                ErrorDialogHelper.showPageDialog(
                    this@ProductDetailOffActivity,
                    pair.first,
                    pair.second.first,
                    pair.second.second,
                    pair.second.third
                )
            }, { throwable -> throwable.printStackTrace() })
        )

        compositeDisposable.add(productDetailOffVm.interestSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ interested ->
                binding.actionBar.ivHeart.isSelected = interested
            }, { throwable -> throwable.printStackTrace() })
        )

        compositeDisposable.add(productDetailOffVm.headerSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ prdSection ->
                when (prdSection) {
                    ProductSection.PRD_REVIEW_HEADER.value -> {
                        adapter?.refreshReviewHeaderItem()
                    }
                    ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.value -> {
                        adapter?.refreshContentsItem()
                        adapter?.refreshRecommend()
                    }
                }
            }, { throwable -> throwable.printStackTrace() })
        )

        compositeDisposable.add(productDetailOffVm.stockSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ productIndex ->
                val potency = adapter!!.indexOfItem(productIndex)
                applySelection(potency)
            }, { throwable -> throwable.printStackTrace() })
        )

        compositeDisposable.add(productDetailOffVm.reserveSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ offShopInfoList -> showOffShopList(offShopInfoList)
            }, { throwable -> throwable.printStackTrace() })
        )

        // Any shop event marks the sale as checked; nothing here sets it back to false.
        compositeDisposable.add(LnbEventBus.shopLnbEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ productDetailOffVm.prdSaleChecked = true }, { throwable -> throwable.printStackTrace() })
        )

        compositeDisposable.add(productDetailOffVm.reserveDoneSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ done ->
                if (done) {
                    MessageDialog(
                        this@ProductDetailOffActivity,
                        5,
                        true
                    )
                        .show()
                }
            }, { throwable -> throwable.printStackTrace() })
        )
        compositeDisposable.add(productDetailOffVm.cartSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ s -> updateCartCount(s ?: "")
                refreshProduct()
            }, { throwable -> throwable.printStackTrace() })
        )

        compositeDisposable.add(productDetailOffVm.couponSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ param -> productDetailOffVm.reserveEbtqAlcohol(param)
            }, { throwable -> throwable.printStackTrace() })
        )

    }

    /**
     * Hides [view] and clears the option layer.
     */
    private fun onLayerCloseClick(view: View, v: View) {
        view.visibility = View.GONE
        popupController!!.setData(null)
        binding.bottomContainer!!.removeAllViews()
        binding.popupLayer!!.removeAllViews()
        // Same teardown as the outside-touch handlers, without refreshing the adapter.
        binding.popupLayer!!.setOnTouchListener(null)
    }

    companion object {
        @JvmStatic
        private fun clickMoreButton(view: View, v: View) {
            // Forwards the click to the btnMore child of view, so that button's own listener does
            // the work.
            view.findViewById<View>(ResourceIds.btnMore).performClick()
        }
    }
}
