/*
 * Lets the user accept or decline beacon terms from a bottom sheet. Accepting stores "Y" and
 * declining stores "N" under the deviceinfo_beacon_term_agree key through AppUtils. Each choice
 * also sets beaconTermAgreed on the activity-scoped SettingViewModel so activity observers see it,
 * then dismisses the sheet. The back container dismisses without touching either value.
 */
package app.setting.popup

import android.view.ViewGroup
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.common.util.AppUtils
import app.binding.FragmentSettingBottomPopSmartTransferBinding
import com.renlavel.lottedutyfree.setting.SettingViewModel

class SmartTransferFragment : BindingSheetFragment<FragmentSettingBottomPopSmartTransferBinding>(FragmentSettingBottomPopSmartTransferBinding::inflate) {

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SettingViewModel

    companion object {
        fun newInstance() = SmartTransferFragment()
    }

    private fun setupBackButtons() {
        binding.rlBackContainer.setSingleClickListener {
            dismiss()
        }
        (binding.rlBackContainer as ViewGroup).applyHoverEffect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to requireActivity(), so this is the same instance OpenSourceFragment obtains
        // through activityViewModels.
        viewModel = ViewModelProvider(requireActivity()).get(SettingViewModel::class.java)

        // Beacon terms declined
        binding.panelFour?.setSingleClickListener {
            // The stored flag is written before the live value, so both agree by the time the
            // sheet closes.
            AppUtils.putDeviceInfoString(requireContext(), "deviceinfo_beacon_term_agree", "N")
            // Setting value directly requires the main thread, which is where click listeners run.
            viewModel.beaconTermAgreed.value = false
            dismiss()
        }
        (binding.panelFour as? ViewGroup)?.applyHoverEffect()

        // Beacon terms accepted
        binding.panelThree?.setSingleClickListener {
            // Mirrors the decline handler with "Y" and true, keeping the stored string and the
            // boolean in step.
            AppUtils.putDeviceInfoString(requireContext(), "deviceinfo_beacon_term_agree", "Y")
            viewModel.beaconTermAgreed.value = true
            dismiss()
        }
        (binding.panelThree as? ViewGroup)?.applyHoverEffect()

        setupBackButtons()
    }
}
