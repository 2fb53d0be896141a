/*
 * Binds the product-detail review summary row: an average-score footer, an optional survey-answer
 * list, an optional summary text with a tooltip, and a clickable header that leads to review
 * writing. bindData runs once per holder, guarded by the inherited bound flag, and calls the bind
 * steps in a fixed order using the PrdDetailDataManager it receives. Tooltip and header clicks go
 * through companion functions. These post events on the default EventBus rather than navigating
 * directly: an AnchorHolder for the tooltip popup, a UrlEvent for login or the review form, or a
 * LabeledValue carrying a message when writing is refused.
 */
package productreview

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingReviewBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setMargins
import app.link.UrlEvent
import app.model.LabeledValue
import app.productholder.BindingAnimHolder
import app.productholder.buildPriceRefreshUrl
import app.res.ResourceIds3
import app.review2.SurvAnsAdapter
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.RatingUtil
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewHeaderResponse
import productreview.popup.BindingHolder
import java.util.Locale
import anchor.AnchorHolder
import org.greenrobot.eventbus.EventBus

class ReviewSummaryViewHolder(private val binding: RatingReviewBinding) :
    BindingAnimHolder(binding) {
    /**
     * Created on the first survey bind and reused afterwards, so later binds only swap the answer
     * list.
     */
    private var surveyAdapter: SurvAnsAdapter? = null
    private fun bindAiSummary(manager: PrdDetailDataManager?) {
        val data = manager?.prdReviewData
        // A null manager, null review data, or a null or empty summary all hide the section.
        if (data?.prdasAiSmryCont.isNullOrEmpty()) {
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.dateText.text = data?.prdasAiSmryCont
            // The tooltip listener is set only when tooltip text exists; otherwise the badge keeps
            // whatever listener it already had.
            data?.prdasAiSmryContToolTip?.let {
                bindAiSummaryTooltip(it)
            }
        }
    }

    private fun bindAiSummaryTooltip(tooltipDesc: String) {
        // The HTML is converted once at bind time, so every click reuses the same spanned text.
        val toolTipHtml = StringUtils.htmlToSpannedDefault(tooltipDesc)
        binding.badgeImage.setOnClickListener { view -> onTooltipClick(this, toolTipHtml, view) }
    }

    private fun bindStats(manager: PrdDetailDataManager?) {
        val stats = manager?.prdReviewData?.prdasStatsInfo
        val prdasStatsInfoAvgScr = stats?.avgScr
        // A missing count gives 0, and a failed conversion is logged and also gives 0, which hides
        // the footer.
        val reviewCount: Int = try {
            manager?.reviewHeaderResponse?.prdasCnt?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // 리뷰 갯수 10개 이상만 노출
        if (reviewCount >= 10) {
            binding.footerLayout.visibility = View.VISIBLE
            // Locale.ENGLISH keeps the decimal separator a dot. A null average shows as 0.0, and
            // 4.26 shows as 4.3.
            binding.bodyText.text = String.format(Locale.ENGLISH, "%.1f", prdasStatsInfoAvgScr ?: 0.0f)
            if (prdasStatsInfoAvgScr != null) {
                // The star bar shows a half-star rounding of the same average, while the text
                // shows one decimal.
                binding.ratingBar.rating =
                    RatingUtil.roundToHalfStar(prdasStatsInfoAvgScr)
            } else {
                binding.ratingBar.rating = RatingUtil.roundToHalfStar(0.0f)
            }
        } else {
            binding.footerLayout.visibility = View.GONE
        }
    }

    private fun bindWriteReview(manager: PrdDetailDataManager) {
        val prd = manager.prdDetail.prd
        // prd and manager are captured now, so a later click uses the data from this bind.
        binding.headerLayout.setOnClickListener { view -> onWriteReviewClick(this, prd, manager, view) }
        binding.headerLayout.applyHoverEffect()
    }

    private fun bindSurvey(manager: PrdDetailDataManager?) {
        val defaultMargin = 0
        binding.reviewList.visibility = View.VISIBLE
        // With the title shown, the header gets a 20dp top margin, otherwise 10dp; the sides stay
        // 15dp and the bottom 0.
        if (!LotteApplication.settings.hidesReviewTitle()) {
            binding.nameText.visibility = View.VISIBLE
            binding.headerLayout.setMargins(
                dpToPxTruncated(15),
                dpToPxTruncated(20),
                dpToPxTruncated(15),
                defaultMargin
            )
        } else {
            binding.nameText.visibility = View.GONE
            binding.headerLayout.setMargins(
                dpToPxTruncated(15),
                dpToPxTruncated(10),
                dpToPxTruncated(15),
                defaultMargin
            )
        }

        val prdReviewData = manager?.prdReviewData
        if (surveyAdapter == null) {
            surveyAdapter = SurvAnsAdapter(prdReviewData?.useSurvAnsInfoList)
            // List settings are applied only on first creation: nested scrolling and item
            // animations off, vertical layout.
            binding.reviewList.isNestedScrollingEnabled = false
            binding.reviewList.itemAnimator = null
            binding.reviewList.layoutManager =
                LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            binding.reviewList.adapter = surveyAdapter
        } else {
            // The non-null assertion holds because this branch runs only after an earlier call
            // assigned the adapter.
            surveyAdapter!!.setAnswers(prdReviewData?.useSurvAnsInfoList)
        }
    }

    private fun showTooltip(toolTipHtml: CharSequence, view: View) {
        val context: Context = itemView.context
        val binding = BindingHolder.inflate(context)
        binding.setText(toolTipHtml)
        // The anchor is the horizontal centre of the view's top edge in window coordinates; for
        // example, a 100px-wide badge at (40, 300) gives (90, 300).
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val x = location[0] + view.width / 2
        val y = location[1]
        val anchor = Point(x, y)
        // The popup view is handed off through the event bus; showing it is left to whichever
        // subscriber receives AnchorHolder.
        EventBus.getDefault().post(AnchorHolder(binding.binding.root, anchor))
    }

    override fun bindData(manager: PrdDetailDataManager, payloads: List<Any?>) {
        // Later calls, including payload updates, return without rebinding, so while bound stays
        // true the row keeps the first manager's data.
        if (bound) {
            return
        }
        bound = true

        bindStats(manager)

        // The survey list is bound only when review data exists and reports survey answers.
        if (manager.prdReviewData != null && manager.prdReviewData!!.isSurvAnsInfoList) {
            bindSurvey(manager)
        }

        // This threshold uses the stats total count, unlike bindStats, which uses the header's
        // prdasCnt.
        val totCnt = manager.prdReviewData?.prdasStatsInfo?.totCnt ?: 0
        if (manager.prdReviewData != null && totCnt >= 10) {
            bindAiSummary(manager)
        }

        bindWriteReview(manager)
    }

    companion object {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val itemView: RatingReviewBinding =
                RatingReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReviewSummaryViewHolder(itemView)
        }

        private fun onTooltipClick(holder: ReviewSummaryViewHolder, toolTipHtml: CharSequence, view: View) {
            holder.showTooltip(toolTipHtml, view)
        }

        private fun onWriteReviewClick(holder: ReviewSummaryViewHolder, prd: Prd, manager: PrdDetailDataManager, view: View) {
            // Logged-out users get a login URL whose return target comes from
            // buildPriceRefreshUrl, posted with request code 1003.
            if(!LotteApplication.getInstance().isLoggedInFlag){
                val returnUrl = buildPriceRefreshUrl(prd)
                val callbackUrl = DefineUrl.getLoginUrlWithReturn(holder.binding.headerLayout.context, returnUrl)
                val loginEvent = UrlEvent(callbackUrl)
                loginEvent.setRequestCode(1003)
                EventBus.getDefault().post(loginEvent)
            } else {
                val prdasInfo: ReviewHeaderResponse = manager.reviewHeaderResponse
                // Without review-eligibility data, the click does nothing.
                if(manager.isEmptyResPrdas){
                    return
                }
                val resPrdas = manager.resPrdas

                // A null order flag counts as not purchased.
                val ordYn = resPrdas.ordYn ?: "N"
                val hasPurchased = "Y".equals(ordYn, ignoreCase = true)
                // Writing is refused when non-buyer reviews are not allowed and the user has not
                // purchased.
                if(!"Y".equals(resPrdas.nbuyrPrdasUseYn, ignoreCase = true) && !hasPurchased){
                    EventBus.getDefault().post(LabeledValue(holder.itemView.context.getString(
                        ResourceIds3.reviewWriteNotAllowed
                    )))
                    return
                }
                val dlvFinCnt: String = resPrdas.prdDlvFinCnt
                val prdasRegCnt: String = resPrdas.prdasRegCnt
                val dlvFinCount = dlvFinCnt.toInt()
                val regCount = prdasRegCnt.toInt()

                // Buyers are blocked once registered reviews reach delivered orders. With 2
                // delivered and 2 registered the message is posted; with 3 delivered and 2
                // registered the form opens.
                if (dlvFinCount <= regCount && hasPurchased) {
                    EventBus.getDefault().post(LabeledValue(holder.itemView.context.getString(
                        ResourceIds3.reviewAllWritten
                    )))
                    return
                }else if(regCount >= 1 && !hasPurchased){
                    val message = if(dlvFinCount > 0) holder.itemView.context.getString(
                        ResourceIds3.reviewAllWritten
                    ) else holder.itemView.context.getString(
                        ResourceIds3.reviewLimitReached
                    )
                    EventBus.getDefault().post(LabeledValue(message))
                    return
                }
                val baseUrl = DefineUrl.getBaseUrlNoLang(holder.itemView.context, true)
                val prdChocOpt = prd.prdChocOpt
                // The review form query is built from product and eligibility fields. Only the two
                // option group names are URL-encoded, and several parameters are sent empty.
                val path = String.format(
                    "product/prdasRegNew?prdNo=%s&prdOptNo=%s&erpPrdNo=%s&prdTpSctCd=%s&prdasNo=&sortSeqTp=01&prdOptGrpCd=&prdOptItemCd=&addInptVal=&pagingInfo.curPageNo=&pagingInfo.cntPerPage=&prdasRegCnt=%s&prdDlvFinCnt=%s&ordYn=%s&prdSimpleInfo.prdOptNo=%s&prdChocOptCnt=%s&dvcCd=%s&prdOptYnChk=%s&sortSeqSct=01&regPrdOptGrpNm1=%s&regPrdOptGrpNm2=%s",
                    prd.prdNo,
                    prd.prdOptNo,
                    prd.erpPrdNo,
                    prd.prdTpSctCd,
                    resPrdas.prdasRegCnt,
                    resPrdas.prdDlvFinCnt,
                    resPrdas.ordYn,
                    prd.prdOptNo,
                    prd.prdChocOpt.prdChocOptCnt,
                    prdasInfo.dvcCd,
                    prdasInfo.prdOptYnChk,
                    Uri.encode(prdChocOpt.prdOptGrpNm1),
                    Uri.encode(prdChocOpt.prdOptGrpNm2)
                )
                EventBus.getDefault().post(UrlEvent(baseUrl + path))

                // The analytics event is sent only after the form URL has been posted.
                LotteApplication.getInstance()
                    .trackEvent("MO_상품상세", "리뷰쓰기", "리뷰쓰기")
            }
        }
    }
}
