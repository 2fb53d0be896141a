/*
 * Renders the empty-list row: the factory inflates the empty-list layout without attaching it to
 * the parent, and bind shows or hides the top divider from a NoListItem's topDivider flag.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.renlavel.lottedutyfree.web.holder.BaseViewHolder
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.corner.common.model.CornerItem
import com.renlavel.lottedutyfree.corner.common.model.NoListItem
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo

class NoItemViewHolder<T : HomeInfo> : BaseViewHolder<T> {

    companion object NoItemFactory {
        @JvmStatic
        fun create(parent: ViewGroup): NoItemViewHolder<*> {
            val viewRoot = LayoutInflater.from(parent.context).inflate(R.layout.listitem_empty_listitem, parent, false)
            return NoItemViewHolder<HomeInfo>(viewRoot)
        }
    }

    @BindView(R.id.top_divider)
    @JvmField
    var topDivider: View? = null

    constructor(itemView: View) : super(itemView)

    override fun bind(info: T, item: CornerItem?) {
        // Any other item type, or null, leaves the divider untouched, so a recycled holder keeps
        // whatever visibility it had before.
        if (item is NoListItem) {
            topDivider!!.visibility = if (item.topDivider) View.VISIBLE else View.GONE
        }
    }
}
