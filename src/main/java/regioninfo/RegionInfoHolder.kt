/*
 * Reads departure, language and currency data from the stored home info once, at construction, and
 * builds list items from it. init runs loadHomeInfo before loadCookieDefaults because the latter
 * searches departList and langList. The three item lists are built last and never rebuilt, so
 * later changes to home info or cookies do not reach them. The find methods pick the current entry
 * by a case-insensitive code match.
 */
package regioninfo

import app.activitystack.ActivityLifecycleTracker
import app.config.HomeInfoStore
import app.config.LocaleManager
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.CrcInfo
import com.renlavel.lottedutyfree.common.data.dto.DepartInfo
import com.renlavel.lottedutyfree.common.data.dto.LangInfo
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.CookieUtil
import app.setting.model.ItemModel
import app.setting.model.ItemType

/**
 * 홈 정보와 쿠키에서 언어/통화/출발지 정보를 읽고, 그 목록 아이템들을 구성하는 보조 기능
 */
class RegionInfoHolder {
    /**
     * langCode, langName and countryName come only from the home info and stay null when it is
     * absent.
     */
    private var langCode: String? = null
    private var langName: String? = null
    private var countryName: String? = null
    private var departureCode: String? = null
    private var departureName: String? = null

    /**
     * These stay empty until loadHomeInfo finds the matching container and list.
     */
    private var departList: List<DepartInfo> = ArrayList()
    private var langList: List<LangInfo> = ArrayList()
    private var crcList: List<CrcInfo> = ArrayList()

    /**
     * Built once in init; the getters hand out these same mutable lists.
     */
    private var languageItems = ArrayList<ItemModel>()
    private var currencyItems = ArrayList<ItemModel>()
    private var departureItems = ArrayList<ItemModel>()


    /**
     * The "crc" cookie on the static domain overrides LocaleManager.getCrc() in findCurrentCrc.
     */
    private fun readCrcCookie(): String? {
        return CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "crc")
    }

    private fun loadCookieDefaults() {
        val info = HomeInfoStore.getInstance().getHomeInfo()
        // countryCode must be non-null, because the !! throws otherwise. The departure code is
        // taken from the "dprt." cookie with the uppercased country code, then from the home info
        // cookieDprtCd, then from the first departList entry.
        val countryCode = AppUtils.deviceInfo(
            LotteApplication.getInstance(),
            "deviceinfo_countrycode"
        )
        departureCode = CookieUtil.getCookieValue(
            DefineUrl.getStaticDomain(),
            "dprt." + countryCode!!.uppercase()
        )
        if (departureCode.isNullOrEmpty() && info != null && info.cookieDprtCd != null) {
            departureCode = info.cookieDprtCd
        }
        if (departureCode.isNullOrEmpty() && departList.size > 0) {
            departureCode = departList[0].dprtArptCd
            departureName = departList[0].dprtArptNm
        }
        // The name comes from a case-insensitive code match. With duplicates the last match wins,
        // and with no match the name keeps any earlier value.
        if (!departureCode.isNullOrEmpty()) {
            for (departure in departList) {
                if (departure.dprtArptCd.equals(departureCode, ignoreCase = true)) {
                    departureName = departure.dprtArptNm
                }
            }
        }
        // Rewrites dispLangCd in place on the LangInfo objects in langList, before
        // buildLanguageItems wraps them.
        for (lang in langList) {
            if (lang.langCd.isNullOrEmpty()) continue
            if (lang.langCd.equals("zh", ignoreCase = true)) {
                lang.dispLangCd = "简"
            } else if (lang.langCd.equals("tw", ignoreCase = true)) {
                lang.dispLangCd = "繁"
            }
        }
    }

    private fun loadHomeInfo() {
        val info = HomeInfoStore.getInstance().getHomeInfo()
        if (info == null) return

        if (info.departListContainer != null && info.departListContainer.dprtInfoLst != null) {
            departList = info.departListContainer.dprtInfoLst
        }

        if (info.languageListContainer != null && info.languageListContainer.langInfoLst != null) {
            langList = info.languageListContainer.langInfoLst
        }

        crcList = info.crcInfoList

        countryName = info.cookieCntryNm
        langCode = info.cookieLangCd
        langName = info.cookieLangNm
    }

    private fun buildCurrencyItems(): ArrayList<ItemModel> {
        val items = ArrayList<ItemModel>()

        // Without a resumed activity no title can be read, so the result is empty even when
        // crcList has entries. The title row is added only ahead of a non-empty list.
        val activity = ActivityLifecycleTracker.getInstance().resumedActivity
        if (activity != null) {
            val list = crcList

            val buffer = ArrayList<ItemModel>()
            if (list.isNotEmpty()) {
                val title = activity.resources.getString(ResourceIds3.CURRENCY_LIST_TITLE)
                buffer.add(ItemModel(ItemType.TITLE, title))
            }
            list.forEach { currency ->
                buffer.add(ItemModel(ItemType.CUR, crc = currency))
            }
            items.addAll(buffer)
        }
        return items
    }

    /**
     * Unlike the other two builders, this one needs no activity and adds no title row.
     */
    private fun buildDepartureItems(): ArrayList<ItemModel> {
        val items = ArrayList<ItemModel>()

        val buffer = ArrayList<ItemModel>()
        departList.forEach { departure ->
            buffer.add(ItemModel(ItemType.DEPARTURE, depart = departure))
        }
        items.addAll(buffer)

        return items
    }

    private fun buildLanguageItems(): ArrayList<ItemModel> {
        val items = ArrayList<ItemModel>()

        val activity = ActivityLifecycleTracker.getInstance().resumedActivity
        if (activity != null) {
            val list = langList

            val buffer = ArrayList<ItemModel>()
            if (list.isNotEmpty()) {
                val title: String = activity.resources.getString(ResourceIds3.LANGUAGE_LIST_TITLE)
                buffer.add(ItemModel(ItemType.TITLE, title))
            }
            list.forEach { language ->
                buffer.add(ItemModel(ItemType.LANG, lang = language))
            }
            items.addAll(buffer)
        }
        return items
    }

    /**
     * Returns the crcList entry whose crcCd matches the cookie or locale code ignoring case, so
     * "usd" selects "USD". Returns null when nothing matches.
     */
    fun findCurrentCrc(): CrcInfo? {
        // An empty or missing cookie falls back to LocaleManager.getCrc().
        val crcCd = if (readCrcCookie().isNullOrEmpty()) LocaleManager.getCrc() else readCrcCookie()

        return crcList.firstOrNull { it.crcCd.equals(crcCd, true) }
    }

    fun getDepartureCode(): String? = departureCode

    /**
     * Both the country name and the departure code must match, ignoring case; otherwise the result
     * is null.
     */
    fun findDepart(): DepartInfo? {
        val currentDepart = departList.firstOrNull {
            it.cntryNm.equals(countryName, true) &&
                    it.dprtArptCd.equals(departureCode, true)
        }
        return currentDepart
    }

    fun getLanguageItems(): ArrayList<ItemModel> = languageItems
    fun getCurrencyItems(): ArrayList<ItemModel> = currencyItems
    fun getDepartureItems(): ArrayList<ItemModel> = departureItems

    /**
     * Falls back to the first language when langCode matches none, so the result is null only when
     * langList is empty.
     */
    fun findLang(): LangInfo? {
        val currentLang: LangInfo? = langList.firstOrNull {
            return@firstOrNull it.langCd.equals(langCode, true)
        } ?: langList.firstOrNull()

        return currentLang
    }

    init {
        loadHomeInfo()
        loadCookieDefaults()
        languageItems = buildLanguageItems()
        currencyItems = buildCurrencyItems()
        departureItems = buildDepartureItems()
    }
}
