/*
 * Provides a reusable header bar that inflates its binding layout, reads a header type and title
 * from XML attributes, and wires up its buttons. The constructor runs initView, which sets binding
 * before bindListeners or any setter uses it. Back and cancel finish the hosting Activity. Close
 * logs an analytics event and asks for confirmation before opening MainViewPagerActivity. Title
 * clicks go to the callback from setCallBackListener and do nothing until one is set.
 */
package com.renlavel.lottedutyfree.triptalk.ui.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.HeaderBinding
import callback.HeaderCallback
import com.renlavel.lottedutyfree.ColorResources
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.StyleableIds
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import listener.setClickListener
import util.empty
import util.hide
import util.show
import util.showConfirmDialog

class HeaderView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var callBackListener: HeaderCallback? = null
    private lateinit var binding: HeaderBinding

    init { initView(context, attrs) }

    // 뷰 초기화
    fun initView(context: Context, attrs: AttributeSet?) {
        // Inflated with attachToRoot false, so the addView on the next line attaches the root
        // exactly once.
        binding = HeaderBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        if (attrs != null) {
            // The typed array is recycled after both strings are read, and a missing headerType
            // falls back to String.empty() before it reaches setHeaderType.
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.HeaderStyleable)
            val headerType = typedArray.getString(StyleableIds.headerType)
            val headerTitle = typedArray.getString(StyleableIds.headerTitle)
            setHeaderType(headerType ?: String.empty())
            binding.tvTitle.text = headerTitle
            typedArray.recycle()
        }
        bindListeners()
    }

    fun bindListeners() {
        binding.tvTitle.setClickListener { callBackListener?.onTitleClick() }

        binding.btnBack.setClickListener {
            AnalyticsTracker.track(AnalyticsEvent.TRIPTALK_HEADER_BACK)
            (context as Activity).finish()
        }

        binding.btnClose.setClickListener {
            AnalyticsTracker.track(AnalyticsEvent.TRIPTALK_HEADER_CLOSE)
            val message = context.getString(StringRes.str_triptalk_home_alert)
            // Navigation happens only from the confirm button, and cancelable lets the user
            // dismiss the dialog without leaving.
            showConfirmDialog(message, cancelable = true,
                onConfirm = DialogInterface.OnClickListener { dialog, which -> navigateToHome(this@HeaderView, dialog, which) })
        }

        binding.btnCancel.setClickListener { (context as Activity).finish() }
    }

    private fun navigateToHome(view: HeaderView, dialog: DialogInterface, which: Int) {
        val intent = Intent(view.context, MainViewPagerActivity::class.java)
        // CLEAR_TOP removes activities above an existing MainViewPagerActivity in the task instead
        // of stacking them under a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        view.context.startActivity(intent)
    }

    fun getEnable(): Boolean = binding.btnNext.isEnabled

    fun setCallBackListener(listener: HeaderCallback) {
        callBackListener = listener
    }

    /**
     * Keeps the enabled flag and the text color in step, while getEnable reads back only the flag.
     */
    fun setEnable(enable: Boolean) {
        binding.btnNext.isEnabled = enable
        binding.btnNext.setTextColor(
            if (enable) {
                ContextCompat.getColor(context, ColorResources.enabledTextColor)
            } else {
                ContextCompat.getColor(context, ColorResources.disabledTextColor)
            }
        )
    }

    fun setHeaderTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * An unknown type matches no branch and changes nothing. The cancel types only show buttons
     * and never hide back or close, so a second call adds visibility rather than replacing it.
     */
    fun setHeaderType(type: String) {
        when (type) {
            "back" -> {
                binding.btnBack.show()
                binding.btnClose.hide()
            }
            "close" -> {
                binding.btnBack.hide()
                binding.btnClose.show()
            }
            "back_close" -> {
                binding.btnBack.show()
                binding.btnClose.show()
            }
            "cancel_next" -> {
                binding.btnCancel.show()
                binding.btnNext.show()
            }
            "cancel_confirm" -> {
                // Only this type overrides the next button's label, which otherwise stays as the
                // layout sets it.
                binding.btnNext.text = "\ud655\uc778"
                binding.btnCancel.show()
                binding.btnNext.show()
            }
        }
    }
}
