/*
 * Shows offers in a bottom-sheet dialog whose pager, tabs and close area are wired only after the
 * view exists. onCreateView inflates the binding, and onActivityCreated attaches a SlideViewPager
 * adapter, links the tab strip to the pager and sets the close area to dismiss. showOffer later
 * pushes event data into that adapter and reveals the tabs. The dialog is built to open fully
 * expanded, and the binding is released when the view is destroyed.
 */
package app.cyvoza

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.binding.OfferPopupBinding
import app.bundle.setSingleClickListener
import app.res.ResourceIdsExtra
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel
import productview.CyvoZaCallback

class OfferPopupDialog(private val eventPageVm: CyvoZaCallback) : BottomSheetDialogFragment() {

    private var binding: OfferPopupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val currentBinding get() = binding!!
    private var viewPager: ViewPager? = null

    /**
     * Must run after onActivityCreated, because it relies on the pager's adapter being the
     * SlideViewPager set there.
     */
    fun showOffer(data: EventOffDownModel, evtDispNo: String, evtMainDispTpCd: String = "") {
        (viewPager?.adapter as SlideViewPager).updateEventData(data, evtDispNo, evtMainDispTpCd)
        currentBinding.eventSlideTab.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewPager = currentBinding.eventViewPager?.apply {
            currentBinding.eventSlideTab.setupWithViewPager(this)
            adapter = SlideViewPager(this, eventPageVm)
        }

        setSingleClickListener(currentBinding.closeArea) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // Open the sheet fully expanded
                val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // A peek height equal to the sheet's measured height keeps the collapsed state
                    // showing the whole sheet.
                    peekHeight = bottomSheet.height
                }
            }
        }
    }

    override fun getTheme() = ResourceIdsExtra.bottomSheetTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OfferPopupBinding.inflate(inflater, container, false)
        return currentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy go while the fragment itself lives
        // on.
        binding = null
    }
}
