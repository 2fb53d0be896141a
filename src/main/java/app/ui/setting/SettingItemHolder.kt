/*
 * Binds a settings menu row with a title, a subtitle and a click area, and picks its behaviour by
 * matching the row label against localized string resources. bind fills the title and subtitle and
 * installs the click handler. onTagClick sends taps to a page or dialog, and refreshSubtitle
 * rewrites the subtitle from the view model's current values. A label that matches none of the
 * listed strings gets a title only and ignores taps.
 */
package app.ui.setting

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.activitystack.ActivityLifecycleTracker
import app.binding.ViewholderPrivateSettingTypeMenuNameOptionNameDetailArrowBinding
import app.common.base.SectionViewHolder
import app.bundle.setSingleClickListener
import app.res.ResourceIds3
import app.setting.popup.LangCurrencyDialog
import app.setting.popup.LangSizeUpDialog
import app.setting.popup.NoticeDialog
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.setting.SettingViewModel
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import app.setting.model.ItemData

class SettingItemHolder(
    private val binding: ViewholderPrivateSettingTypeMenuNameOptionNameDetailArrowBinding,
    private val viewModel: SettingViewModel
) : SectionViewHolder(binding) {

    /**
     * Read once from the item view's context at construction and reused for every label
     * comparison.
     */
    private val res = itemView.context.resources

    fun bind(data: ItemData) {
        binding.title.text = data.text
        applySubtitle(data.text)
        binding.flTagTxtHover.setSingleClickListener { onTagClick(data.text) }
    }

    private fun onTagClick(tagName: String) {
        when (tagName) {
            res.getString(ResourceIds3.setting_tag_sns) -> {
                // Fetched before the branch but used only on the non-member path; with no resumed
                // activity the web page is not opened.
                val activity = ActivityLifecycleTracker.getInstance().getResumedActivity()
                if (LotteApplication.getInstance().loginSession.isLPointMbr) {
                    LotteApplication.getInstance().goLpointPage2()
                } else {
                    // The relative path is appended to the base URL, and the result goes to the
                    // web screen under the linkUrl extra with request code 1001.
                    val url = DefineUrl.getBaseUrl(null, true, true) + "mypage/snsLoginList"
                    activity?.let {
                        val intent = Intent(it, SubWebActivity::class.java)
                        intent.putExtra("linkUrl", url)
                        it.startActivityForResult(intent, 1001)
                    }
                }
            }

            res.getString(ResourceIds3.setting_tag_language) -> {
                // Both lists must exceed four entries to get the larger dialog: 5 languages and 5
                // currencies pick LangSizeUpDialog, while 5 languages and 4 currencies pick
                // LangCurrencyDialog.
                if (viewModel.getSelections().langs.size > 4 && viewModel.getSelections().currencies.size > 4) {
                    LangSizeUpDialog.create()
                        ?.show((itemView.context as AppCompatActivity).supportFragmentManager, tagName)
                } else {
                    LangCurrencyDialog.create()
                        ?.show((itemView.context as AppCompatActivity).supportFragmentManager, tagName)
                }
            }

            res.getString(ResourceIds3.setting_tag_notice) -> {
                NoticeDialog.newInstance()
                    ?.show((itemView.context as AppCompatActivity).supportFragmentManager, tagName)
            }
        }
    }

    private fun applySubtitle(tagName: String) {
        when (tagName) {
            // The SNS row has no subtitle, so its text is cleared.
            res.getString(ResourceIds3.setting_tag_sns) -> binding.subtitle.text = ""
            res.getString(ResourceIds3.setting_tag_language) -> {
                // If either value is missing, the method returns early and leaves the current
                // subtitle text in place; otherwise the subtitle reads language name, slash,
                // currency name.
                val lang = viewModel.getLangInfoLive().value ?: return
                val crc = viewModel.getCrcInfoLive().value ?: return
                binding.subtitle.text = "${lang.langNm} / ${crc.crcNm}"
            }

            res.getString(ResourceIds3.setting_tag_notice) -> {
                val depart = viewModel.getDepartInfoLive().value ?: return
                binding.subtitle.text = "${depart.cntryNm} - ${depart.dprtArptNm}"
            }
        }
    }

    /**
     * Uses the same formatting as applySubtitle for the language and notice rows without
     * reinstalling the click listener; the SNS row is left untouched.
     */
    fun refreshSubtitle(data: ItemData) {
        when (data.text) {
            res.getString(ResourceIds3.setting_tag_language) -> {
                val lang = viewModel.getLangInfoLive().value ?: return
                val crc = viewModel.getCrcInfoLive().value ?: return
                binding.subtitle.text = "${lang.langNm} / ${crc.crcNm}"
            }

            res.getString(ResourceIds3.setting_tag_notice) -> {
                val depart = viewModel.getDepartInfoLive().value ?: return
                binding.subtitle.text = "${depart.cntryNm} - ${depart.dprtArptNm}"
            }
        }
    }
}
