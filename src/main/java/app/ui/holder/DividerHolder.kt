/*
 * Row holder that inflates the divider layout without attaching it to the parent; it binds no
 * data.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds2

class DividerHolder(parent: ViewGroup)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds2.dividerLayout, parent, false)) {

    fun createScope() {
    }
}
