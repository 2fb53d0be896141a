/*
 * Binds one filter option that can show a colour swatch beside its caption. The swatch colour is
 * looked up by the option's name in the search view model. The swatch stays visible only when the
 * option is flagged as a colour and a parseable colour string comes back. Clicks report the
 * adapter position through the callback.
 */
package app.search.filter3

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import app.binding.AvatarCardBinding2
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.res.DrawableRes2
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth

class ColorFilterHolder(private val binding: AvatarCardBinding2) : SectionViewHolder(binding) {
    fun bind(searchResultNewVm: SearchResultViewModel, data: PoaDepth, itemCallback: (Int) -> Unit) {
        binding.caption.text = data.dispName

        binding.contentPanel.isSelected = data.isSelected
        binding.caption.setTypeface(null, if(data.isSelected) Typeface.BOLD else Typeface.NORMAL)

        val colorView = binding.avatar
        // This only sets the starting state; the branches below can still hide the swatch, but
        // never show one that isColor hid.
        colorView.visibility = if (data.isColor) View.VISIBLE else View.GONE

        // An empty result means there is no colour for this name, and the else branch hides the
        // swatch.
        val hexColor = searchResultNewVm.getFilterColor(data.name)
        val unknownColor = binding.root.context.getString(ResourceIds3.specialColorLabel)
        if (hexColor.isNotEmpty()) {
            try {
                // Color.parseColor throws IllegalArgumentException on strings it cannot read, such
                // as a missing '#', and the catch then hides the swatch.
                colorView.setBackgroundColor(Color.parseColor(hexColor))

                // This display name shows a drawable instead of a plain color
                if (data.dispName == unknownColor) {
                    colorView.background = binding.root.context.getDrawable(DrawableRes2.specialColorSwatch)
                }

            } catch (e: Exception) {
                // Any failure, including a missing drawable, falls back to no swatch rather than a
                // wrong or blank one.
                colorView.visibility = View.GONE
            }
        } else {
            colorView.visibility = View.GONE
        }


        itemView.setSingleClickListener {
            itemCallback(adapterPosition)
        }

    }
}
