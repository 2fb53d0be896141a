/*
 * Shows the offers of one event in a bottom sheet dialog: showOffer stores the model, feeds the
 * adapter and sets the title and the download-all, brand and product buttons. The view binding
 * exists only between onCreateView and onDestroyView, so showOffer must be called in that window.
 * When the dialog is shown it is forced fully expanded. A sheet built without a CyvoZaCallback
 * closes itself as soon as its view is created.
 */
package cyvoza.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import productview.CyvoZaCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel
import com.renlavel.lottedutyfree.common.define.DefineUrl
import app.res.DrawableIds
import app.res.StringIds
import app.res.StyleIds
import app.binding.CyvozaSheetBinding
import app.link.UrlEvent
import app.bundle.setSingleClickListener
import org.greenrobot.eventbus.EventBus
import app.analytics2.AnalyticsEvent2 as AnalyticsEvent
import analytics2.AnalyticsTracker

class CyvoZaBottomSheet() : BottomSheetDialogFragment() {
    companion object

    /**
     * Set by the constructor that takes it. A sheet the system recreates (its no-argument
     * constructor) has none and closes itself.
     */
    private lateinit var viewModel: CyvoZaCallback

    private var savedId: String? = null
    private var _binding: CyvozaSheetBinding? = null
    /**
     * Throws once the view is destroyed, because onDestroyView clears _binding.
     */
    private val binding: CyvozaSheetBinding
        get() = _binding!!
    /**
     * Built on first use, which reads viewModel, so it must not be touched on a sheet that has
     * none.
     */
    private val adapter by lazy { CyvoZaAdapter(viewModel) }
    private var offerData: EventOffDownModel = EventOffDownModel()
    private var evtMainDispTpCd: String = ""

    constructor(viewModel: CyvoZaCallback) : this() {
        this.viewModel = viewModel
    }

    override fun getTheme(): Int = StyleIds.BottomSheetDialogTheme

    fun showOffer(data: EventOffDownModel, evtDispNo: String, evtMainDispTpCd: String) {
        offerData = data
        this.evtMainDispTpCd = evtMainDispTpCd
        adapter.setData(data, evtDispNo, evtMainDispTpCd)
        updateTitle()
        bindButtons()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the "id" entry only when the fragment is recreated with saved state.
        savedInstanceState?.let { savedId = it.getString("id") }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet's container is only laid out once the dialog is shown, so expansion waits for
        // this listener.
        dialog.setOnShowListener {
            setupBottomSheet(it)
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CyvozaSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Catches the recreated case before the adapter, which needs viewModel, is attached.
        if (!::viewModel.isInitialized) {
            dismiss()
            return
        }
        binding.list.adapter = adapter
        binding.closeArea.setSingleClickListener {
            dismiss()
        }
    }

    /**
     * The title string depends on evtMainDispTpCd; with no attached context the text becomes null.
     */
    fun updateTitle() {
        binding.subtitle.text =
            when (evtMainDispTpCd) {
                "P17", "BRN_SVM" -> context?.getString(StringIds.p_04_47)
                else -> context?.getString(StringIds.p_04_39)
            }
    }

    private fun bindButtons() {
        // Download-all shows only with more than one offer. isVisible false sets GONE, which the
        // background checks below rely on.
        binding.totalDownload.isVisible = offerData.eventMainOfferList.size.run { this > 1 && this>1}
        binding.brandShow.isVisible = offerData.brandButtonShow()
        binding.productShow.isVisible = offerData.productShow()
        binding.clickBtn.isVisible = offerData.brandProductButtonShow().run { this }

        binding.totalDownload.setSingleClickListener {
            // Logged-in users submit every offer at once; others get the login page URL on the
            // EventBus, and only while the fragment still has a context.
            if (LotteApplication.getInstance().isLoggedInFlag()) {
                viewModel.onCyvoZaSubmit(offerData.getOfferDownloadAllData(), offerData.offerList)
                AnalyticsTracker.logEvent(AnalyticsEvent.SLIDE_POPUP_ALL_DOWNLOAD)
            } else {
                context?.apply {
                    EventBus.getDefault().post(UrlEvent(DefineUrl.getBaseUrl(this, false, true) + "/member/login"))
                }
            }
        }

        // With download-all gone, each visible brand or product button takes the top style; with
        // it shown but clickBtn gone, download-all takes the bottom style. Example: a single offer
        // leaves download-all gone, so the first branch applies.
        if (binding.totalDownload.visibility == View.GONE) {
            if (binding.brandShow.visibility == View.VISIBLE) binding.brandShow.setBackgroundResource(DrawableIds.btn_eventoffertop)
            if (binding.productShow.visibility == View.VISIBLE) binding.productShow.setBackgroundResource(DrawableIds.btn_eventoffertop)
        } else if (binding.clickBtn.visibility == View.GONE) {
            binding.totalDownload.setBackgroundResource(DrawableIds.btn_eventofferbottom)
        }

        binding.brandShow.setSingleClickListener {
            context?.let { offerData.onClickBrandShow(it) }
        }

        binding.productShow.setSingleClickListener {
            context?.let { offerData.onClickProductShow(it) }
        }
    }


    private fun setupBottomSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // Setting peekHeight to the sheet's measured height means a collapse still shows the
            // sheet at that full height.
            peekHeight = bottomSheet.height
        }
    }
}
