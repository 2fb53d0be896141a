package regioninfo

import app.res.ResourceIds3
import app.setting.model.ItemData
import app.setting.model.ItemType
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.setting.SettingViewModel

/**
 * The rows of the settings menu (SettingMenuAdapter), in display order. A row's text is the menu
 * name its holder matches on: the account row (named as the screen's version refresh names it),
 * the toggles, the option rows and the open source licence row. The SNS login row is listed only
 * while logged in, since it reads the login session; the fast (biometric) login row only while
 * canUseBiometricLogin() (logged in, on a device with biometric hardware), which is why the screen
 * builds the menu again when that changes (refreshBiometricMenu).
 */
class MenuBuilder {

    fun build(viewModel: SettingViewModel): List<ItemData> {
        val res = LotteApplication.getInstance().resources
        val items = ArrayList<ItemData>()
        items.add(ItemData(ItemType.TYPE_VERSION_INFO_LOGIN_LOGOUT, res.getString(ResourceIds3.settingAppVersion)))
        items.add(ItemData(ItemType.TYPE_DIVIDER, ""))

        if (viewModel.canUseBiometricLogin()) {
            items.add(ItemData(ItemType.TYPE_MENU_NAME_TOGGLE, res.getString(ResourceIds3.setting_toggle_fastlogin)))
        }
        items.add(ItemData(ItemType.TYPE_MENU_NAME_TOGGLE, res.getString(ResourceIds3.setting_toggle_ad_push)))
        items.add(ItemData(ItemType.TYPE_MENU_NAME_TOGGLE, res.getString(ResourceIds3.setting_toggle_ad_sms)))
        items.add(ItemData(ItemType.TYPE_MENU_NAME_TOGGLE, res.getString(ResourceIds3.setting_toggle_location_access)))
        items.add(ItemData(ItemType.TYPE_MENU_NAME_TOGGLE, res.getString(ResourceIds3.setting_toggle_beacon)))
        items.add(ItemData(ItemType.TYPE_DIVIDER, ""))

        items.add(ItemData(ItemType.TYPE_MENU_NAME_OPTION_NAME_DETAIL_ARROW, res.getString(ResourceIds3.setting_tag_language)))
        items.add(ItemData(ItemType.TYPE_MENU_NAME_OPTION_NAME_DETAIL_ARROW, res.getString(ResourceIds3.setting_tag_notice)))
        if (viewModel.getLoginStateLive().value == true) {
            items.add(ItemData(ItemType.TYPE_MENU_NAME_OPTION_NAME_DETAIL_ARROW, res.getString(ResourceIds3.setting_tag_sns)))
        }
        items.add(ItemData(ItemType.TYPE_THIN_DIVIDER, ""))
        items.add(ItemData(ItemType.TYPE_CATE_DETAIL_ARROW, res.getString(ResourceIds3.setting_tag_open_source_license)))
        return items
    }
}
