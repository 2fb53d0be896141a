/*
 * Full-screen passport popup offering retry, exit and close. A caller builds it with create, which
 * stores a RetryCallback, and shows it with show. The binding is inflated in onCreateView and used
 * in onViewCreated, and onStart stretches the window to the display size.
 */
package util.nfc

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.ItemRowBinding2
import app.bundle.setSingleClickListener
import app.res.ResourceIdsExtra

class PassPortPopupDialog : DialogFragment() {
    companion object {
        fun create(callback: RetryCallback): PassPortPopupDialog {
            return PassPortPopupDialog().apply {
                this.callback = callback
            }
        }
    }

    /**
     * Set only by create; an instance made another way, including one the framework rebuilds, has
     * null here, and retry then only dismisses.
     */
    private var callback: RetryCallback? = null
    lateinit var binding: ItemRowBinding2
    fun show(manager: FragmentManager) {
        val ft = manager.beginTransaction()
        ft.add(this, "PassPortPopupDialog")
        // Allows the commit even after the activity's state was saved, at the cost that the dialog
        // may not come back on restore.
        ft.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, ResourceIdsExtra.o
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ItemRowBinding2.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        // The window exists by onStart, so its width and height can be set to the reported display
        // size here.
        val params = dialog?.window?.attributes
        params?.width = size.x
        params?.height = size.y
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.btnCloseContainer.setSingleClickListener {
            dismiss()
        }

        binding.btnExit.setSingleClickListener {
            dismiss()
        }


        binding.btnRetry.setSingleClickListener {
            // Dismisses first, then notifies the callback if one is set.
            dismiss()
            callback?.onRetry()
        }
    }

    interface RetryCallback {
        fun onRetry()
    }
}
