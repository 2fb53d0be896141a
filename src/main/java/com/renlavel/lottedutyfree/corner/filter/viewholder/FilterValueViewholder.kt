/*
 * Binds a single-line filter option row: the item's displayName as the title, and a check mark
 * that is visible only while the wrapped Filter reports isSelected.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItem
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItemBase

class FilterValueViewholder(view: View?) : RecyclerView.ViewHolder(view!!) {

    @JvmField
    @BindView
    var title: TextView? = null

    @JvmField
    @BindView
    var check: ImageView? = null

    @JvmField
    @BindView
    var middleBar: View? = null

    init {
        ButterKnife.bind(this, view!!)
    }

    fun bind(entity: FilterValueItemBase) {
        title!!.text = entity.displayName
        // Although the parameter is typed as the base class, the entity must be a FilterValueItem
        // or the cast throws ClassCastException. Its displayName was copied from filter.name when
        // the item was built.
        if ((entity as FilterValueItem).filter.isSelected) {
            check!!.visibility = View.VISIBLE
        } else {
            check!!.visibility = View.GONE
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): FilterValueViewholder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_detail_search_listitem_single_line, parent, false)
            return FilterValueViewholder(view)
        }
    }

}
