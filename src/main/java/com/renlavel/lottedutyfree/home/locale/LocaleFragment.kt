/*
 * Shows a full-screen dialog panel where the user sees and changes the departure airport, display
 * language and currency, each taken from the cached home info, cookies and app settings. onCreate
 * resolves the current values and onViewCreated builds the three pick lists, toggles them and
 * slides the panel in from the top. Picking a new value writes cookies and app locale settings,
 * sends server requests and restarts the app. Picking the current value just dismisses through the
 * DialogController. For logged-in users the departure message comes from the server in onStart and
 * from LoginSession events received on the EventBus while resumed.
 */
package com.renlavel.lottedutyfree.home.locale

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.renlavel.lottedutyfree.network.api.LDFService
import binding.FragmentLocaleBinding
import binding.ItemCrcBinding
import binding.ItemDepartBinding
import binding.ItemLangBinding
import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.StringResources
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.CountryCode
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.home.data.sub_data.CrcInfo
import com.renlavel.lottedutyfree.home.data.sub_data.DepartInfo
import com.renlavel.lottedutyfree.home.data.sub_data.LangInfo
import com.renlavel.lottedutyfree.util.ApiUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import app.config.HomeInfoStore
import app.link.UrlEvent
import com.renlavel.lottedutyfree.network.Http
import com.renlavel.lottedutyfree.network.RequestCanceler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @brief 国際化のためのロケール情報設定画面
 *
 * 出国情報、言語情報を変更するためのUI
 * 具体的には出国情報、言語情報の変更とCRC情報の変更が可能
 */
class LocaleFragment : Fragment(), FullScreenDialogFragment.DismissCallback, FullScreenDialogFragment.DialogContent {

    private var _binding: FragmentLocaleBinding? = null
    /**
     * Non-null view binding; it throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Handed in by the hosting FullScreenDialogFragment through onDialogCreated and used to
     * dismiss the dialog and to hide or show its dim.
     */
    private var controller: FullScreenDialogFragment.DialogController? = null
    /**
     * Kept so onStop can cancel the departure-info request if it is still running.
     */
    private var departInfoCall: Call<LocaleDepartInfo>? = null
    private var ldfService: LDFService? = null

    private var languageList: List<LangInfo> = mutableListOf()
    private var departList: List<DepartInfo> = mutableListOf()
    private var crcInfoLists: List<CrcInfo> = mutableListOf()
    private val canceler = RequestCanceler()
    /**
     * True once the server sent a non-blank departure message; it makes the departure button open
     * the detail page instead of the registration form.
     */
    private var hasDepartMessage = false
    /**
     * Slide animation length in milliseconds, set in onCreate from the platform medium animation
     * time and used both to slide in and to slide out.
     */
    var duration: Int = 0

    /**
     * Top padding applied to the root view, read from the KEY_INSET_TOP argument.
     */
    private var insetTop = 0

    /**
     * Current-selection values resolved in onCreate and shown in the header rows; cookieDepartCode
     * is also updated whenever a new departure is shown.
     */
    private var cookieCountryName: String? = null
    private var cookieLanguageCode: String? = null
    private var cookieLanguage: String? = null
    private var cookieDepartCode: String? = null
    private var cookieDepartName: String? = null

    /**
     * Read from KEY_FROM_SETTING; when true the departure message, button and area are hidden.
     */
    private var isSetting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything below runs only when arguments were supplied, as newInstance does; without
        // them the lists stay empty and no cookie is read.
        arguments?.let {
            insetTop = it.getInt(KEY_INSET_TOP)
            // Lists and cookie-derived names come from the shared HomeInfoStore, not from the
            // argument bundle.
            val homeInfo = HomeInfoStore.getInstance().homeInfo
            homeInfo?.run {
                departListContainer?.dprtInfoLst?.run {
                    departList = this
                }
                languageListContainer?.langInfoLst?.run {
                    languageList = this
                }
                crcInfoLists = crcInfoList!!

                this@LocaleFragment.cookieCountryName = cookieCntryNm
                this@LocaleFragment.cookieLanguageCode = cookieLangCd
                this@LocaleFragment.cookieLanguage = cookieLangNm

            }

            //国コード取得
            val defCntry = StringUtils.getPref(context, "deviceinfo_countrycode")
            // The departure code cookie is keyed per country, for example "dprt.KR" when the
            // stored device country is "kr"; requestChangeDepart writes the same key.
            var dep = ApiUtils.getCookie(
                AppContextHolder.getCookieDomain(),
                "dprt." + defCntry!!.uppercase())
            cookieDepartCode = dep

            // Fallback order for the departure code is the country cookie, then the code the home
            // info carries, then the first airport in the list.
            if (cookieDepartCode.isNullOrEmpty() && homeInfo != null) {
                homeInfo.cookieDprtCd?.run {
                    cookieDepartCode = this
                }
            }

            if (cookieDepartCode.isNullOrEmpty() && departList.isNotEmpty()) {
                //Cookieも存在しない場合、一覧の先頭を強制的にセット
                val default = departList[0]
                cookieDepartCode = default.dprtArptCd
                cookieDepartName = default.dprtArptNm
            }

            // デフォルト値を設定
            if (!cookieDepartCode.isNullOrEmpty()) {
                // Matching is case-insensitive and does not stop, so if two entries share the code
                // the last one's name wins; with no match the name stays null or the first entry's
                // name.
                for (departInfo in departList) {
                    if (departInfo.dprtArptCd.equals(cookieDepartCode, true)) {
                        cookieDepartName = departInfo.dprtArptNm
                    }
                }
            }

            //中国語(簡体・繁体)の表示コードをセット
            for (item in languageList) {
                // Replaces the display code of the two Chinese variants so the language rows and
                // header show a single character; isChinese later tests for these two values to
                // pick a larger text size.
                if (!item.langCd.isNullOrEmpty()) {
                    if (item.langCd.equals("ZH", ignoreCase = true)) {
                        item.dispLangCd = "简"
                    } else if (item.langCd.equals("TW", ignoreCase = true)) {
                        item.dispLangCd = "繁"
                    }
                }
            }

            isSetting = it.getBoolean(KEY_FROM_SETTING)
        }

        // Created here so every request method below can use it; each one does nothing if the
        // service is null.
        duration = resources.getInteger(android.R.integer.config_mediumAnimTime)
        ldfService = Http.getRetrofit().create(LDFService::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocaleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes content below the top inset passed by the host.
        view.setPadding(0, insetTop, 0, 0)
        // The height is only known after layout, so the slide waits for the first global layout
        // and removes the listener first so the animation runs once; it moves the view from its
        // full height above the screen down to 0.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val info = ObjectAnimator.ofFloat(
                    view, View.TRANSLATION_Y,
                    -view.height.toFloat(), 0f
                )
                    .setDuration(duration.toLong())
                info.start()
            }
        })

        // Opened from settings, the panel shows only language and currency.
        if (isSetting) {
            binding.departMessageText.visibility = View.GONE
            binding.departInfoButton.visibility = View.GONE
            binding.departInfoArea.visibility = View.GONE
        }

        binding.departInfoButton.setOnClickListener { onClickChangeDepartInfo() }
        // Header text reads "country - airport"; a null name is printed as the word null by string
        // templates.
        setDeparture(cookieCountryName, cookieDepartName, cookieDepartCode)

        // 出国空港一覧表示
        binding.departureText.setOnClickListener {
            sendGaEvent(GA_CATEGORY_COMMON_LOCALE,
                GA_EV_ACTION_SELECT_AIRPORT,
                GA_EV_ACTION_SELECT_AIRPORT)
            toggleDepartList()
        }

        //close button
        binding.closeButton.setOnClickListener { controller?.dismiss() }

        //language
        val language = getLanguageDisplayName(cookieLanguageCode, languageList)
        setLanguage(language)
        binding.languageNameText.setOnClickListener {
            sendGaEvent(GA_CATEGORY_COMMON_LOCALE,
                GA_EV_ACTION_SELECT_LANGUAGE,
                GA_EV_ACTION_SELECT_LANGUAGE)
            toggleLanguageList()
        }

        val inflater = layoutInflater
        addLanguage(inflater, languageList)
        addDepartureList()

        // ログイン状態による出国情報表示
        if (LotteApplication.getInstance().isLoggedIn) {
            setLoginDepartState(null)
        } else {
            setDepartState()
        }

        //currency
        binding.crcText.setOnClickListener { toggleCurrencyList() }
        // The currency row is left empty when there are no currencies.
        if (crcInfoLists.isNotEmpty()) {
            addCrcCode(inflater)

            val crcCd = getCrcCode()
            val crc = checkCrcCode(crcCd)
            setCrc(crc)
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the panel refreshes the departure message.
        if (LotteApplication.getInstance().isLoggedIn) {
            requestGetDepartInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only between onResume and onPause, so LoginSession events posted while paused
        // are not seen here.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Cancels the departure request so its callback does not touch a binding after the view is
        // gone.
        departInfoCall?.cancel()
        canceler.cancel()
    }

    /**
     * Called by the dialog on dismiss; slides the view back up by its own height, the reverse of
     * the entry animation.
     */
    override fun onDismiss() {
        view?.run {
            animate().setDuration(duration.toLong())
                .translationY(-height.toFloat())
                .start()
        }
    }

    override fun onDialogCreated(controller: FullScreenDialogFragment.DialogController) {
        this.controller = controller
    }

    /**
     * Delivered on the main thread because it updates views; a null session or a logged-out
     * session changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSession(session: LoginSession?) {
        if (session != null) {
            // ログインセッション オンラインの場合、最新取得
            if (session.isLogin()) {
                setLoginDepartState(null)
                requestGetDepartInfo()
            }
        }
    }

    /**
     * Replaces any earlier call reference with the new one; the message is updated only on a
     * successful response, and failures leave the current text.
     */
    private fun requestGetDepartInfo() {
        departInfoCall = ldfService?.getDepartInfo()
        departInfoCall?.enqueue(object : Callback<LocaleDepartInfo?> {
            override fun onResponse(call: Call<LocaleDepartInfo?>, response: Response<LocaleDepartInfo?>) {
                if (response.isSuccessful) {
                    setLoginDepartState(response.body())
                }
            }

            override fun onFailure(call: Call<LocaleDepartInfo?>, t: Throwable) {}
        })
    }

    /**
     * 言語変更リクエスト
     *
     * @param code 言語コード
     */
    private fun requestChangeLanguage(code: String) {
        // Results are ignored; the local language change and restart in changeLanguage happen
        // without waiting for this call.
        ldfService?.changeLanguage(code)
            ?.enqueue(object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {}

                override fun onFailure(call: Call<Void?>, t: Throwable) {}
            })
    }


    private fun requestChangeDepartToKorea(departCode: String, languageCode: String) {
        // Both codes are upper-cased before sending and the response is ignored.
        ldfService?.changeLocale(languageCode.uppercase(), departCode.uppercase())
            ?.enqueue(object : Callback<JapanLocaleInfo?> {
                override fun onResponse(call: Call<JapanLocaleInfo?>, response: Response<JapanLocaleInfo?>) {}

                override fun onFailure(call: Call<JapanLocaleInfo?>, t: Throwable) {}
            })
    }

    /**
     * Unlike the Korea path, the app restart waits for this response: it happens only on success
     * with a non-null moveUrl that does not contain "block".
     */
    private fun requestChangeDepartToJapan(languageCode: String) {
        ldfService?.changeLocale(languageCode.uppercase(), CountryCode.JAPAN.code)
            ?.enqueue(object : Callback<JapanLocaleInfo?> {
                override fun onResponse(call: Call<JapanLocaleInfo?>, response: Response<JapanLocaleInfo?>) {
                    if (response.isSuccessful) {
                        val json = response.body()
                        json?.run {
                            moveUrl?.run {
                                // A URL containing "block" is stripped of every "redirect:"
                                // occurrence and posted as a UrlEvent for the host to open, for
                                // example "redirect:/x/block" becomes "/x/block".
                                if (this.contains("block")) {
                                    // ブロックされた場合、リダイレクト先へ移動
                                    moveUrl = moveUrl.replace("redirect:".toRegex(), "")
                                    EventBus.getDefault().post(UrlEvent(moveUrl))
                                } else {
                                    // LDFアクセスを完了したら、リフレッシュ処理
                                    changeDepartToJapan(languageCode)
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<JapanLocaleInfo?>, t: Throwable) {}
            })
    }

    // 出国空港コードを国別Cookieに保存
    private fun requestChangeDepart(departCode: String, departCountryCode: String) {
        // Cookie value is the upper-cased airport code followed by the text returned by
        // getCookieExpiry(90), stored under "dprt." plus the upper-cased country code.
        ApiUtils.setCookie(AppContextHolder.getCookieDomain(), "dprt." + departCountryCode.uppercase(),
            departCode.uppercase() + ApiUtils.getCookieExpiry(90)
        )
    }


    /**
     * 出国情報表示
     */
    @SuppressLint("SetTextI18n")
    private fun setDeparture(
        countryName: String?, departName: String?, cdpartCode: String?
    ) {
        // Also records the code so onClickDepartItem can detect a repeat pick of the shown
        // airport.
        binding.departureText.text = "$countryName - $departName"
        cookieDepartCode = cdpartCode
    }

    /**
     * チャイナか？
     *
     * @param data    言語データ
     * @return 簡体または繁体の場合true
     */
    private fun isChinese(data: LangInfo): Boolean {
        // Compares against the two display codes set in onCreate, so it is true only for the
        // simplified and traditional Chinese entries.
        return data.dispLangCd.equals("简", ignoreCase = true) || data.dispLangCd.equals(
            "繁",
            ignoreCase = true
        )
    }

    private fun toggleDepartList() {
        // Opening the departure list closes the language and currency lists; the other two toggles
        // only flip their own list.
        if (binding.departListLayout.visibility == View.GONE) {
            binding.languageListLayout.visibility = View.GONE
            binding.crcListLayout.visibility = View.GONE
            binding.departListLayout.visibility = View.VISIBLE
        } else {
            binding.departListLayout.visibility = View.GONE
        }
    }

    private fun toggleLanguageList() {
        if (binding.languageListLayout.visibility == View.GONE) {
            binding.languageListLayout.visibility = View.VISIBLE
        } else {
            binding.languageListLayout.visibility = View.GONE
        }
    }

    /**
     * make fixcurrency list
     *
     * @param inflater
     */
    private fun addCrcCode(inflater: LayoutInflater) {
        // One row per currency in list order, each tagged with its CrcInfo for the click handler.
        for (info in crcInfoLists) {
            val itemBinding = ItemCrcBinding.inflate(inflater, binding.crcListContainer, false)
            itemBinding.crcName.text = info.crcNm
            itemBinding.root.tag = info
            itemBinding.root.setOnClickListener { v: View ->
                val crc = v.tag as CrcInfo
                toggleCurrencyList()

                //현재 crc selected된 상태와 비교해서 Crc변경하도록.
                val pickedCrcCode = LotteApplication.currencySetting.crcCode
                // Compares with the app's current currency, not the cookie; a different code
                // changes currency and restarts the app, the same code closes the dialog.
                if (!pickedCrcCode.equals(info.crcCd, ignoreCase = true)) {
                    changeCrc(crc)
                } else {
                    controller?.dismiss()
                }
            }
            binding.crcListContainer.addView(itemBinding.root)
        }
    }

    /**
     * set departure country list
     *
     * @param inflater
     * @param list
     */
    @SuppressLint("SetTextI18n")
    private fun addDeparture(
        inflater: LayoutInflater,
        list: ArrayList<DepartInfo>
    ) {
        // Each call builds one group container from LayoutIds.departGroup holding the airports of
        // a single country.
        val departInfoList = inflater.inflate(
            LayoutIds.departGroup,
            binding.departListContainer,
            false
        ) as LinearLayout
        for (data in list) {
            val itemBinding = ItemDepartBinding.inflate(
                inflater,
                departInfoList,
                false
            )
            // The country label carries the " - " separator so that it and the airport name read
            // as "country - airport".
            itemBinding.countryName.text = data.cntryNm + " - "
            itemBinding.airportName.text = data.dprtArptNm
            itemBinding.root.tag = data
            // The DepartInfo stored in the tag is read back by onClickDepartItem.
            itemBinding.root.setOnClickListener { v: View -> onClickDepartItem(v) }
            departInfoList.addView(itemBinding.root)
        }
        binding.departListContainer.addView(departInfoList)
    }

    private fun addDepartureList() {
        val inflater = LayoutInflater.from(context)
        if (departList.isNotEmpty()) {
            // Groups airports by country code while keeping first-seen order, for example KR ICN,
            // JP NRT, KR GMP gives groups KR (ICN, GMP) then JP (NRT).
            val listMap = HashMap<String, ArrayList<DepartInfo>>()
            val categoryList = ArrayList<String>()
            for (departureData in departList) {
                var departureList = listMap[departureData.cntryCd]
                if (departureList == null) {
                    departureList = ArrayList()
                    listMap[departureData.cntryCd] = departureList
                    categoryList.add(departureData.cntryCd)
                }
                departureList?.add(departureData)
            }

            //国コードごとに出国空港一覧を追加
            for (category in categoryList) {
                val departureList = listMap[category]

                if (departureList != null) {
                    addDeparture(inflater, departureList)
                }
            }
        }
    }

    /**
     * departure
     *
     * @param v
     */
    private fun onClickDepartItem(v: View) {
        // Items missing an airport or country code are ignored entirely, and the list stays open.
        val scan = v.tag as DepartInfo
        if ((scan.dprtArptCd != null) && scan.cntryCd != null) {
            toggleDepartList()
            val pickedDepartCode = this.cookieDepartCode
            // Picking the airport already shown only closes the list.
            if (!pickedDepartCode.isNullOrEmpty() && pickedDepartCode.equals(scan.dprtArptCd, ignoreCase = true)) {
                return
            }
            // Japanese airports need a language choice first, so the cookie is written and the
            // dialog asks for it; the header text is not updated on this path.
            if (CountryCode.JAPAN.code.equals(scan.cntryCd, ignoreCase = true)) {
                requestChangeDepart(
                    scan.dprtArptCd, CountryCode.JAPAN.code
                )
                showJapanMarketDialog()
            } else {
                // Every non-Japanese airport is stored under the KOREA cookie key, whatever its
                // own country code.
                requestChangeDepart(
                    scan.dprtArptCd, CountryCode.KOREA.code
                )

                setDeparture(
                    scan.cntryNm, scan.dprtArptNm, scan.dprtArptCd
                )
                changeDepartToKorea()
            }
        }
    }

    /**
     * The panel's dim is hidden while this dialog is up and restored when it closes; the chosen
     * language code starts the Japan locale request.
     */
    private fun showJapanMarketDialog() {
        context?.run {
            val mDialog = JapanMarketTwLangSelectDialog(this)
            mDialog.setOnShowListener {
                controller?.hideDim()
            }
            mDialog.show()
            mDialog.setOnDismissListener {
                controller?.showDim()
            }
            mDialog.setListener {
                mDialog.dismiss()
                requestChangeDepartToJapan(it)
            }
        }
    }

    private fun changeDepartToJapan(languageCode: String) {
        // Country and language are saved before the restart so the restarted app comes up with
        // them.
        LocaleManager.changeCountry(context, CountryCode.JAPAN.code)
        LocaleManager.changeLanguage(context, languageCode)
        LocaleManager.restartApp(context, true, true)
        activity?.overridePendingTransition(0, 0)
    }

    private fun changeDepartToKorea() {
        // The server request is sent but the restart below does not wait for its result.
        requestChangeDepartToKorea(
            CountryCode.KOREA.code,
            LotteApplication.languageSetting.langCode
        )
        context?.run {
            LocaleManager.changeCountry(this, CountryCode.KOREA.code)
            LocaleManager.restartApp(this.applicationContext)
        }

        // Zero animation ids make the activity switch without a transition.
        activity?.overridePendingTransition(0, 0)
    }

    private fun addLanguage(inflater: LayoutInflater, list: List<LangInfo>) {
        for (data in list) {
            val itemBinding = ItemLangBinding.inflate(inflater, binding.languageListContainer, false)
            itemBinding.langCode.text = data.dispLangCd
            itemBinding.langName.text = data.langNm

            val languageCode = data.dispLangCd
            // Chinese display codes use 10dp text in the rows; other codes keep the layout size.
            if (!languageCode.isNullOrEmpty() && isChinese(data)) {
                itemBinding.langCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
            }

            itemBinding.root.tag = data
            itemBinding.root.setOnClickListener { v: View? ->
                toggleLanguageList()
                // Compares with the app's current language: a different choice updates the header
                // and restarts the app, the same one just closes the dialog.
                val pickedLangCode = LotteApplication.languageSetting.langCode
                if (!pickedLangCode.equals(data.langCd, ignoreCase = true)) {
                    setLanguage(data)
                    changeLanguage(data)
                } else {
                    controller?.dismiss()
                }
            }
            binding.languageListContainer.addView(itemBinding.root)
        }
    }

    private fun changeLanguage(data: LangInfo) {
        requestChangeLanguage(data.langCd)

        //言語変更
        LocaleManager.changeLanguage(context, data.langCd)
        LocaleManager.restartApp(context, true, true)
        activity?.overridePendingTransition(0, 0)

    }

    private fun setLanguage(data: LangInfo) {
        // Header code size is 10dp for Chinese codes and 7dp for others; empty code or name fields
        // are shown as empty text.
        val isEmptyLangCd = android.text.TextUtils.isEmpty(data.dispLangCd)
        if (!isEmptyLangCd) {
            binding.languageCodeText.text = data.dispLangCd
            if (isChinese(data)) {
                binding.languageCodeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
            } else {
                binding.languageCodeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7F)
            }
        } else {
            binding.languageCodeText.text = ""
        }
        binding.languageNameText.text = if (!android.text.TextUtils.isEmpty(data.langNm)
        ) data.langNm else ""
    }

    private fun getLanguageDisplayName(
        languageCookieValue: String?,
        languageList: List<LangInfo>
    ): LangInfo {
        // Case-insensitive match on langCd; a null cookie value matches only an entry whose langCd
        // is also null.
        languageList.forEach {
            if (languageCookieValue.equals(it.langCd, ignoreCase = true)) {
                return it
            }
        }

        return languageList[0]
    }

    private fun toggleCurrencyList() {
        if (binding.crcListLayout.visibility == View.GONE) {
            binding.crcListLayout.visibility = View.VISIBLE
        } else {
            binding.crcListLayout.visibility = View.GONE
        }
    }

    private fun getCrcCode(): String {
        // Reads the "crc" cookie from the app's cookie domain.
        return ApiUtils.getCookie(AppContextHolder.getCookieDomain(), "crc")
    }

    private fun checkCrcCode(strCrcCode: String?): String {

        // Falls back to the LocaleManager currency when the cookie is empty; returns the matching
        // currency name, or an empty string when no code matches.
        val pickedCrcCode = if (strCrcCode.isNullOrEmpty()) LocaleManager.getcrcCode() else strCrcCode
        for (info in crcInfoLists) {
            if (pickedCrcCode.equals(info.crcCd, ignoreCase = true)) {
                return info.crcNm
            }
        }

        return ""
    }

    private fun setCrc(crc: String?) {
        binding.crcText.text = if (crc.isNullOrEmpty()) "" else crc
    }

    /**
     * 出国情報未登録状態の表示
     */
    private fun setDepartState() {
        // Guide text and registration label shown to users who are not logged in.
        binding.departInfoButton.isAllCaps = false
        binding.departInfoButton.setText(StringResources.departInfoRegister)
        binding.departMessageText?.text = HtmlCompat.fromHtml(
            getString(StringResources.departInfoGuide), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    fun setLoginDepartState(data: LocaleDepartInfo?) {
        binding.departInfoButton.isAllCaps = false
        // Trims characters with code at or below space from both ends, as String.trim does, only
        // to test for a blank message; for "  ab " the indices end at 2 and 3 and the test sees
        // "ab".
        if (data?.dprtMessage != null) {
            val message = data.dprtMessage
            var startIndex = 0
            var endIndex = message.length - 1
            var startFound = false

            while (startIndex <= endIndex) {
                val index = if (!startFound) startIndex else endIndex
                val match = message[index].code <= ' '.code

                if (!startFound) {
                    if (!match) {
                        startFound = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!match) {
                        break
                    }
                    endIndex--
                }
            }
            if (message.subSequence(startIndex, endIndex + 1).toString().isNotEmpty()) {
                hasDepartMessage = true
                // Splits the untrimmed message on strong tags, so "A<strong>B</strong>C" gives A,
                // B, C and the first two parts fill the message template with the departure time.
                val messageSplit = message.split("(<strong>|</strong>)".toRegex())
                    .toTypedArray()
                // With no strong tag the method returns here, after hasDepartMessage is already
                // true, leaving the previous text and button label.
                if (messageSplit.size <= 1) return

                // Returns without changes when the fragment has no activity.
                var strMessage = activity?.getString(
                    StringResources.departInfoMessage,
                    data.dprtDtime,
                    messageSplit[0],
                    messageSplit[1]
                ) ?: return

                binding.departMessageText.text = HtmlCompat.fromHtml(
                    strMessage, HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding.departInfoButton.setText(StringResources.departInfoDetail)
                return
            }
        }
        // Reached for a null response, a null message or a blank message; it restores the guide
        // text and register label and clears the flag.
        binding.departMessageText.text = HtmlCompat.fromHtml(
            getString(StringResources.departInfoGuide), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.departInfoButton.setText(StringResources.departInfoRegister)
        hasDepartMessage = false
    }

    private fun onClickChangeDepartInfo() {
        sendGaEvent(GA_CATEGORY_COMMON_LOCALE,
            GA_EV_ACTION_DEPART_INFO,
            GA_EV_ACTION_DEPART_INFO)
        if (LotteApplication.getInstance().isLoggedIn) {
            // Logged-in users go to the detail page when a message exists and to the registration
            // form otherwise; others go to the login page. All are posted as UrlEvent for the host
            // to open.
            val url = if (hasDepartMessage) {
                AppContextHolder.getServerUrl(
                    context, true,
                    true
                ) + URL_POSTFIX_DEPART_DETAIL
            } else {
                AppContextHolder.getServerUrl(
                    context, true,
                    true
                ) + URL_POSTFIX_DEPART_INPUT
            }
            EventBus.getDefault().post(UrlEvent(url))
        } else {
            EventBus.getDefault().post(
                UrlEvent(
                    AppContextHolder.getServerUrl(activity?.applicationContext, true, true) + MYPAGE_LOGIN
                )
            )
        }
    }

    private fun sendGaEvent(category: String, action: String, label: String) {
        // Forwards category, action and label unchanged to the application's sendLoginEvent.
        LotteApplication.getInstance().sendLoginEvent(category, action, label)
    }

    private fun changeCrc(data: CrcInfo) {
        // Saves the currency code and restarts the app without a transition, like the language
        // change but with false as the second restart flag.
        LocaleManager.changeCrc(data.crcCd)
        LocaleManager.restartApp(context, false, true)
        activity?.overridePendingTransition(0, 0)
    }

    companion object {
        private val TAG = LocaleFragment::class.java.simpleName
        fun getTAG(): String {
            return TAG
        }

        /**
         * Arguments are read in onCreate, so they must be set here before the fragment is created.
         */
        fun newInstance(args: Bundle): LocaleFragment {
            val fragment = LocaleFragment()
            fragment.arguments = args
            return fragment
        }

        const val KEY_DEPART_LIST = "depart_list"
        const val KEY_LANG_LIST = "lang_list"
        const val KEY_CRC_LIST = "crc_list"
        const val KEY_COOKIE_COUNTRY_NAME = "cookie_country_name"
        const val KEY_COOKIE_LANGUAGE_CODE = "cookie_language_code"
        const val KEY_COOKIE_LANGUAGE = "cookie_language"
        const val KEY_COOKIE_DEPARTURE = "cookie_departure"
        const val KEY_COOKIE_DEPART_CODE = "cookie_dpart_code"
        const val KEY_INSET_TOP = "inset_top"
        const val KEY_FROM_SETTING: String = "isSetting"

        private const val URL_POSTFIX_DEPART_DETAIL = "mypage/member/departDetail"
        private const val URL_POSTFIX_DEPART_INPUT = "mypage/member/registInfoForm"
        private const val MYPAGE_LOGIN = "member/login"
        /**
         * Analytics category and action names; the click handlers pass each action as both action
         * and label.
         */
        const val GA_CATEGORY_COMMON_LOCALE = "MO_공통_로케일"
        const val GA_EV_ACTION_DEPART_INFO = "출국정보입력"
        const val GA_EV_ACTION_SELECT_LANGUAGE = "언어선택"
        const val GA_EV_ACTION_SELECT_AIRPORT = "공항선택"
    }
}
