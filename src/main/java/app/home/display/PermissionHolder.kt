/*
 * Wires the permission button so a click calls the supplied callback with false. The button does
 * not react until bindButton has been called.
 */
package app.home.display

import app.binding.OrderItemBinding
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder

class PermissionHolder(private val binding: OrderItemBinding, private val callBack: (Boolean) -> Unit) : SectionViewHolder(binding) {
    fun bindButton() = with(binding) {
        permissionButton.setSingleClickListener {
            callBack.invoke(false)
        }
    }
}
