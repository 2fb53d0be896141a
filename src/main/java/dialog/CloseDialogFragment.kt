/*
 * A dialog fragment with no title and its own theme, showing an ImagePairTextPairBinding layout.
 * Tapping the content layout or the first image dismisses it. The binding exists only between
 * onCreateView and onDestroyView.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ImagePairTextPairBinding
import app.res.ResourceIdsExtra

class CloseDialogFragment : DialogFragment() {
    private var binding: ImagePairTextPairBinding? = null
    /**
     * Throws if used outside the view's lifetime, while binding is null.
     */
    private val requireBinding get() = binding!!

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, ResourceIdsExtra.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImagePairTextPairBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep a destroyed view alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.contentLayout.setOnClickListener { dismiss() }
        requireBinding.firstImage.setOnClickListener { dismiss() }
    }

}
