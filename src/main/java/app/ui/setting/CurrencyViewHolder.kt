/*
 * Binds one selectable option row in the settings list, for a language, currency or departure
 * choice. bind sets the row text from the info that matches the item's type and highlights the row
 * when that info equals the view model's current live value. It also installs a click handler that
 * stores the choice in the view model and tells SettingOptionAdapter to update the selection.
 * bindPayload lets the adapter toggle the highlight without a full rebind. For language and
 * currency, applySelection then pushes the value into live data and asks the view model to check
 * the change against the resumed activity.
 */
package app.ui.setting

import android.graphics.Typeface
import app.activitystack.ActivityLifecycleTracker
import app.setting.ui.SettingOptionAdapter
import androidx.appcompat.app.AppCompatActivity
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.setting.SettingViewModel
import app.binding.DividerTextBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.data.DataManager
import app.setting.model.ItemType
import app.setting.model.ItemModel

class CurrencyViewHolder(
    private val binding: DividerTextBinding,
    private val adapter: SettingOptionAdapter,
    private val viewModel: SettingViewModel
) : SectionViewHolder(binding) {

    fun bind(data: ItemModel) {
        // A departure row shows the country and airport names joined by " - "; a null departInfo
        // gives null text, which shows as empty.
        binding.titleText.text = when (data.type) {
            ItemType.LANG -> data.langInfo?.langNm ?: ""
            ItemType.CUR -> data.crcInfo?.crcNm ?: ""
            ItemType.DEPARTURE -> data.departInfo?.let { info ->
                "${info.cntryNm} - ${info.dprtArptNm}"
            }

            else -> ""
        }

        // The highlight is cleared first because rows are reused, so only a row whose info equals
        // the current live value ends up selected and bold.
        binding.dividerView.isSelected = false
        binding.titleText.isSelected = false
        binding.titleText.setTypeface(null, Typeface.NORMAL)
        when (data.type) {
            ItemType.LANG -> {
                if (viewModel.langInfoLive.value == data.langInfo) {
                    binding.dividerView.isSelected = true
                    binding.titleText.isSelected = true
                    binding.titleText.setTypeface(null, Typeface.BOLD)
                }
            }

            ItemType.CUR -> {
                if (viewModel.crcInfoLive.value == data.crcInfo) {
                    binding.dividerView.isSelected = true
                    binding.titleText.isSelected = true
                    binding.titleText.setTypeface(null, Typeface.BOLD)
                }
            }

            ItemType.DEPARTURE -> {
                if (viewModel.departInfoLive.value == data.departInfo) {
                    binding.dividerView.isSelected = true
                    binding.titleText.isSelected = true
                    binding.titleText.setTypeface(null, Typeface.BOLD)
                }
            }

            else -> {}
        }

        binding.root.setSingleClickListener {
            when (data.type) {
                // Departure clears DataManager.popupEvent before storing the choice and, unlike
                // language and currency, skips applySelection.
                ItemType.DEPARTURE -> {
                    data.departInfo?.let { info ->
                        DataManager.popupEvent = null
                        viewModel.setDepartInfo(info)
                        adapter.updateSelection(data)
                    }
                }

                ItemType.LANG -> {
                    data.langInfo?.let { info ->
                        viewModel.setLangInfo(info)
                        adapter.updateSelection(data)
                        applySelection(data)
                    }
                }

                ItemType.CUR -> {
                    data.crcInfo?.let { info ->
                        viewModel.setCrcInfo(info)
                        adapter.updateSelection(data)
                        applySelection(data)
                    }
                }

                else -> {}
            }
        }

        binding.root.applyHoverEffect()
    }

    // 선택 상태를 payload 로 부분 갱신
    fun bindPayload(payload: String) {
        // Any payload other than "select" clears the highlight.
        if (payload == "select") {
            binding.dividerView.isSelected = true
            binding.titleText.isSelected = true
            binding.titleText.setTypeface(null, Typeface.BOLD)
        } else {
            binding.dividerView.isSelected = false
            binding.titleText.isSelected = false
            binding.titleText.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun applySelection(data: ItemModel) {
        // Live data is written and the change check runs only while an activity is resumed and the
        // app is not in the background; that activity is cast to AppCompatActivity.
        val activity = ActivityLifecycleTracker.getInstance().resumedActivity
        if (activity != null && !ActivityLifecycleTracker.getInstance().isInBackground) {
            when (data.type) {
                ItemType.LANG -> {
                    viewModel.langInfoLive.value = data.langInfo
                    viewModel.checkLangChange(activity as AppCompatActivity)
                }

                ItemType.CUR -> {
                    viewModel.crcInfoLive.value = data.crcInfo
                    viewModel.checkCrcChange(activity as AppCompatActivity)
                }

                else -> {}
            }
        }
    }
}
