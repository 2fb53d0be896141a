/*
 * Binds one benefit event row and handles its tap. Bind fills title, subtitle, date and image,
 * hides empty texts, and shows either the download or the more button. A tap reads the current
 * event type from the view model, which must be a BenefitViewModel or PanViewModel2 for anything
 * but analytics to happen. It then either publishes the event and records it as recently viewed,
 * or opens the event URL, and always logs an analytics event.
 */
package benefit.ui

import android.view.View
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.benefit.BenefitViewModel
import app.binding.EventBenefitItemBinding
import app.bundle.loadFitXyFillSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.category.history.data.RecentSetItem
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.main.benefit.data.COMCD_BENEFIT
import com.renlavel.lottedutyfree.main.benefit.data.COMCD_BRAND_BENEFIT
import com.renlavel.lottedutyfree.main.benefit.data.COMCD_NORMAL_BENEFIT
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import analytics2.AnalyticsTracker

class EventBenefitViewHolder(
    private val binding: EventBenefitItemBinding,
    private val viewModel: LnbViewModel,
    private val koreanMenuNm: String
) : SectionViewHolder(binding) {

    fun bindEventItem(data: EventDataItem, type: String, selectedTabNm: String, gaTitle: String, position: Int) {
        // 이벤트타입별 상품명 위치가 다름
        if (type == "brandSvmList") {
            binding.benefitTitle.text = data.brndNm
        } else {
            binding.benefitTitle.text = data.dispTit
        }
        binding.benefitSub.text = data.dispSubTit

        // 이벤트 기간이 없는경우 기간 GONE 처리
        binding.benefitDate.text = data.getDate(itemView.context)

        binding.benefitImg.loadFitXyFillSized(data.getImgUrl(), 90, 90)

        // Visibility is derived from the text just set, so an empty title, date or subtitle
        // collapses instead of leaving a blank line.
        binding.benefitTitle.visibility = if (binding.benefitTitle.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.benefitDate.visibility = if (binding.benefitDate.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.benefitSub.visibility = if (binding.benefitSub.text.isNotEmpty()) View.VISIBLE else View.GONE

        // 쿠폰다운로드 버튼 노출
        val isEventDown = data.evtConnSctCd == "02" || data.evtMainDispTpCd == "P17"
        // Exactly one of the two buttons is shown for each row.
        setButtonVisibility(isEventDown, !isEventDown)

        var gaLabel = gaTitle
        if (gaLabel.isEmpty()) {
            gaLabel = "일반"
        }

        binding.parentContainer.setSingleClickListener {
            var eventTypeForGA = ""

            // Read at tap time rather than bind time, so it reflects the view model's request
            // parameters when the row is tapped.
            val eventTypeForRecent = when(viewModel) {
                is BenefitViewModel -> viewModel.requestParam.eventType
                is PanViewModel2 -> viewModel.getBenefitRequestParam().eventType
                else -> ""
            }

            // An event type matching none of the three constants leaves eventTypeForGA empty.
            if(eventTypeForRecent == COMCD_BENEFIT) {
                eventTypeForGA = "17"
            } else if(eventTypeForRecent == COMCD_NORMAL_BENEFIT) {
                eventTypeForGA = "18"
            } else if(eventTypeForRecent == COMCD_BRAND_BENEFIT) {
                // 샵&브랜드 이벤트
                eventTypeForGA = "19a"
            }

            // Only this branch records a recent item; the else branch only opens the event URL.
            if (isEventDown) {
                when(viewModel) {
                    is BenefitViewModel -> {
                        viewModel.publishEventData(data)
                        addRecentEventItem(data, eventTypeForGA, viewModel.dspType)
                    }
                    is PanViewModel2 -> {
                        viewModel.publishBenefitEventData(data)
                        addRecentEventItem(data, eventTypeForGA, viewModel.getBenefitDspType())
                    }
                }
            } else {
                when(viewModel) {
                    is BenefitViewModel -> data.eventNewUrl(itemView.context, viewModel.dspType, viewModel.requestParam.eventType)
                    is PanViewModel2 -> data.eventNewUrl(itemView.context, viewModel.getBenefitDspType(), viewModel.getBenefitRequestParam().eventType)
                }
            }

            // Position is made 1-based before formatting, so the first row (position 0) is passed
            // as 1.
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_BENEFIT_ITEM,
                "MO_${koreanMenuNm}_혜택",
                "${selectedTabNm}_${gaLabel}_${TrackingLabels.formatTwoDigits(position + 1)}",
                data.evtDispNm
            )
        }
    }

    private fun setButtonVisibility(isDownVal: Boolean, isBenTitleIntentVal: Boolean) {
        binding.downloadBtn.visibility = if (isDownVal) View.VISIBLE else View.GONE
        binding.moreBtn.visibility = if (isBenTitleIntentVal) View.VISIBLE else View.GONE
    }

    private fun addRecentEventItem(
        eventDataItem: EventDataItem,
        evtTypCd: String,
        dspType: String
    ) {
        // Recent items are recorded only for logged-in users; otherwise nothing is built or sent.
        if (!LotteApplication.getInstance().isLoggedInFlag) {
            return
        }

        val item = RecentSetItem()
        val isBrand = "19a" == evtTypCd
        // The link is cnctUrl with onOff appended, so a dspType of X gives cnctUrl?onOff=X; the
        // brand flag is true only for the 19a code set on tap.
        item.setEventBenefit(eventDataItem, LnbTypes.EVENT_BENEFIT.cnctUrl + "?onOff=" + dspType, isBrand, evtTypCd)

        when(viewModel) {
            is BenefitViewModel -> viewModel.sendRecentView(item)
            is PanViewModel2 -> viewModel.sendBenefitRecentView(item)
        }
    }
}
