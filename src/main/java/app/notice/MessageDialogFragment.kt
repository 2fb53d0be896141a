/*
 * Shows a dialog with no title and up to two text panels, each shown only when its string is
 * non-empty. The dialog closes when the user taps the root layout, or two seconds after its view
 * is created. newInstance writes the values into arguments, and onCreate reads them back under the
 * same keys and picks the dialog style from them. The view binding and the pending dismiss exist
 * only between onCreateView and onDestroyView. onDestroyView removes queued callbacks and drops
 * the binding.
 */
package app.notice

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.TwoPanelTextBinding
import app.res.R

class MessageDialogFragment : DialogFragment() {

    private var binding: TwoPanelTextBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, because binding is null then.
     */
    private fun getBinding(): TwoPanelTextBinding {
        return binding!!
    }

    private var message: String? = null
    private var statusWhite = false
    private var preorderMessage: String? = null

    /**
     * Delay in milliseconds before the dialog closes itself after its view is created.
     */
    private val autoDismissDelayMs = 2000
    private val handler = Handler(Looper.getMainLooper())

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    companion object Factory {
        fun newInstance(
            message: String? = null,
            statusWhite: Boolean = true,
            preorderMessage: String? = null,
        ): MessageDialogFragment {
            val fragment = MessageDialogFragment()
            val args = Bundle()
            args.run {
                putString("msg", message)
                putBoolean("isStatusWhite", statusWhite)
                putString("preorderMsg", preorderMessage)
            }
            fragment.arguments = args
            return fragment
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their defaults, so statusWhite stays false here even
        // though newInstance defaults it to true.
        arguments?.let { args ->
            message = args.getString("msg")
            statusWhite = args.getBoolean("isStatusWhite")
            preorderMessage = args.getString("preorderMsg")
        }

        // Runs in onCreate so the style chosen from statusWhite is set before the dialog is built.
        setStyle(STYLE_NO_TITLE, if (statusWhite) R.style.DialogStatusWhite else R.style.DialogStatusDefault)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TwoPanelTextBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending auto-dismiss so it cannot run after the view and its binding are
        // gone.
        handler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().firstPanelText.text = message
        // The when works on a nullable Boolean: a null string and an empty string both reach else,
        // so the panel is hidden in either case.
        when (message?.isNotEmpty()) {
            true -> getBinding().firstPanel.visibility = View.VISIBLE
            else -> getBinding().firstPanel.visibility = View.GONE
        }

        getBinding().secondPanelText.text = preorderMessage
        when (preorderMessage?.isNotEmpty()) {
            true -> getBinding().secondPanel.visibility = View.VISIBLE
            else -> getBinding().secondPanel.visibility = View.GONE
        }

        scheduleAutoDismiss(autoDismissDelayMs)
        getBinding().rootLayout.setOnClickListener(this::onCloseClicked)
    }

    private fun scheduleAutoDismiss(delayMs: Int) {
        handler.postDelayed({ dismissDelayed() }, delayMs.toLong())
    }

    private fun dismissDelayed() {
        // Allowing state loss lets the timed close run even after the state was saved, where
        // dismiss would throw.
        dismissAllowingStateLoss()
    }
}
