/*
 * Footer row for a RecyclerView: it inflates its own layout, fills in status text from the shared
 * home-info store, and wires every tap target in the footer. All setup runs through bindOnce,
 * which sets visibility and text from HomeInfoStore and application flags, then calls
 * applyPressFeedback to attach the click listeners. Taps do one of three things: log an analytics
 * event and post a UrlEvent or PopupInfo on the default EventBus, start an external dial, mail or
 * browser intent, or show a PopupWebViewDialog over the activity that is resumed at that moment.
 * The URL properties are getters, so each URL is rebuilt from the context when it is read.
 */
package banner

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics2.AnalyticsEvent2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.activitystack.ActivityLifecycleTracker
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.binding.ProfileBinding
import app.config.HomeInfoStore
import app.model.PopupInfo
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.ExchrtRate
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.Logger
import org.greenrobot.eventbus.EventBus
import popup.PopupWebViewDialog
import analytics2.AnalyticsTracker
import app.link.UrlEvent

class FooterViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(
                ResourceIds2.footerLayout,
                parent,
                false
            )
    ) {
    /**
     * The binding wraps the inflated itemView and shares its lifetime with this holder, so every
     * view lookup below goes through it.
     */
    private val binding = ProfileBinding.bind(itemView)
    /**
     * Guard for bindOnce, so views are filled and listeners attached only on the first call for
     * this holder instance.
     */
    private var initialized = false

    companion object {
        /** 사업자 정보 조회 페이지 */
        private const val BUSINESS_INFO_URL = "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=YOUR_BUSINESS_NUMBER"
        /** 안전 서비스 페이지 */
        private const val SAFETY_SERVICE_URL = "http://pgims.ksnet.co.kr/pg_infoc/src/dealinfo/pg_shop_info2.jsp?shop_id=YOUR_SHOP_ID"
        /** 회사 정보 - 이벤트 상세 페이지 */
        private const val CORPORATION_FOOTER_URL = "https://m.shop.example/kr/event/eventDetail?evtDispNo=1046785"
        private const val FACEBOOK_URL = "https://www.facebook.com/exampleshop"
        private const val INSTAGRAM_URL = "https://www.instagram.com/exampleshop/"
        private const val YOUTUBE_URL = "https://www.youtube.com/user/exampleshop"
    }

    /**
     * Computed on every read rather than cached, so it follows whatever base the context gives at
     * that moment. The paths appended to it below carry no leading slash.
     */
    private val apiBaseUrl: String
        get() = DefineUrl.getBaseUrlLang(itemView.context)

    private val mobileBaseUrl: String
        get() = DefineUrl.getBaseUrl(itemView.context, true, true)

    /**
     * Unlike the other suffixes, this path starts with a slash and is appended to the base built
     * with the first boolean set to false.
     */
    private val chattingUrl: String
        get() = DefineUrl.getBaseUrl(itemView.context, false, true) + "/customer/checkInProgress"

    private val companyInfoUrl: String
        get() = apiBaseUrl + "footer/napp/companyInfoPopup"

    private val customerServiceUrl: String
        get() = mobileBaseUrl + "customer/csSubMain"

    /**
     * Reading this property also logs the exchange-rate analytics event. Each of the two exchange
     * click handlers logs once per dialog it opens.
     */
    private val exchangeRateUrl: String
        get() {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.FOOTER_EXCHANGE_RATE)
            return mobileBaseUrl + "footer/napp/getRatePopUp"
        }

    private val termsOfServiceUrl: String
        get() = apiBaseUrl + "footer/getClseList?clseTpCd=01"

    private val privacyPolicyUrl: String
        get() = apiBaseUrl + "footer/getClseList?clseTpCd=08"

    private val videoGeolocationPolicyUrl: String
        get() = apiBaseUrl + "footer/getClseList?clseTpCd=10"

    private val japanAntiMonopolyUrl: String
        get() = apiBaseUrl + "footer/getClseList?clseTpCd=111"

    /**
     * Logs first, then opens the dialer with the number prefilled; ACTION_DIAL does not place the
     * call itself. Any failure to start the activity, such as no app handling the intent, is
     * caught and printed, so the tap does nothing.
     */
    private fun dialPhoneNumber(tag: AnalyticsEvent2, phoneNumber: String) {
        AnalyticsTracker.logTagEventWithLabels(tag)
        try {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            binding.root.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses ACTION_SENDTO with a mailto URI built by Uri.fromParts, so only mail apps should match.
     * A start failure is logged instead of thrown.
     */
    private fun sendEmail(recipient: String) {
        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.FOOTER_EMAIL_SERVICE)
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.fromParts("mailto", recipient, null)
            }
            binding.root.context.startActivity(intent)
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    private fun logClickEvent(tag: AnalyticsEvent2) {
        AnalyticsTracker.logTagEventWithLabels(tag)
    }

    /**
     * The number string is resolved from resources at click time, not when the listener is
     * attached.
     */
    private fun bindCallItem(
        container: ConstraintLayout,
        tag: AnalyticsEvent2,
        numberResId: Int
    ) {
        container.setSingleClickListener {
            dialPhoneNumber(tag, itemView.context.resources.getString(numberResId))
        }
    }

    /**
     * Unlike dialPhoneNumber and sendEmail, this starts the activity without a try/catch.
     */
    private fun openInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        binding.root.context.startActivity(intent)
    }

    private fun applyPressFeedback() {
        // 고객센터
        binding.clCustomerSupportContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_CUSTOMER_CENTER)
            // The URL is only handed off as an event; what opens it is decided by whoever
            // subscribes to UrlEvent on the default bus.
            EventBus.getDefault().post(UrlEvent(customerServiceUrl))
        }

        // 전화 문의
        binding.clCustomerNumContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            // Which of the two customer-center numbers is dialled depends on isForeground at click time
            // (the condition's second operand was the Application itself, not a flag).
            val phoneNumber = if (LotteApplication.isForeground) {
                it.resources.getString(ResourceIds3.str_number_customercenter_n)
            } else {
                it.resources.getString(ResourceIds3.str_number_customercenter_m)
            }
            dialPhoneNumber(AnalyticsEvent2.FOOTER_CUSTOMER_CENTER_CALL, phoneNumber)
        }

        // 채팅
        binding.clChattingContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_CHATTING)
            EventBus.getDefault().post(UrlEvent(chattingUrl))
        }

        // 환율 제목
        binding.exchangeTitle.setSingleClickListener {
            // With no resumed activity the tap is ignored, since the dialog is built on an
            // activity and not on the row's context.
            val activity = ActivityLifecycleTracker.getInstance().resumedActivity ?: return@setSingleClickListener
            PopupWebViewDialog(activity, exchangeRateUrl).show()
        }

        // 환율
        binding.exchange.setSingleClickListener {
            val activity = ActivityLifecycleTracker.getInstance().resumedActivity ?: return@setSingleClickListener
            PopupWebViewDialog(activity, exchangeRateUrl).show()
        }

        // 이용약관
        binding.clTermsContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_TERMS)
            EventBus.getDefault().post(UrlEvent(termsOfServiceUrl))
        }

        // 개인정보취급방침
        binding.clPrivacyContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_PRIVACY)
            EventBus.getDefault().post(UrlEvent(privacyPolicyUrl))
        }

        // 영상정보처리기기운영관리방침
        binding.clPolicyContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_VIDEO_PRIVACY)
            EventBus.getDefault().post(UrlEvent(videoGeolocationPolicyUrl))
        }

        // 일본법
        binding.clJapanLawPopupContainer.setSingleClickListener {
            EventBus.getDefault().post(UrlEvent(japanAntiMonopolyUrl))
        }

        // 사업자 정보보기
        binding.clBusinessPopupContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_MORE_BTN)
            // Toggles the business-info block between VISIBLE and GONE on each tap.
            binding.ilFooterBusinessInfo.visibility = if (binding.ilFooterBusinessInfo.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Reads visibility after the toggle, so the label is selected exactly while the block
            // is expanded.
            binding.labelSix.isSelected = binding.ilFooterBusinessInfo.visibility == View.VISIBLE
        }

        // 사업자 정보조회
        binding.clBusinessInformationContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_BUSINESS_INFO)
            openInBrowser(BUSINESS_INFO_URL)
        }

        // 법인 정보
        binding.clCorporationContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_BUSINESS_CORPORATION_INFO)
            // Posts a PopupInfo instead of a UrlEvent, so this URL goes to a different subscriber
            // than the other footer links.
            EventBus.getDefault().post(PopupInfo(companyInfoUrl))
        }

        // 회사 정보
        binding.clCompanyContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_CORPORATION_INFO)
            openInBrowser(CORPORATION_FOOTER_URL)
        }

        // 고객센터 전화 3개
        binding.apply {
            // Each row gets the hover effect and then a dial listener. Row one uses the m number,
            // row two the n number and row three the concierge number, all logged under the same
            // analytics event.
            itemStatus.clCustomerCallContainer.apply { this.applyHoverEffect(); bindCallItem(itemStatus.clCustomerCallContainer, AnalyticsEvent2.FOOTER_CUSTOMER_CENTER_CALL, ResourceIds3.str_number_customercenter_m) }
            itemStatus.clCustomerCallContainer1.apply { this.applyHoverEffect(); bindCallItem(itemStatus.clCustomerCallContainer1, AnalyticsEvent2.FOOTER_CUSTOMER_CENTER_CALL, ResourceIds3.str_number_customercenter_n) }
            itemStatus.clCustomerCallContainer2.apply { this.applyHoverEffect(); bindCallItem(itemStatus.clCustomerCallContainer2, AnalyticsEvent2.FOOTER_CUSTOMER_CENTER_CALL, ResourceIds3.str_number_concierge) }
        }

        // CS 이메일
        binding.itemStatus.clCustomerEmailContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            sendEmail(itemView.context.resources.getString(ResourceIds3.str_email_customercenter))
        }

        // 안전 서비스
        binding.itemStatus.safetyServiceText?.apply {
            this.setSingleClickListener {
                logClickEvent(AnalyticsEvent2.FOOTER_SAFETY_SERVICE)
                openInBrowser(SAFETY_SERVICE_URL)
            }
        }

        // 시각장애 서비스
        binding.clBlindnessContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            dialPhoneNumber(
                AnalyticsEvent2.FOOTER_BLINDNESS_SERVICE,
                itemView.context.resources.getString(ResourceIds3.str_number_callmsd)
            )
        }

        // 유튜브
        binding.clYoutubeContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_YOUTUBE)
            openInBrowser(YOUTUBE_URL)
        }

        // 인스타그램
        binding.clInstagramContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_INSTAGRAM)
            openInBrowser(INSTAGRAM_URL)
        }

        // 페이스북
        binding.clFacebookContainer.apply { this.applyHoverEffect() }.setSingleClickListener {
            logClickEvent(AnalyticsEvent2.FOOTER_FACEBOOK)
            openInBrowser(FACEBOOK_URL)
        }
    }

    /**
     * Safe to call on every bind: after the first call it returns at once. As a result, later
     * changes in HomeInfoStore are not reflected in this holder.
     */
    fun bindOnce() {
        if (initialized) return
        initialized = true

        val homeInfo = HomeInfoStore.getInstance().homeInfo

        // The equals call is case-insensitive and null-safe. For example, "y" shows the chat bar
        // and button, while a null homeInfo or a null chttAnsYn hides both.
        binding.customerBar2.visibility = if ("Y".equals(homeInfo?.chttAnsYn, true)) View.VISIBLE else View.GONE
        binding.clChattingContainer.visibility = if ("Y".equals(homeInfo?.chttAnsYn, true)) View.VISIBLE else View.GONE

        // For English with USD (as the product prices blank their global price) the badge layout is
        // hidden and the exchange rate is never filled in.
        if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) {
            binding.badgeLayoutAlt.visibility = View.GONE
        } else {
            // Runs only when the English-language and English-device checks are not both true; it
            // passes the rate straight from the store.
            updateExchangeRate(HomeInfoStore.getInstance().homeInfo?.exchrtRate)
        }

        if (LotteApplication.getInstance().getFlagH()) {
            // This is only ever set to VISIBLE here, so when the flag is false the visibility
            // defined in the layout stays in effect.
            binding.clBlindnessContainer.visibility = View.VISIBLE
        }

        // 사업자 정보 (대표자명)
        binding.labelFifteen.text = String.format(
            itemView.context.getString(ResourceIds3.str_detail_ceo_label),
            HomeInfoStore.getInstance().homeInfo?.footer?.ceo
        )

        // 하단 HTML 안내 문구
        if (LotteApplication.isForeground) {
            // The view is looked up by id and may be absent; the safe call skips it in that case.
            itemView.findViewById<View>(ResourceIds.footerHtmlText)?.visibility = View.VISIBLE
            // The legal text is a string resource parsed as HTML in legacy mode, so its markup
            // becomes spans.
            val legalText = HtmlCompat.fromHtml(
                itemView.context.getString(ResourceIds3.str_customer_footer_eu),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            val footerView = itemView.findViewById<View>(ResourceIds.footerHtmlText)
            // Text is set only when the view found is a TextView; any other view type keeps its
            // content.
            if (footerView is TextView) {
                footerView.text = legalText
            }
            (footerView as? TextView)?.movementMethod = LinkMovementMethod.getInstance()
        }

        // Listeners are attached last, after all visibility and text setup, and only once because
        // of the guard above.
        applyPressFeedback()
    }

    private fun updateExchangeRate(exchrtRate: ExchrtRate?) {
        // Needs an activity for getExchangeText. With no resumed activity it returns and leaves
        // the current text unchanged.
        val activity = ActivityLifecycleTracker.getInstance().resumedActivity ?: return
        // A null rate clears the text to an empty string rather than leaving the previous value.
        binding.exchange.text = exchrtRate?.getExchangeText(activity) ?: ""
    }
}
