/*
 * Binds a FilterKeyItem into a two-line row, showing its displayName as the title and its desc as
 * a second line. create inflates the row layout without attaching it to the parent.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyItem

class FilterKeyViewholder(view: View?) : RecyclerView.ViewHolder(view!!) {

    @JvmField
    @BindView
    var title: TextView? = null

    @JvmField
    @BindView
    var desc: TextView? = null

    init {
        ButterKnife.bind(this, view!!)
    }

    fun bind(entity: FilterKeyItem) {
        title!!.text = entity.displayName
        // TextUtils.isEmpty treats null and "" alike, so either one hides the desc line. The text
        // is also reset so a reused row shows no stale description.
        if (!TextUtils.isEmpty(entity.desc)) {
            desc!!.visibility = View.VISIBLE
            desc!!.text = entity.desc
        } else {
            desc!!.visibility = View.GONE
            desc!!.text = ""
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): FilterKeyViewholder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_detail_search_listitem_double_line, parent, false)

            return FilterKeyViewholder(view)
        }
    }
}
