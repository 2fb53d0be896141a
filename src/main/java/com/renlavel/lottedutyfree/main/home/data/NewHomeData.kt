/*
 * Holds the home screen response that Gson parses, mainly the list of display corners in
 * dispConrInfoRsltList, and derives screen data from it. The presence checks scan that list for
 * one corner id, and the lookups return a matching corner, its groups or its images. Other methods
 * change the shared list in place: they prune groups in category and main-banner corners, number
 * ad banners, sort corners by expTrn and write each corner's margin. Because the two main-list
 * builders sort the list and margins depend on the previous corner, the order of calls changes
 * results. Title animation flags live in a separate list that saveTitleAnim builds and
 * resetTitleAnim clears.
 */
package com.renlavel.lottedutyfree.main.home.data

import app.lorvorio.CornerItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.CommDispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispShopInfo
import com.renlavel.lottedutyfree.common.define.CornerType
import com.renlavel.lottedutyfree.common.ga.data.dto.Ga
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.CommDispShopInfo
import com.google.gson.annotations.SerializedName
import productview.ListViewTypeProvider

/**
 * These values equal the corner id literals that the methods below compare against, such as
 * "homeSectionLine" and "homeAdBanner".
 */
const val HOME_SPACE = "SPACE"
const val HOME_SECTIONLINE = "homeSectionLine"
const val HOME_SECTIONTITLE= "SectionTitle"
const val HOME_MAINBANNER = "homeMainBanner"
const val HOME_PROMOTIONBANNER = "homePromotionBanner"
const val HOME_CATEGORYBANNER = "homeCategoryBanner"
const val HOME_BESTSELLER = "homeBestSeller"
const val HOME_TODAYPRICE = "homeTodayPrice"
const val HOME_QUICKMENU = "homeQuickMenu"
const val HOME_ADBANNER = "homeAdBanner"
const val HOME_EXHIBITIONREVIEW = "exhibitionReview"
const val HOME_WEEKLYBENEFIT = "homeWeeklyBenefit"

/**
 * Every constructor field is nullable, so a key missing from the JSON leaves null; the methods
 * guard dispConrInfoRsltList with null checks or safe calls before they walk it.
 */
data class NewHomeData(

	@field:SerializedName("ageCertDispYn")
	val ageCertDispYn: Any?,

	@field:SerializedName("commDispConrInfoRsltList")
	val commDispConrInfoRsltList: List<CommDispConrInfoRsltListItem>?,

	@field:SerializedName("commDispShopInfo")
	val commDispShopInfo: CommDispShopInfo?,

	@field:SerializedName("dispConrInfoRsltList")
	val dispConrInfoRsltList: MutableList<DispConrInfoRsltListItem>?,

	@field:SerializedName("dispShopInfo")
	val dispShopInfo: DispShopInfo?,

	@field:SerializedName("ga")
	val ga: Ga?,

	@field:SerializedName("gnbUrlList")
	val gnbUrlList: List<String?>?,

	@field:SerializedName("mainYn")
	val mainYn: String?,

	@field:SerializedName("popupInfoRsltList")
	val popupInfoRsltList: MutableList<DispConrInfoRsltListItem>?,

	@field:SerializedName("viewType01")
	val viewType01: String?
) {

	var listIterator : MutableListIterator<DispConrInfoRsltListItem>? = null

	/** The images of the home benefit banner corner; null when the home has no such corner. */
	@get:JvmName("benefitBannerImages")
	val benefitBannerList: List<DispConrContImgInfoItem>?
		get() = cornerImages(CornerType.HOME_BENEFIT_BANNER.cornerIds[0])

	/** The images of the home rolling banner corner; null when the home has no such corner. */
	@get:JvmName("rollingBannerImages")
	val rollingBannerList: List<DispConrContImgInfoItem>?
		get() = cornerImages(CornerType.HOME_ROLLING_BANNER.cornerIds[0])

	private fun cornerImages(conrId: String): List<DispConrContImgInfoItem>? =
		dispConrInfoRsltList?.firstOrNull { it.dispConrInfo?.conrId == conrId }
			?.dispConrInfo?.dispConrContInfoLst?.flatMap { it.dispConrContImgInfoList }

	/**
	 * Linear scan for the review keyword corner id; it returns false when the list is null, empty
	 * or lacks that id. The presence checks below follow the same pattern.
	 */
	fun reviewKeywordRecommend() : Boolean {
		if(dispConrInfoRsltList != null) {
			for(item in dispConrInfoRsltList) {
				if(item.dispConrInfo?.conrId == CornerType.HOME_REVIEW_KEYWORD_RECOMMEND.cornerIds[0]) {
					return true
				}
			}
		}
		return false
	}

	fun newBrand() : Boolean {
		if(dispConrInfoRsltList != null) {
			for(item in dispConrInfoRsltList) {
				if(item.dispConrInfo?.conrId == CornerType.HOME_NEW_BRAND.cornerIds[0]) {
					return true
				}
			}
		}
		return false
	}

	fun weeklyBenefit() : Boolean {
		if(dispConrInfoRsltList != null) {
			for(item in dispConrInfoRsltList) {
				if(item.dispConrInfo?.conrId == CornerType.HOME_WEEKLY_BENEFIT.cornerIds[0]) {
					return true
				}
			}
		}
		return false
	}

	fun homeTodayPrice() : Boolean {
		if(dispConrInfoRsltList != null) {
			for(item in dispConrInfoRsltList) {
				// Compared against a literal rather than a CornerType id, and it matches only the
				// exact id.
				if(item.dispConrInfo?.conrId == "homeTodayPrice") {
					return true
				}
			}
		}
		return false
	}

	fun homeBestSeller() : Boolean {
		if(dispConrInfoRsltList != null) {
			for(item in dispConrInfoRsltList) {
				if(item.dispConrInfo?.conrId == "homeBestSeller") {
					return true
				}
			}
		}
		return false
	}

	/**
	 * 홈 배너 레이아웃 중 등급 배너 아이템이 있을 경우 true
	 */
	fun bannerListArea() : Boolean {
		if(dispConrInfoRsltList != null) {
			for(item in dispConrInfoRsltList) {
				if(item.dispConrInfo?.conrId == CornerType.GRADE_BANNER.cornerIds[0]) {
					return true
				}
			}
		}
		return false
	}

	/**
	 * 현재/이전 코너 종류에 따른 간격 계산
	 */
	private fun checkMargin(index: Int): Int {
		// The first corner never gets a top gap because no corner comes before it.
		if (index == 0) {
			return 0
		}

		// 현재 conrId
		val currentConrId = dispConrInfoRsltList?.getOrNull(index)?.dispConrInfo?.conrId ?: ""

		// 이전 conrId
		val previousConrId = dispConrInfoRsltList?.getOrNull(index - 1)?.dispConrInfo?.conrId ?: ""

		val dispConrInfo = dispConrInfoRsltList?.getOrNull(index)?.dispConrInfo

		// The first matching branch wins, and the checks on the current corner come before those
		// on the previous one. Example: previous "xSectionTitle" and current "homeQuickMenu" gives
		// 16; previous "xSectionTitle" and current "homeAdBanner" gives 40 from the current-corner
		// rule. Current ids are matched with contains, but the quick menu and promotion/category
		// cases need an exact match.
		return when {
			currentConrId.contains("SectionTitle") -> 37
			currentConrId.contains("homeSectionLine") -> 40
			currentConrId.contains("homeAdBanner") -> 40
			previousConrId.contains("SectionTitle") -> when {
				currentConrId == "homeQuickMenu" -> 16
				currentConrId == "homePromotionBanner" || currentConrId == "homeCategoryBanner" -> 20
				dispConrInfo?.dispConrNm?.isEmpty() == true -> 20
				else -> 37
			}
			previousConrId.contains("homeSectionLine") || previousConrId.contains("homeAdBanner") -> 40
			else -> 60
		}
	}

	/**
	 *  빅배너는 exposureTerm 이 가장 큰 아이템에만 간격을 두지 않음
	 */
	private fun checkMarginNew(index: Int): Int {
		// 현재 conrId
		val currentConrId = dispConrInfoRsltList?.getOrNull(index)?.dispConrInfo?.conrId ?: ""

		// 이전 conrId (index == 0 일 경우 이전 값은 없음)
		val previousConrId = dispConrInfoRsltList?.getOrNull(index - 1)?.dispConrInfo?.conrId ?: ""

		// 홈_빅배너 영역 간격 없음
		if (currentConrId.contains(CornerType.HOME_BIG_BANNER.cornerIds[0])) {

			// The maximum is taken across every corner, not only big banners, and non-numeric
			// expTrn values are skipped. Example: expTrn "1", "5", "9" with a big banner at "9"
			// gives 0, while a big banner at "5" falls out of this else-if chain to the default
			// 30.
			val maxExpTrn = dispConrInfoRsltList?.mapNotNull { it.dispConrInfo.expTrn.toIntOrNull() }?.maxOrNull()

			if (maxExpTrn != null) {
				val dispConrInfo = dispConrInfoRsltList?.getOrNull(index)?.dispConrInfo
				if (maxExpTrn == dispConrInfo?.expTrn?.toIntOrNull()) {
					return 0
				}
			}

		} else if (currentConrId.contains(CornerType.HOME_BENEFIT_BANNER.cornerIds[0])
			|| previousConrId.contains(CornerType.HOME_BENEFIT_BANNER.cornerIds[0])
		) {
			// 홈_혜택배너 영역 또는 이전 엘리먼트가 혜택배너일 경우 간격 없음
			return 0
		} else if (currentConrId.contains(CornerType.HOME_ROLLING_BANNER.cornerIds[0])
			|| previousConrId.contains(CornerType.HOME_ROLLING_BANNER.cornerIds[0])
		) {
			// 홈_롤링배너 영역 간격 없음
			return 0
		}
		// 기본 간격
		return 30
	}

	/**
	 * 타이틀 애니메이션 체크 초기화
	 */
	fun resetTitleAnim() {
		// Does nothing until saveTitleAnim has created the list; otherwise it clears every flag so
		// titles can animate again.
		titleAnimCheck?.forEach {
			it.animCheck = false
		}
	}

	var titleAnimCheck: List<TitleAnimCheckData>? = null

	/**
	 * Replaces any earlier list, which discards its flags. The inclusive range makes size + 1
	 * entries: 3 corners give indices 0..3, and a null or empty corner list still gives one entry,
	 * index 0.
	 */
	fun saveTitleAnim() {
		titleAnimCheck = ArrayList<TitleAnimCheckData>().apply {
			(0..(dispConrInfoRsltList?.size ?: 0)).forEach { index ->
				add(TitleAnimCheckData(index))
			}
		}
	}

	/**
	 * "간격"을 설정해야할 아이템 돌며 간격 설정
	 */
	fun setSpace() {
		// Margins depend on the previous corner, so they match the order the list has at this
		// moment; a later sort by getShopMainList moves corners away from the neighbours their
		// margins were computed for.
		listIterator = dispConrInfoRsltList?.listIterator()
		dispConrInfoRsltList?.forEachIndexed { index, item ->
			item.dispConrInfo.margin = checkMarginNew(index)
		}
	}

	/**
	 * 최대 라인수 체크를 위한 값
	 */
	var categoryTopMaxLine = 1
	var	categoryMiddleMaxLine = 1
	var categoryBottomMaxLine = 1

	/**
	 * 카테고리 배너 중 이미지/텍스트 조건에 맞지 않는 아이템 삭제
	 */
	fun categoryItemDelete() {
		// Only exact "homeCategoryBanner" corners are touched. The cast lets iterator.remove()
		// shorten the corner's own group list in place, so the removed groups are gone for every
		// later reader.
		if(!dispConrInfoRsltList.isNullOrEmpty()) {
			dispConrInfoRsltList.forEach { item ->
				if(item.dispConrInfo.conrId == "homeCategoryBanner") {
					val iterator = (item.dispConrInfo.dispConrGrpInfoLst as ArrayList<DispConrGrpInfoLstItem>).iterator()
					while(iterator.hasNext()) {
						val groupItem = iterator.next()

						if(!groupItem.isImageAndTextCheck()) {
							iterator.remove()
						}
					}
				}
			}
		}
	}

	var itemList: MutableList<CornerItem> = ArrayList()


	/**
	 * 메인 배너 중 배너 타입이 아닌 아이템 삭제
	 */
	fun bannerItemDelete() {
		// Main-banner corners keep only groups of banner type. Ad banners are numbered 1, 2, 3… in
		// the current list order on their first group's magazineIdx, and a corner with no groups
		// gets no number and doesn't advance the count. Running this before or after the sort in
		// getShopMainList therefore numbers them differently.
		if(dispConrInfoRsltList.isNullOrEmpty().not()) {
			var bannerIndex = 0

			dispConrInfoRsltList?.forEach { item ->
				if(item.dispConrInfo.conrId == "homeMainBanner") {

					val list = (item.dispConrInfo.dispConrGrpInfoLst as ArrayList<DispConrGrpInfoLstItem>).iterator()
					while(list.hasNext()) {
						val groupItem = list.next()

						if(groupItem.isBannerType().not()) {
							list.remove()
						}
					}
				}

				if(item.dispConrInfo.conrId.contains("homeAdBanner")) {
					// 광고 배너마다 순번을 매깁니다
					item.dispConrInfo.dispConrGrpInfoLst!!.firstOrNull()?.let { firstItem ->
						bannerIndex++
						firstItem.magazineIdx = bannerIndex
					}
				}
			}
		}
	}

	/**
	 * 메인화면 리스트 조회
	 */
	fun getShopMainList(): ArrayList<ListViewTypeProvider> {
		// Sorts the shared corner list in place by expTrn in ascending order, then maps each
		// corner to one list row. The result mixes whole corners and single magazine groups, since
		// both are added as ListViewTypeProvider.
		val mainList = ArrayList<ListViewTypeProvider>()
		var magazineCount = -1

		dispConrInfoRsltList?.sortWith { o1, o2 ->
			AppUtils.toIntSafe(o1.dispConrInfo.expTrn) - AppUtils.toIntSafe(o2.dispConrInfo.expTrn)
		}

		dispConrInfoRsltList?.forEach {
			when {
				// magazineCount is reset for each magazine corner, so each one adds at most its
				// first group that passes checkData, isMagazineType and isHaveMagazineDataUrl.
				// That group is stamped with the corner's id and name; a magazine corner with no
				// such group adds nothing.
				it.dispConrInfo.conrId.contains("generalMagazine") -> {
					//잡지 첫객체만 넣도록
					magazineCount = 0

					it.dispConrInfo.dispConrGrpInfoLst.forEach { item ->
						if(item.checkData()) {
							if(magazineCount == 0) {
								if(item.isMagazineType() && item.isHaveMagazineDataUrl()) {
									item.conrId = it.dispConrInfo.conrId

									item.mainTitle = it.dispConrInfo.dispConrNm

									mainList.add(item)

									magazineCount++
								}
							}
						}
					}
				}
				// Ranking corners are added without the checkData test that filters every other
				// kind of corner.
				it.dispConrInfo.conrId.contains("ldfLanking01") -> {
					mainList.add(it.dispConrInfo)
				}
				else -> {
					if(it.checkData()) {
						mainList.add(it.dispConrInfo)
					}
				}
			}
		}

		return mainList
	}

	/**
	 * Same sort and selection as getShopMainList, but a magazine corner is added as itself. Its
	 * chosen group is stored in dispConrGrpInfoLstItemForConr, so every row in the result is a
	 * DispConrInfo.
	 */
	fun getShopMainListForDispConr(): ArrayList<DispConrInfo> {
		val mainList = ArrayList<DispConrInfo>()
		var magazineCount = -1

		dispConrInfoRsltList?.sortWith { o1, o2 ->
			AppUtils.toIntSafe(o1.dispConrInfo.expTrn) - AppUtils.toIntSafe(o2.dispConrInfo.expTrn)
		}

		dispConrInfoRsltList?.forEach {
			when {
				it.dispConrInfo.conrId.contains("generalMagazine") -> {
					//잡지 첫객체만 넣도록
					magazineCount = 0

					it.dispConrInfo.dispConrGrpInfoLst.forEach { item ->
						if(item.checkData()) {
							if(magazineCount == 0) {
								if(item.isMagazineType() && item.isHaveMagazineDataUrl()) {
									item.conrId = it.dispConrInfo.conrId

									item.mainTitle = it.dispConrInfo.dispConrNm

									it.dispConrInfo.dispConrGrpInfoLstItemForConr = item

									mainList.add(it.dispConrInfo)
									magazineCount++
								}
							}
						}
					}
				}
				it.dispConrInfo.conrId.contains("ldfLanking01") -> {
					mainList.add(it.dispConrInfo)
				}
				else -> {
					if(it.checkData()) {
						mainList.add(it.dispConrInfo)
					}
				}
			}
		}

		return mainList
	}

	/**
	 * 해당 id에 해당하는 dispConrInfo 취득
	 */
	fun getDispConrInfo(conrId: String) : DispConrInfo? {
		// Exact id match on the first corner found; null when the list is null or has no such
		// corner.
		return dispConrInfoRsltList?.find { it.dispConrInfo.conrId == conrId }?.dispConrInfo
	}

	/**
	 * 해당 id에 해당하는 dispConrInfo 안의 - List<DispConrGrpInfoLstItem> 취득
	 */
	fun getDispConrGrpInfoList(conrId: String) : List<DispConrGrpInfoLstItem>? {
		return getDispConrInfo(conrId)?.dispConrGrpInfoLst
	}

	/**
	 * AI 추천 관련 처리
	 */
	fun recommendAi() : Boolean {
		if(dispConrInfoRsltList != null) {
			for(item in dispConrInfoRsltList) {
				if(item.dispConrInfo?.conrId == CornerType.HOME_RECOMMEND_AI.cornerIds[0]) {
					return true
				}
			}
		}
		return false
	}

	fun recommendGift02() : Boolean {
		if(dispConrInfoRsltList != null) {
			for(item in dispConrInfoRsltList) {
				if(item.dispConrInfo?.conrId == CornerType.HOME_RECOMMEND_GIFT_02.cornerIds[0]) {
					return true
				}
			}
		}
		return false
	}

	/**
	 * Builds one tag per group of every "homeRecommAI" corner from that group's first content
	 * entry's first dev-info item. The group's name and position are written onto that shared
	 * item. Example: groups 0, 1 and 2 where group 1 has no data give [g0, g2], and g2 keeps index
	 * 2 while sitting in slot 1.
	 */
	fun getAiTagList() : List<DispConrContDevInfoItem> {
		val aiCategory = arrayListOf<DispConrContDevInfoItem>()

		dispConrInfoRsltList?.forEach { item ->
			if(item.dispConrInfo.conrId == "homeRecommAI") {
				item.dispConrInfo.dispConrGrpInfoLst?.forEachIndexed { index, group ->
					val conrNm = group.dispConrNm

					group.dispConrContInfoLst?.getOrNull(0)?.let { contInfo ->
						contInfo.dispConrContDevInfoList.getOrNull(0)?.let { data ->
							data.conrNm = conrNm!!
							data.index = index

							Logger.log("getAiTagList", "conrNm : $conrNm, index : $index")

							// Inserts at the group's index. When earlier groups added no entry, the
							// insert position is capped at the end of the list.
							aiCategory.add(minOf(index, aiCategory.size), data)
						}
					}
				}
			}
		}

		return aiCategory
	}

	/**
	 * Ids are added in corner-list order, so a sale corner that appears twice is listed twice;
	 * other corners are ignored.
	 */
	fun getHomeManageSaleCornerList() : ArrayList<String> {
		//홈_매니저추천세일01, 홈_매니저추천세일02, 홈_매니저추천세일03 코너가 있으면 각각 목록에 추가
		val result = ArrayList<String>()

		dispConrInfoRsltList?.forEach { dispConrInfoRsltListItem ->
			val conrId = dispConrInfoRsltListItem.dispConrInfo?.conrId

			when(conrId) {
				CornerType.HOME_MANAGE_SALE_01.cornerIds[0] -> {
					result.add(CornerType.HOME_MANAGE_SALE_01.cornerIds[0])
				}
				CornerType.HOME_MANAGE_SALE_02.cornerIds[0] -> {
					result.add(CornerType.HOME_MANAGE_SALE_02.cornerIds[0])
				}
				CornerType.HOME_MANAGE_SALE_03.cornerIds[0] -> {
					result.add(CornerType.HOME_MANAGE_SALE_03.cornerIds[0])
				}
			}
		}

		return result
	}

	/**
	 * 프로모션 배너 영역 표시 유무
	 */
	fun promotionBanner() : Boolean {
		if(dispConrInfoRsltList != null) {
			for(item in dispConrInfoRsltList) {
				if(item.dispConrInfo?.conrId == CornerType.HOME_PROMOTION_BANNER.cornerIds[0]) {
					return true
				}
			}
		}
		return false
	}

	/**
	 * 혜택 배너 이미지 목록
	 */
	fun getBenefitBannerList() : List<DispConrContImgInfoItem>? {
		// Reads only the first content entry's images and returns null when the corner or its
		// first entry is absent. The benefitBannerList property instead merges the images of all
		// entries.
		return getDispConrInfo(CornerType.HOME_BENEFIT_BANNER.cornerIds[0])?.let {
			it.dispConrContInfoLst.getOrNull(0)?.dispConrContImgInfoList
		}
	}

	/**
	 * 롤링 배너 이미지 목록
	 */
	fun getRollingBannerList() : List<DispConrContImgInfoItem>? {
		return getDispConrInfo(CornerType.HOME_ROLLING_BANNER.cornerIds[0])?.let {
			it.dispConrContInfoLst.getOrNull(0)?.dispConrContImgInfoList
		}
	}

	/**
	 * Returns "" when the gift corner is absent or has no groups. Otherwise it assumes the first
	 * group has at least one content entry that holds at least one dev-info item.
	 */
	fun getFirstRecommendGift02RecommCd() : String {
		val dispConrGrpInfoLstItemList = getDispConrGrpInfoList(CornerType.HOME_RECOMMEND_GIFT_02.cornerIds[0])

		dispConrGrpInfoLstItemList?.let { list ->
			if(list.isNotEmpty()) {
				return list[0].dispConrContInfoLst[0].dispConrContDevInfoList[0].contsDesc
			}
		}

		return ""
	}
}
