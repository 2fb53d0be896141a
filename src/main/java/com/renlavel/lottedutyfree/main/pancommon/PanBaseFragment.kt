/*
 * A base fragment that builds its view from an injected inflate function, keeps the resulting
 * binding only while the view exists, and offers helpers for subclasses. onCreateView stores the
 * binding and onDestroyView clears it, so requireBinding is valid only between those two calls.
 * The scroll helpers turn RecyclerView or WebView scroll callbacks into events on the LnbEventBus:
 * direction changes past a small threshold, reaching the bottom, category deltas once the bus is
 * ready, and whether the list is at the top. A separate helper refreshes or resets a section
 * holder's popup info as its row attaches to or leaves the window.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import app.bundle.updateOverScrollMode
import app.common.base.SectionViewHolder
import app.config.LnbEventBus
import app.fragment.BaseFragment
import app.function.TriFunction
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import kotlin.math.abs

/**
 * inflate is called once per view creation with a null-or-container parent and false for
 * attaching.
 */
abstract class PanBaseFragment(private val inflate: TriFunction<LayoutInflater, ViewGroup?, Boolean, ViewBinding>) :
    BaseFragment() {

    var isPageVisible = false

    var loading = false

    /**
     * Holds the current view's binding; null before onCreateView and after onDestroyView.
     */
    open var binding: ViewBinding? = null

    /**
     * Throws a NullPointerException if used outside the view's lifetime.
     */
    fun requireBinding(): ViewBinding = binding!!

    open fun showAlert(message: String) {
        // An empty message falls back to the default error text, so the dialog never shows blank.
        val errorMessage = message.ifEmpty {
            getString(ResourceIds3.defaultErrorMessage)
        }
        AlertDialog.Builder(context).apply {
            setMessage(errorMessage)
            setPositiveButton(getString(ResourceIds3.confirmButton)) { dialog, which ->
                onPositiveClick(dialog, which)
            }
        }.show()
    }

    /**
     * Does nothing; the positive button still closes the dialog as AlertDialog buttons do by
     * default.
     */
    private fun onPositiveClick(dialog: DialogInterface, which: Int) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the fragment machinery, which adds the
        // returned view itself.
        binding = inflate.invoke(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    protected fun disableChangeAnimations(recyclerView: RecyclerView) {
        val animator = recyclerView.itemAnimator
        //상품 revert animation 제거
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
    }

    protected fun attachAttachListenerForLnb(recyclerView: RecyclerView, type: LnbTypes?) {
        // Only HOME and SALE tabs get the listener; other or null types leave the list untouched.
        if (type == LnbTypes.HOME || type == LnbTypes.SALE) {
            recyclerView.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    (recyclerView.getChildViewHolder(view) as? SectionViewHolder)?.also { holder ->
                        holder.popupInfo?.let {
                            // A row coming on screen refreshes its popup info, and a row leaving
                            // resets it below.
                            it.refresh()
                        }
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    (recyclerView.getChildViewHolder(view) as? SectionViewHolder)?.also { holder ->
                        holder.popupInfo?.let {
                            it.reset()
                        }
                    }
                }

            })
        }
    }

    protected fun setRecyclerViewScrollListener(
        recyclerView: RecyclerView,
        lnbType: LnbTypes,
        viewModel: PanBaseViewModel?,
        action: (() -> Unit)? = null
    ) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // True means the list can still scroll down. Moves above 5 pixels emit a benefit
                // event: dy = -8 sends true (scrolling up), dy = 12 sends false, and dy = 3 sends
                // nothing.
                if (recyclerView.canScrollVertically(1)) {
                    if (abs(dy) > 5) {
                        LnbEventBus.getBenefitEvents().onNext(dy < 0)
                    }
                } else {
                    // At the bottom edge shopEvents fires on every scroll callback, and no benefit
                    // event is sent.
                    LnbEventBus.getShopEvents().onNext(true)
                }
                LnbEventBus.apply {
                    if (getLnbReadyFlag()) {
                        // Raw dy is forwarded only after the LNB ready flag is set.
                        getCategoryEvents().onNext(dy)
                    }
                    // Pager flag is true only when the list sits at its very top.
                    setPagerFlag(!recyclerView.canScrollVertically(-1))

                }

                action?.invoke()

                recyclerView.updateOverScrollMode()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Forwards every scroll state change, such as idle or dragging, to the brand
                // stream.
                LnbEventBus.getBrandEvents().onNext(newState)
            }
        })
    }

    protected fun setWebViewScrollListener(
        webView: WebView,
        lnbType: LnbTypes,
        viewModel: PanBaseViewModel?,
        action: (() -> Unit)? = null
    ) {
        // Each WebView scroll change goes to onWebViewScrolled with its old and new offsets.
        webView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            this.onWebViewScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun onWebViewScrolled(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The vertical delta stands in for dy: scrollY 300 from 290 gives 10, so benefit gets
        // false. Unlike the RecyclerView path, the benefit event also fires at the bottom edge.
        val delta = scrollY - oldScrollY
        if (abs(delta) > 5) {
            LnbEventBus.getBenefitEvents().onNext(delta < 0)
        }
        // At the bottom edge shopEvents fires on every callback.
        if (!view.canScrollVertically(1)) {
            LnbEventBus.getShopEvents().onNext(true)
        }

        LnbEventBus.apply {
            if (getLnbReadyFlag()) {
                getCategoryEvents().onNext(delta)
            }
            setPagerFlag(!view.canScrollVertically(-1))
        }
    }
}
