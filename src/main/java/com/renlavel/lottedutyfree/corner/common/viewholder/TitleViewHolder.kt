/*
 * Renders a title row: the factory inflates the title layout without attaching it to the parent,
 * and bind copies a TitleDescItem's title and desc into the two bound TextViews.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.renlavel.lottedutyfree.web.holder.BaseViewHolder
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.corner.common.model.CornerItem
import com.renlavel.lottedutyfree.corner.common.model.TitleDescItem

class TitleViewHolder<T> : BaseViewHolder<T> {
    companion object TitleFactory {
        fun create(parent: ViewGroup): TitleViewHolder<*> {
            val viewRoot = LayoutInflater.from(parent.context).inflate(R.layout.listitem_title_type_01, parent, false)
            // bind never reads info, so the Any type argument has no effect on what is shown.
            return TitleViewHolder<Any>(viewRoot)
        }
    }

    constructor(itemView: View) : super(itemView)

    override fun bind(info: T, item: CornerItem?) {
        // The cast throws when item is null or any type other than TitleDescItem, so only title
        // items may be routed to this holder.
        val ti = item as TitleDescItem
        // An empty or null title or desc clears the TextView's current text.
        if (!TextUtils.isEmpty(ti.title)) {
            title!!.text = ti.title
        } else {
            title!!.text = ""
        }
        if (!TextUtils.isEmpty(ti.desc)) {
            description!!.text = ti.desc
        } else {
            description!!.text = ""
        }
    }

    @BindView(R.id.title)
    @JvmField
    var title: TextView? = null

    @BindView(R.id.description)
    @JvmField
    var description: TextView? = null
}
