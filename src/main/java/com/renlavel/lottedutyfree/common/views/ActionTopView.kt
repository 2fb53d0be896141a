/*
 * A top bar layout that reads a mode and an optional title from XML attributes, then shows and
 * wires only the child views that mode needs. The constructor inflates the binding, applies the
 * attributes and runs setLayout once, and nothing else assigns topMode, so the mode stays fixed
 * for the view's lifetime. In product-detail mode a cart count badge is filled from the repository
 * at setup and kept current by a subscription held from attach to detach. Taps finish the hosting
 * Activity, start home, or post URL events on the default EventBus.
 */
package com.renlavel.lottedutyfree.common.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.DefineUrl
import com.renlavel.lottedutyfree.common.define.Urls
import com.renlavel.lottedutyfree.common.util.UrlBuilder
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import db.CartCountRepository
import f9.ActionTopStyleable
import f9.Res
import io.reactivex.disposables.CompositeDisposable
import nb.ActionTopBinding
import org.greenrobot.eventbus.EventBus
import app.link.UrlEvent
import wa.setHoverEffect
import wa.setOnSingleClick

class ActionTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ActionTopBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays SUB when there are no attributes or no topMode attribute.
     */
    private var topMode = TopMode.SUB

    /**
     * Holds at most the cart count subscription. clear() rather than dispose() leaves it usable,
     * so a later re-attach can add a new subscription.
     */
    private val disposables = CompositeDisposable()

    /**
     * value is the integer carried by the XML attribute. getModeInt matches on value, not on
     * ordinal, although the two are equal for every entry here.
     */
    enum class TopMode(var value: Int) {
        TWODEPTH(0),
        THREEDEPTH(1),
        BRANDSHOP(2),
        PRODUCTDETAIL(3),
        MY(4),
        CART(5),
        SUB(6),
        ONEDEPTH(7),
        THREEDEPTH_NONEUNDERLINE(8),
        SUB_WITH_NO_BACK(9);

        companion object {
            // Unknown values fall back to SUB
            @JvmStatic
            fun getModeInt(value: Int): TopMode {
                // A linear scan over ten entries. For example, 3 returns PRODUCTDETAIL, and an
                // unmatched 42 ends the loop and returns SUB.
                for (item in values()) {
                    if (value == item.value) {
                        return item
                    }
                }
                return SUB
            }
        }
    }

    val title: TextView
        get() = binding.title

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        attrs?.let {
            context.theme.obtainStyledAttributes(it, ActionTopStyleable.ActionTopView, 0, 0).apply {
                if (hasValue(ActionTopStyleable.ActionTopView_topMode)) {
                    val mode =
                        getInt(ActionTopStyleable.ActionTopView_topMode, TopMode.SUB.ordinal)
                    // The default passed to getInt is SUB.ordinal, 6, which equals SUB.value, so a
                    // missing int also resolves to SUB.
                    topMode = TopMode.getModeInt(mode)
                }
                if (hasValue(ActionTopStyleable.ActionTopView_title)) {
                    getString(ActionTopStyleable.ActionTopView_title).apply { title.text = this }
                }
                // The TypedArray is released only after both reads, since it must not be read once
                // recycled.
                recycle()
            }
        }
        // Must follow the attribute parsing, because setLayout branches on topMode and
        // setProductDetailMode reads the title's neighbours.
        setLayout()
        setObserve()
        applyHoverEffect()
    }

    private fun applyHoverEffect() {
        binding.clCloseBtnContainer.setHoverEffect()
    }

    private fun setObserve() {
    }

    private fun setThreeDepthNoneUnderLine() {
    }

    private fun setTwoDepthMode() {
        binding.shareBtn.visibility = View.VISIBLE
        binding.clTopContainer.visibility = View.VISIBLE
        // The arguments are start, top, end and bottom, so the arrow drawable sits after the title
        // text.
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            Res.ic_title_arrow,
            0
        )
    }

    private fun setThreeDepthMode() {
        binding.clTopContainer.visibility = View.VISIBLE
    }

    private fun setBrandShopMode() {
        binding.clTopContainer.visibility = View.VISIBLE
        binding.ivBrandShop.visibility = View.VISIBLE
    }

    private fun setProductDetailMode() {
        binding.clTopContainer.visibility = View.VISIBLE

        binding.clSearchBtnContainer.visibility = View.VISIBLE
        binding.clCartBtnContainer.visibility = View.VISIBLE

        // The count is read at setup; later changes arrive through the subscription made on
        // attach. A null value leaves the badge as inflated.
        CartCountRepository.getCartCount().value?.let {
            setCartCount(it)
        }

        binding.clSearchBtnContainer.setOnSingleClick {
        }
        binding.clSearchBtnContainer.setHoverEffect()

        binding.clCartBtnContainer.setOnSingleClick {
            // Login state and the cart URL are read on each tap, not when the view is set up.
            val isLogin = LotteApplication.getInstance().isLogin
            // A cart URL built here reflects the context and state at tap time.
            val cartUrl = DefineUrl.getCartUrl(context)
            if (isLogin) {
                EventBus.getDefault()
                    .post(
                        UrlEvent(
                            cartUrl
                        )
                    )
            } else {
                // Not logged in: open the login page and go on to the cart afterwards
                EventBus.getDefault()
                    .post(
                        UrlEvent(
                            UrlBuilder.appendParam(
                                Urls.loginUrl(context),
                                "returnurl",
                                cartUrl
                            )
                        )
                    )
            }
        }
        binding.clCartBtnContainer.setHoverEffect()
    }

    private fun setMyMode() {
        binding.clTopContainer.visibility = View.VISIBLE
        binding.ivMy.visibility = View.VISIBLE
        binding.ivMyExtra.visibility = View.VISIBLE

    }

    private fun setCartMode() {
        binding.clTopContainer.visibility = View.VISIBLE
        binding.ivCart.visibility = View.VISIBLE
    }

    private fun setSubMode() {
        binding.clTopContainer.visibility = View.VISIBLE
        binding.clCloseBtnContainer.visibility = View.VISIBLE

        binding.clCloseBtnContainer.setOnSingleClick {
            // as? gives null when the context is not an Activity, for example a ContextWrapper,
            // and the tap then does nothing.
            with(context as? Activity) {
                this?.finish()
            }
        }
    }

    private fun setSubModeNoBack() {
        binding.clTopContainer.visibility = View.VISIBLE
        binding.clCloseBtnContainer.visibility = View.VISIBLE
        // This mode matches SUB except that the back container is hidden, which leaves close as
        // the only way out.
        binding.clBackBtnContainer.visibility = View.GONE

        binding.clCloseBtnContainer.setOnSingleClick {
            with(context as? Activity) {
                this?.finish()
            }
        }
    }

    private fun setOneDepthMode() {
        binding.clTopContainer.visibility = View.VISIBLE
        binding.shareBtn.visibility = View.VISIBLE
    }

    private fun setCartCount(it: Int) {
        // INVISIBLE keeps the badge's space in the layout. A count of 0 hides it with text "0",
        // and a count of 5 shows "5".
        binding.tvCartCount.visibility = if (it == 0) View.INVISIBLE else View.VISIBLE
        binding.tvCartCount.text = it.toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes only in the mode that shows the badge. Each attach adds one subscription and
        // detach clears it, so repeated attach and detach cycles don't stack handlers.
        if (topMode == TopMode.PRODUCTDETAIL) {
            disposables.add(CartCountRepository.getCartCount().subscribe { setCartCount(it) })
        }
    }

    override fun onDetachedFromWindow() {
        // Stops badge updates before the view leaves the window.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private fun setLayout() {
        // The when statement covers all ten modes. THREEDEPTH_NONEUNDERLINE dispatches to an empty
        // setup, so it only gets the shared handlers below.
        when (topMode) {
            TopMode.TWODEPTH -> setTwoDepthMode()
            TopMode.THREEDEPTH -> setThreeDepthMode()
            TopMode.BRANDSHOP -> setBrandShopMode()
            TopMode.PRODUCTDETAIL -> setProductDetailMode()
            TopMode.MY -> setMyMode()
            TopMode.CART -> setCartMode()
            TopMode.SUB -> setSubMode()
            TopMode.SUB_WITH_NO_BACK -> setSubModeNoBack()
            TopMode.ONEDEPTH -> setOneDepthMode()
            TopMode.THREEDEPTH_NONEUNDERLINE -> setThreeDepthNoneUnderLine()
        }
        // The back and home handlers are attached in every mode, after the mode-specific setup.
        // Their visibility comes from the inflated layout, except where SUB_WITH_NO_BACK hides
        // back.
        binding.clBackBtnContainer.setOnSingleClick {
            with(context as? Activity) {
                this?.finish()
            }
        }
        binding.clBackBtnContainer.setHoverEffect()

        binding.clHomeBtnContainer.setOnSingleClick {
            MainViewPagerActivity.startHome(context)
        }
        binding.clHomeBtnContainer.setHoverEffect()
    }
}
