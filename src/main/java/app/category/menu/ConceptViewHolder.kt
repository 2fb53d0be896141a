/*
 * Binds one ConceptList entry to an image-text-image row. The left icon shows only when
 * ageCertDispYn is "Y", the right icon shows only when newFlgYn is "Y", and a null menuNm becomes
 * empty text.
 */
package app.category.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextImageBinding
import app.bundle.dpToPxRounded
import app.bundle.setMargins
import com.renlavel.lottedutyfree.category.data.dto.ConceptList

class ConceptViewHolder(private val binding: ImageTextImageBinding) : RecyclerView.ViewHolder(binding.root) {
    private val adultIcon: ImageView = binding.leftImage
    private val newIcon: ImageView = binding.rightImage
    private val contentsName: TextView = binding.centerText

    fun bind(item: ConceptList) {
        adultIcon.visibility = if (item.ageCertDispYn == "Y") View.VISIBLE else View.GONE
        newIcon.visibility = if (item.newFlgYn == "Y") View.VISIBLE else View.GONE
        // The new icon's left margin follows the adult icon's space: 5dp when the adult icon is
        // gone, 2dp when it is visible.
        if(adultIcon.visibility == View.GONE){
            newIcon.setMargins(dpToPxRounded(5), 0, 0, 0)
        }else{
            newIcon.setMargins(dpToPxRounded(2), 0, 0, 0)
        }
        contentsName.text = item.menuNm ?: ""
    }
}
