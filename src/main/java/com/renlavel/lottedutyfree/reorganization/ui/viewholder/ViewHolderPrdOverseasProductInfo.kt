/*
 * Shows an overseas-purchase notice row in the product detail list, with text taken from the
 * app-wide common code group OVS_PRD_DTL_TXT_CD rather than from the product data. The companion
 * factories inflate the layout and wrap it in this holder. bindProductDetail then stores the
 * product and, if the text view was bound, calls bindOverseasInfo, which either fills and shows
 * the text or hides the view.
 */
package com.renlavel.lottedutyfree.reorganization.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd
import com.renlavel.lottedutyfree.productdetail.modules.BaseViewHolder
import com.renlavel.lottedutyfree.common.util.StringUtils

class ViewHolderPrdOverseasProductInfo(view: View) : BaseViewHolder(view) {
    @JvmField
    @BindView(R.id.overseasProductInfo)
    var overseasProductInfo: TextView? = null
    private var prd: Prd? = null
    override fun bindProductDetail(prdDetailDataManager: PrdDetailDataManager, bindPrdList: MutableList<Any>) {
        // A holder that is already bound is refreshed only when a non-empty payload list arrives.
        // The first bind always runs.
        if (isBound && bindPrdList.isEmpty()) {
            return
        }
        isBound = true
        prd = prdDetailDataManager.prdDetail.prd
        if (overseasProductInfo != null) {
            bindOverseasInfo(overseasProductInfo!!)
        }
    }

    /**
     * 해외구매 상품 안내 문구 표시 (코드 "01"의 번역 문구가 없으면 숨김)
     */
    private fun bindOverseasInfo(txtOverseasProduct: TextView) {
        val ovsPrdDtlTxtCode = LotteApplication.getInstance().getCommonCode("OVS_PRD_DTL_TXT_CD")
        if (ovsPrdDtlTxtCode != null) {
            val ovsPrdCdList = ovsPrdDtlTxtCode.cmCodeInfoLst
            if (ovsPrdCdList != null && ovsPrdCdList.size > 0) {
                for (cmCodeInfo in ovsPrdCdList) {
                    // The first non-null entry with code "01" and a non-empty translation wins.
                    // Entries with a null or empty translation are skipped, and the loop goes on.
                    if (cmCodeInfo != null && "01" == cmCodeInfo.comCd && !cmCodeInfo.comCdTrns.isNullOrEmpty()) {
                        txtOverseasProduct.text = StringUtils.toDisplayText(cmCodeInfo.comCdTrns)
                        txtOverseasProduct.visibility = View.VISIBLE
                        return
                    }
                }
            }
        }
        // Reached when the code group is missing, its list is null or empty, or no entry matches,
        // so the row is hidden.
        txtOverseasProduct.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            return createViewHolder(parent)
        }

        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.product_overseas_info, parent, false)
            return ViewHolderPrdOverseasProductInfo(view)
        }
    }
}
