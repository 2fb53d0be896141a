/*
 * Row holder for a title text with an image, where the caller can set the image's top margin.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds2
import app.binding.GuidedTextImageBinding

class MarginTitleHolder(parent: ViewGroup)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds2.marginTitleLayout, parent, false)) {

    companion object

    private val binding = GuidedTextImageBinding.bind(itemView)

    /**
     * The layout params must be set again so the view requests a new layout; changing them in
     * place does not trigger one.
     */
    fun setTopMargin(topMargin: Int) {
        val params = binding.guidedImage.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = topMargin
        binding.guidedImage.layoutParams = params
    }

    /**
     * Takes a string resource id, not the text itself.
     */
    fun setTitle(title: Int) {
        binding.descriptionText.setText(title)
    }
}
