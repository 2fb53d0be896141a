/*
 * Binds a settings row with an on/off toggle for fast login, advertising push, advertising SMS,
 * location access or beacon, chosen by matching the row label against localized strings.
 * applyToggleState derives the selected state from view-model LiveData and stored device data.
 * onToggleClick either changes that state directly or opens a confirmation or consent dialog.
 * refresh reapplies the state for the push, location and beacon rows. Only the fast-login branch
 * flips the toggle itself; the other rows show a new state only when applyToggleState runs again
 * through refresh or bind.
 */
package app.ui.setting

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.binding.ViewholderPrivateSettingTypeMenuNameToggleBinding
import app.common.base.SectionViewHolder
import app.bundle.setSingleClickListener
import app.res.ResourceIds3
import app.setting.popup.LocationDialog
import app.setting.popup.SmartTransferFragment
import beacon.BeaconMonitor
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.external.ums.PushUtil
import com.renlavel.lottedutyfree.setting.SettingViewModel
import app.setting.model.ItemData

class ToggleSettingHolder(
    private val binding: ViewholderPrivateSettingTypeMenuNameToggleBinding,
    private val viewModel: SettingViewModel,
    private val notificationLauncher: ActivityResultLauncher<Intent>
) : SectionViewHolder(binding) {

    private val res = itemView.context.resources
    private val pushUtil = PushUtil()
    /**
     * Starts true, so the first refresh of the location row only reapplies its state without a
     * toast; every later refresh of that row shows one.
     */
    private var isToggleViewpager = true

    fun bind(data: ItemData) {
        binding.title.text = data.text
        applyToggleState(data.text)
        binding.btnToggle.setSingleClickListener { onToggleClick(data.text) }
    }

    private fun onToggleClick(tagName: String) {
        when (tagName) {
            res.getString(ResourceIds3.setting_toggle_fastlogin) -> {
                // Without biometric support the toggle is left as it is and only a message is
                // shown.
                if (viewModel.canAuthenticateBiometric()) {
                    // The current selection sets the direction: selected means turning fast login
                    // off, so the cookie is cleared before the toggle flips.
                    if (binding.btnToggle.isSelected) {
                        viewModel.toastListener?.setToastVisible(false)
                        viewModel.clearFpLoginCookie()
                    } else {
                        viewModel.toastListener?.setToastVisible(true)
                        viewModel.enableFpLoginCookie()
                    }
                    binding.btnToggle.isSelected = !binding.btnToggle.isSelected

                    // After either change, the stored mkt_yn value is sent through the
                    // one-argument advertising update.
                    val mkt = StringUtils.getDeviceData(itemView.context, "mkt_yn")
                    viewModel.updateAdvertisingFlag(mkt)
                } else {
                    viewModel.toastListener?.showToastMessage(res.getString(ResourceIds3.user_fp_unsupport_device_msg))
                }
            }

            res.getString(ResourceIds3.setting_toggle_ad_push) -> {
                // Turning push off needs confirmation; the dialog cannot be cancelled, and No does
                // nothing.
                if (viewModel.getAdvertisingAgreed().value == true) {
                    AlertDialog.Builder(itemView.context)
                        .setCancelable(false)
                        .setMessage(ResourceIds3.push_alert_setting_message)
                        .setPositiveButton(ResourceIds3.common_ok) { _, _ ->
                            viewModel.updateAdvertisingFlag(
                                "N",
                                SettingViewModel.RequestType.VIEW_HOLDER_ON_OFF
                            )
                        }
                        .setNegativeButton(ResourceIds3.setting_btn_no) { _, _ -> }.create().show()
                } else {
                    // Turning push on is sent only when the device already allows notifications;
                    // otherwise the permission prompt is launched through the launcher the owner
                    // passed in.
                    if (pushUtil.devicePushAuth(itemView.context)) {
                        viewModel.updateAdvertisingFlag(
                            "Y",
                            SettingViewModel.RequestType.VIEW_HOLDER_ON_OFF
                        )
                    } else {
                        pushUtil.showPushAuthAndDeviceAuth(itemView.context, notificationLauncher)
                    }
                }
            }

            res.getString(ResourceIds3.setting_toggle_ad_sms) -> {
                // An explicit false blocks SMS changes with a message; true or a missing value
                // sends the opposite of the current toggle, so a selected toggle sends N.
                if (viewModel.getAdvertisingAgreed().value == false) {
                    viewModel.showMessage(res.getString(ResourceIds3.setting_toggle_alert_ad_push))
                } else {
                    viewModel.updateAdvertisingFlag(
                        if (binding.btnToggle.isSelected) "N"
                        else "Y", SettingViewModel.RequestType.VIEW_HOLDER_ON_OFF
                    )
                }
            }

            res.getString(ResourceIds3.setting_toggle_location_access) -> {
                // When location consent is already true, setJoinAgree is called directly;
                // otherwise the location dialog asks for consent.
                if (viewModel.getJoinAgreeLive().value == true) {
                    viewModel.setJoinAgree()
                } else {
                    LocationDialog.create()?.show(
                        (itemView.context as AppCompatActivity).supportFragmentManager,
                        tagName
                    )
                }
            }

            res.getString(ResourceIds3.setting_toggle_beacon) -> {
                val agree = viewModel.getBeaconTermAgreed().value
                // Withdrawing beacon consent writes N to device storage, sets the LiveData to
                // false and stops monitoring; granting consent goes through the transfer dialog
                // instead.
                if (agree == true) {
                    StringUtils.putDeviceInfoString(
                        itemView.context,
                        "deviceinfo_beacon_term_agree",
                        "N"
                    )
                    viewModel.getBeaconTermAgreed().value = false
                    BeaconMonitor.getInstance().stopMonitoring()
                } else {
                    SmartTransferFragment.newInstance()?.show(
                        (itemView.context as AppCompatActivity).supportFragmentManager,
                        tagName
                    )
                }
            }
        }
    }

    private fun applyToggleState(tagName: String) {
        when (tagName) {
            res.getString(ResourceIds3.setting_toggle_fastlogin) -> {
                // Fast login shows as on only when both the app setting and the stored use flag
                // equal Y, ignoring case; a null setting counts as off.
                val isAutoLogin =
                    "Y".equals(viewModel.requestAppSettingLive().value?.fpExpYn, ignoreCase = true) &&
                            "Y".equals(viewModel.fpLoginUseYn(), ignoreCase = true)
                val hasBiometric = viewModel.canAuthenticateBiometric()
                val enabled = if (!hasBiometric) {
                    // Binding a fast-login row on a device without biometrics also clears the
                    // login cookie.
                    viewModel.clearFpLoginCookie()
                    false
                } else {
                    isAutoLogin
                }

                binding.btnToggle.isSelected = enabled
            }

            res.getString(ResourceIds3.setting_toggle_ad_push) -> {
                binding.btnToggle.isSelected = viewModel.getAdvertisingAgreed().value == true
            }

            res.getString(ResourceIds3.setting_toggle_ad_sms) -> {
                // Only an explicit false forces SMS off; otherwise the stored mkt_yn value
                // decides, so y or Y means on and a missing value means off.
                if (viewModel.getAdvertisingAgreed().value == false) {
                    binding.btnToggle.isSelected = false
                } else {
                    val mktYn = StringUtils.getDeviceData(itemView.context, "mkt_yn")
                    val enabled = "Y".equals(mktYn, ignoreCase = true)
                    binding.btnToggle.isSelected = enabled
                }
            }

            res.getString(ResourceIds3.setting_toggle_location_access) -> {
                binding.btnToggle.isSelected = viewModel.getJoinAgreeLive().value == true
            }

            res.getString(ResourceIds3.setting_toggle_beacon) -> {
                binding.btnToggle.isSelected = viewModel.getBeaconTermAgreed().value == true
            }
        }
    }

    /**
     * Only the push, location and beacon rows are refreshed here; the fast-login and SMS rows
     * update only through bind or, for fast login, its own click.
     */
    fun refresh(data: ItemData) {
        when (data.text) {
            res.getString(ResourceIds3.setting_toggle_ad_push) -> {
                applyToggleState(data.text)
            }

            res.getString(ResourceIds3.setting_toggle_location_access) -> {
                applyToggleState(data.text)
                // The first location refresh after construction only syncs the toggle. On later
                // refreshes, consent true shows the slash message and false shows the delete
                // message.
                if (isToggleViewpager) {
                    isToggleViewpager = false
                    return
                }
                if (viewModel.getJoinAgreeLive().value == true) {
                    viewModel.toastListener?.showToastMessage(viewModel.toHtml(itemView.context.resources.getString(ResourceIds3.setting_toggle_slash)).toString())
                } else {
                    viewModel.toastListener?.showToastMessage(viewModel.toHtml(itemView.context.resources.getString(ResourceIds3.setting_toggle_delete)).toString())
                }
            }

            res.getString(ResourceIds3.setting_toggle_beacon) -> {
                applyToggleState(data.text)
            }
        }
    }
}
