package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Plain row holder over an already inflated view; subclasses add their own bind functions.
 */
open class ProductHolderStub(itemView: View) : RecyclerView.ViewHolder(itemView)
