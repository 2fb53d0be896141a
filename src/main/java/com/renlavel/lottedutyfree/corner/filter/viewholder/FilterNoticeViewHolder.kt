/*
 * Notice row that fills its text from a string resource at construction and lets the caller show
 * or hide the surrounding container. create inflates it without attaching it to the parent.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.renlavel.lottedutyfree.R

class FilterNoticeViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

    @JvmField
    @BindView
    var notice_container: View? = null

    @JvmField
    @BindView
    var notice: TextView? = null

    init {
        ButterKnife.bind(this, view!!)
        notice!!.setText(R.string.detail_search_notice)
    }

    fun setNoticeVisible(visible: Boolean) {
        // Passing true sets the container to GONE, and passing false makes it VISIBLE.
        if (visible) {
            notice_container!!.visibility = View.GONE
        } else {
            notice_container!!.visibility = View.VISIBLE
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): FilterNoticeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.detail_search_notice, parent, false)
            return FilterNoticeViewHolder(view)
        }
    }

}
