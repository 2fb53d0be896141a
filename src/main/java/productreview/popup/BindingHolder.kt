/*
 * Wraps an inflated SpacedIconBinding so callers can build one from a Context and set its label
 * text.
 */
package productreview.popup

import android.content.Context
import android.view.LayoutInflater
import app.binding.SpacedIconBinding

class BindingHolder constructor(val binding: SpacedIconBinding) {

    fun setText(text: CharSequence?) {
        binding.label.text = text
    }

    companion object {
        fun inflate(context: Context): BindingHolder {
            // Inflates with no parent view.
            val b = SpacedIconBinding.inflate(LayoutInflater.from(context))

            return BindingHolder(b)
        }
    }
}
