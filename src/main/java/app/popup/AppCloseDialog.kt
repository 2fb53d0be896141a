/*
 * Shows a closing popup built from a list of CloseUrlInfo entries. Views are set up right in the
 * constructor rather than in onCreate. The list goes to CloseUrlAdapter along with a shared Glide
 * RequestManager, and the UrlEventListener is handed to both the adapter and the confirm button.
 * The binding lives from construction until dismiss clears it.
 */
package app.popup

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import app.binding.RoundedRecyclerPopupBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.renlavel.lottedutyfree.common.util.DensityUtils
import com.renlavel.lottedutyfree.main.maincommon.data.dto.close.CloseUrlInfo
import app.webview.UrlEventListener

class AppCloseDialog(
    context: Context,
    private val listener: UrlEventListener?,
    private val items: ArrayList<CloseUrlInfo>?,
) : Dialog(context) {

    private var binding: RoundedRecyclerPopupBinding? = null
    private val requestManager: RequestManager = Glide.with(context)

    /**
     * Non-null accessor for binding, valid only between initViews and dismiss, because dismiss
     * sets binding back to null.
     */
    private val viewBinding get() = binding!!

    init {
        initViews()
    }

    override fun dismiss() {
        super.dismiss()
        binding = null
    }

    private fun initViews() {
        // The no-title feature has to be requested before setContentView, since a window does not
        // accept feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding = RoundedRecyclerPopupBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.confirmButton.setOnClickListener(::onConfirmClick)
        viewBinding.closeButton.setOnClickListener(::onCloseClick)

        // A null or empty list leaves optionList untouched and only re-pads the message text, to
        // 34 dp on top and 27 dp at the bottom. A list with at least one entry is filled and shown
        // instead.
        if (items.isNullOrEmpty()) {
            showEmptyLayout()
        } else {
            showList()
        }
    }

    private fun showList() {
        val list = viewBinding.optionList
        val data = items ?: return

        list.adapter = CloseUrlAdapter(data, requestManager, listener, list.context)
        list.visibility = View.VISIBLE
        list.setRoundedCorners(
            DensityUtils.dpToPx(list.context, 7F),
            true,
            true,
            false,
            false,
        )
    }

    private fun showEmptyLayout() {
        viewBinding.messageText.setPadding(0, DensityUtils.dpToPx(context, 34F), 0, DensityUtils.dpToPx(context, 27F))
    }

    private fun onConfirmClick(view: View) {
        // Confirm notifies the listener before dismissing; close below only dismisses.
        listener?.onAction(10005)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
