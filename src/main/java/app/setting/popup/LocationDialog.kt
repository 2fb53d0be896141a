/*
 * Asks the user to agree to terms, using the logo view's selected state as the checkbox. A terms
 * panel (firstRow) can slide in over fifthSection, showing location terms in settingView. When
 * create() gets a callback, the result goes to it and free dismissal is blocked, so menuRow
 * becomes the way to close. Without one, the confirm button writes the agreement to
 * SettingViewModel instead.
 */
package app.setting.popup

import android.view.ViewGroup
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.res.AnimRes
import app.res.StringIds
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import app.binding.FragmentSettingBottomPopLocationBinding
import com.renlavel.lottedutyfree.setting.SettingViewModel

class LocationDialog internal constructor() : BindingSheetFragment<FragmentSettingBottomPopLocationBinding>(FragmentSettingBottomPopLocationBinding::inflate) {

    /**
     * Set only through create(). When it is null, results go to the view model instead of a
     * listener.
     */
    private var callback: Callback? = null

    private lateinit var viewModel : SettingViewModel

    companion object {
        fun create(callback: Callback? = null): LocationDialog {
            val dialog = LocationDialog()
            dialog.callback = callback
            return dialog
        }
    }

    /**
     * The back key collapses the terms panel. setBackHandled is switched on while the panel is
     * shown and off when it hides.
     */
    override fun onBackPressedHook() {
        setVisibilityAnimated(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.viewModel = ViewModelProvider(requireActivity()).get(SettingViewModel::class.java)


        // Starts as agreed, so the confirm button works without a tap on the checkbox.
        binding.logo.isSelected = true
        binding.seventhSection?.setSingleClickListener {
            setVisibilityAnimated(true)
        }
        (binding.seventhSection as? ViewGroup)?.applyHoverEffect()
        binding.leftPanel?.setSingleClickListener {
            setVisibilityAnimated(false)
        }
        (binding.leftPanel as? ViewGroup)?.applyHoverEffect()
        binding.sixthSection?.setSingleClickListener {
            onBackPressedHook()
        }
        (binding.sixthSection as? ViewGroup)?.applyHoverEffect()
        // A callback caller must get an answer, so ordinary dismissal is blocked and menuRow
        // closes the sheet explicitly.
        if (callback != null) {
            setDismissBlocked(true)
            binding.menuRow?.setSingleClickListener {
                dismiss()
            }
        }
        bindButtons()
        bindBottomButtons()
    }

    private fun setVisibilityAnimated(visible: Boolean) {
        if (visible) {
            setBackHandled(true)

            val anim: Animation =AnimationUtils.loadAnimation(context, AnimRes.slideInRes)

            // The location terms are reloaded every time the panel opens, before it slides in over
            // fifthSection.
            resetWebView()
            binding.fifthSection.visibility  = View.GONE
            binding.firstRow.animation  = anim
            binding.firstRow.visibility  = View.VISIBLE
        } else {
            setBackHandled(false)

            val anim = AnimationUtils.loadAnimation(context,AnimRes.slideOutRes)
            binding.fifthSection.visibility  = View.VISIBLE
            binding.firstRow.animation  = anim
            binding.firstRow.visibility  = View.GONE
        }
    }

    private fun bindButtons() {
        // 약관 동의 체크 영역
        binding.secondSection?.setSingleClickListener {
            toggleCheckbox()
        }
        (binding.secondSection as? ViewGroup)?.applyHoverEffect()
        binding.tvOptionTerm.setSingleClickListener {
            toggleCheckbox()
        }
    }

    private fun toggleCheckbox() {
        with(binding.logo) {
            // This selected flag is the agreement value read by the confirm button and by
            // confirm().
            setSelected(!isSelected)
        }
    }

    private fun bindBottomButtons() {
        binding.rlBackContainer.setSingleClickListener {
            // Reports a refusal to the callback. With no callback, nothing is recorded.
            callback?.onResult(false)
            dismiss()
        }
        (binding.rlBackContainer as ViewGroup).applyHoverEffect()

        binding.clBtnContainer.setSingleClickListener {
            // The sheet closes only once the user has agreed. Otherwise an alert is shown and the
            // sheet stays open.
            if (binding.logo.isSelected) {
                confirm()
                dismiss()
            } else {
                (requireActivity() as BaseActivity).showAlert(requireContext().resources.getString(StringIds.termsAgreeRequired))
            }
        }
        (binding.clBtnContainer as ViewGroup).applyHoverEffect()

    }

    private fun confirm() {
        val callbackRef = callback

        if (callbackRef != null) {
            // The confirm button reaches this only when logo is selected, so from that path the
            // callback always receives true.
            callbackRef.onResult(binding.logo.isSelected)
        } else {
            // 콜백이 없으면 동의 값이 바뀐 경우에만 ViewModel에 반영
            if (viewModel.getJoinAgreeLive().value != binding.logo.isSelected) {
                viewModel.setJoinAgree(binding.logo.isSelected)
            }
        }
    }

    /**
     * Receives true when the user agreed and confirmed, or false when they left through the back
     * container.
     */
    interface Callback {
        fun onResult(ok: Boolean)
    }

    private fun resetWebView() {
        binding.settingView?.loadLocationTerms()
    }
}
