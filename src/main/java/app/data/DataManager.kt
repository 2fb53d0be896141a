/*
 * Keeps data shared between screens in one process-wide object: nullable cached responses, a menu
 * map, load flags and a few paging or selection values, all publicly writable. The clearing
 * methods are nested: resetAll clears homeInfo and then calls clearLnbData. clearLnbData nulls the
 * per-section caches, empties both maps, resets the load flags through resetFlags and clears the
 * benefit data. getAirportTerminal does not use the homeInfo field here; it reads the
 * HomeInfoStore copy together with a cookie. findMenuNameByUrl searches this object's own
 * homeInfo.
 */
package app.data

import android.annotation.SuppressLint
import app.config.HomeInfoStore
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo
import com.renlavel.lottedutyfree.common.data.dto.HomeSearchAdv
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.BaseBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.ChoiceAddBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitListDTO
import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitConditionDTO
import com.renlavel.lottedutyfree.main.ebtq.data.EbtqItem
import com.renlavel.lottedutyfree.main.home.data.NewHomeData
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.main.personal.data.PersonInfo
import com.renlavel.lottedutyfree.main.ranking.data.RankingReview
import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain
import com.renlavel.lottedutyfree.main.ranking.data.RecomRanking
import com.renlavel.lottedutyfree.main.ranking.data.Trending
import com.renlavel.lottedutyfree.main.sale.data.dto.PridaNiaBrandList
import java.util.Locale

/**
 * 화면 간에 공유하는 데이터 보관소
 */
@SuppressLint("StaticFieldLeak")
object DataManager {

    /**
     * findMenuNameByUrl reads this field, and only resetAll clears it; clearLnbData leaves it in
     * place.
     */
    var homeInfo : HomeInfo? = null
    var itemList: ArrayList<*>? = null
    var choiceAddBenefit : ChoiceAddBenefitDTO? = null
    var searchBenefitCondition : SearchBenefitConditionDTO? = null
    var customizedBenefitList : CustomizedBenefitListDTO? = null
    var homeSearchAdv: HomeSearchAdv? = null
    private val lnbCache = mutableMapOf<String, Any?>()
    /**
     * Keyed maps of string maps, emptied in place by clearLnbData. Callers holding a reference to
     * this map see the cleared contents.
     */
    val lnbMenuMap = mutableMapOf<String, HashMap<String, String>>()

    var rankingTrend : RankingTrendMain? = null
    var recomRanking : RecomRanking? = null
    var trending : Trending? = null

    var personInfo : PersonInfo? = null

    private var initialized = true
    /**
     * Both load flags start false and go back to false only through resetFlags, which clearLnbData
     * also calls.
     */
    var lnbLoaded = false
    var benefitLoaded: Boolean = false
    var ebtqItem: EbtqItem? = null
    private var ebtqSubItem: EbtqItem? = null
    var popupEvent: EventBaseModel? = null
    private var salesEvent: EventBaseModel? = null
    private var couponEvent: EventBaseModel? = null
    var rankingReview: RankingReview? = null
    var newHomeData: NewHomeData? = null
    var pageIndex: Int = 0
    var adFlag = false
    /**
     * Starts at -1. Neither resetAll nor clearLnbData resets it, pageIndex or adFlag.
     */
    var selectedIndex: Int = -1

    var bannerEvent: EventBaseModel? = null


    var pridaNiaBrandList: PridaNiaBrandList? = null

    var baseBenefit : BaseBenefitDTO? = null
    var popularBenefit : PopularBenefitDTO? = null
    var stringState: String = ""

    /**
     * Nulls all five benefit DTOs and sets stringState to empty. Only clearLnbData calls it.
     */
    private fun clearBenefitData() {
        baseBenefit = null
        popularBenefit = null
        choiceAddBenefit = null
        searchBenefitCondition = null
        customizedBenefitList = null
        stringState = ""
    }

    enum class AirportTerminal { INCHEON, KIMPO, NONE }

    /**
     * Clears homeInfo first, then everything clearLnbData covers. itemList and homeSearchAdv are
     * still kept.
     */
    fun resetAll() {
        homeInfo = null
        clearLnbData()
    }

    /**
     * Clears the section caches while keeping homeInfo, itemList, homeSearchAdv, pageIndex, adFlag
     * and selectedIndex, so a menu reload does not lose the home data.
     */
    fun clearLnbData() {
        Logger.log("DataManager clearLnbData()")
        lnbCache.clear()
        lnbMenuMap.clear()
        rankingTrend = null
        recomRanking = null
        trending = null
        personInfo = null
        ebtqItem = null
        ebtqSubItem = null
        popupEvent = null
        salesEvent = null
        couponEvent = null
        rankingReview = null
        newHomeData = null
        bannerEvent = null
        pridaNiaBrandList = null
        resetFlags()
        clearBenefitData()
    }

    fun getAirportTerminal(): AirportTerminal {
        val storedHomeInfo: HomeInfo? = HomeInfoStore.getInstance().homeInfo
        val lstDepartInfo: HomeInfo.DepartListCont? = storedHomeInfo?.departListContainer
        val lstDepart = lstDepartInfo?.dprtInfoLst?: emptyList()
        val strCountryCd = AppUtils.getDeviceInfoString(LotteApplication.getInstance(), "deviceinfo_countrycode")
        val domain = DefineUrl.getStaticDomain()

        // The key is the device country code upper-cased with the default locale. For example,
        // "kr" gives "dprt.KR".
        val key = "dprt.${strCountryCd!!.uppercase(Locale.getDefault())}"
        val cookie = CookieUtil.getCookieValue(domain, key)

        // 쿠키 → 홈 정보의 출국 코드 → 첫 번째 출국 정보 순으로 사용
        val strDprtCd = cookie?.takeIf { it.isNotEmpty() }
            ?: storedHomeInfo?.cookieDprtCd?.takeIf { it.isNotEmpty() }
            ?: lstDepart.firstOrNull()?.dprtArptCd.orEmpty()

        // Only the exact codes map to a terminal. For example, if the cookie is empty and
        // cookieDprtCd is "D02", the result is KIMPO. An empty or unknown code gives NONE.
        return when (strDprtCd) {
            "D01" -> AirportTerminal.INCHEON
            "D02" -> AirportTerminal.KIMPO
            else -> AirportTerminal.NONE
        }
    }

    /**
     * Searches only the first gnbNLnbList entry and returns the first LNB item whose cnctUrl
     * contains the argument as a substring. For example, "/event" matches "/event/main". It
     * returns an empty string when homeInfo is null or nothing matches.
     */
    fun findMenuNameByUrl(cnctUrl: String): String {
        return homeInfo?.gnbNLnbList
            ?.getOrNull(0)?.lnbList
            ?.firstOrNull { it.cnctUrl.contains(cnctUrl) }
            ?.koreanMenuNm.orEmpty()
    }

    /**
     * Resets both load flags so the next screen load fetches again.
     */
    fun resetFlags() {
        lnbLoaded = false
        benefitLoaded = false
    }
}
