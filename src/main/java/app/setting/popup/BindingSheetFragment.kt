/*
 * A bottom-sheet dialog base that inflates its layout through the supplied binding function, holds
 * that binding from onCreateView to onDestroyView, and on show stretches the sheet to full height,
 * expands it and stops dragging. Touches outside never cancel it. On release of the back key, a
 * subclass hook runs if back handling is on; otherwise nothing happens if dismissal is blocked,
 * and in the remaining case the sheet dismisses.
 */
package app.setting.popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.res.ResourceIdsExtra
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BindingSheetFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    private var backHandled = false
    override fun getTheme(): Int = ResourceIdsExtra.idExtraR

    /**
     * When on, this takes precedence over setDismissBlocked, because handleKey checks it first.
     */
    open fun setBackHandled(on: Boolean) {
        backHandled = on
    }

    private var dismissBlocked = false
    open fun setDismissBlocked(block: Boolean) {
        dismissBlocked = block
    }

    /** Called when the back key is released while back handling is enabled. */
    open fun onBackPressedHook() { /* no-op */ }

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since the backing field is null
     * then.
     */
    val binding: VB
        get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { expandSheet(it) }
            setOnKeyListener { _, keyCode, event -> handleKey(keyCode, event) }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means it does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    private fun expandSheet(dialogInterface: DialogInterface) {
        val bottomSheet = (dialogInterface as BottomSheetDialog)
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.matchParentHeight()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With dragging off, a swipe down cannot close the sheet, so only the back key or code
            // can dismiss it.
            behavior.isDraggable = false
        }
    }

    private fun handleKey(keyCode: Int, event: KeyEvent): Boolean {
        // The key-down event returns false and passes on; only the release is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (backHandled) {
                onBackPressedHook()
                return true
            }
            if (dismissBlocked) {
                return true
            }
            dismiss()
            return true
        }
        return false
    }

    private fun View.matchParentHeight() {
        // Reassigning layoutParams makes the view apply the new height.
        layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }.also { layoutParams = it }
    }
}
