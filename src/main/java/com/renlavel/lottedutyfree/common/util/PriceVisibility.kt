package com.renlavel.lottedutyfree.common.util

import android.view.View
import android.widget.TextView
import app.product.list.showDiscountRate
import com.renlavel.lottedutyfree.LotteApplication

/**
 * 가격 노출 코드에 따른 UI 가시성 처리
 */
object PriceVisibility {
    /**
     * 가격 노출 코드에 따른 UI 가시성 처리
     * @param dscntPrcExpWyCd 할인가 노출 코드
     * @param logActCd         할인율 값
     * @param commonNormalPrice            할인 전 가격
     * @param discountRate             할인율
     * @param discountDiscription          할인 설명
     */
    fun updatePriceVisibility(
        dscntPrcExpWyCd: String,
        logActCd: String?,
        commonNormalPrice: TextView,
        discountRate: TextView,
        discountDiscription: TextView
    ) {
        // showDiscountRate runs first so that the branches below decide the final visibility of
        // discountRate.
        showDiscountRate(discountRate, logActCd)

        // In the hidden cases the normal price is INVISIBLE so its space is kept; only an unknown
        // code collapses it with GONE.
        when (dscntPrcExpWyCd) {
            // 정상가 + 할인율 노출
            "01" -> {
                // Only a discount rate of exactly "0" counts as no discount; any other string,
                // including null, shows the rate.
                if (logActCd == "0") {
                    // 할인율이 0이면 미노출
                    commonNormalPrice.visibility = View.INVISIBLE
                    discountRate.visibility = View.GONE
                    discountDiscription.visibility = View.GONE
                } else {
                    commonNormalPrice.visibility = View.VISIBLE
                    discountRate.visibility = View.VISIBLE
                    discountDiscription.visibility = View.GONE
                }
            }
            // 할인 정보 미노출
            "02" -> {
                commonNormalPrice.visibility = View.INVISIBLE
                discountRate.visibility = View.GONE
                discountDiscription.visibility = View.GONE
            }
            // 회원 전용 할인가 노출
            "03" -> {
                // Reads the login flag at call time; the views do not follow a later login or
                // logout unless this is called again.
                if (LotteApplication.getInstance().isLoggedInFlag) {
                    // 회원로그인
                    commonNormalPrice.visibility = View.VISIBLE
                    discountRate.visibility = View.VISIBLE
                    discountDiscription.visibility = View.GONE
                } else {
                    // 미 로그인
                    commonNormalPrice.visibility = View.INVISIBLE
                    discountRate.visibility = View.GONE
                    discountDiscription.visibility = View.VISIBLE
                }
            }

            else -> {
                discountDiscription.visibility = View.GONE
                commonNormalPrice.visibility = View.GONE
                discountRate.visibility = View.GONE
            }
        }
    }

    /**
     * 현지가격 가시성
     */
    fun updateLocalPriceVisibility(commonLocalPrice: View) {
        val deviceType = LotteApplication.deviceType
        commonLocalPrice.visibility = if (deviceType.isEnglish) View.GONE else View.VISIBLE
    }
}
