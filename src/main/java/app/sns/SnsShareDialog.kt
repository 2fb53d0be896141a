/*
 * Shows share targets in a full-width, content-height dialog: a header that closes it above a
 * six-span grid. show(...) records how many entries there are and builds the adapter once; later
 * calls push new data into that same adapter. onCreate attaches whatever adapter exists at that
 * moment, so show(...) must run before the dialog is first created. Back press and the header
 * click both end in dismiss, which drops the binding.
 */
package app.sns

import app.common.decoration.SpacingDecoration
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.HeaderListBinding3
import app.bundle.applyHoverEffect
import app.res.DimenResources
import app.res.ResourceIdsExtra
import app.event.ImageInfo
import com.bumptech.glide.RequestManager
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfo

class SnsShareDialog(
    private val activity: Activity,
    private val glideRequests: RequestManager
) :
    ComponentDialog(activity, ResourceIdsExtra.ThemeDialogCommon) {
    /**
     * Built on the first show(...) call and reused after that; while it is still null, onCreate
     * attaches no adapter to the list.
     */
    private var contentView: SnsShareAdapter? = null
    /**
     * The entry count from the last show(...). The span lookup reads it on every layout, so it has
     * to match the adapter's item count.
     */
    private var listColumn = 0

    private var _binding: HeaderListBinding3? = null
    /**
     * Throws if used before onCreate inflates the binding or after dismiss clears it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = HeaderListBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        val params = WindowManager.LayoutParams()
        // Starts from the current window attributes so that only width and height change.
        params.copyFrom(window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        binding.list.addItemDecoration(
            SpacingDecoration(
                3,
                activity.resources.getDimensionPixelSize(DimenResources.share_grid_spacing)
            )
        )
        binding.list.adapter = contentView
        val layoutManager: GridLayoutManager = GridLayoutManager(activity, 6)
        // Rows of three items; a trailing single item spans the row, a trailing pair splits it
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Example: with 5 entries, rest is 2, positions 0 to 2 get 2 spans and positions 3 and
            // 4 get 3. With 4 entries, positions 0 to 2 get 2 and position 3 gets 6. With 0 or 1
            // entry, every position gets 6.
            override fun getSpanSize(position: Int): Int {
                val rest = listColumn % 3
                if (listColumn < 2) {
                    return 6
                }
                if (rest == 0) {
                    return 2
                }
                if (position <= listColumn - 1 - rest) {
                    return 2
                }
                return if (rest == 1) 6 else 3
            }
        }
        binding.list.layoutManager = layoutManager
        binding.header.also {
            it.setOnClickListener(this@SnsShareDialog::onCloseClick)
            it.applyHoverEffect()
        }
        BackPressedHelper.addBackPressedCallback(this@SnsShareDialog, this@SnsShareDialog) {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // After this, any access through binding throws until onCreate inflates it again.
        _binding = null
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun show(
        imgBaseUrl: String,
        info: SnsInfo?,
        sharePopup: ImageInfo
    ) {
        // A null info or a null list counts as 0 entries.
        listColumn = info?.snsInfoList?.size ?: 0
        if (contentView == null) {
            // With no decor view the method returns without an adapter, but listColumn has already
            // been updated.
            val decor = window?.decorView ?: return
            contentView =
                SnsShareAdapter(
                    activity,
                    sharePopup,
                    info,
                    glideRequests,
                    imgBaseUrl,
                    decor
                )
        } else {
            contentView?.updateShareData(sharePopup, info)
        }
    }

    companion object {
        private val TAG: String = SnsShareDialog::class.java.simpleName
    }
}
