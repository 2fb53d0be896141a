/*
 * Shows a dropdown-style panel inside a full-screen dialog where the user picks a departure
 * airport, a display language and a currency. onCreate copies the three option lists and the
 * cookie-derived current values from HomeInfoStore, and onViewCreated turns them into labels and
 * tappable rows. Three toggle methods each expand one hidden list and collapse the other two. A
 * pick writes a cookie or LocaleManager setting, tells the server where needed, and restarts the
 * app's screen without a transition. While logged in, departure details are fetched in onStart and
 * after LoginSession events received between onResume and onPause; onStop cancels pending calls.
 */
package app.region

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.CrcInfo
import com.renlavel.lottedutyfree.common.data.dto.DepartInfo
import com.renlavel.lottedutyfree.common.data.dto.LangInfo
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.network.RequestCanceler
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.define.Language
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.home.locale.LocaleDepartInfo

import app.config.HomeInfoStore
import app.config.LocaleManager

import res.LayoutIds
import res.StringIds

import dialogs.FullScreenDialogFragment

import app.binding.ButtonGridBinding
import app.binding.LinearTextBinding
import app.binding.LinearTextPairBinding
import app.binding.TwoLabelBinding
import com.renlavel.lottedutyfree.setting.SettingViewModel

import app.link.UrlEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Locale

/**
 * Acts as the dialog's content: it receives the dialog's Dismisser through setDismisser and
 * animates itself away in onDismiss.
 */
@SuppressLint("DefaultLocale")
class RegionSelectFragment : Fragment(),
    FullScreenDialogFragment.OnDismissListener,
    FullScreenDialogFragment.DismissHost {
    /**
     * Length of the upward slide played by onDismiss.
     */
    internal var animDurationMs = 400
    /**
     * Code of the airport shown as selected. onCreate resolves it, showDepartLabel overwrites it,
     * and onDepartClick compares against it to ignore a repeat pick.
     */
    private var departAirportCode: String? = null
    private var departAirportName: String? = null
    private var departInfoCall: Call<LocaleDepartInfo>? = null
    /**
     * Set by updateDepartMessage; goLogin uses it to open the detail page instead of the
     * registration form.
     */
    private var hasMessage = false
    /**
     * Top padding applied to the root view, read from the "inset_top" argument.
     */
    private var insetTop = 0
    private var isSetting = false

    /**
     * Values from HomeInfoStore used only for the labels shown when the view is first built.
     */
    private var cookieCountry: String? = null
    private var cookieLangCode: String? = null
    private var cookieLangName: String? = null

    /**
     * Start empty and stay empty unless onCreate finds arguments and matching HomeInfoStore data.
     */
    private var langList: List<LangInfo> = mutableListOf()
    private var departList: List<DepartInfo> = mutableListOf()
    private var crcList: List<CrcInfo> = mutableListOf()

    /**
     * Null until setDismisser runs, so every dismiss goes through a safe call.
     */
    private var dialogController: FullScreenDialogFragment.Dismisser? = null
    private val requestCanceler = RequestCanceler()
    /**
     * Assigned in onCreateView; getBinding throws if used before that.
     */
    private var binding: ButtonGridBinding? = null
    private var service: LDFService? = null

    /**
     * Notifies the server, switches the local language, then restarts the main screen with the
     * window transition suppressed.
     */
    private fun applyLanguage(languageInfo: LangInfo) {
        changeLangRemote(languageInfo.langCd)
        LocaleManager.changeLanguage(context, languageInfo.langCd)
        LocaleManager.restartMain(context, true, true)
        activity?.overridePendingTransition(0, 0)
    }

    /**
     * Uses the cookie currency, or LocaleManager's stored currency when the cookie is empty, and
     * matches it case-insensitively. For example, an empty cookie with stored "usd" matches an
     * entry "USD" and returns its crcNm; with no match the result is "".
     */
    private fun findCrcName(currentCrc: String?): String {
        val crc = currentCrc.takeIf { !it.isNullOrEmpty() } ?: LocaleManager.getCrc()
        val targetCurrency =
            crcList.firstOrNull { it.crcCd.equals(crc, ignoreCase = true) } ?: return ""
        return targetCurrency.crcNm
    }

    private fun getBinding(): ButtonGridBinding = binding!!

    private fun readCrcCookie(): String =
        CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "crc")

    /**
     * Case-insensitive lookup that falls back to the first entry, so the list must not be empty.
     */
    private fun findLang(langCode: String?, list: List<LangInfo>): LangInfo =
        list.firstOrNull { it.langCd.equals(langCode, ignoreCase = true) } ?: list[0]

    /**
     * Matches the display codes that onCreate assigns to the ZH and TW entries.
     */
    private fun isChineseVariant(item: LangInfo): Boolean =
        item.dispLangCd.equals("简", ignoreCase = true) || item.dispLangCd.equals("繁", ignoreCase = true)

    /**
     * A logged-in user goes to the departure detail page when a message is shown, or else to the
     * registration form; anyone else goes to the login page. The URL is delivered as an EventBus
     * UrlEvent.
     */
    private fun goLogin() {
        trackEvent("MO_공통_로케일", "출국정보입력", "출국정보입력")
        if (LotteApplication.getInstance().isLoggedInFlag) {
            val targetUrl = if (hasMessage) {
                DefineUrl.getBaseUrl(
                    context,
                    true,
                    true
                ) + "mypage/member/departDetail"
            } else {
                DefineUrl.getBaseUrl(
                    context,
                    true,
                    true
                ) + "mypage/member/registInfoForm"
            }
            EventBus.getDefault().post(UrlEvent(targetUrl))
        } else {
            EventBus.getDefault().post(
                UrlEvent(DefineUrl.getBaseUrl(activity?.applicationContext, true, true) + "member/login")
            )
        }
    }

    /**
     * Rows without an airport or country code are ignored. Picking the current airport only closes
     * the list. A Japanese airport is stored under the Japan cookie key with no further change.
     * Any other airport is stored under the Korea key, shown in the label, and switches the app to
     * Korea.
     */
    private fun onDepartClick(view: View) {
        val item = view.tag as DepartInfo
        if (item.dprtArptCd == null || item.cntryCd == null) return

        toggleDepartList()
        if (!departAirportCode.isNullOrEmpty() && departAirportCode.equals(
                item.dprtArptCd,
                ignoreCase = true
            )
        ) {
            return
        }

        if (Language.JAPAN.countryCode.equals(item.cntryCd, ignoreCase = true)) {
            saveDepartCode(item.dprtArptCd, Language.JAPAN.countryCode)
        } else {
            saveDepartCode(item.dprtArptCd, Language.KOREA.countryCode)
            showDepartLabel(item.cntryNm, item.dprtArptNm, item.dprtArptCd)
            changeToKorea()
        }
    }

    /**
     * Builds the same key that onCreate reads back. For example, ("gmp", "kr") writes cookie
     * "dprt.KR" with value "GMP" followed by the suffix from makeExpiresSuffix(90).
     */
    private fun saveDepartCode(departCode: String, countryCode: String) {
        CookieUtil.setCookie2(
            DefineUrl.getStaticDomain(),
            "dprt." + countryCode.uppercase(Locale.getDefault()),
            departCode.uppercase(Locale.getDefault()) + CookieUtil.makeExpiresSuffix(90)
        )
    }

    /**
     * Both codes are uppercased. The call is silently skipped if service is null.
     */
    private fun changeCountryLangRemote(countryCode: String, languageCode: String) {
        service?.cngLangCntry(
            languageCode.uppercase(Locale.getDefault()),
            countryCode.uppercase(Locale.getDefault())
        )?.enqueue(SettingViewModel.ChangeLangCountryCallback())
    }

    private fun changeLangRemote(languageCode: String) {
        service?.changeLang(languageCode)?.enqueue(SettingViewModel.ChangeLanguageCallback())
    }

    /**
     * Keeps the call so onStop can cancel it. Failures are ignored, and only a successful response
     * updates the text. A null body falls back to the guide message.
     */
    private fun fetchDepartInfo() {
        val departInfoCall = service?.departInfoAjax
        this.departInfoCall = departInfoCall
        departInfoCall?.enqueue(object : Callback<LocaleDepartInfo> {
            override fun onFailure(call: Call<LocaleDepartInfo>, throwable: Throwable) {
            }

            override fun onResponse(
                call: Call<LocaleDepartInfo>,
                response: Response<LocaleDepartInfo>
            ) {
                if (response.isSuccessful) {
                    updateDepartMessage(response.body())
                }
            }
        })
    }

    private fun trackEvent(pageName: String, action: String, label: String) {
        LotteApplication.getInstance().trackEvent(pageName, action, label)
    }

    private fun showCrcLabel(currencyName: String?) {
        getBinding().secondItemText.text = if (currencyName.isNullOrEmpty()) "" else currencyName
    }

    /**
     * The guide string is rendered as HTML with the register label on the button.
     */
    private fun showDefaultMessage() {
        getBinding().titleText.text =
            HtmlCompat.fromHtml(
                getString(StringIds.departInfoGuide),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        getBinding().actionButton.isAllCaps = false
        getBinding().actionButton.setText(StringIds.departInfoRegister)
    }

    private fun showDepartLabel(
        countryName: String?,
        airportName: String?,
        airportCode: String?
    ) {
        // Updating the code here keeps departAirportCode in step with the visible label.
        getBinding().firstItemText.text = "$countryName - $airportName"
        departAirportCode = airportCode
    }

    /**
     * Chinese glyph codes get 10dip text and other codes 7dip. Missing codes or names clear the
     * text.
     */
    private fun showLangLabel(languageInfo: LangInfo) {
        if (!TextUtils.isEmpty(languageInfo.dispLangCd)) {
            getBinding().thirdItemText.text = languageInfo.dispLangCd
            if (isChineseVariant(languageInfo)) {
                getBinding().thirdItemText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            } else {
                getBinding().thirdItemText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f)
            }
        } else {
            getBinding().thirdItemText.text = ""
        }
        getBinding().fourthItemText.text = if (!TextUtils.isEmpty(languageInfo.langNm)) languageInfo.langNm else ""
    }

    /**
     * Each toggle flips its own list and hides the other two, so at most one list is open.
     * firstItemLayout holds the currency rows.
     */
    private fun toggleCrcList() {
        if (getBinding().firstItemLayout.visibility == View.GONE) {
            getBinding().firstItemLayout.visibility = View.VISIBLE
        } else {
            getBinding().firstItemLayout.visibility = View.GONE
        }
        getBinding().fourthItemLayout.visibility = View.GONE
        getBinding().sixthItemLayout.visibility = View.GONE
    }

    /**
     * fourthItemLayout holds the airport groups.
     */
    private fun toggleDepartList() {
        if (getBinding().fourthItemLayout.visibility == View.GONE) {
            getBinding().fourthItemLayout.visibility = View.VISIBLE
        } else {
            getBinding().fourthItemLayout.visibility = View.GONE
        }
        getBinding().sixthItemLayout.visibility = View.GONE
        getBinding().firstItemLayout.visibility = View.GONE
    }

    /**
     * sixthItemLayout holds the language rows.
     */
    private fun toggleLangList() {
        if (getBinding().sixthItemLayout.visibility == View.GONE) {
            getBinding().sixthItemLayout.visibility = View.VISIBLE
        } else {
            getBinding().sixthItemLayout.visibility = View.GONE
        }
        getBinding().fourthItemLayout.visibility = View.GONE
        getBinding().firstItemLayout.visibility = View.GONE
    }

    /**
     * Each row is tagged with its CrcInfo. A tap closes the list, then changes currency only if it
     * differs from LocaleManager's current one; otherwise it just dismisses the dialog.
     */
    private fun addCrcViews(inflater: LayoutInflater) {
        for (item in crcList) {
            val binding = LinearTextBinding.inflate(inflater, getBinding().firstItemLayout, false)
            binding.text.text = item.crcNm
            binding.root.tag = item
            binding.root.setOnClickListener { view ->
                val selected = view.tag as CrcInfo
                toggleCrcList()
                if (!LocaleManager.getCrc().equals(item.crcCd, ignoreCase = true)) {
                    changeCrc(selected)
                } else {
                    dialogController?.dismiss()
                }
            }
            getBinding().firstItemLayout.addView(binding.root)
        }
    }

    /**
     * Inflates one group container per country, filling it with rows that show "country - " before
     * the airport name.
     */
    private fun addDepartGroup(inflater: LayoutInflater, departList: List<DepartInfo>) {
        val groupLayout =
            inflater.inflate(LayoutIds.departGroupLayout, getBinding().fourthItemLayout, false) as LinearLayout
        for (item in departList) {
            val binding = LinearTextPairBinding.inflate(inflater, groupLayout, false)
            binding.subtitleText.text = "${item.cntryNm} - "
            binding.titleText.text = item.dprtArptNm
            binding.root.tag = item
            binding.root.setOnClickListener { view -> onDepartClick(view) }
            groupLayout.addView(binding.root)
        }
        getBinding().fourthItemLayout.addView(groupLayout)
    }

    private fun addDepartViews() {
        val inflater = LayoutInflater.from(context)
        if (departList.isEmpty()) return

        // Airports are grouped by country, countries kept in first-seen order
        val groupedDepartMap = HashMap<String, ArrayList<DepartInfo>>()
        val countryCodes = ArrayList<String>()

        for (item in departList) {
            val departGroup = groupedDepartMap[item.cntryCd]
                ?: ArrayList<DepartInfo>().also {
                    groupedDepartMap[item.cntryCd] = it
                    countryCodes.add(item.cntryCd)
                }
            departGroup.add(item)
        }

        for (countryCode in countryCodes) {
            // Each code in countryCodes was added together with its map entry, so the lookup is
            // non-null.
            addDepartGroup(inflater, groupedDepartMap[countryCode]!!)
        }
    }

    /**
     * Chinese display codes get larger text. A tap closes the list, then updates the label and
     * applies the language only if it differs from the current app language; otherwise it
     * dismisses the dialog.
     */
    private fun addLangViews(inflater: LayoutInflater, langList: List<LangInfo>) {
        for (item in langList) {
            val binding = TwoLabelBinding.inflate(inflater, getBinding().sixthItemLayout, false)
            binding.title.text = item.dispLangCd
            binding.titleText2.text = item.langNm

            if (!item.dispLangCd.isNullOrEmpty() && isChineseVariant(item)) {
                binding.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            }

            binding.root.tag = item
            binding.root.setOnClickListener {
                toggleLangList()
                if (!LotteApplication.currentLanguage.langCode.equals(item.langCd, ignoreCase = true)) {
                    showLangLabel(item)
                    applyLanguage(item)
                } else {
                    dialogController?.dismiss()
                }
            }
            getBinding().sixthItemLayout.addView(binding.root)
        }
    }

    /**
     * Stores the currency and restarts the main screen with no transition animation.
     */
    private fun changeCrc(crcInfo: CrcInfo) {
        LocaleManager.setCrc(crcInfo.crcCd)
        LocaleManager.restartMain(context, false, true)
        activity?.overridePendingTransition(0, 0)
    }

    /**
     * Sends the Korea country code with the current language to the server. It saves the country
     * and restarts to home only while attached to a context.
     */
    private fun changeToKorea() {
        val language = Language.KOREA
        changeCountryLangRemote(language.countryCode, LotteApplication.currentLanguage.langCode)
        val context = context
        if (context != null) {
            LocaleManager.saveCountryCode(context, language.countryCode)
            LocaleManager.restartToHome(context.applicationContext)
        }
        activity?.overridePendingTransition(0, 0)
    }

    /**
     * Also called with null to show the guide before a fetch completes. A null, missing or blank
     * message resets the guide, the register button and hasMessage. Otherwise hasMessage becomes
     * true before the text is checked.
     */
    fun updateDepartMessage(departInfo: LocaleDepartInfo?) {
        getBinding().actionButton.isAllCaps = false
        if (departInfo == null || departInfo.dprtMessage == null ||
            departInfo.dprtMessage.trim { it <= ' ' }.isEmpty()
        ) {
            getBinding().titleText.text = HtmlCompat.fromHtml(
                getString(StringIds.departInfoGuide),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            getBinding().actionButton.setText(StringIds.departInfoRegister)
            hasMessage = false
        } else {
            hasMessage = true
            // The message is split around its <strong> tags
            val values = departInfo.dprtMessage!!.split("(<strong>|</strong>)".toRegex())
                .toTypedArray()
            // With fewer than two parts the previous text stays unchanged, even though hasMessage
            // is already true.
            if (values.size > 1) {
                val activity = activity
                if (activity != null) {
                    val message = activity.getString(
                        StringIds.departInfoMessage,
                        departInfo.dprtDtime,
                        values[0],
                        values[1]
                    )
                    getBinding().titleText.text =
                        HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    getBinding().actionButton.setText(StringIds.departInfoDetail)
                }
            }
        }
    }

    /**
     * Called by the dialog host; the controller is used for every dismiss.
     */
    override fun setDismisser(controller: FullScreenDialogFragment.Dismisser) {
        dialogController = controller
    }

    /**
     * The lists and current values load only when arguments are present. Airport resolution order
     * is the device country's cookie, then homeInfo.cookieDprtCd, then the first list entry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            insetTop = bundle.getInt("inset_top")
            val homeInfo = HomeInfoStore.getInstance().homeInfo

            homeInfo?.let { info ->
                info.departListContainer?.let { container ->
                    container.dprtInfoLst?.let { newList ->
                        departList = newList
                    }
                }
                info.languageListContainer?.let { container ->
                    container.langInfoLst?.let { newList ->
                        langList = newList
                    }
                }
                crcList = info.crcInfoList
                cookieCountry = info.cookieCntryNm
                cookieLangCode = info.cookieLangCd
                cookieLangName = info.cookieLangNm
            }

            val countryCode = StringUtils.getDeviceInfoString(context, "deviceinfo_countrycode")
            departAirportCode = CookieUtil.getCookieValue(
                DefineUrl.getStaticDomain(),
                "dprt." + countryCode.uppercase(Locale.getDefault())
            )

            if ((departAirportCode.isNullOrEmpty()) && homeInfo != null) {
                homeInfo.cookieDprtCd?.let { cookieCode ->
                    departAirportCode = cookieCode
                }
            }

            if (departAirportCode.isNullOrEmpty() && !departList.isEmpty()) {
                departList[0].let { firstDepart ->
                    departAirportCode = firstDepart.dprtArptCd
                    departAirportName = firstDepart.dprtArptNm
                }
            }

            if (!departAirportCode.isNullOrEmpty()) {
                // When several entries share a code, the last match supplies the name.
                for (depart in departList) {
                    if (depart.dprtArptCd.equals(departAirportCode, ignoreCase = true)) {
                        departAirportName = depart.dprtArptNm
                    }
                }
            }

            // These display codes are what isChineseVariant and the larger text sizes depend on.
            for (info in langList) {
                if (!info.langCd.isNullOrEmpty()) {
                    when {
                        info.langCd.equals("ZH", ignoreCase = true) -> info.dispLangCd = "简"
                        info.langCd.equals("TW", ignoreCase = true) -> info.dispLangCd = "繁"
                    }
                }
            }

            isSetting = bundle.getBoolean("isSetting")
        }

        // Created even without arguments, so remote calls work either way.
        service = Http.getRetrofit().create(LDFService::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonGridBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Slides the view up by its own height over animDurationMs.
     */
    override fun onDismiss() {
        view?.let { dismissedView ->
            dismissedView.animate()
                .setDuration(animDurationMs.toLong())
                .translationY(-dismissedView.height.toFloat())
                .start()
        }
    }

    /**
     * Delivered on the main thread, and only while resumed. A login first shows the guide, then
     * fetches the real message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSession(loginSession: LoginSession?) {
        if (loginSession != null && loginSession.isLogin) {
            updateDepartMessage(null)
            fetchDepartInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registration in onResume, so events arrive only while resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onStart() {
        super.onStart()
        if (LotteApplication.getInstance().isLoggedInFlag) {
            // The matching cancel happens in onStop.
            fetchDepartInfo()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels both the departure call and anything tracked by requestCanceler.
        departInfoCall?.cancel()
        requestCanceler.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(0, insetTop, 0, 0)
        view.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(
                view,
                this
            )
        )

        // Labels are set before lists are built. findLang needs langList to be non-empty.
        showDepartLabel(cookieCountry, departAirportName, departAirportCode)
        showLangLabel(findLang(cookieLangCode, langList))

        val inflater = layoutInflater
        addLangViews(inflater, langList)
        addDepartViews()

        if (LotteApplication.getInstance().isLoggedInFlag) {
            updateDepartMessage(null)
        } else {
            showDefaultMessage()
        }

        // Currency rows and label appear only when currency data exists.
        if (!crcList.isEmpty()) {
            addCrcViews(inflater)
            showCrcLabel(findCrcName(readCrcCookie()))
        }

        // thirdItemLayout opens the airport list, eighthItemLayout the language list, and
        // secondItemLayout the currency list.
        getBinding().thirdItemLayout.setOnClickListener {
            trackEvent("MO_공통_로케일", "공항선택", "공항선택")
            toggleDepartList()
        }
        getBinding().eighthItemLayout.setOnClickListener {
            trackEvent("MO_공통_로케일", "언어선택", "언어선택")
            toggleLangList()
        }
        getBinding().secondItemLayout.setOnClickListener {
            toggleCrcList()
        }
        getBinding().actionButton.setOnClickListener {
            goLogin()
        }
        // The header image acts as the close control.
        getBinding().headerImage.setOnClickListener {
            dialogController?.dismiss()
        }
    }

    companion object {
        private val TAG = RegionSelectFragment::class.java.simpleName

        /**
         * onCreate loads data only when arguments are set, so instances should come from here.
         */
        fun newInstance(bundle: Bundle): RegionSelectFragment =
            RegionSelectFragment().apply {
                arguments = bundle
            }
    }
}
