/*
 * Binds one extra-benefit banner: a 60x60 image, plus title and subtitle lines that are hidden
 * when their text is null or empty. A tap logs an analytics event labelled with the view model's
 * menuId and the item's imgDesc. It then builds an event page URL from the language base URL and
 * addFvrMgmtNo, and opens it from the activity that is currently resumed.
 */
package benefit.choice

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.activitystack.ActivityLifecycleTracker
import app.analytics2.AnalyticsEvent2
import app.binding.ViewholderBenefitChoiceAddItemBinding
import app.bundle.applyHoverEffect
import app.bundle.loadSizedOptional
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.link.LinkMover
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.ChoiceAddBenefit
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class BenefitChoiceAddBannerViewHolder(private val binding: ViewholderBenefitChoiceAddItemBinding,
                                       private val panViewModel: PanViewModel2
) : SectionViewHolder(binding) {
    /**
     * Read once when the holder is created, so it keeps that value even if the login state changes
     * while the holder is reused.
     */
    private val isLogin = LotteApplication.getInstance().loginSession?.isLogin == true

    fun bind(data: ChoiceAddBenefit, position: Int) {
        with(binding) {
            ivBenefit.loadSizedOptional(data.imgUrl, 60, 60)
            tvTitle.isVisible = !data.titNm.isNullOrEmpty()
            tvSubTitle.isVisible = !data.subTitNm.isNullOrEmpty()
            tvTitle.text = data.titNm
            tvSubTitle.text = data.subTitNm
        }
        // Set again on every bind, replacing the earlier listener so the click acts on the data
        // bound now, not on a recycled row's data.
        itemView.setSingleClickListener {
            // If no activity is resumed, the tap does nothing at all, and the analytics event is
            // skipped too.
            val activity = ActivityLifecycleTracker.getInstance().getResumedActivity() ?: return@setSingleClickListener
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_BENEFIT_BANNER_CHOICE,
                "MO_${panViewModel.menuId}_추가혜택",
                null,
                data.imgDesc)
            val url = "${DefineUrl.getBaseUrlLang(itemView.context)}eventmain/addFvrView?addFvrMgmtNo=${data.addFvrMgmtNo}"
            Logger.log("BenefitChoiceAddBannerItemViewHolder", "url : $url")
            LinkMover.openUrl(activity, url)
        }

        (itemView as ViewGroup).applyHoverEffect()
    }
}
