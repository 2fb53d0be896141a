/*
 * Shows a bottom-sheet dialog where the user confirms a filter selection and hands it to the
 * screen's view model. Before showing it, the caller sets `type` and either `filterData` or
 * `eventData`. When the view is created, the sheet attaches the list adapter and picks a title
 * from `type`. On confirm, each data object that is set is checked. A non-empty selection is
 * passed to `BenefitViewModel` or `PanViewModel2` and the sheet closes. An empty selection shows
 * an alert instead and leaves the sheet open.
 */
package ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterData
import com.renlavel.lottedutyfree.main.benefit.data.EventMainDisplayListMap
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.benefit.BenefitViewModel
import app.benefit.filter.BenefitFilterAdapter
import app.binding.DetailBinding2
import app.bundle.setSingleClickListener
import app.lnb.LnbViewModel
import app.res.ResourceIds3
import app.res.ResourceIdsExtra

class BenefitFilterSheetFragment(): BottomSheetDialogFragment() {

    /**
     * Set by the constructor that takes it. A sheet the system recreates (its no-argument
     * constructor) has none and closes itself.
     */
    private lateinit var viewModel: LnbViewModel

    /**
     * Selects the title: "01" and "02" have their own strings, and any other value, including the
     * empty default, gets the default title. It is also passed to `applyEventFilter`.
     */
    var type:String=""

    /**
     * Confirm processes this before `eventData`. If both are set, each is applied or alerted on
     * its own, so one tap can do both.
     */
    var filterData: BenefitFilterData?=null

    var eventData: EventMainDisplayListMap?=null

    private var adapter = BenefitFilterAdapter()

    /**
     * Non-null only between `onCreateView` and `onDestroyView`, and the `!!` accesses rely on that
     * window.
     */
    private var binding: DetailBinding2?=null

    constructor(viewModel: LnbViewModel) : this() {
        this.viewModel = viewModel
    }

    /**
     * An empty message falls back to the default text. The positive button has no action beyond
     * closing the alert.
     */
    private fun showAlert(message: String) {
        var msg = message
        if (msg.isEmpty()) {
            msg = getString(ResourceIds3.defaultAlertMessage)
        }
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msg)

        builder.setPositiveButton(getString(ResourceIds3.confirmButtonText)) { dialog, which ->
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Read back through `theme` when `onCreateDialog` builds the dialog.
     */
    override fun getTheme(): Int = ResourceIdsExtra.bottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Runs once the dialog is on screen, when the sheet container has been laid out and
            // `sheet.height` has its real value.
            setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val sheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Setting the peek height to the full sheet height makes the collapsed state as
                // tall as the expanded one.
                behavior.peekHeight = sheet.height
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Also stops the confirm handler below from reading an uninitialized `viewModel`.
        if (!::viewModel.isInitialized) {
            dismiss()
            return
        }

        binding!!.itemList.adapter = adapter

        binding!!.priceText.text = when (type) {
            "01" -> getString(ResourceIds3.filterTitleType01)
            "02" -> getString(ResourceIds3.filterTitleType02)
            else -> getString(ResourceIds3.filterTitleDefault)
        }
        binding!!.closeArea.setSingleClickListener{ dismiss() }
        binding!!.confirm.setSingleClickListener {
            filterData?.let{
                if(it.selectedList.value.isNotEmpty()){
                    // If the view model is neither of these types, nothing is applied, but the
                    // sheet still dismisses.
                    when (val vm = viewModel) {
                        is BenefitViewModel -> {
                            vm.applyEventFilter(it, type)
                        }

                        is PanViewModel2 -> {
                            vm.applyEventFilter(it, type)
                        }
                    }
                    dismiss()
                }else{
                    showAlert(getString(ResourceIds3.emptySelectionMessage))
                }
            }
            eventData?.let{
                if(it.selectedList.value.isNotEmpty()){
                    when (val vm = viewModel) {
                        is BenefitViewModel -> {
                            // Passes the nullable property rather than the non-null `it` captured
                            // by `let`.
                            vm.applyBrandFilter(eventData)
                        }

                        is PanViewModel2 -> {
                            vm.applyBrandFilter(eventData)
                        }
                    }
                    dismiss()
                }else{
                    showAlert(getString(ResourceIds3.emptySelectionMessage))
                }
            }
        }
    }
}
