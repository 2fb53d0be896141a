package app.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Base adapter for a list with one view holder type [VH]. */
abstract class BindAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /** Holder binding, inflated without attaching to parent (as ViewBindingBase.inflateBinding). */
    fun <T : ViewBinding> inflateBinding(parent: ViewGroup, bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T): T =
        bindingInflater.invoke(LayoutInflater.from(parent.context), parent, false)
}
