/*
 * Shows or hides a tooltip popup about purchase reservation, based on product detail data and
 * login state. setPopup checks that the product is usable, picks a sold-out flag by product type
 * code, then maps the code from setPrdActionBar to a tooltip text, an arrow position and a
 * visibility. show() goes through three flags that persist between calls. In the shown code,
 * unavailable and closedByUser are only ever set to true, so once either is set, show() never
 * makes the view visible again.
 */
package com.renlavel.lottedutyfree.productdetail.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.PurchaseReservationPopupBinding
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager
import util.setClickAction

class PurchaseReservationPopup @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    private val binding = PurchaseReservationPopupBinding.inflate(LayoutInflater.from(context), this, false)
    private var closedByUser = false
    private var unavailable = false
    private var reservationEnabled = true

    init {
        setupCloseButton()
    }

    private fun setupCloseButton() {
        binding.toolTipCloseBtn.setClickAction {
            closedByUser = true
            hide()
        }
    }

    /**
     * Returns false only when prdDetail and prd are non-null and the product is not an Ospc
     * product. Every other case permanently sets unavailable as a side effect.
     */
    private fun isPrdUnavailable(manager: PrdDetailDataManager): Boolean {
        if (manager.prdDetail != null && manager.prdDetail.prd != null && !manager.isOspcPrd()) {
            return false
        }
        unavailable = true
        return true
    }

    fun setPopup(prdDetailDataManager: PrdDetailDataManager) {
        if (isPrdUnavailable(prdDetailDataManager)) {
            hide()
            return
        }

        val prd = prdDetailDataManager.prdDetail.prd
        // Product type code "02" reads the package button's sold-out flag. Any other code reads
        // the option button's flag.
        val isSoldOut = if ("02" == prd.prdTpSctCd) {
            prdDetailDataManager.prdDetail.isPkgBtnSoYn
        } else {
            prdDetailDataManager.prdDetail.isOptBtnSoYn
        }
        val isOfflineExclsvPrdYn = prdDetailDataManager.prdDetail.isOfflineExclsvPrdYn
        // action bar codes returned by Prd.setPrdActionBar;
        // reservationEnabled is updated only after show(), which still checks the previous value
        when (prd.setPrdActionBar(isSoldOut)) {
            // Code 3 uses the centred arrow. It is shown only for a logged-in user on a product
            // that is not offline-exclusive.
            3 -> {
                val enabled = LotteApplication.getInstance().isLoggedIn && !isOfflineExclsvPrdYn
                if (enabled) {
                    binding.tooltipText.text = context?.getString(StringRes.reservationTooltip)
                    setArrowLocation(1)
                    show()
                } else {
                    hide()
                }
                reservationEnabled = enabled
            }
            // Code 1 has the same login and exclusivity rule as code 3, but puts the arrow at 75%
            // of the width.
            1 -> {
                val enabled = LotteApplication.getInstance().isLoggedIn && !isOfflineExclsvPrdYn
                if (enabled) {
                    binding.tooltipText.text = context?.getString(StringRes.reservationTooltip)
                    setArrowLocation(2)
                    show()
                } else {
                    hide()
                }
                reservationEnabled = enabled
            }
            // Code 5 skips the login check and leaves reservationEnabled untouched, so whether it
            // appears depends on the value left by an earlier call.
            5 -> {
                binding.tooltipText.text = context?.getString(StringRes.reservationNoticeTooltip)
                setArrowLocation(1)
                show()
            }
            else -> {
                // Any other code disables reservation, so later show() calls do nothing until a
                // code 1 or 3 call enables it again.
                reservationEnabled = false
                hide()
            }
        }
    }

    /**
     * Location 2 moves the guideline to 75% of the width. Any other value centres it at 50%.
     */
    private fun setArrowLocation(location: Int) {
        if (location == 2) {
            binding.guideline.setGuidelinePercent(0.75f)
        } else {
            binding.guideline.setGuidelinePercent(0.5f)
        }
    }

    /**
     * show() sets VISIBLE only when all three gates pass. Otherwise the current visibility is left
     * as it is, so an already visible view stays visible.
     */
    fun show() {
        if (unavailable) {
            return
        }
        if (!reservationEnabled) {
            return
        }
        if (!closedByUser) {
            visibility = View.VISIBLE
        }
    }

    fun hide() {
        visibility = View.GONE
    }
}
