/*
 * Shows a settings screen as a list built once from MenuBuilder using the view model, where each
 * item's ItemType ordinal picks the row layout and holder class. Holders get the view model, and
 * the toggle holder also gets the notification launcher, so rows can act on their own. For a
 * partial update, notifyMenuChanged finds a row by its text and posts that text as a payload. The
 * three-argument onBindViewHolder then matches the payload text back to an item and calls the
 * right holder's refresh method instead of rebinding it.
 */
package app.setting.ui

import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import app.setting.model.ItemData
import app.setting.model.ItemType
import app.ui.setting.AccountViewHolder
import app.ui.setting.BlankHolder
import app.ui.setting.DialogTagHolder
import app.ui.setting.PlainHolder
import app.ui.setting.SettingItemHolder
import app.ui.setting.TagHolder
import app.ui.setting.ToggleSettingHolder
import app.binding.CaptionBinding
import app.binding.ViewholderPrivateSettingTypeCateDetailArrowBinding
import app.binding.ViewholderPrivateSettingTypeDividerBinding
import app.binding.ViewholderPrivateSettingTypeMenuNameOptionNameDetailArrowBinding
import app.binding.ViewholderPrivateSettingTypeMenuNameToggleBinding
import app.binding.RelativeRootBinding
import app.binding.RelativeInfoBinding
import com.renlavel.lottedutyfree.setting.SettingViewModel
import regioninfo.MenuBuilder

class SettingMenuAdapter(
    private val viewModel: SettingViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val notificationLauncher: ActivityResultLauncher<Intent>
) : ViewBindingBase() {

    //전체 메뉴 리스트
    private var menuItems: List<ItemData> = MenuBuilder().build(viewModel).toMutableList()

    /**
     * Only the first item whose text equals menuName is notified; if none matches, nothing
     * happens. For example, if the item with text "X" sits at index 3, this posts
     * notifyItemChanged(3, "X"), and the payload bind handles "X".
     */
    fun notifyMenuChanged(menuName: String) {
        menuItems.firstOrNull { it.text == menuName }?.let {
            notifyItemChanged(menuItems.indexOf(it), menuName)
        }
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    /**
     * The enum ordinal serves as the view type, so onCreateViewHolder must compare against the
     * same ordinals for each layout to match its holder.
     */
    override fun getItemViewType(position: Int): Int {
        return menuItems[position].type.ordinal
    }

    /**
     * Holders not listed here, such as BlankHolder and PlainHolder, get no bind call.
     * AccountViewHolder binds without taking the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagHolder -> {
                holder.bind(menuItems[position])
            }
            is ToggleSettingHolder -> {
                holder.bind(menuItems[position])
            }
            is SettingItemHolder -> {
                holder.bind(menuItems[position])
            }
            is DialogTagHolder -> {
                holder.bind(menuItems[position])
            }
            is AccountViewHolder -> {
                holder.bind()
            }
        }


    }

    /**
     * inflateBinding is cast to the concrete binding each branch needs. Any unmatched view type
     * falls back to the same caption layout and TagHolder as TYPE_CATE.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ItemType.TYPE_CATE.ordinal -> {
                val binding =
                    inflateBinding(
                        parent,
                        CaptionBinding::inflate
                    ) as CaptionBinding
                return TagHolder(binding)
            }
            ItemType.TYPE_MENU_NAME_TOGGLE.ordinal -> {
                val binding =
                    inflateBinding(
                        parent,
                        ViewholderPrivateSettingTypeMenuNameToggleBinding::inflate
                    ) as ViewholderPrivateSettingTypeMenuNameToggleBinding
                // The only holder given notificationLauncher, so a toggle row can start an
                // activity for a result.
                return ToggleSettingHolder(binding, viewModel, notificationLauncher)
            }
            ItemType.TYPE_MENU_NAME_OPTION_NAME_DETAIL_ARROW.ordinal -> {
                val binding =
                    inflateBinding(
                        parent,
                        ViewholderPrivateSettingTypeMenuNameOptionNameDetailArrowBinding::inflate
                    ) as ViewholderPrivateSettingTypeMenuNameOptionNameDetailArrowBinding
                return SettingItemHolder(binding, viewModel)
            }
            ItemType.TYPE_CATE_DETAIL_ARROW.ordinal -> {
                val binding =
                    inflateBinding(
                        parent,
                        ViewholderPrivateSettingTypeCateDetailArrowBinding::inflate
                    ) as ViewholderPrivateSettingTypeCateDetailArrowBinding
                return DialogTagHolder(binding)
            }
            ItemType.TYPE_VERSION_INFO_LOGIN_LOGOUT.ordinal -> {
                val binding =
                    inflateBinding(
                        parent,
                        RelativeInfoBinding::inflate
                    ) as RelativeInfoBinding
                return AccountViewHolder(binding, viewModel)
            }
            ItemType.TYPE_DIVIDER.ordinal -> {
                val binding =
                    inflateBinding(
                        parent,
                        ViewholderPrivateSettingTypeDividerBinding::inflate
                    ) as ViewholderPrivateSettingTypeDividerBinding
                return BlankHolder(binding)
            }
            ItemType.TYPE_THIN_DIVIDER.ordinal -> {
                val binding =
                    inflateBinding(
                        parent,
                        RelativeRootBinding::inflate
                    ) as RelativeRootBinding
                return PlainHolder(binding)
            }
            else -> {
                val binding =
                    inflateBinding(
                        parent,
                        CaptionBinding::inflate
                    ) as CaptionBinding
                return TagHolder(binding)
            }
        }
    }

    /**
     * With no payloads, the superclass full bind is used. Otherwise each String payload is matched
     * to an item by text rather than by position, and payloads of other types are ignored. A
     * holder outside the three refreshable types gets neither a refresh nor a full rebind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                when (it) {
                    is String -> {
                        menuItems.firstOrNull { menu -> menu.text == it }?.let { data ->
                            when (holder) {
                                is ToggleSettingHolder -> holder.refresh(data)
                                is SettingItemHolder -> holder.refreshSubtitle(data)
                                is AccountViewHolder -> holder.updateVersion()
                            }
                        }
                    }
                }
            }
        }
    }
}
