/*
 * createPopup inflates the popup layout, and the view looks up its close button, list and content
 * container. setText then sets the container width to the screen width minus 60 dp, fills the list
 * with the given strings, and shows the container once the list's posted task runs.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view

import productdetail.adapter.SimpleTextAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import app.bundle.dpToPxTruncated
import res.LayoutIds
import app.res.ResourceIds

class PopupBelowSurpriseBenefitView(val popupView: View) {
    
    private val btnClose = popupView.findViewById<View>(ResourceIds.btnClose)
    private val rv = popupView.findViewById<RecyclerView>(ResourceIds.rv)
    private val contentContainer = popupView.findViewById<ConstraintLayout>(ResourceIds.contentContainer)
    
    fun setText(plainTextList: List<String>) {
        // 팝업 크기 설정
        contentContainer.layoutParams?.apply {
            if (this is ConstraintLayout.LayoutParams) {
                val width = DeviceUtils.getScreenWidth(popupView.context)
                val margin = dpToPxTruncated(60)
                // For example, a 1080 px screen at 3x density gives 1080 − 180 = 900 px.
                this.width = width - margin
            }
        }
        contentContainer.requestLayout()
        
        // 리사이클러뷰 설정
        rv.adapter = SimpleTextAdapter(plainTextList)
        
        // Visibility is set in a posted task, so it changes only after the new width and adapter
        // have been applied.
        rv.post {
            contentContainer.visibility = View.VISIBLE
        }
    }
    
    companion object {
        @JvmStatic
        fun createPopup(context: Context): PopupBelowSurpriseBenefitView {
            val rootView = LayoutInflater.from(context).inflate(LayoutIds.popupBelowSurpriseBenefit, null)
            return PopupBelowSurpriseBenefitView(rootView!!)
        }
    }
}
