/*
 * Shows a dialog that lists banner groups in a two-column grid. newInstance stores a DispConrInfo
 * as JSON in the arguments, and onCreateView parses it back. onViewCreated then sets the title,
 * the close button and the grid, and hands the group list to the adapter. The adapter is given a
 * listener whose onResult dismisses the dialog, so a result from a banner closes it. A back press
 * and the close button also dismiss it.
 */
package display.corner

import com.renlavel.lottedutyfree.triptalk.ui.search.brand.GridSpacingItemDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.RelativeRecyclerBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.link.LinkMover.MoveListener
import app.res.ResourceIds3
import app.res.ResourceIdsExtra
import com.google.gson.Gson
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.util.BackPressedHelper

class BannerCollectDialogFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and _binding throws
     * NullPointerException if it is read outside that window.
     */
    private var binding: RelativeRecyclerBinding? = null
    /**
     * Set only when the argument is present, so creating the fragment without newInstance makes
     * onViewCreated throw UninitializedPropertyAccessException.
     */
    private lateinit var dispConrInfo: DispConrInfo
    private val _binding get() = binding!!
    /**
     * Dismisses on any result value, and onStart does nothing.
     */
    private var closeListener: MoveListener = object : MoveListener {
        override fun onResult(result: Int) {
            dismiss()
        }

        override fun onStart() {
        }
    }
    /**
     * Property initializers run in declaration order, so closeListener must stay declared above
     * this line.
     */
    private var adapter = BannerCollectAdapter(closeListener)

    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog {
        return ComponentDialog(requireActivity(), ResourceIdsExtra.dialogTheme).apply {
            // Registers a back-press callback for this fragment and dialog that dismisses the
            // dialog.
            BackPressedHelper.addBackPressedCallback(this@BannerCollectDialogFragment, this) {
                this@BannerCollectDialogFragment.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Parsing is skipped when the argument is missing, which leaves dispConrInfo
        // uninitialized.
        arguments?.getString(KEY_BUNDLE_HOME_MAIN_BANNER_COLLECT_VIEW)?.let {
            dispConrInfo = Gson().fromJson(it, DispConrInfo::class.java)
        }

        // Passes false because the DialogFragment attaches the returned root itself.
        binding = RelativeRecyclerBinding.inflate(
            inflater, container, false
        )
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment instance can outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.titleText.text = getString(ResourceIds3.bannerCollectTitle)
        // Logs the close event before dismissing.
        _binding.layoutTopViewCloseContainer.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MO_BANNER_COLLECT)
            dismiss()
        }
        _binding.layoutTopViewCloseContainer.applyHoverEffect()

        // Inside run, a bare adapter resolves to the RecyclerView's own property. The qualified
        // this is therefore needed to read the fragment's adapter.
        _binding.itemList.run {
            val layoutManager = GridLayoutManager(requireContext(), 2)

            setLayoutManager(layoutManager)
            // The span count of 2 here must match the GridLayoutManager's, and items are separated
            // by 15dp.
            addItemDecoration(GridSpacingItemDecoration(2, 15.dpToPxTruncated()))

            adapter = this@BannerCollectDialogFragment.adapter
        }
        // Called after the adapter is attached, so notifyDataSetChanged reaches the list.
        adapter.setItems(dispConrInfo.dispConrGrpInfoLst)
    }

    companion object {
        /**
         * The same key is used by newInstance to write the JSON and by onCreateView to read it.
         */
        private const val KEY_BUNDLE_HOME_MAIN_BANNER_COLLECT_VIEW =
            "key_bundle_home_main_banner_collect_view"

        fun newInstance(dispConrInfo: DispConrInfo): BannerCollectDialogFragment {
            val dialog = BannerCollectDialogFragment()
            val bundle = Bundle().apply {
                putString(
                    KEY_BUNDLE_HOME_MAIN_BANNER_COLLECT_VIEW,
                    Gson().toJson(dispConrInfo)
                )
            }
            dialog.arguments = bundle
            return dialog
        }
    }
}
