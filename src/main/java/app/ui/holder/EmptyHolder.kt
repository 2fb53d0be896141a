/*
 * Row holder that inflates the root-only layout without attaching it to the parent; it binds no
 * data.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds2

class EmptyHolder(parent: ViewGroup)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds2.rootOnlyLayout, parent, false)) {

    fun createScope() {
    }
}
