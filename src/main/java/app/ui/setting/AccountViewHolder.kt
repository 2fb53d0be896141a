/*
 * Binds the account-and-version row of the settings list. bind fills the version label from the
 * installed version name, then calls updateVersion. updateVersion compares that name with the view
 * model's appVersionLive and shows either a latest-version label or an underlined update prompt
 * that opens the store. Login state is read once from the view model's current live value, so the
 * login or logout label shown matches that value at bind time. Clicks post a login UrlEvent or run
 * the shared LogoutClickListener.
 */
package app.ui.setting

import android.app.Activity
import android.content.res.Resources
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import app.activitystack.ActivityLifecycleTracker
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.setting.SettingViewModel
import app.binding.RelativeInfoBinding
import app.link.UrlEvent
import app.bundle.setSingleClickListener
import res.R
import org.greenrobot.eventbus.EventBus

class AccountViewHolder(
    private val binding: RelativeInfoBinding,
    private val viewModel: SettingViewModel
) : SectionViewHolder(binding) {

    /**
     * Taken from the item view's context when the holder is created, and reused for every string
     * and color lookup below.
     */
    private var resources: Resources = itemView.context.resources

    fun bind() {
        binding.priceView.text =
            "${resources.getString(R.string.app_version)} ${AppUtils.getAppVersionName(
                itemView.context
            )}"
        updateVersion()
        // A null login value counts as logged out, so the login label is shown.
        if (viewModel.getLoginStateLive().value == true) {
            binding.firstLabel.visibility = View.GONE
            binding.secondLabel.visibility = View.VISIBLE
        } else {
            binding.firstLabel.visibility = View.VISIBLE
            binding.secondLabel.visibility = View.GONE
        }
        // Navigation is left to whatever subscribes to UrlEvent on the default EventBus; this
        // holder only posts the login URL.
        binding.firstLabel.setSingleClickListener {
            val loginUrl: String = DefineUrl.getLoginUrl(itemView.context)
            EventBus.getDefault().post(UrlEvent(loginUrl))
        }
        binding.secondLabel.setSingleClickListener(LogoutClickListener)
    }

    // Compares the installed version with the one from the view model and offers a store link when needed
    fun updateVersion() {
        // Until appVersionLive holds a value, nothing here runs and the label keeps whatever text
        // it already had.
        if (viewModel.appVersionLive != null && viewModel.appVersionLive.value != null) {
            // Exact string equality is checked first: a store version of "5.2.0" against an
            // installed "5.2.0" shows the latest-version label without calling isVersionUpToDate.
            if (AppUtils.getAppVersionName(itemView.context) == viewModel.appVersionLive.value) {
                binding.discountView.setTextColor(
                    resources.getColor(
                        R.color.text_version_current,
                        LotteApplication.getInstance().theme
                    )
                )
                binding.discountView.text = resources.getString(R.string.latest_version)
            } else if (!AppUtils.isVersionUpToDate(
                    itemView.context,
                    viewModel.appVersionLive.value
                )
            ) {
                // This branch runs when AppUtils.isVersionUpToDate returns false for the version
                // from the view model. The text is then underlined and the row opens the store.
                binding.discountView.setTextColor(
                    resources.getColor(
                        R.color.text_version_update,
                        LotteApplication.getInstance().theme
                    )
                )
                val spannableString =
                    SpannableString(resources.getString(R.string.update_version))
                // The underline spans the whole string, from 0 to its length, with no span flags.
                spannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    spannableString.length,
                    0
                )
                binding.discountView.text = spannableString
                binding.headerLayout.setSingleClickListener {
                    // The store is opened from the currently resumed activity; if no activity is
                    // resumed, the tap does nothing.
                    val activity: Activity? =
                        ActivityLifecycleTracker.getInstance().resumedActivity
                    if (activity != null) {
                        AppUtils.openMarket(activity, itemView.context.packageName)
                    }
                }
            } else {
                binding.discountView.setTextColor(
                    resources.getColor(
                        R.color.text_version_current,
                        LotteApplication.getInstance().theme
                    )
                )
                binding.discountView.text = resources.getString(R.string.latest_version)
            }
        }
    }
}
