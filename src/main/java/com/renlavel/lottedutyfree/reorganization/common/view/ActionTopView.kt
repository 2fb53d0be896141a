/*
 * Builds a top bar whose visible buttons depend on a depth type read from XML attributes. The
 * constructor inflates the binding, reads the type and the title, picks the button set with a when
 * over the type, and wires the back, home and close actions. Only the product-detail type shows
 * the cart badge. It is filled once from the cached cart count during setup, and a subscription
 * kept between attach and detach keeps it current after that.
 */
package com.renlavel.lottedutyfree.reorganization.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ActionTopViewBinding
import bus.RxEventBus
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.DefineUrl
import com.renlavel.lottedutyfree.DrawableIds
import com.renlavel.lottedutyfree.StyleableIds
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.common.util.UrlUtils
import app.link.UrlEvent
import app.bundle.applyHoverEffect
import io.reactivex.disposables.CompositeDisposable
import util.applyDoubleClickListener
import org.greenrobot.eventbus.EventBus

@Suppress("unused")
class ActionTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated in init before any attribute is read, because reading the title writes into it.
     */
    private val binding: ActionTopViewBinding
    /**
     * Holds the cart-count subscription. It is cleared on detach, which leaves it usable, so a
     * later attach can add a new subscription.
     */
    private val disposables = CompositeDisposable()

    /**
     * Declared above the init block so its SUB default is assigned before readAttributes runs.
     * Kotlin runs initializers and init blocks in source order, so moving this below init would
     * reset a type read from XML back to SUB.
     */
    private var depth = DepthType.SUB

    /**
     * Applied for every depth, although only the sub types make the close button visible.
     */
    private fun setupCloseButton() {
        binding.clCloseBtnContainer.applyHoverEffect()
    }

    init {
        binding = ActionTopViewBinding.inflate(LayoutInflater.from(context), this)
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // With no attributes the depth stays SUB and the title keeps its layout text, but the
        // button setup below still runs.
        attrs?.let {
            val typed = context.theme.obtainStyledAttributes(attrs, StyleableIds.actionTopView, 0, 0)
            if (typed.hasValue(StyleableIds.actionTopViewType)) {
                // The fallback is SUB's ordinal, 6, which equals SUB's value, so the default maps
                // back to SUB.
                val type = typed.getInt(StyleableIds.actionTopViewType, DepthType.SUB.ordinal)
                // A value such as 3 maps to PRODUCTDETAIL, and an unlisted value such as 42 falls
                // back to SUB.
                depth = DepthType.fromValue(type)
            }
            if (typed.hasValue(StyleableIds.actionTopViewTitle)) {
                val text = typed.getString(StyleableIds.actionTopViewTitle)
                binding.title.text = text
            }
            // The TypedArray must be returned to its pool once it has been read.
            typed.recycle()

        }
        updateButtons()
        hookupDefaults()
        setupCloseButton()
    }

    private fun updateButtons() {
        // Each branch only makes views visible and adds listeners, so the layout's default
        // visibility decides every view a branch does not touch.
        when (depth) {
            DepthType.TWODEPTH -> showTwoDepthButtons()

            DepthType.THREEDEPTH -> showThreeDepthButtons()

            DepthType.BRANDSHOP -> showBrandShopButtons()

            DepthType.PRODUCTDETAIL -> showProductDetailButtons()

            DepthType.MY -> showMyButtons()

            DepthType.CART -> showCartButtons()

            DepthType.SUB -> showSubButtons()

            DepthType.ONEDEPTH -> showOneDepthButtons()

            DepthType.THREEDEPTH_NONEUNDERLINE -> applyNoneUnderline()

            DepthType.SUB_WITH_NO_BACK -> showSubNoBackButtons()
        }

        // Back and home get listeners for every depth, even where the branch leaves their
        // containers at layout visibility. Back finishes the host only when the context is an
        // Activity; otherwise the tap does nothing.
        binding.clBackBtnContainer.applyDoubleClickListener {
            (context as? Activity)?.finish()
        }
        binding.clBackBtnContainer.applyHoverEffect()

        binding.clHomeBtnContainer.applyDoubleClickListener {
            MainViewPagerActivity.start(context)
        }
        binding.clHomeBtnContainer.applyHoverEffect()
    }

    private fun showSubNoBackButtons() {
        binding.headerLayout.visibility = View.VISIBLE
        binding.clCloseBtnContainer.visibility = View.VISIBLE
        // Differs from showSubButtons only in hiding the back button, which leaves close as the
        // way out.
        binding.clBackBtnContainer.visibility = View.GONE

        binding.clCloseBtnContainer.applyDoubleClickListener {
            (context as? Activity)?.finish()
        }
    }

    private fun applyNoneUnderline() {

    }

    private fun showCartButtons() {
        binding.headerLayout.visibility = View.VISIBLE
        binding.cartLayout.visibility = View.VISIBLE
    }

    private fun showBrandShopButtons() {
        binding.headerLayout.visibility = View.VISIBLE
        binding.brandShopLayout.visibility = View.VISIBLE
    }

    private fun showMyButtons() {
        binding.headerLayout.visibility = View.VISIBLE
        binding.myExtraLayout.visibility = View.VISIBLE
        binding.myLayout.visibility = View.VISIBLE
    }

    private fun showProductDetailButtons() {
        binding.headerLayout.visibility = View.VISIBLE
        binding.clSearchBtnContainer.visibility = View.VISIBLE
        binding.clCartBtnContainer.visibility = View.VISIBLE

        // The cached cart count is read here; later changes arrive through the subscription made
        // on attach. If no value exists yet, the badge keeps its layout state.
        RxEventBus.cartCount().value?.let {
            setCartCount(it)
        }

        binding.clSearchBtnContainer.applyDoubleClickListener {
        }
        binding.clSearchBtnContainer.applyHoverEffect()

        binding.clCartBtnContainer.applyDoubleClickListener {
            // A logged-out user is sent to the login URL with the cart page added as
            // "returnurl". A logged-in user is linked to the cart page.
            val isLoggedIn = LotteApplication.getInstance().isLoggedIn
            val cartUrl = DefineUrl.getCartUrl(context)
            if (isLoggedIn) {
                EventBus.getDefault().post(UrlEvent(cartUrl))
            } else {
                val loginUrl = AppContextHolder.getLoginUrl(context)
                val linkLoginUri = UrlUtils.withQueryParam(loginUrl, "returnurl", cartUrl)
                EventBus.getDefault().post(UrlEvent(linkLoginUri))
            }

        }
        binding.clCartBtnContainer.applyHoverEffect()
    }

    private fun showSubButtons() {
        binding.headerLayout.visibility = View.VISIBLE
        binding.clCloseBtnContainer.visibility = View.VISIBLE

        binding.clCloseBtnContainer.applyDoubleClickListener {
            (context as? Activity)?.finish()
        }
    }

    private fun showOneDepthButtons() {
        binding.headerLayout.visibility = View.VISIBLE
        binding.shareBtn.visibility = View.VISIBLE
    }

    private fun showThreeDepthButtons() {
        binding.headerLayout.visibility = View.VISIBLE
    }

    private fun showTwoDepthButtons() {
        binding.shareBtn.visibility = View.VISIBLE
        binding.headerLayout.visibility = View.VISIBLE

        // Puts the down-arrow drawable at the end side of the title, which follows right-to-left
        // layouts.
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, DrawableIds.arrowDown, 0
        )
    }

    private fun hookupDefaults() {

    }

    private fun setCartCount(count: Int) {
        // INVISIBLE keeps the badge's space. A count of zero hides the badge but still sets its
        // text to "0", while a count of 5 shows "5".
        binding.cartCount.visibility = if (0 == count) View.INVISIBLE else View.VISIBLE
        binding.cartCount.text = "$count"
    }

    /**
     * Exposes the title view so callers can change its text or drawables after construction.
     */
    fun getTitle(): TextView {
        return binding.title
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The depth is fixed once construction ends, so only product-detail bars subscribe; the
        // other types never fill the badge.
        if (depth == DepthType.PRODUCTDETAIL) {
            disposables.add(RxEventBus.cartCount().subscribe { setCartCount(it) })
        }
    }

    override fun onDetachedFromWindow() {
        // Cleared before the parent detach so that no cart update reaches the view after it leaves
        // the window.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    enum class DepthType(val value: Int) {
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
            /**
             * Looks up by the declared value, not the ordinal, so XML values stay tied to these
             * numbers even if the constants are reordered; an unmatched value gives SUB.
             */
            fun fromValue(value: Int): DepthType {
                for (depth in DepthType.values()) {
                    if (value == depth.value) return depth
                }
                return SUB
            }
        }
    }

}
