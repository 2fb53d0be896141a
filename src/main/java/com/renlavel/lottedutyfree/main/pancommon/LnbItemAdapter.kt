/*
 * Feeds one tab's RecyclerView from a list of display corners, and its lnbType decides where the
 * rows come from, which holder each row gets and how updates are reported. HOME rows live in an
 * AsyncListDiffer that diffs each new NewHomeData list. Every other tab reads itemList directly
 * and redraws through notify calls. Data arrives through setData2 and the update methods, which
 * keep per-section models in fields and then refresh either the whole list or one row found by
 * notifyTypeChanged. onCreateViewHolder maps a CornerType ordinal to a holder, and
 * onBindViewHolder fills that holder from those fields or from panViewModel. Each bind records its
 * position under its view type, and notifyTypeChanged later looks rows up by type from that
 * record.
 */
package com.renlavel.lottedutyfree.main.pancommon

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.define.CornerType
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.ListEventHelper
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.BannerListAreaForAppDTO
import com.renlavel.lottedutyfree.main.benefit.data.BaseBenefitDTO
import com.renlavel.lottedutyfree.main.benefit.data.BenefitEventList
import com.renlavel.lottedutyfree.main.benefit.data.CustomizedBenefitListDTO
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCd
import com.renlavel.lottedutyfree.main.benefit.data.EvtDspSctCdItem
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitResultDTO
import com.renlavel.lottedutyfree.main.benefit.data.TodayBenefitDownloadDTO
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes
import com.renlavel.lottedutyfree.main.home.data.HomeBenefitData
import com.renlavel.lottedutyfree.main.home.data.HomeManageSale01DTO
import com.renlavel.lottedutyfree.main.home.data.HomeManageSale02DTO
import com.renlavel.lottedutyfree.main.home.data.HomeManageSale03DTO
import com.renlavel.lottedutyfree.main.home.data.HomeNewBrandPrd
import com.renlavel.lottedutyfree.main.home.data.NewHomeData
import com.renlavel.lottedutyfree.main.home.data.RecommGift01PrdListDTO
import com.renlavel.lottedutyfree.main.home.data.RecommGift02PrdListDTO
import com.renlavel.lottedutyfree.main.home.data.ReviewKeywordRecommData
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import com.renlavel.lottedutyfree.main.pancommon.type.ranking.recommendranking.viewholder.ViewHolderRankingRecommendRanking
import com.renlavel.lottedutyfree.main.pancommon.type.ranking.recommendtheme.viewholder.ViewHolderRankingRecommendTheme
import com.renlavel.lottedutyfree.main.pancommon.type.shop.ranking.viewholder.ViewHolderShopRanking
import com.renlavel.lottedutyfree.main.pancommon.type.shop.rankingajax.viewholder.ViewHolderShopRankingAjax
import com.renlavel.lottedutyfree.main.pancommon.type.shop.recommendproduct.viewholder.ViewHolderShopRecommendProduct
import com.renlavel.lottedutyfree.main.personal.data.PersonInfo
import com.renlavel.lottedutyfree.main.personal.data.PsnAiInfo
import com.renlavel.lottedutyfree.main.personal.data.RecommPrd
import com.renlavel.lottedutyfree.main.personal.viewholder.ViewHolderDeparture
import com.renlavel.lottedutyfree.main.ranking.data.PrdRankingList
import com.renlavel.lottedutyfree.main.ranking.data.RankingReview
import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain
import com.renlavel.lottedutyfree.main.ranking.data.Trending
import com.renlavel.lottedutyfree.main.sale.data.dto.PridaNiaBrandList
import adapterbase.RecyclableViewHolder
import app.common.base.ViewBindingBase
import viewholderbase.ReleasableViewHolder
import app.lorvorio.CornerItem
import bus.RxBus
import app.data.DataManager
import intf.ItemClickListener
import clickevent.ClickEventData
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import ui.dialog.TimedMessageDialog
import ui.dialog.SimpleTimedMessageDialog
import app.binding.PlayerPagerBinding
import app.binding.CategoryGridBinding
import app.binding.LnbTabLayoutBinding
import app.binding.ViewPagerLayoutBinding
import app.binding.TabPagerBinding3
import app.binding.ListLayoutBinding2
import app.binding.ViewholderHomeWeeklyBenefitBinding
import app.binding.ListContentBinding
import app.binding.PagerBinding2
import app.binding.InfiniteBannerBinding
import app.binding.ViewholderHomeBenefitBannerBinding
import app.binding.HomeRollingBannerBinding
import app.binding.ContentListBinding
import app.binding.GuidedRecyclerBinding
import app.binding.ProductListBinding
import app.binding.PagerSeekBarBinding
import app.binding.RecyclerGuidelineBinding2
import app.binding.RecyclerListBinding7
import app.binding.SingleViewBinding2
import app.binding.HomeSelectionTitleBinding
import app.binding.ImageSliderBinding
import app.binding.MagazineCornerBinding
import app.binding.ListFooterBinding
import app.binding.ListPanelBinding3
import app.binding.TitledListBinding
import app.binding.ListHeaderBinding
import app.binding.PagerBinding3
import app.binding.BenefitListBinding
import app.binding.ViewholderEventBenefitCornerCustomizedBenefitsBinding
import app.binding.RecyclerLayoutBinding3
import app.binding.ListPanelBinding
import app.binding.ViewholderBenefitSearchTitleBinding
import app.binding.SearchBarBinding
import app.binding.GuidedImageBinding
import app.binding.RecyclerBannerBinding
import app.binding.GuidelineRecyclerBinding
import app.binding.LnbTabBinding
import app.binding.RecyclerListBinding
import app.binding.ListBinding
import app.binding.BradaRoSectionBinding
import app.binding.GuidedListBinding2
import app.binding.RecyclerGroupBinding
import app.binding.OptionBinding
import app.binding.BannerListBinding
import app.binding.TextRecyclerBinding
import app.binding.DualListBinding
import app.binding.BestCategoryBinding
import app.binding.ListScreenBinding4
import app.binding.ActionListBinding
import app.binding.ListDetailBinding
import app.binding.DepartureBinding
import app.binding.SearchResultBinding
import app.binding.RecyclerPanelBinding
import app.binding.ItemOrderBinding
import app.binding.GuidedListBinding
import app.binding.HeaderListBinding
import app.binding.OrderItemBinding
import app.binding.PlayerMediaBinding
import app.binding.FilterButtonRvBinding
import app.binding.RankingBinding
import app.binding.BenefitSearchStickyBinding
import app.binding.ProfileCardBinding
import app.binding.RecyclerLayoutBinding2
import app.binding.RecyclerBinding
import app.binding.GradeBannerBinding
import app.binding.ImageOnlyBinding
import app.home.banner.DalbeTixViewHolder2
import app.home.category.CategoryGridViewHolder
import app.home.bradaro.BradaRoViewHolder as TodayPriceViewHolder
import main.bestseller.hashtag.HomeBestSellerViewHolder
import app.veldedex.TextBannerViewHolder
import app.promotion.BenefitChoiceBannerViewHolder
import app.home.weeklybenefit.WeeklyBenefitSectionHolder
import app.display.review.MagazineSectionViewHolder
import app.home.newbrand.NewBrandBannerHolder
import ui.recommendai.hashtag.HashtagSectionHolder
import app.home.benefitbanner.BenefitBannerViewHolder
import homebanner.RollingBannerViewHolder
import veldedex.VeldeDexViewHolder
import app.home.recommgift.RecommendGiftSectionViewHolder
import app.home.recommgift.GiftTargetHolder
import home.recommendtrend.TrendViewHolder
import ui.homesale.SaleSectionViewHolder
import home.reviewkeyword.ReviewKeywordSectionHolder
import app.holder.simple.SimpleHolder
import titleanim.TitleViewHolder
import shop.dalbetix.ShopDalbeTixViewHolder
import app.display.corner.MagazineCornerViewHolder
import review.ReviewSectionViewHolder
import app.dalbetix.DalbeTixViewHolder
import app.benefit.viewholder.ViewHolderBaseBenefitList
import app.benefit.banner.CustomizedBenefitViewHolder2
import benefit.choice.BenefitChoiceAddListViewHolder
import app.benefit.popular.PopularBenefitViewHolder2
import adholder.AdViewHolder
import search.sticky.SearchStickyViewHolder
import benefit.sort.BenefitSortViewHolder
import app.sort.filter.SortFilterHolder
import ui.benefit.sticky.ViewHolderSearchSticky
import main.benefit.ui.PopularBenefitViewHolder
import main.benefit.ui.BookmarkResultCallback
import benefit.ui.CornerInfoViewHolder
import benefit.ui.BenefitTabHolder
import benefit.ui.BenefitTabViewHolder
import benefit.ui.BenefitTagHolder
import benefit.ui.BenefitListViewHolder
import pridania.BradaRoViewHolder as SaleBradaRoViewHolder
import app.sale.managesale.SaleManageSectionViewHolder
import brand.ui.BrandGroupViewHolder
import main.sale.BannerListViewHolder
import main.sale.EmptyStateViewHolder
import app.filter.ui2.DetailFilterHolder
import sortdialog.SaleListSortViewHolder
import app.product.list.ProductItemViewHolder
import app.product.list.ProductItemHolder
import app.product.list.ProductItemViewHolder2
import app.product.list.ProductRowHolder
import app.display.rankingTopBanner.RankingTopBannerPagerHolder
import app.ranking.best2.BestCategoryHolder
import main.ranking.trend.RankingRecommendTrendViewHolder
import app.ranking.best3.BestCategoryViewHolder
import ranking.RankingTrendViewHolder
import ranking.holder.RankingProductViewHolder
import app.home.display.WelcomeBannerHolder
import app.home.display.LikeCategoryViewHolder
import app.home.display.CityListHolder
import app.home.display.FavoritePaymentHolder
import app.home.display.AveragePurchaseHeaderHolder
import app.home.display.AiSectionViewHolder
import app.home.display.RecommendStoryHolder
import app.home.display.PermissionHolder
import magazine.MagazineViewHolder
import banner.BannerSectionViewHolder
import banner.FooterViewHolder
import banner.GradeBannerViewHolder
import app.ui.holder.EmptyHolder
import app.ui.holder.SpaceHolder

/**
 * Also acts as the bookmark callback that popular-benefit rows report to, and as the StickyHeaders
 * source that decides which rows stay pinned.
 */
class LnbItemAdapter(
    private val activity: FragmentActivity,
    private val lnbType: LnbTypes,
    private val panViewModel: PanViewModel
) : ViewBindingBase(), BookmarkResultCallback,
    StickyHeaders,
    StickyHeaders.ViewSetup {

    private val logTag = javaClass.simpleName

    /**
     * Replaced as a whole by a PersonInfo passed to setData2, or edited in place by the update
     * methods for the story and welcome banner lists. The personalize holders read their lists
     * from it at bind time.
     */
    private var personInfo = PersonInfo()
    /**
     * HOME keeps the EventBaseModel from setData2 here, and the today-price row binds from it.
     */
    private var todayPriceData: EventBaseModel = EventBaseModel()

    private var bestSellerData: RankingTrendMain = RankingTrendMain()
    private var newHomeData: NewHomeData? = null

    private var newBrandData: HomeNewBrandPrd = HomeNewBrandPrd()
    private var homeBenefitData: HomeBenefitData? = null
    private var reviewKeywordRecommData: ReviewKeywordRecommData? = null
    private var eventBaseModel: EventBaseModel? = null
    private var evtDspSctCd: EvtDspSctCd? = null
    private var benefitEventList: BenefitEventList? = null

    /**
     * Holds the same list object given to updateSearchFilters. On SALE, a new EventBaseModel
     * clears that list in place, so the caller's list is emptied as well. While it is non-empty,
     * the EVENT_BENEFIT filter row is treated as a sticky header.
     */
    private var searchFilterList: MutableList<*>? = null
    /**
     * Set by a new EvtDspSctCd and cleared after the next bind of the benefit tab row, so only one
     * bind gets true.
     */
    private var needTagRefresh = false

    private var saleBrandList: PridaNiaBrandList = PridaNiaBrandList()

    // 할인 판매
    private var saleEventModel: EventBaseModel = EventBaseModel()

    /**
     * Cleared whenever a SALE EventBaseModel arrives.
     */
    private var saleList: ArrayList<Any> = arrayListOf()
    private var listType: String = ""

    /**
     * On SALE, every ITEM row takes this type's ordinal as its view type, so changing it changes
     * which product holder is created.
     */
    private var saleListViewType: CornerType = CornerType.LIST
    private var cardType: String = ""
    private var bigImageType: String = ""
    /**
     * Read in onCreateViewHolder when a GRID holder is created, and passed to ProductItemHolder at
     * bind time.
     */
    private var gridType: String = ""

    // 추천
    private var recommendList: List<Any> = arrayListOf()
    private var rankingReview: RankingReview = RankingReview()

    private var rankingTrend: RankingTrendMain = RankingTrendMain()

    private var rankingMain: RankingTrendMain = RankingTrendMain()
    private var trending: Trending = Trending()

    private var favoriteList: ArrayList<Any> = arrayListOf()

    /**
     * Filled from the PersonInfo by applyPersonInfo and shown by the AI product section.
     */
    private var recommendAiPrdList: ArrayList<RecommPrd> = arrayListOf()
    private var psnAiInfo: PsnAiInfo = PsnAiInfo()
    /**
     * Tags taken from PersonInfo.getAiTag, passed to the AI section next to the product list.
     */
    private var aiTags: List<DispConrContDevInfoItem> = arrayListOf()

    /**
     * Drives only the HOME tab. Count, view type, corner info and item data all come from its
     * currentList, and DIFF_CALLBACK decides which corners count as changed.
     */
    private val listDiffer: AsyncListDiffer<CornerItem> =
        AsyncListDiffer(this, DIFF_CALLBACK)

    /**
     * Every created holder that is a ReleasableViewHolder is kept here until recycleHolders
     * releases them all. The list is never cleared.
     */
    private val viewHolders = arrayListOf<ReleasableViewHolder>()

    /**
     * The row source for all tabs except HOME. HOME also stores the built list here, but its count
     * is nonzero only while this list is non-empty.
     */
    private var itemList: List<CornerItem> = listOf()

    /**
     * Maps a view type to the positions bound with it, in bind order. A position is appended on
     * every bind, so repeats are possible, and the map is only emptied by buildItems.
     */
    private val viewTypePositions = hashMapOf<Int, MutableList<Int>>()

    /**
     * Called from onBindViewHolder, so a row that was never bound has no entry and
     * notifyTypeChanged cannot find it through this map.
     */
    private fun recordViewType(position: Int) {
        val viewType = getItemViewType(position)
        if (!viewTypePositions.containsKey(viewType)) {
            viewTypePositions[viewType] = mutableListOf()
        }
        viewTypePositions[viewType]?.add(position)
    }

    /**
     * Returns null when no row of that type has been bound since the last buildItems.
     */
    fun getPositionsByType(viewType: Int): List<Int>? {
        return viewTypePositions[viewType]
    }

    /**
     * Fired from the differ's commit callback, so subscribers hear of a HOME list only after it
     * has been applied.
     */
    private fun notifyHomeListSubmitted() {
        RxBus.homeListSubmitted.onNext(true)
    }

    /**
     * Copies only the AI product list and AI info. It does not notify, so callers must redraw
     * afterwards, as updatePersonInfo does.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyPersonInfo(personInfo: PersonInfo) {
        this.recommendAiPrdList = personInfo.psnRecommendAiPrdList
        this.psnAiInfo = personInfo.psnRecommendAiInfo
    }

    /**
     * Reads the list, grid and big-image types from the saleEventModel field rather than from
     * model, so the caller must store model in saleEventModel first.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applySaleModel(model: EventBaseModel) {
        applySaleViewType(model)
        listType = saleEventModel.listType
        gridType = saleEventModel.gridType
        bigImageType = saleEventModel.bigImageType

    }

    /**
     * Redraws everything because every SALE ITEM row's view type depends on saleListViewType. The
     * sort row's callback also calls this when the user switches layout.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applySaleViewType(model: EventBaseModel) {
        saleListViewType = model.saleListViewType
        notifyDataSetChanged()
    }


    /**
     * HOME reports the differ's current size only while itemList is non-empty. Until a NewHomeData
     * has produced rows, the count is 0.
     */
    override fun getItemCount(): Int {
        return when (lnbType) {
            LnbTypes.HOME -> {
                if (itemList.isNotEmpty()) listDiffer.currentList.size
                else 0
            }

            else -> itemList.size
        }
    }

    /**
     * SALE product rows are stored as ITEM and resolved here to the chosen layout. For example,
     * with saleListViewType GRID an ITEM row returns GRID's ordinal. Rows past the end give
     * EMPTY's ordinal, or -1 for HOME.
     */
    override fun getItemViewType(position: Int): Int {
        return when (lnbType) {
            LnbTypes.SALE -> itemList.getOrNull(position)
                ?.let {
                    if (it.viewType == CornerType.ITEM.ordinal) saleListViewType.ordinal
                    else it.viewType
                } ?: CornerType.EMPTY.ordinal

            LnbTypes.HOME -> {
                listDiffer.currentList.getOrNull(position)?.viewType
                    ?: -1
            }

            else -> itemList.getOrNull(position)?.viewType ?: CornerType.EMPTY.ordinal
        }
    }

    /**
     * Decides whether setData2 rebuilds rows from a corner list for the shop-style tabs before the
     * generic List branch sees the data.
     */
    private fun isBenefitList(data: Any?): Boolean {
        // An empty ArrayList also passes the all check, which yields an empty item list for SHOP,
        // NEW_ARRIVAL and EBTQ_INTRO.
        return (lnbType == LnbTypes.SHOP || lnbType == LnbTypes.NEW_ARRIVAL || lnbType == LnbTypes.EBTQ_INTRO) && data is ArrayList<*> && data.all { it is DispConrInfo }
    }

    /**
     * Builds a corner with only the id and, optionally, the description set. The EVENT_BENEFIT
     * rows use it only to pick their corner type, and their content comes from panViewModel.
     */
    private fun makeConrInfo(conrId: String, dispConrDesc: String = ""): DispConrInfoRsltListItem {
        val info = DispConrInfo()
        info.conrId = conrId
        info.dispConrDesc = dispConrDesc
        return DispConrInfoRsltListItem(info)
    }

    /**
     * Clears the recorded positions first, because the new rows invalidate every position stored
     * so far.
     */
    private fun buildItems(data: Any? = null): List<CornerItem> {
        viewTypePositions.clear()

        return when (lnbType) {
            // HOME ignores the argument and builds from the stored newHomeData, which setData2
            // must assign before calling this. With no corner list it yields no rows.
            LnbTypes.HOME -> {
                newHomeData?.dispConrInfoRsltList?.let {
                    CornerItem.buildItems(
                        cornerData = it,
                        types = lnbType
                    )
                } ?: run {
                    arrayListOf()
                }
            }

            LnbTypes.EVENT_BENEFIT -> {
                // The EVENT_BENEFIT page always has these eleven corners in this order. The STICKY
                // row uses the third corner id of STICKY instead of the first.
                val list = mutableListOf<DispConrInfoRsltListItem>().apply {
                    add(makeConrInfo(CornerType.EVENT_BENEFIT_BIG_BANNER.cornerIds[0]))
                    add(makeConrInfo(CornerType.EVENT_BENEFIT_CORNER_BASIC.cornerIds[0]))
                    add(makeConrInfo(CornerType.GRADE_BANNER.cornerIds[0]))
                    add(makeConrInfo(CornerType.EVENT_BENEFIT_CORNER_CUSTOMIZED_BENEFITS.cornerIds[0], "custombenefit"))
                    add(makeConrInfo(CornerType.EVENT_BENEFIT_CORNER_CHOICE_ADD.cornerIds[0]))
                    add(makeConrInfo(CornerType.EVENT_BENEFIT_CORNER_POPULAR.cornerIds[0]))
                    add(makeConrInfo(CornerType.EVENT_BENEFIT_CORNER_SEARCH_TITLE.cornerIds[0]))
                    add(makeConrInfo(CornerType.EVENT_BENEFIT_CORNER_SEARCH_BAR.cornerIds[0]))
                    add(makeConrInfo(CornerType.STICKY.cornerIds[2]))
                    add(makeConrInfo(CornerType.EVENT_BENEFIT_CORNER_SEARCH_TYPE.cornerIds[0]))
                    add(makeConrInfo(CornerType.EVENT_BENEFIT_CORNER_SEARCH_FILTER_LIST.cornerIds[0]))
                }
                // The argument only gates the build. Any non-null value gives the fixed corner
                // list, and null gives no rows.
                if (data != null) {
                    CornerItem.buildItems(
                        cornerData = list.toList(),
                        types = lnbType
                    )
                } else {
                    arrayListOf()
                }
            }

            // the new-arrivals page is a shop page of its own URL's corners
            LnbTypes.SHOP, LnbTypes.NEW_ARRIVAL, LnbTypes.PERSONALIZE, LnbTypes.EBTQ_INTRO -> {
                // These tabs turn whatever data they receive into rows through CornerItem.toItems.
                if (data != null) {
                    CornerItem.toItems(cornerData = data, types = lnbType)
                } else {
                    arrayListOf()
                }
            }

            else -> {
                arrayListOf()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Indexes CornerType.entries by the view type, so every value getItemViewType returns has
        // to be a valid CornerType ordinal.
        val viewTypeName = CornerType.entries[viewType].name
        Logger.i(
            logTag,
            "onCreateViewHolder() lnbType : $lnbType, viewType : $viewTypeName"
        )
        // Each CornerType ordinal gets its own holder and binding. STICKY, ITEM, BANNER and
        // EMPTY_LIST also branch on lnbType, so different tabs get different holders for the same
        // type.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            CornerType.HOME_BIG_BANNER.ordinal -> {
                DalbeTixViewHolder2(
                    binding = inflateBinding(parent, PlayerPagerBinding::inflate),
                    viewModel = panViewModel
                )
            }

            CornerType.HOME_GRID_CATEGORY.ordinal -> {
                CategoryGridViewHolder(inflateBinding(parent, CategoryGridBinding::inflate))
            }

            CornerType.HOME_TODAY_PRICE.ordinal -> {
                TodayPriceViewHolder(inflateBinding(parent, LnbTabLayoutBinding::inflate), "")
            }

            CornerType.HOME_BEST_SELLER.ordinal -> {
                HomeBestSellerViewHolder(inflateBinding(parent, ViewPagerLayoutBinding::inflate), panViewModel)
            }

            CornerType.HOME_NOW_RANKING.ordinal -> {
                TextBannerViewHolder(inflateBinding(parent, TabPagerBinding3::inflate))
            }

            CornerType.HOME_PROMOTION_BANNER.ordinal -> {
                BenefitChoiceBannerViewHolder(inflateBinding(parent, ListLayoutBinding2::inflate))
            }

            CornerType.HOME_WEEKLY_BENEFIT.ordinal -> {
                // Relies on panViewModel implementing ItemClickListener. A tap on a weekly item is
                // passed on as a ClickEventData with the item's index and isMove set.
                WeeklyBenefitSectionHolder(inflateBinding(parent, ViewholderHomeWeeklyBenefitBinding::inflate)) { weeklyData ->
                    (panViewModel as ItemClickListener).onItemClick(
                        ClickEventData(position = weeklyData.index, isMove = true)
                    )
                }
            }

            CornerType.HOME_EXHIBITION_REVIEW.ordinal -> {
                MagazineSectionViewHolder(inflateBinding(parent, ListContentBinding::inflate))
            }

            CornerType.HOME_NEW_BRAND.ordinal -> {
                NewBrandBannerHolder(
                    inflateBinding(parent, PagerBinding2::inflate),
                    activity as BaseActivity,
                    panViewModel
                )
            }

            CornerType.HOME_RECOMMEND_AI.ordinal -> {
                HashtagSectionHolder(inflateBinding(parent, InfiniteBannerBinding::inflate))
            }

            CornerType.HOME_BENEFIT_BANNER.ordinal -> {
                BenefitBannerViewHolder(inflateBinding(parent, ViewholderHomeBenefitBannerBinding::inflate), activity)
            }

            CornerType.HOME_ROLLING_BANNER.ordinal -> {
                RollingBannerViewHolder(inflateBinding(parent, HomeRollingBannerBinding::inflate), activity)
            }

            CornerType.HOME_LOTTE_ONLY_BRAND.ordinal -> {
                VeldeDexViewHolder(inflateBinding(parent, ContentListBinding::inflate))
            }

            CornerType.HOME_RECOMMEND_GIFT_01.ordinal -> {
                RecommendGiftSectionViewHolder(inflateBinding(parent, GuidedRecyclerBinding::inflate))
            }

            CornerType.HOME_RECOMMEND_GIFT_02.ordinal -> {
                GiftTargetHolder(inflateBinding(parent, ProductListBinding::inflate), panViewModel)
            }

            CornerType.HOME_RECOMMEND_TREND.ordinal -> {
                TrendViewHolder(inflateBinding(parent, PagerSeekBarBinding::inflate))
            }

            CornerType.HOME_MANAGE_SALE_01.ordinal,
            CornerType.HOME_MANAGE_SALE_02.ordinal,
            CornerType.HOME_MANAGE_SALE_03.ordinal -> {
                SaleSectionViewHolder(inflateBinding(parent, RecyclerGuidelineBinding2::inflate), panViewModel)
            }

            CornerType.HOME_REVIEW_KEYWORD_RECOMMEND.ordinal -> {
                ReviewKeywordSectionHolder(inflateBinding(parent, RecyclerListBinding7::inflate))
            }

            CornerType.HOME_SELECTION_LINE.ordinal -> {
                SimpleHolder(inflateBinding(parent, SingleViewBinding2::inflate))
            }

            CornerType.HOME_SELECTION_TITLE.ordinal -> {
                TitleViewHolder(inflateBinding(parent, HomeSelectionTitleBinding::inflate))
            }

            CornerType.SHOP_BIG_BANNER.ordinal -> {
                ShopDalbeTixViewHolder(inflateBinding(parent, ImageSliderBinding::inflate), panViewModel)
            }

            CornerType.SHOP_GENERAL_MAGAZINE.ordinal -> {
                MagazineCornerViewHolder(inflateBinding(parent, MagazineCornerBinding::inflate))
            }

            CornerType.SHOP_EXHIBITION_REVIEW.ordinal -> {
                ReviewSectionViewHolder(inflateBinding(parent, ListFooterBinding::inflate), panViewModel)
            }

            CornerType.SHOP_RECOMMEND_PRODUCT.ordinal -> {
                ViewHolderShopRecommendProduct(inflateBinding(parent, ListPanelBinding3::inflate), panViewModel)
            }

            CornerType.SHOP_RANKING.ordinal -> {
                ViewHolderShopRanking(inflateBinding(parent, TitledListBinding::inflate), panViewModel)
            }

            CornerType.SHOP_RANKING_AJAX.ordinal -> {
                ViewHolderShopRankingAjax(inflateBinding(parent, ListHeaderBinding::inflate), panViewModel)
            }

            CornerType.EVENT_BENEFIT_BIG_BANNER.ordinal -> {
                DalbeTixViewHolder(inflateBinding(parent, PagerBinding3::inflate), panViewModel)
            }

            CornerType.EVENT_BENEFIT_CORNER_BASIC.ordinal -> {
                ViewHolderBaseBenefitList(inflateBinding(parent, BenefitListBinding::inflate), panViewModel)
            }

            CornerType.EVENT_BENEFIT_CORNER_CUSTOMIZED_BENEFITS.ordinal -> {
                CustomizedBenefitViewHolder2(inflateBinding(parent, ViewholderEventBenefitCornerCustomizedBenefitsBinding::inflate), panViewModel)
            }

            CornerType.EVENT_BENEFIT_CORNER_CHOICE_ADD.ordinal -> {
                BenefitChoiceAddListViewHolder(inflateBinding(parent, RecyclerLayoutBinding3::inflate), panViewModel)
            }

            CornerType.EVENT_BENEFIT_CORNER_POPULAR.ordinal -> {
                PopularBenefitViewHolder2(inflateBinding(parent, ListPanelBinding::inflate), panViewModel)
            }

            CornerType.EVENT_BENEFIT_CORNER_SEARCH_TITLE.ordinal -> {
                // Creating the search title row starts a benefit search only when the filter state
                // already holds an empty bnfEvtList. A null state or list starts nothing.
                panViewModel.brandFilterState.value?.bnfEvtList?.let { bnfEvtList ->
                    if (bnfEvtList.isEmpty()) {
                        panViewModel.requestBenefitSearch()
                    }
                }
                AdViewHolder(inflateBinding(parent, ViewholderBenefitSearchTitleBinding::inflate))
            }

            CornerType.EVENT_BENEFIT_CORNER_SEARCH_BAR.ordinal -> {
                SearchStickyViewHolder(inflateBinding(parent, SearchBarBinding::inflate), panViewModel)
            }

            CornerType.EVENT_BENEFIT_CORNER_SEARCH_TYPE.ordinal -> {
                BenefitSortViewHolder(inflateBinding(parent, GuidedImageBinding::inflate), panViewModel)
            }

            CornerType.EVENT_BENEFIT_CORNER_SEARCH_FILTER_LIST.ordinal -> {
                SortFilterHolder(inflateBinding(parent, RecyclerBannerBinding::inflate), panViewModel)
            }

            CornerType.EVENT_BENEFIT_BUBBLE.ordinal -> {
                CornerInfoViewHolder(inflateBinding(parent, GuidelineRecyclerBinding::inflate), panViewModel.trackingName)
            }

            CornerType.EVENT_TAB.ordinal -> {
                // The tab callback gets a pair: the title in second is stored first, and then the
                // tab key in first is selected.
                BenefitTabHolder(
                    inflateBinding(parent, LnbTabBinding::inflate),
                    panViewModel.trackingName
                ) { pair ->
                    panViewModel.setEventTabTitle(pair.second as String)
                    panViewModel.selectEventTab(pair.first as String)
                }
            }

            CornerType.EVENT_BENEFIT_TAB.ordinal -> {
                // Here the pair is the other way round: second is the code passed to
                // selectEvtDspSctCd, and first is the EvtDspSctCdItem kept as the selected item.
                BenefitTabViewHolder(
                    inflateBinding(parent, LnbTabBinding::inflate),
                    panViewModel.trackingName
                ) { pair ->
                    panViewModel.selectEvtDspSctCd(pair.second as String)
                    panViewModel.setSelectedEvtDspSctCdItem(pair.first as EvtDspSctCdItem)
                }
            }

            CornerType.EVENT_BENEFIT_TAG.ordinal -> {
                BenefitTagHolder(
                    inflateBinding(parent, RecyclerListBinding::inflate),
                    panViewModel.trackingName
                ) { result ->
                    if (result is Pair<*, *>) {
                        if (result.second is Int) {
                            if (result.second == 0) {
                                panViewModel.selectTag(result.first as EvtDspSctCdItem)
                            } else {
                                panViewModel.unselectTag(result.first as EvtDspSctCdItem)
                            }
                        }
                    } else if (result == 0) {
                        panViewModel.refreshBenefitTags(true)
                    } else if (result == 1) {
                        panViewModel.moveToLnb(LnbTypes.EVENT_BENEFIT)
                    }
                }
            }

            CornerType.EVENT_BENEFIT_COUPON.ordinal -> {
                BenefitListViewHolder(
                    inflateBinding(parent, ListBinding::inflate),
                    panViewModel,
                    panViewModel.trackingName
                )
            }

            CornerType.SALE_TIME_SALE.ordinal -> {
                SaleBradaRoViewHolder(inflateBinding(parent, BradaRoSectionBinding::inflate), panViewModel.trackingName)
            }

            CornerType.SALE_MANAGE_SALE_01.ordinal -> {
                // The three manage-sale rows share one holder class and differ only by the corner
                // id string passed in.
                SaleManageSectionViewHolder(inflateBinding(parent, GuidedListBinding2::inflate), panViewModel.trackingName, "onSaleManageSale01")
            }

            CornerType.SALE_MANAGE_SALE_02.ordinal -> {
                SaleManageSectionViewHolder(inflateBinding(parent, GuidedListBinding2::inflate), panViewModel.trackingName, "onSaleManageSale02")
            }

            CornerType.SALE_MANAGE_SALE_03.ordinal -> {
                SaleManageSectionViewHolder(inflateBinding(parent, GuidedListBinding2::inflate), panViewModel.trackingName, "onSaleManageSale03")
            }

            CornerType.SALE_LOUNGE_BRAND_TITLE.ordinal -> {
                BrandGroupViewHolder(inflateBinding(parent, RecyclerGroupBinding::inflate), panViewModel)
            }

            CornerType.SALE_LIST_TYPE_AREA.ordinal -> {
                // When the user picks a layout in the sort row, applySaleViewType changes the view
                // type of every product row and redraws.
                SaleListSortViewHolder(
                    inflateBinding(parent, OptionBinding::inflate),
                    panViewModel,
                    panViewModel.trackingName
                ) { model ->
                    applySaleViewType(model)
                }
            }

            CornerType.LIST.ordinal -> {
                ProductItemViewHolder(parent, panViewModel.trackingName)
            }

            CornerType.GRID.ordinal -> {
                // The grid holder class is chosen from gridType at creation time. The "THMBE"
                // value picks ProductItemViewHolder2, and anything else picks ProductItemHolder.
                if (gridType == "THMBE") {
                    ProductItemViewHolder2(parent)
                } else {
                    ProductItemHolder(parent)
                }
            }

            CornerType.BIG.ordinal -> {
                ProductRowHolder(parent)
            }

            CornerType.RANKING_TOP_BANNER.ordinal -> {
                RankingTopBannerPagerHolder(inflateBinding(parent, RecyclerListBinding::inflate), panViewModel.trackingName)
            }

            CornerType.RANKING_BEST_PRODUCT.ordinal -> {
                BestCategoryHolder(inflateBinding(parent, BannerListBinding::inflate), panViewModel, panViewModel.trackingName)
            }

            CornerType.RANKING_RECOMMEND_RANKING.ordinal -> {
                ViewHolderRankingRecommendRanking(inflateBinding(parent, TextRecyclerBinding::inflate), panViewModel.trackingName)
            }

            CornerType.RANKING_RECOMMEND_TREND.ordinal -> {
                RankingRecommendTrendViewHolder(inflateBinding(parent, DualListBinding::inflate), panViewModel, panViewModel.trackingName)
            }

            CornerType.RANKING_POPULAR_SOLD_OUT_PRODUCT.ordinal -> {
                BestCategoryViewHolder(inflateBinding(parent, BestCategoryBinding::inflate), panViewModel, panViewModel.trackingName)
            }

            CornerType.RANKING_RECOMMEND_THEME.ordinal -> {
                ViewHolderRankingRecommendTheme(inflateBinding(parent, ListScreenBinding4::inflate), panViewModel)
            }

            CornerType.PERSONALIZE_WELCOME_BANNER.ordinal -> {
                WelcomeBannerHolder(inflateBinding(parent, ActionListBinding::inflate))
            }

            CornerType.PERSONALIZE_LIKE_CATEGORY.ordinal -> {
                LikeCategoryViewHolder(inflateBinding(parent, ListDetailBinding::inflate), panViewModel)
            }

            CornerType.PERSONALIZE_DEPARTURE.ordinal -> {
                ViewHolderDeparture(inflateBinding(parent, DepartureBinding::inflate))
            }

            CornerType.PERSONALIZE_CITY_PRD.ordinal -> {
                CityListHolder(inflateBinding(parent, SearchResultBinding::inflate))
            }

            CornerType.PERSONALIZE_PAYMENT_EVENT.ordinal -> {
                FavoritePaymentHolder(inflateBinding(parent, RecyclerPanelBinding::inflate), panViewModel)
            }

            CornerType.PERSONALIZE_AVERAGE_PURCHASE.ordinal -> {
                AveragePurchaseHeaderHolder(inflateBinding(parent, ItemOrderBinding::inflate))
            }

            CornerType.PERSONALIZE_AI_PRD.ordinal -> {
                AiSectionViewHolder(inflateBinding(parent, GuidedListBinding::inflate), panViewModel)
            }

            CornerType.PERSONALIZE_RECOMMEND_STORY.ordinal -> {
                RecommendStoryHolder(inflateBinding(parent, HeaderListBinding::inflate))
            }

            CornerType.PERSONALIZE_CHINA_PERMISSION.ordinal -> {
                PermissionHolder(inflateBinding(parent, OrderItemBinding::inflate)) { agreed: Boolean ->
                    panViewModel.onChinaPermissionResult(agreed)
                }
            }

            CornerType.EBTQ_INTRO_BRAND_BANNER.ordinal -> {
                MagazineViewHolder(inflateBinding(parent, PlayerMediaBinding::inflate))
            }

            CornerType.STICKY.ordinal -> {
                when (lnbType) {
                    // The SALE sticky row shows the detail filter and the RANKING one shows the
                    // trend header. Every other tab shows the benefit search sticky.
                    LnbTypes.SALE -> DetailFilterHolder(inflateBinding(parent, FilterButtonRvBinding::inflate), panViewModel)
                    LnbTypes.RANKING -> RankingTrendViewHolder(inflateBinding(parent, RankingBinding::inflate), panViewModel, panViewModel.trackingName)
                    else -> ViewHolderSearchSticky(inflateBinding(parent, BenefitSearchStickyBinding::inflate), panViewModel)
                }
            }

            CornerType.ITEM.ordinal -> {
                when (lnbType) {
                    // Outside RANKING, ITEM rows are popular-benefit cards, and the adapter itself
                    // is passed in so bookmark results come back through onBookmarkResult.
                    LnbTypes.RANKING -> RankingProductViewHolder(parent, panViewModel, panViewModel.trackingName)
                    else -> PopularBenefitViewHolder(inflateBinding(parent, ProfileCardBinding::inflate), panViewModel, this)
                }
            }

            CornerType.BANNER.ordinal -> {
                when (lnbType) {
                    LnbTypes.SALE -> BannerListViewHolder(inflateBinding(parent, RecyclerLayoutBinding2::inflate), panViewModel.trackingName)
                    else -> BannerSectionViewHolder(inflateBinding(parent, RecyclerBinding::inflate))
                }
            }

            CornerType.GRADE_BANNER.ordinal -> {
                GradeBannerViewHolder(inflateBinding(parent, GradeBannerBinding::inflate))
            }

            CornerType.EMPTY_LIST.ordinal -> {
                // SALE and EVENT_BENEFIT show an empty-state image. Other tabs get a SpaceHolder.
                when (lnbType) {
                    LnbTypes.SALE -> EmptyStateViewHolder(inflateBinding(parent, ImageOnlyBinding::inflate))
                    LnbTypes.EVENT_BENEFIT -> EmptyStateViewHolder(inflateBinding(parent, ImageOnlyBinding::inflate))
                    else -> SpaceHolder(parent)
                }
            }

            CornerType.EMPTY.ordinal -> {
                EmptyHolder(parent)
            }

            CornerType.FOOTER.ordinal -> {
                FooterViewHolder(parent)
            }

            else -> {
                // An unmatched type becomes a RankingTopBannerPagerHolder on RANKING and an
                // EmptyHolder elsewhere.
                when (lnbType) {
                    LnbTypes.RANKING -> RankingTopBannerPagerHolder(inflateBinding(parent, RecyclerListBinding::inflate), panViewModel.trackingName)
                    else -> EmptyHolder(parent)
                }
            }
        }

        // Only releasable holders are kept, so recycleHolders can release them all later.
        if (holder is ReleasableViewHolder) {
            viewHolders.add(holder)
        }
        ListEventHelper.onCreateHolder(viewType, holder, lnbType, panViewModel.trackingName)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Corner info and item data come from the differ on HOME and from itemList elsewhere. Off
        // HOME, both index itemList directly, so the position must be inside it.
        val conrInfo = getDispConrInfo(position)
        val itemData = getItemData(position)
        val item = itemData?.conrData
        val data = itemData?.data

        // Computed for every row, but only the manage-sale and banner-list holders use it.
        val isBradaRo = isBradaRoAt(position)
        val title = conrInfo?.dispConrNm.orEmpty()
        val subTitle = conrInfo?.dispConrSubNm.orEmpty()
        val desc = conrInfo?.dispConrDesc.orEmpty()
        // Lets a section drop its bottom spacing when a sticky row follows. This always looks at
        // itemList, whatever the tab.
        val isNextSticky =
            itemList.getOrNull(position + 1)?.viewType == CornerType.STICKY.ordinal

        // Recorded before binding, so notifyTypeChanged can find this row by its type from now on.
        recordViewType(position)
        Logger.i(
            logTag, "onBindViewHolder() conrInfo : ${conrInfo?.conrId}, conrInfo?.margin : ${conrInfo?.margin}"
        )

        // Dispatches on the holder's class. The first level covers the HOME holders, and the
        // remaining holders are handled in the nested when of the else branch.
        when (holder) {
            is DalbeTixViewHolder2 -> {
                holder.bind(conrInfo)
            }

            is CategoryGridViewHolder -> {
                holder.bind(conrInfo, newHomeData)
            }

            is TodayPriceViewHolder -> {
                holder.bindBradaRo(todayPriceData, title, subTitle)
            }

            is HomeBestSellerViewHolder -> {
                holder.bindData(bestSellerData.bestCatList, title, subTitle)
            }

            is TextBannerViewHolder -> {
                holder.bind(conrInfo)
            }

            is BenefitChoiceBannerViewHolder -> {
                holder.bind(conrInfo)
            }

            is WeeklyBenefitSectionHolder -> {
                holder.bind(homeBenefitData, conrInfo)
            }

            is MagazineSectionViewHolder -> {
                holder.bind(conrInfo)
            }

            is NewBrandBannerHolder -> {
                holder.bindBrandInfo(title, subTitle)
            }

            is HashtagSectionHolder -> {
                // Signed-out users and MG members see the AI hashtag section empty, and binding
                // stops here.
                if (!LotteApplication.getInstance().isLogin() || LotteApplication.getInstance().getLoginSession().isMgMember()) {
                    holder.applyEmptyState(null)
                    return
                }
                // Binds only when recommendAiList has entries. The corner info comes from
                // DataManager.newHomeData, not from this adapter's newHomeData.
                DataManager.newHomeData?.let { homeData ->
                    if (!panViewModel.recommendAiList.value.isNullOrEmpty()) {
                        holder.bindData(
                            panViewModel.recommendAiList.value.orEmpty(),
                            homeData.getDispConrInfo(CornerType.HOME_RECOMMEND_AI.cornerIds[0])
                        )
                    }
                }
            }

            is BenefitBannerViewHolder -> {
                // Benefit banners, rolling banners and the brand section all read from
                // DataManager.newHomeData. An empty list shows the holder's empty state and ends
                // the bind.
                DataManager.newHomeData?.let { homeData ->
                    if (homeData.benefitBannerList.isNullOrEmpty()) {
                        holder.applyEmptyState(null)
                        return
                    }
                    holder.bindView(homeData.benefitBannerList, title)
                }
            }

            is RollingBannerViewHolder -> {
                DataManager.newHomeData?.let { homeData ->
                    if (homeData.rollingBannerList.isNullOrEmpty()) {
                        holder.applyEmptyState(null)
                        return
                    }
                    holder.bindView(homeData.rollingBannerList, title)
                }
            }

            is VeldeDexViewHolder -> {
                DataManager.newHomeData?.let { homeData ->
                    val cornerType = CornerType.HOME_LOTTE_ONLY_BRAND
                    val groupList = homeData.getDispConrGrpInfoList(cornerType.cornerIds[0])
                    if (groupList.isNullOrEmpty()) {
                        holder.applyEmptyState(null)
                        return
                    }
                    val dispConrInfo = homeData.getDispConrInfo(cornerType.cornerIds[0])
                    // Only groups that pass isUsableLotteOnlyBrand are shown, while the empty
                    // check above looks at the unfiltered list.
                    holder.bindCorner(groupList.filter { it.isUsableLotteOnlyBrand() }, dispConrInfo)
                }
            }

            else -> {
                when (holder) {
                    is RecommendGiftSectionViewHolder -> {
                        DataManager.newHomeData?.let { homeData ->
                            holder.bindInfo(homeData.getDispConrInfo(CornerType.HOME_RECOMMEND_GIFT_01.cornerIds[0]))
                        }
                    }

                    is GiftTargetHolder -> {
                        // Binds the first element of recommGift02 when it is a
                        // RecommGift02PrdListDTO, and null otherwise.
                        holder.bind(panViewModel.recommGift02.value?.firstOrNull() as? RecommGift02PrdListDTO, title, subTitle)
                    }

                    is TrendViewHolder -> {
                        holder.bindData(conrInfo)
                    }

                    is SaleSectionViewHolder -> {
                        // One holder type serves all three HOME manage-sale corners, and the
                        // corner id picks which panViewModel source it shows. An unknown id binds
                        // nothing.
                        when (conrInfo?.conrId) {
                            CornerType.HOME_MANAGE_SALE_01.cornerIds[0] -> {
                                holder.bind(conrInfo?.conrId, panViewModel.manageSale01.value, title, subTitle)
                            }

                            CornerType.HOME_MANAGE_SALE_02.cornerIds[0] -> {
                                holder.bind(conrInfo?.conrId, panViewModel.manageSale02.value, title, subTitle)
                            }

                            CornerType.HOME_MANAGE_SALE_03.cornerIds[0] -> {
                                holder.bind(conrInfo?.conrId, panViewModel.manageSale03.value, title, subTitle)
                            }
                        }
                    }

                    is ReviewKeywordSectionHolder -> {
                        holder.bind(reviewKeywordRecommData, title, subTitle)
                    }

                    is TitleViewHolder -> {
                        // 아직 애니메이션이 실행되지 않은 타이틀만 애니메이션 처리 후 체크한다.
                        val isNotAnimated =
                            newHomeData?.titleAnimCheck?.getOrNull(position)?.let { !it.animCheck } ?: false
                        // On the first bind of a row whose flag is false, this passes false and
                        // then sets the flag, so every later bind passes true. A row without a
                        // flag entry always passes true.
                        holder.showTitle(conrInfo?.ldfRankingType, !isNotAnimated)
                        newHomeData?.titleAnimCheck?.getOrNull(position)?.animCheck = true
                    }

                    is ShopDalbeTixViewHolder -> {
                        conrInfo?.let { holder.bindInfo(it) }
                    }

                    is MagazineCornerViewHolder -> {
                        conrInfo?.let { holder.bind(it, panViewModel, position) }
                    }

                    is ReviewSectionViewHolder -> {
                        conrInfo?.let { holder.bindReviewInfo(it) }
                    }

                    is ViewHolderShopRecommendProduct -> {
                        conrInfo?.let { holder.bindRecommendProducts(it) }
                    }

                    is ViewHolderShopRanking -> {
                        conrInfo?.let { holder.bind(it, panViewModel) }
                    }

                    is ViewHolderShopRankingAjax -> {
                        conrInfo?.let { holder.bindRankingData(position, panViewModel, it) }
                    }

                    is DalbeTixViewHolder -> {
                        // The big banner uses the first corner of the stored EVENT_BENEFIT model,
                        // and CornerInfoViewHolder further down uses the second.
                        eventBaseModel?.dispConrInfoRsltList?.getOrNull(0)?.let {
                            holder.bind(it.dispConrInfo)
                        }
                    }

                    is ViewHolderBaseBenefitList -> {
                        holder.bindBenefitData(panViewModel.baseBenefit.value)
                    }

                    is CustomizedBenefitViewHolder2 -> {
                        holder.bindData(panViewModel.customizedBenefitList.value)
                    }

                    is BenefitChoiceAddListViewHolder -> {
                        holder.bind(panViewModel.choiceAddBenefit.value)
                    }

                    is PopularBenefitViewHolder2 -> {
                        holder.bindData(panViewModel.popularBenefit.value)
                    }

                    is BenefitSortViewHolder -> {
                        holder.bindData(panViewModel.brandFilterState.value, searchFilterList)
                    }

                    is SortFilterHolder -> {
                        @Suppress("UNCHECKED_CAST")
                        holder.bind(panViewModel.brandFilterState.value, searchFilterList as List<Any>?)
                    }

                    is SearchStickyViewHolder -> {
                        holder.bind()
                    }

                    is ViewHolderSearchSticky -> {
                        @Suppress("UNCHECKED_CAST")
                        holder.setCategories(panViewModel.benefitCategory.benefitCategoryList as MutableList<com.renlavel.lottedutyfree.main.benefit.data.BenefitCategoryFilterItem>)
                    }

                    is PopularBenefitViewHolder -> {
                        // Binding is posted to the item view, so itemList and bnfEvtList are read
                        // after the current pass. A bad index is caught and logged, and the row is
                        // then left as it was.
                        holder.itemView.post {
                            // firstItemPosition is the lowest ITEM position in itemList. The
                            // list offset is position minus this value; for example, first ITEM
                            // at 11 and position 14 gives bnfEvtList[3].
                            val firstItemPosition = itemList.indexOfFirst { it.viewType == CornerType.ITEM.ordinal }.takeIf { it >= 0 }
                            if (firstItemPosition != null) {
                                panViewModel.brandFilterState.value?.bnfEvtList?.let { bnfEvtList ->
                                    val index = position - firstItemPosition
                                    if (index >= 0) {
                                        try {
                                            holder.bind(bnfEvtList[index], position, firstItemPosition)
                                            // After each successful bind, this checks whether the
                                            // row is close enough to the end to load the next
                                            // page.
                                            loadMoreBenefit(position, firstItemPosition)
                                        } catch (e: Exception) {
                                            Logger.e(e.message)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is CornerInfoViewHolder -> {
                        eventBaseModel?.dispConrInfoRsltList?.getOrNull(1)?.let {
                            holder.bind(it.dispConrInfo)
                        }
                    }

                    is BenefitTabHolder -> {
                        holder.applyOnOffState(panViewModel.eventTabData as? String ?: "")
                    }

                    is BenefitTabViewHolder -> {
                        evtDspSctCd?.let {
                            // Passes the one-shot refresh flag, which is then cleared, even when
                            // evtDspSctCd is null and nothing was bound.
                            holder.bindTabs(it, panViewModel.eventTabTitle, needTagRefresh)
                        }
                        needTagRefresh = false
                    }

                    is BenefitTagHolder -> {
                        evtDspSctCd?.let {
                            holder.bind(it, panViewModel.eventTabTitle, panViewModel.selectedEvtDspSctCdItem?.comCdTrns.orEmpty())
                        }
                    }

                    is BenefitListViewHolder -> {
                        // With no evtDspSctCd the on/off value is an empty string.
                        // benefitEventList may be null right after a new EvtDspSctCd.
                        holder.bind(benefitEventList, evtDspSctCd?.onOff ?: "", panViewModel.eventTabTitle)
                    }

                    is SaleBradaRoViewHolder -> {
                        holder.bind(saleEventModel)
                    }

                    is SaleManageSectionViewHolder -> {
                        // item is the row's corner and data its payload. isBradaRo is true when
                        // the row above is the "onSaleBradaRo" corner.
                        holder.bindData(item, data, isBradaRo)
                    }

                    is BrandGroupViewHolder -> {
                        holder.bind(saleEventModel)
                    }

                    is BannerListViewHolder -> {
                        holder.bindBanners(item, isBradaRo)
                    }

                    is DetailFilterHolder -> {
                        holder.showFilters(saleEventModel.filterList, searchFilterList)
                    }

                    is SaleListSortViewHolder -> {
                        holder.bindEvent(saleEventModel, saleBrandList.pagingInfo)
                    }

                    is EmptyStateViewHolder -> {
                        // Always given an empty list.
                        holder.updateVisibility(ArrayList<Any>())
                    }

                    is ProductItemViewHolder -> {
                        if (data is Product) {
                            // Stamps the tab's tracking name onto the Product object before
                            // binding. This changes the shared data object, not a copy. The same
                            // happens for each of the four product holders.
                            data.lnbNm = panViewModel.trackingName
                            holder.bindData(data, itemData?.index ?: 0, listType, false, true, false, false, "onSalePrd")
                        }
                    }

                    is ProductItemHolder -> {
                        if (data is Product) {
                            data.lnbNm = panViewModel.trackingName
                            holder.bindView(data, gridType, true, false, itemData?.index ?: 0, "onSalePrd", ocbFullView = false)
                        }
                    }

                    is ProductItemViewHolder2 -> {
                        if (data is Product) {
                            data.lnbNm = panViewModel.trackingName
                            holder.bindItem(data, true, itemData?.index ?: 0, cardType)
                        }
                    }

                    is ProductRowHolder -> {
                        if (data is Product) {
                            data.lnbNm = panViewModel.trackingName
                            holder.bindProduct(data, bigImageType, true, false, false, itemData?.index ?: 0, "onSalePrd")
                        }
                    }

                    is RankingTopBannerPagerHolder -> {
                        conrInfo?.let { holder.bindInfo(it) }
                    }

                    is BestCategoryHolder -> {
                        holder.bindBestData(rankingMain.bestCatList, title)
                    }

                    is ViewHolderRankingRecommendRanking -> {
                        holder.bind(recommendList, title, isNextSticky)
                    }

                    is RankingRecommendTrendViewHolder -> {
                        holder.bindData(trending, rankingTrend, title, isNextSticky)
                    }

                    is BestCategoryViewHolder -> {
                        holder.bind(rankingMain.plrtySoCatList, title, desc, isNextSticky)
                    }

                    is ViewHolderRankingRecommendTheme -> {
                        conrInfo?.let { holder.bind(it, isNextSticky) }
                    }

                    is RankingTrendViewHolder -> {
                        holder.bind(rankingTrend, rankingReview, title)
                    }

                    is RankingProductViewHolder -> {
                        // Casts the row data to PrdRankingList, so every row bound here must carry
                        // one. The shown rank is the row's index plus one, for example index 0
                        // shows rank 1.
                        val rankingList = itemList.getOrNull(position)?.data as PrdRankingList
                        val rank = itemList.getOrNull(position)?.let { it.index + 1 } ?: 0
                        holder.bind(rankingList, rank)
                    }

                    is WelcomeBannerHolder -> {
                        conrInfo?.let { holder.bind(it, personInfo) }
                    }

                    is LikeCategoryViewHolder -> {
                        // favoriteList comes from setFavoriteList or updateFavoriteList and is
                        // cast to a list of Product.
                        @Suppress("UNCHECKED_CAST")
                        holder.bind(favoriteList as List<com.renlavel.lottedutyfree.common.data.dto.Product?>, personInfo.psnFavoriteCateList, personInfo.psnFavoriteCateTitle, personInfo)
                    }

                    is ViewHolderDeparture -> {
                        holder.bind(
                            personInfo.psnOneDayPrdList,
                            personInfo.psnOneWeekPrdList,
                            personInfo.psnDepartBeforeInfo.dprtGap
                        )
                    }

                    is CityListHolder -> {
                        holder.bind(personInfo.psnRecomendCityPrdList, personInfo.psnRecomendCityInfo)
                    }

                    is FavoritePaymentHolder -> {
                        holder.bindPayment(
                            personInfo.cardBannerViewPosition,
                            personInfo.psnFavoritePaymentEvtList,
                            personInfo.psnFavoritePaymentTitle,
                            personInfo.psnFavoritePaymentInfo
                        )
                    }

                    is AveragePurchaseHeaderHolder -> {
                        holder.bind(personInfo.psnRecommendAvgOrderPrdList, personInfo.psnRecommendAvgOrderInfo)
                    }

                    is AiSectionViewHolder -> {
                        holder.bindSection(recommendAiPrdList, aiTags, psnAiInfo)
                    }

                    is RecommendStoryHolder -> {
                        holder.bindItems(personInfo.psnRecommendStoryList, conrInfo)
                    }

                    is PermissionHolder -> {
                        holder.bindButton()
                    }

                    is MagazineViewHolder -> {
                        item?.dispConrInfo?.dispConrGrpInfoLst?.getOrNull(0)?.let {
                            holder.bind(it, position)
                        }
                    }

                    is BannerSectionViewHolder -> {
                        conrInfo?.let { info ->
                            when (lnbType) {
                                LnbTypes.RANKING -> {
                                    holder.bind(info, "ranking", "", tabIndex = position)
                                }

                                LnbTypes.HOME -> {
                                    holder.bind(info, "newhome", "", true, position)
                                }

                                LnbTypes.SHOP -> {
                                    val menuNm = panViewModel.gnbLnbItem?.menuNm ?: ""
                                    holder.bind(info, "exhibition", menuNm, tabIndex = info.hiddenBannerIndex)
                                }

                                LnbTypes.PERSONALIZE -> {
                                    val menuNm = panViewModel.gnbLnbItem?.menuNm ?: ""
                                    holder.bind(info, "personal", menuNm, tabIndex = position)
                                }

                                else -> {}
                            }
                        }
                    }

                    is GradeBannerViewHolder -> {
                        when (lnbType) {
                            LnbTypes.HOME -> {
                                holder.bind(panViewModel.homeGradeBanner.value, title, lnbType)
                            }

                            else -> {
                                // Outside HOME the benefit grade banner is bound. When it has
                                // banners, a refresh of the basic benefit row is posted so it is
                                // not reported during the current bind.
                                holder.bind(panViewModel.benefitGradeBanner.value, title, lnbType)
                                panViewModel.benefitGradeBanner.value?.bannerList?.let { bannerList ->
                                    if (bannerList.isNotEmpty()) {
                                        holder.itemView.post {
                                            notifyTypeChanged(CornerType.EVENT_BENEFIT_CORNER_BASIC.ordinal)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is FooterViewHolder -> {
                        holder.bindOnce()
                    }

                    is EmptyHolder -> {
                        holder.createScope()
                    }
                }
            }
        }
    }

    /**
     * Example: at position 5, this is true only if row 4 has a corner whose conrId is
     * "onSaleBradaRo". Position 0 is always false.
     */
    private fun isBradaRoAt(position: Int): Boolean {
        return if (position > 0 && itemList.getOrNull(position - 1 )?.conrData != null)
            itemList.getOrNull(position -1)?.conrData?.dispConrInfo?.conrId == "onSaleBradaRo"
        else
            false
    }

    /**
     * HOME uses getOrNull on the differ list and so returns null past its end. Other tabs index
     * itemList directly.
     */
    private fun getDispConrInfo(position: Int): DispConrInfo? {
        return when (lnbType) {
            LnbTypes.HOME -> {
                listDiffer.currentList.getOrNull(position)?.conrData?.dispConrInfo
            }

            else -> {
                itemList[position].conrData?.dispConrInfo
            }
        }
    }

    private fun getItemData(position: Int): CornerItem? {
        return when (lnbType) {
            LnbTypes.HOME -> {
                listDiffer.currentList.getOrNull(position)
            }

            else -> {
                itemList[position]
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBookmarkResult(result: Pair<*, *>) {
        Logger.s("setEvtBookMark" , "onResult result.first :${result.first}, result.second : ${result.second}")

        if (AppUtils.isContextValid(activity)) {

            val context = activity
            // The list offset is the position minus the first ITEM row. For example, position 14
            // with the first ITEM at 11 gives bnfEvtList[3]. A cast or range failure is logged and
            // leaves newItem null.
            panViewModel.brandFilterState.value?.bnfEvtList?.let { data ->
                val cornerItem = itemList.indexOfFirst { it.viewType == CornerType.ITEM.ordinal }
                var index = 0
                // With no ITEM row in itemList, or an out-of-range index, newItem stays null. In
                // that case only the dialog and the row refresh happen.
                val newItem = if(cornerItem != -1) {
                            try {
                                index = result.first as Int - cornerItem
                                data[index]
                            } catch (e: Exception) {
                                Logger.e(e.message)
                                null
                            }
                        }
                        else {
                            null
                        }
                // 즐겨찾기 추가 시 안내 팝업
                if(result.second as Boolean){
                    newItem?.bkmkYn = "Y"
                    TimedMessageDialog.show(context, onClick = {
                        Logger.d("FavoriteAddToastDialog", "show")
                        with(AnalyticsTracker) {
                            AnalyticsEvent2.MC_BENEFIT_BANNER_SETTING_RECOMMEND.logTagEventWithLabels(
                                "MO_" + panViewModel.trackingName + "_즐겨찾기팝업",
                                "바로가기",
                                "바로가기"
                            )
                        }
                        panViewModel.gsonObject?.apply {
                            try {
                                addProperty("isClick", true)
                            } catch (e: Exception) {
                                Logger.e(e.toString())
                            }
                        }
                        panViewModel.requestCstmzFvrList("04")
                        panViewModel.filterLiveData2.value = true
                    }, onDismiss = {
                        Logger.d("FavoriteAddToastDialog", "show")
                        panViewModel.requestCstmzFvrList(panViewModel.customizedListBody.cstmzFvrSctCd)
                        panViewModel.filterLiveData2.value = true
                    })

                }
                else {
                    // Removing marks the item "N", and the removal dialog reloads the favorites
                    // with the current section code.
                    newItem?.bkmkYn = "N"
                    // 즐겨찾기 해제 시 안내 팝업
                    SimpleTimedMessageDialog.show(context) {
                        Logger.d("FavoriteRemoveToastDialog", "show")
                        panViewModel.requestCstmzFvrList(panViewModel.customizedListBody.cstmzFvrSctCd)
                        panViewModel.filterLiveData2.value = true
                    }
                }
                // Writes the item back at its offset and redraws the tapped row. index stays 0
                // only when newItem is null, so the write is then skipped.
                newItem?.let { updatedItem -> data.set(index, updatedItem) }
                notifyItemChanged(result.first as Int)
                Logger.s("setEvtBookMark" , "데이터 변경 후 title : ${newItem?.dispTit}, 즐겨찾기 여부 : ${newItem?.bkmkYn}")

            }
        }
    }


    /**
     * Only RANKING reacts to detach: its releasable holders get onDetached and the base handler
     * runs. On other tabs this method does nothing.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if(lnbType == LnbTypes.RANKING) {
            if (holder is ReleasableViewHolder) {
                holder.onDetached()
            }
            super.onViewDetachedFromWindow(holder)
        }
    }

    /**
     * A recycled holder is released first, then given its own recycle hook if it has one, and then
     * handed to the base class.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        Logger.v("LeakCanary", "onViewRecycled() ${holder.javaClass.simpleName}")
        if (holder is ReleasableViewHolder) {
            holder.release()
        }
        if (holder is RecyclableViewHolder) {
            holder.onRecycled()
        }
        super.onViewRecycled(holder)
    }

    /**
     * STICKY rows always pin. On EVENT_BENEFIT the search filter row pins too, but only while
     * searchFilterList has at least one entry.
     */
    override fun isStickyHeader(position: Int): Boolean {
        val viewType = getItemViewType(position)
        if (viewType == CornerType.STICKY.ordinal) {
            return true
        }
        if (lnbType == LnbTypes.EVENT_BENEFIT && viewType == CornerType.EVENT_BENEFIT_CORNER_SEARCH_FILTER_LIST.ordinal) {
            val filters = searchFilterList
            if (filters != null && filters.size > 0) {
                return true
            }
        }
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData2(data: Any) {

        Logger.i(
            logTag,
            "getItemCount() hashcode: ${hashCode()} lnbType : $lnbType"
        )

        // This must come before the List check below, because a corner list is also a List and
        // would otherwise end up there and return.
        if (isBenefitList(data)) {
            this.itemList = buildItems(data)
            notifyDataSetChanged()
            return
        }
        // Any other List only refreshes the AI recommend row, and only when all its elements are
        // DispConrContDevInfoItem, which includes an empty list. Nothing is stored.
        if (data is List<*>) {
            if (data.all { it is DispConrContDevInfoItem }) {
                notifyTypeChanged(CornerType.HOME_RECOMMEND_AI.ordinal)
            }
            return
        }
        when (data) {
            is PersonInfo -> {
                // Rows come from the person list. The AI fields and favorites are applied before
                // the whole PersonInfo replaces personInfo and everything is redrawn.
                itemList = buildItems((data.getPersonList()))
                aiTags = data.getAiTag()
                applyPersonInfo(data)
                setFavoriteList(ArrayList<Any>(data.psnFavoriteCatePrdList))
                personInfo = data
                notifyDataSetChanged()
            }

            is RankingTrendMain -> {
                Logger.i(logTag, "setData() RankingTrendMain")
                when (lnbType) {
                    // HOME stores it as best-seller data and refreshes one row. RANKING runs
                    // setJJgSoldOutLoginCheck before taking it as rankingMain and using its rows.
                    // Other tabs ignore it.
                    LnbTypes.HOME -> {
                        bestSellerData = data
                        notifyTypeChanged(CornerType.HOME_BEST_SELLER.ordinal)
                    }
                    LnbTypes.RANKING -> {
                        data.setJJgSoldOutLoginCheck()
                        rankingMain = data
                        this.itemList = data.itemList
                        notifyDataSetChanged()
                    }

                    else -> {}
                }
            }

            is EventBaseModel -> {
                when (lnbType) {
                    LnbTypes.HOME -> {
                        Logger.i(logTag, "setData() EventBaseModel")
                        todayPriceData = data
                        notifyTypeChanged(CornerType.HOME_TODAY_PRICE.ordinal)
                    }

                    LnbTypes.SALE -> {
                        // The model is stored before applySaleModel because that method reads the
                        // field. The saved sale list and the shared filter list are then emptied,
                        // and the model's own rows replace itemList.
                        saleEventModel = data
                        applySaleModel(data)
                        saleList.clear()
                        searchFilterList?.clear()
                        this.itemList = data.itemList
                        notifyDataSetChanged()
                    }

                    LnbTypes.EVENT_BENEFIT -> {
                        // Stored before building, since the big banner and bubble rows read
                        // eventBaseModel when bound. Any non-null model gives the fixed
                        // eleven-corner page.
                        this.eventBaseModel = data
                        itemList = buildItems(data)
                        notifyDataSetChanged()
                    }

                    else -> {}
                }
            }

            is BannerListAreaForAppDTO -> {
                // Nothing is stored. The grade banner row reads its data from panViewModel when it
                // is redrawn.
                when (lnbType) {
                    LnbTypes.HOME -> {
                        notifyTypeChanged(CornerType.GRADE_BANNER.ordinal)
                    }
                    LnbTypes.EVENT_BENEFIT -> {
                        notifyTypeChanged(CornerType.GRADE_BANNER.ordinal)
                    }
                    else -> {}
                }
            }

            is ReviewKeywordRecommData -> {
                if (lnbType == LnbTypes.HOME) {
                    this.reviewKeywordRecommData = data
                    notifyDataSetChanged()
                }
            }

            is NewHomeData -> {
                Logger.i(logTag, "setData() NewHomeData")
                // Assigned before buildItems, which reads the field. submitList diffs against the
                // previous HOME list and announces the result once it is applied.
                this.newHomeData = data
                this.itemList = buildItems()
                Logger.i(logTag, "setData() conrList size : ${itemList.size}")
                listDiffer.submitList(this.itemList) {
                    notifyHomeListSubmitted()
                }
            }

            is HomeBenefitData -> {
                Logger.i(logTag, "setData() HomeBenefitData")
                this.homeBenefitData = data
                notifyTypeChanged(CornerType.HOME_WEEKLY_BENEFIT.ordinal)
            }



            is HomeNewBrandPrd -> {
                Logger.i(logTag, "setData() HomeNewBrandPrd")
                // Stored, but the new-brand holder binds only the title and subtitle, with its
                // product data coming from panViewModel.
                this.newBrandData = data
                notifyTypeChanged(CornerType.HOME_NEW_BRAND.ordinal)
            }

            is RecommGift01PrdListDTO -> notifyTypeChanged(CornerType.HOME_RECOMMEND_GIFT_01.ordinal)
            is RecommGift02PrdListDTO -> notifyTypeChanged(CornerType.HOME_RECOMMEND_GIFT_02.ordinal)
            is HomeManageSale01DTO -> notifyTypeChanged(CornerType.HOME_MANAGE_SALE_01.ordinal)
            is HomeManageSale02DTO -> notifyTypeChanged(CornerType.HOME_MANAGE_SALE_02.ordinal)
            is HomeManageSale03DTO -> notifyTypeChanged(CornerType.HOME_MANAGE_SALE_03.ordinal)
            is EvtDspSctCd -> {
                this.evtDspSctCd = data
                // Selects the first code's comCdTrns, or an empty string when there is none. Rows
                // are then rebuilt, the tab row is flagged for a tag refresh and the old event
                // list is dropped before a full redraw.
                val cdTrns = data.evtDspSctCdList?.getOrNull(0)?.comCdTrns ?: ""
                panViewModel.selectEvtDspSctCd(cdTrns)
                this.itemList = buildItems(data)
                this.needTagRefresh = true
                benefitEventList = null
                notifyDataSetChanged()
            }

            is BaseBenefitDTO -> notifyTypeChanged(CornerType.EVENT_BENEFIT_CORNER_BASIC.ordinal)
            is CustomizedBenefitListDTO -> notifyTypeChanged(CornerType.EVENT_BENEFIT_CORNER_CUSTOMIZED_BENEFITS.ordinal)
            is TodayBenefitDownloadDTO -> {
                // The download's answer goes on the benefit it was for; the basic corner draws its
                // button from these fields (received, or none left).
                data.todayFvrEvt?.downloadRsltCd = data.downloadRsltCd
                if (data.procRslt?.isSuccess == true) data.todayFvrEvt?.ofrDownYn = "Y"
                notifyTypeChanged(CornerType.EVENT_BENEFIT_CORNER_BASIC.ordinal)
            }
            is SearchBenefitResultDTO -> {
                // The current rows are extended by CornerItem.appendPage with the filter state's
                // benefit list and the page info. A missing page info uses a default Paging.
                val pos = itemList
                val brandList = panViewModel.brandFilterState.value?.bnfEvtList

                itemList = CornerItem.appendPage(
                    pos.toMutableList(),
                    brandList,
                    data.pagingInfo?.toPaging() ?: Paging()
                )

                try {
                    // With a nonzero pageIndex only two notifications are sent. For example, 30
                    // rows with pageIndex 1 change row 27 and insert at 28. pageIndex is then
                    // reset to zero. Any failure falls back to a full redraw.
                    if (panViewModel.pageIndex != 0) {
                        val plusPosition = (itemList.size - panViewModel.pageIndex)
                        val insertPosition = plusPosition - 1
                        Logger.d(
                            "SearchBenefitResultDTO_InsertPosition",
                            "전체 사이즈 : ${itemList.size}, 추가할 위치 : $insertPosition, searchBenefitResultLoadMoreCnt : ${panViewModel.pageIndex}"
                        )
                        panViewModel.setPageIndex(panViewModel.pageIndex - panViewModel.pageIndex)
                        notifyItemChanged(plusPosition - 2)
                        notifyItemInserted(insertPosition)
                    } else {
                        notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    notifyDataSetChanged()
                }
            }

            is PridaNiaBrandList -> {
                // Non-ITEM entries are removed before the page of products is appended, whereas
                // updateSaleBrand appends to the current rows unchanged.
                saleBrandList = data
                val entries = itemList.toMutableList()
                CornerItem.removeNonItemEntries(entries)
                itemList = CornerItem.appendPage(
                    entries,
                    data.prdList,
                    data.pagingInfo
                )
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePersonInfo(personInfo: PersonInfo) {
        applyPersonInfo(personInfo)
        notifyDataSetChanged()
    }

    /**
     * Does not redraw, so the new list shows on the next bind.
     */
    fun setFavoriteList(item: ArrayList<Any>) {
        favoriteList = item
    }

    /**
     *   즐겨찾기 아이템을 업데이트했을경우
     * @param list
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateFavoriteList(list: ArrayList<Any>) {
        favoriteList = list
        notifyDataSetChanged()

    }

    /**
     * Casts to a list of BestCatItem and redraws the whole list.
     */
    fun updatePrdasCat(list: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        rankingMain.prdasCatList = list as List<com.renlavel.lottedutyfree.main.ranking.data.BestCatItem>
        notifyDataSetChanged()
    }

    fun updateBestCats(plrtySoCatList: List<Any>) {
        rankingMain.bestCatList = plrtySoCatList as ArrayList<com.renlavel.lottedutyfree.main.ranking.data.BestCatItem>
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateNewBrandCats(plrtySoCatList: List<Any>) {
        panViewModel.homeNewBrandPrd.value?.catList = plrtySoCatList as ArrayList<com.renlavel.lottedutyfree.main.home.data.NewBrandCatItem>
        notifyTypeChanged(CornerType.HOME_NEW_BRAND.ordinal)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePlrtyCats(plrtySoCatList: List<Any>) {
        rankingMain.plrtySoCatList = plrtySoCatList as ArrayList<com.renlavel.lottedutyfree.main.ranking.data.BestCatItem>
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRecommendList(recommList: List<Any>) {
        recommendList = recommList
        notifyDataSetChanged()
    }

    /**
     * Edits the stored personInfo in place without redrawing.
     */
    fun updatePsnRecommendStory(recommendListData: ArrayList<Any>) {
        @Suppress("UNCHECKED_CAST")
        personInfo.psnRecommendStoryList = recommendListData as ArrayList<com.renlavel.lottedutyfree.main.personal.data.PsnRecommendStoryInfo>
    }

    fun updateRankingReview(recommList: RankingReview) {
        rankingReview = recommList
        notifyDataSetChanged()
    }

    /**
     * Appends a page of sale products to the current rows and redraws.
     */
    fun updateSaleBrand(recommList: PridaNiaBrandList) {
        itemList = CornerItem.appendPage(itemList.toMutableList(), recommList.prdList, recommList.pagingInfo)
        notifyDataSetChanged()
    }

    fun updateEvtDspSctCd(item: EvtDspSctCd) {
        evtDspSctCd = item
        notifyTypeChanged(CornerType.EVENT_BENEFIT_TAG.ordinal)
    }

    /**
     * SALE redraws everything. Other tabs refresh only the search type row, the filter list row
     * and the first bound sticky row, which read searchFilterList at bind time.
     */
    fun updateSearchFilters(item: MutableList<*>) {
        searchFilterList = item
        when(lnbType){
            LnbTypes.SALE -> {
                notifyDataSetChanged()
            }
            else -> {
                notifyTypeChanged(CornerType.EVENT_BENEFIT_CORNER_SEARCH_TYPE.ordinal)
                notifyTypeChanged(CornerType.EVENT_BENEFIT_CORNER_SEARCH_FILTER_LIST.ordinal)
                notifyTypeChanged(CornerType.STICKY.ordinal)
            }
        }
    }

    /**
     * Does not redraw, so the trend shows on the next bind of a row that reads it.
     */
    fun updateRankingTrend(item: RankingTrendMain) {
        rankingTrend = item
    }

    fun updateTrending(recommList: Trending) {
        trending = recommList
        notifyDataSetChanged()
    }

    /**
     * Replaces the event list and refreshes both the coupon list row and the tag row.
     */
    fun updateBenefitEventList(item: BenefitEventList) {
        benefitEventList = item
        notifyTypeChanged(CornerType.EVENT_BENEFIT_COUPON.ordinal)
        notifyTypeChanged(CornerType.EVENT_BENEFIT_TAG.ordinal)
    }

    /**
     * Adds the loaded page to the current list through setLoadMoreData and refreshes the coupon
     * row. With no current list, the page is dropped.
     */
    fun appendBenefitEventList(item: BenefitEventList) {
        benefitEventList?.setLoadMoreData(item)
        notifyTypeChanged(CornerType.EVENT_BENEFIT_COUPON.ordinal)
    }

    fun updatePsnWelcomeBanner(welcomeListData: ArrayList<Any>) {
        @Suppress("UNCHECKED_CAST")
        personInfo.psnWelcomeBannerList = welcomeListData as ArrayList<com.renlavel.lottedutyfree.main.personal.data.PsnWelcomeBanner>
        notifyDataSetChanged()
    }

    /**
     * index picks from the positions recorded for viewType in bind order. For example, if
     * GRADE_BANNER was bound at 3 and then 3 again, index 0 and index 1 both give row 3. A type
     * never bound refreshes nothing, except for the grade banner fallback below.
     */
    fun notifyTypeChanged(viewType: Int, index: Int = 0) {

        val position =
            getPositionsByType(viewType)?.getOrNull(index) ?: -1
        if (position != -1) {
            notifyItemChanged(position)
        } else if (CornerType.GRADE_BANNER.ordinal == viewType) {
            // A grade banner row that has not been bound is found by corner id in itemList and
            // reported as changed.
            val position = itemList.indexOfFirst {
                CornerType.GRADE_BANNER.cornerIds[0] == it.conrData?.dispConrInfo?.conrId
            }
            if (position != -1) {
                Logger.d(
                    "ViewHolderGradeBanner",
                    "UI 미표시된 상황 코너에 추가 notifyItemChanged($position)"
                )
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Lists shorter than 10 never load more. Otherwise the next page is requested once the row is
     * within five of the last item. For example, 20 benefits starting at row 11 end at 30 and
     * request from row 25 on.
     */
    private fun loadMoreBenefit(position: Int, firstItemPosition: Int){
        val list = panViewModel.brandFilterState.value?.bnfEvtList ?: return
        val listPt = list.size
        if(listPt < 10) return
        Logger.d("loadMoreBenefitDetail","position : $position, firstItemPosition : $firstItemPosition, size :${listPt}")
        if (position >= listPt - 1 + firstItemPosition - 5){
            Logger.d("loadMoreBenefitDetail","---------- requestGetBnfEvtListForApp() ----------")
            panViewModel.requestBnfEvtList(true)
        }
    }

    /**
     * Releases every releasable holder created so far, including ones still on screen, and keeps
     * them in the list afterwards.
     */
    fun recycleHolders() {
        viewHolders.forEach {
            it.release()
        }
    }

    fun getItemList(): List<CornerItem> {
        return itemList
    }

    fun getGridType(): String {
        return gridType
    }

    /**
     * A missing type gives 0, the same as a type found at the first row.
     */
    fun findPositionByType(type: Int): Int {
        return itemList.indexOfFirst { it.viewType == type }.coerceAtLeast(0)
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        when(lnbType){
            LnbTypes.HOME-> {
            }
            else ->{
            }
        }


    }

    override fun teardownStickyHeaderView(stickyHeader: View) {}

    /**
     * Builds a new list from the current ranking products plus the given ones and redraws.
     */
    fun updateRankingReviewForRanking(list: List<Any>) {
        rankingReview.apply {
            @Suppress("UNCHECKED_CAST")
            categoryPrdasRanking.prdRankingList = categoryPrdasRanking.prdRankingList + (list as List<com.renlavel.lottedutyfree.main.ranking.data.PrdRankingList>)
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * HOME-only diff rules. Two items count as the same when their view types match, so the
         * differ treats corners of one type as the same row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CornerItem>() {
            override fun areItemsTheSame(oldItem: CornerItem, newItem: CornerItem): Boolean {
                return oldItem.viewType == newItem.viewType
            }

            // When either side has no corner, or the type has no rule below, the contents count as
            // equal, so those rows only redraw through notifyTypeChanged.
            override fun areContentsTheSame(oldItem: CornerItem, newItem: CornerItem): Boolean {
                val oldConr = oldItem.conrData
                val newConr = newItem.conrData
                if (oldConr != null && newConr != null) {
                    when (newItem.viewType) {
                        CornerType.HOME_BIG_BANNER.ordinal -> {
                            val oldGroups = oldConr.dispConrInfo.dispConrGrpInfoLst
                            val newGroups = newConr.dispConrInfo.dispConrGrpInfoLst
                            // The big banner changes when its group count changes. Otherwise each
                            // group is compared only by the image or thumbnail URL field that
                            // matches its eventDalbeTixType. Groups of any other type never count
                            // as changed.
                            if (oldGroups.size != newGroups.size) {
                                return false
                            }
                            for (i in 0 until newGroups.size) {
                                val group = newGroups[i]
                                when (group.eventDalbeTixType) {
                                    "07" -> if (group.eventDalbeTixImgUrl != oldGroups[i].eventDalbeTixImgUrl) return false
                                    "09" -> if (group.magazineImgUrl != oldGroups[i].magazineImgUrl) return false
                                    "10" -> if (group.videoThumbnailUrl != oldGroups[i].videoThumbnailUrl) return false
                                }
                            }
                            return true
                        }

                        CornerType.HOME_GRID_CATEGORY.ordinal -> {
                            val oldGroups = oldConr.dispConrInfo.dispConrGrpInfoLst
                            val newGroups = newConr.dispConrInfo.dispConrGrpInfoLst
                            // The category grid changes when its group count, a group's text name
                            // or a group's image URL differs.
                            if (oldGroups.size != newGroups.size) {
                                return false
                            }
                            for (i in 0 until newGroups.size) {
                                val group = newGroups[i]
                                if (group.ebtqTxtNm != oldGroups[i].ebtqTxtNm) {
                                    return false
                                }
                                if (group.ebtqImgUrl != oldGroups[i].ebtqImgUrl) {
                                    return false
                                }
                            }
                            return true
                        }

                        CornerType.HOME_SELECTION_TITLE.ordinal -> {
                            // A selection title changes only when its ldfRankingType differs.
                            return newConr.dispConrInfo.ldfRankingType == oldConr.dispConrInfo.ldfRankingType
                        }
                    }
                }
                return true
            }
        }
    }

}
