/*
 * Shows a fixed list of ItemModel rows in a RecyclerView, as title rows or as currency rows built
 * with this adapter and the view model. A selection change is sent as a "select" or "unSelect"
 * string payload, so currency rows update in part instead of binding again in full.
 */
package app.setting.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import app.setting.model.ItemModel
import app.setting.model.ItemType
import app.ui.setting.CurrencyViewHolder
import app.ui.setting.TitleViewHolder
import app.binding.DividerTextBinding
import app.binding.LabelBinding
import com.renlavel.lottedutyfree.setting.SettingViewModel

class SettingOptionAdapter(private val items: List<ItemModel>, private val viewModel: SettingViewModel) :
    ViewBindingBase() {
    fun getItem(position: Int): ItemModel {
        return items[position]
    }

    /**
     * Only items of the same type as data are notified. The first item equal to data gets "select"
     * and the others get "unSelect". With types [TITLE, LANG, LANG] and data equal to items[2],
     * index 1 gets "unSelect" and index 2 gets "select". If data is absent, indexOf gives -1 and
     * every same-type row gets "unSelect".
     */
    fun updateSelection(data: ItemModel){
        val selectIndex = items.indexOf(data)
        val count = items.size
        for (index in 0..<count) {
            if (items[index].type == data.type )
                if (index == selectIndex)
                    notifyItemChanged(index, "select")
                else
                    notifyItemChanged(index, "unSelect")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * There are only two view types: TITLE items use TITLE's ordinal and every other type uses
     * LANG's ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item.type) {
            ItemType.TITLE ->
                ItemType.TITLE.ordinal
            else -> {
                ItemType.LANG.ordinal
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder of any other class is left unbound.
        if(holder is TitleViewHolder)
            holder.bind(item as ItemModel)
        else if (holder is CurrencyViewHolder)
            holder.bind(item as ItemModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than TITLE's ordinal gives a CurrencyViewHolder.
        if (viewType == ItemType.TITLE.ordinal) {
            return TitleViewHolder(inflateBinding(parent, LabelBinding::inflate))
        } else
            return CurrencyViewHolder(inflateBinding(parent, DividerTextBinding::inflate), this, viewModel)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int, payloads: MutableList<Any>
    ) {
        // No payloads means a full bind, which is passed on to the superclass.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                // Each String payload goes to a CurrencyViewHolder. Title holders and payloads
                // that are not strings are skipped.
                if (payload is String) {
                    if (holder is CurrencyViewHolder) {
                        holder.bindPayload(payload)
                    }
                }
            }
        }
    }
}
