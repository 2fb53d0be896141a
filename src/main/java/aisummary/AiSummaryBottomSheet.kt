/*
 * Reads a summary object and a guidance object from the fragment's arguments, which newInstance
 * stores under two keys, and binds them once the view exists. Each summary text goes through
 * bindText, which hides its view when the value is null or empty and shows it otherwise. A missing
 * summary object therefore leaves every summary text view hidden.
 */
package aisummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdAiSmryInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdInfoUseGdnc

/**
 * The product detail's AI summary (the AI button of its FAB menu), as a bottom sheet: the one-line
 * summary, up to three keywords each with its text, the review summary and, under them, the
 * guidance HTML (prdInfoUseGdnc414). A part the answer leaves empty is hidden.
 */
class AiSummaryBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ai_summary_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? yields null when the key is absent or holds another type, which hides all the
        // summary views below.
        val info = arguments?.getSerializable(ARG_SUMMARY) as? PrdAiSmryInfo
        val guide = arguments?.getSerializable(ARG_GUIDE) as? PrdInfoUseGdnc

        view.findViewById<View>(R.id.ai_summary_close).setOnClickListener { dismiss() }

        bindText(view.findViewById(R.id.ai_summary_one_line), info?.oneLineSmry)
        bindText(view.findViewById(R.id.ai_summary_keyword1), info?.smryKwd1)
        bindText(view.findViewById(R.id.ai_summary_content1), info?.smryCont1)
        bindText(view.findViewById(R.id.ai_summary_keyword2), info?.smryKwd2)
        bindText(view.findViewById(R.id.ai_summary_content2), info?.smryCont2)
        bindText(view.findViewById(R.id.ai_summary_keyword3), info?.smryKwd3)
        bindText(view.findViewById(R.id.ai_summary_content3), info?.smryCont3)
        bindText(view.findViewById(R.id.ai_summary_review), info?.prdasAiSmryCont)

        val guideView = view.findViewById<TextView>(R.id.ai_summary_guide)
        val html = guide?.htmlCont
        // Hidden when there is no guidance object or its HTML is null or empty.
        if (html.isNullOrEmpty()) {
            guideView.visibility = View.GONE
        } else {
            // Legacy mode separates block elements with blank lines.
            guideView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun bindText(textView: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.text = text
            // Set explicitly so a view is shown whenever it has text, whatever the layout's
            // default.
            textView.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val ARG_SUMMARY = "prdAiSmryInfo"
        private const val ARG_GUIDE = "prdInfoUseGdnc"

        /**
         * Either argument may be null; a null is stored as such and later hides its parts.
         */
        fun newInstance(info: PrdAiSmryInfo?, guide: PrdInfoUseGdnc?): AiSummaryBottomSheet {
            return AiSummaryBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SUMMARY, info)
                    putSerializable(ARG_GUIDE, guide)
                }
            }
        }
    }
}
