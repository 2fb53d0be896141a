/*
 * Binds a section title row whose top spacer, title height and bottom divider change with the
 * row's position and flags. Each bind first restores the spacer height and divider margin captured
 * from the inflated layout. This keeps values set for one row from carrying over when the holder
 * is recycled for another.
 */
package app.search.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DividerBinding
import app.bundle.dpToPxTruncated
import app.bundle.setMargins

class SectionTitleViewHolder(
    private val binding: DividerBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val topMarginView: View = binding.firstView
    private val titleView: TextView = binding.labelText
    private val bottomLineView: View = binding.secondView
    private val defaultTopMarginHeight: Int = topMarginView.layoutParams.height
    private val defaultBottomLineTopMargin: Int =
        (bottomLineView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    fun bindTitle(
        titleText: String,
        isLast: Boolean,
        isTop: Boolean,
        flag3: Boolean = false,
        flag4: Boolean = false,
        flag5: Boolean = false,
        flag6: Boolean = false
    ) {
        topMarginView.visibility = if (isTop) View.VISIBLE else View.GONE
        titleView.text = titleText
        bottomLineView.visibility = if (isLast) View.VISIBLE else View.GONE
        topMarginView.layoutParams = topMarginView.layoutParams.apply {
            height = defaultTopMarginHeight
        }
        bottomLineView.setMargins(top = defaultBottomLineTopMargin)

        // With flag3 set, flag4 alone decides the spacer, overriding isTop: it is shown at 20dp
        // when flag4 is false and hidden when true, and the title wraps its text.
        if (flag3) {
            topMarginView.visibility = if (flag4) View.GONE else View.VISIBLE
            titleView.layoutParams = titleView.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            if (!flag4) {
                topMarginView.layoutParams = topMarginView.layoutParams.apply {
                    // 20dp only here; every bind first puts the default height back above.
                    height = dpToPxTruncated(20)
                }
            }
            if (isLast) {
                bottomLineView.setMargins(top = dpToPxTruncated(20))
            }
        } else {
            titleView.layoutParams = titleView.layoutParams.apply {
                // Without flag3, the title gets a fixed height that is one dp shorter on the last
                // row, which shows the divider.
                height = if (isLast)
                    dpToPxTruncated(67)
                else
                    dpToPxTruncated(68)
            }
        }
    }
}
