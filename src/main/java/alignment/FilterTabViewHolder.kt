/*
 * Binds one page of a ranking grid: six product slots in two rows of three, each row with a
 * related-products card below it. bindPage is the entry point. It fills each slot through
 * bindItemSlot and bindProduct, then hides both cards. It reopens the card under the product whose
 * prdNo equals host.selectedPrdNo, and then wires the click listeners. The host view model holds
 * the shared state (selectedPrdNo and relatedPrdList), which toggleRelatedProducts changes when a
 * related button is tapped. The extension properties at the end map the names this class uses onto
 * the binding's own fields.
 */
package alignment

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.CardItemBinding3
import app.binding.HtmlDetailLayoutBinding
import app.binding.SlotGridBinding
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.config.HomeInfoStore
import app.product.list.ProductViewHolder
import app.res.ColorRes
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.main.home.data.BestRelatedPrdList
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import productview.ProductView

/**
 * 랭킹 상품 6개와 연관상품 영역을 바인딩하는 뷰홀더 (연관상품은 BestSellerRelatedAdapter 기반)
 */
class FilterTabViewHolder(
    private val binding: SlotGridBinding,
    host: PanViewModel2?
) : ProductViewHolder(binding.root) {

    /**
     * Read once when the holder is constructed, so every later bind uses this value as the prefix
     * of data.imageUrl.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    /**
     * Nullable. Every use goes through ?. or let, so with a null host no related card opens and
     * the related buttons do nothing when tapped.
     */
    private val host = host  // Store reference

    /**
     * True from the moment a layout request is posted until it runs. This lets repeated binds in
     * the same frame share a single requestLayout.
     */
    private var layoutPending = false
    /**
     * A second call before the posted runnable runs returns early. The flag is cleared inside the
     * runnable before requestLayout, so the next bind can schedule again.
     */
    private fun scheduleLayout() {
        if (layoutPending) return
        layoutPending = true
        binding.root.post { layoutPending = false; binding.root.requestLayout() }
    }

    /**
     * tabAligIndex is the column of the selected product (index % 3 from bindPage), compared with
     * the Alignment ordinals to pick the tab, label and underline to highlight. If
     * host.relatedPrdList is null, nothing here runs and the row stays hidden as hideRelatedRow
     * left it.
     */
    private fun updateRelatedButtons(
        relatedItemContainer: CardItemBinding3,
        tabAligIndex: Int
    ) {
        // The list is bound first, so the row becomes visible already showing either its items or
        // the empty view.
        host?.relatedPrdList?.let { related ->
            bindRelatedProducts(relatedItemContainer,related)

            relatedItemContainer.relatedRow.visibility = View.VISIBLE
            relatedItemContainer.leftTab.isSelected = tabAligIndex == Alignment.LEFT.ordinal
            relatedItemContainer.centerTab.isSelected = tabAligIndex == Alignment.CENTER.ordinal
            relatedItemContainer.rightTab.isSelected = tabAligIndex == Alignment.RIGHT.ordinal
            relatedItemContainer.leftLabel.isSelected = tabAligIndex == Alignment.LEFT.ordinal
            relatedItemContainer.centerLabel.isSelected = tabAligIndex == Alignment.CENTER.ordinal
            relatedItemContainer.rightLabel.isSelected =  tabAligIndex == Alignment.RIGHT.ordinal

            // Exactly one underline is visible after a match. If the index matches none of the
            // three ordinals, the underlines keep whatever visibility they had, since
            // hideRelatedRow does not touch them.
            if (tabAligIndex == Alignment.LEFT.ordinal) {
                relatedItemContainer.leftUnderline.visibility = View.VISIBLE
                relatedItemContainer.centerUnderline.visibility = View.INVISIBLE
                relatedItemContainer.rightUnderline.visibility = View.INVISIBLE
            } else if (tabAligIndex == Alignment.CENTER.ordinal) {
                relatedItemContainer.leftUnderline.visibility = View.INVISIBLE
                relatedItemContainer.centerUnderline.visibility = View.VISIBLE
                relatedItemContainer.rightUnderline.visibility = View.INVISIBLE
            } else if (tabAligIndex == Alignment.RIGHT.ordinal) {
                relatedItemContainer.leftUnderline.visibility = View.INVISIBLE
                relatedItemContainer.centerUnderline.visibility = View.INVISIBLE
                relatedItemContainer.rightUnderline.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called on both rows at the start of every bindPage, so a recycled holder does not keep a
     * previous page's open card or tab selection. Underline visibility is left as it was.
     */
    private fun hideRelatedRow(relatedItemContainer: CardItemBinding3) {
        relatedItemContainer.relatedRow.visibility = View.GONE
        relatedItemContainer.leftTab.isSelected = false
        relatedItemContainer.centerTab.isSelected = false
        relatedItemContainer.rightTab.isSelected = false
        relatedItemContainer.leftLabel.isSelected = false
        relatedItemContainer.centerLabel.isSelected = false
        relatedItemContainer.rightLabel.isSelected = false
    }

    /**
     * RecyclerView + BestSellerRelatedAdapter를 사용한 연관상품 렌더링
     */
    private fun bindRelatedProducts(
        relatedItemContainer: CardItemBinding3,
        related: BestRelatedPrdList?
    ) {
        // Both areas are reset first so that exactly one of them ends up visible after this
        // method.
        relatedItemContainer.relatedItemsArea.visibility = View.GONE
        relatedItemContainer.relatedEmptyView.visibility = View.GONE

        // A null result and an empty or null product list are treated alike: only the empty view
        // is shown.
        if (related == null ||
            related.relatedProductList.isNullOrEmpty()) {
            // 결과 없음
            relatedItemContainer.relatedEmptyView.visibility = View.VISIBLE
            return
        }

        // 결과 있음 - RecyclerView에 BestSellerRelatedAdapter 설정
        relatedItemContainer.relatedItemsArea.visibility = View.VISIBLE

        // BestSellerRelatedAdapter 생성 및 설정
        val adapter = BestSellerRelatedAdapter(relatedItemContainer.relatedPrdRv)
        // A new adapter is created on every bind, replacing the one set on the RecyclerView by an
        // earlier bind.
        relatedItemContainer.relatedPrdRv.adapter = adapter

        // ProductView 리스트만 사용
        val productList = mutableListOf<ProductView>()
        // Only each entry's product is passed on, in the list's order.
        for (relatedProd in related.relatedProductList) {
            productList.add(relatedProd.product)
        }
        adapter.setData(productList)
    }

    /**
     * A tap on the product that is already selected, with a list loaded, closes the card:
     * selectedPrdNo becomes "" and the current list is emitted again. Any other tap selects the
     * product and asks the host to load its related products. Example: tap A loads A's list; tap A
     * again clears the selection; tap B then selects B and loads its list.
     */
    private fun toggleRelatedProducts(data: ProductView) {
        host?.let { host ->
            // 같은 상품 클릭 시 토글 (닫기/열기)
            if (host.selectedPrdNo == data.prdNo && host.relatedPrdList != null) {
                // 토글: 이미 표시된 상태면 숨김
                host.selectedPrdNo = ""
                // The selection is now empty, so a bindPage run after this emission skips the
                // matching loop and leaves both cards hidden.
                host.relatedSubject.onNext(host.relatedPrdList!!)
            } else {
                // 다른 상품 클릭 또는 첫 표시: 연관상품 로드
                host.selectedPrdNo = data.prdNo
                // The analytics event is logged only when a card is opened or switched to another
                // product, never when it is closed. A null prdNm is sent as "".
                host.loadRelatedProducts(data.prdNo)
                AnalyticsTracker.logTagEventWithName(
                    AnalyticsEvent2.MC_HOME_RANKING_VIEW_RELATED,
                    prdNm = data.prdNm ?: ""
                )
            }
        }
    }

    /**
     * position is the 1-based rank from bindPage (page * 6 + slot number). Example: page 1, second
     * slot gives 8, which is passed to formatTwoDigits for the label. With null data, clickProduct
     * is skipped but the event is still logged with an empty product name.
     */
    private fun trackProductClick(data: ProductView?, position: Int) {
        data?.clickProduct(itemView.context.resources)
        AnalyticsTracker.logTagEventWithName(
            AnalyticsEvent2.MC_HOME_RANKING_ITEM,
            clickLabel = "랭킹_상품_${TrackingLabels.formatTwoDigits(position)}",
            prdNm = data?.prdNm ?: ""
        )
    }

    private fun adjustImageHeight(slot: HtmlDetailLayoutBinding) {
        // The height is 164dp on the English site and 186dp otherwise. It is applied even to empty
        // slots so every cell in the row keeps the same height.
        if (LotteApplication.currentLanguage.isEnglish) {
            // The height is written back by reassigning layoutParams, not just by mutating the
            // object, so the view requests a new layout with the new height.
            val layoutParams = slot.bottomLayout.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = dpToPxTruncated(164)
            slot.bottomLayout.layoutParams = layoutParams
        } else {
            val layoutParams = slot.bottomLayout.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = dpToPxTruncated(186)
            slot.bottomLayout.layoutParams = layoutParams
        }
    }

    /**
     * position is the zero-based rank within the whole list (page * 6 + slot). A null entry makes
     * the slot INVISIBLE rather than GONE, so it still takes its grid cell and the row keeps its
     * alignment.
     */
    private fun bindItemSlot(data: ProductView?, slot: HtmlDetailLayoutBinding, position: Int) {
        adjustImageHeight(slot)
        if (data != null) {
            slot.root.visibility = View.VISIBLE
            val commonBrandNm = slot.commonBrandNm
            val commonBrandExplain = slot.commonBrandExplain
            val commonRank = slot.commonRank
            val commonLevelPrice = slot.commonLevelPrice
            val commonNormalPrice = slot.commonNormalPrice
            val discountDiscription = slot.discountDiscription
            val commonLocalPrice = slot.commonLocalPrice
            val commonImg = slot.commonImg
            val flagContainer = slot.flagContainer
            val discountRate = slot.discountRate
            val soldOutGroup = slot.soldOutGroup
            val commonImgDummy = slot.commonImgDummy
            val imgAdult = slot.imgAdult
            val imgPlaceHolder = slot.imgPlaceHolder
            val rlContainerImgView = slot.rlContainerImgView

            // The slot's views are read through the extension properties at the end of this file
            // and passed one by one to bindProduct.
            bindProduct(
                data,
                commonBrandNm,
                commonBrandExplain,
                commonRank,
                commonLevelPrice,
                commonNormalPrice,
                discountDiscription,
                commonLocalPrice,
                commonImg,
                flagContainer,
                discountRate,
                soldOutGroup,
                position,
                commonImgDummy,
                imgAdult,
                imgPlaceHolder,
                rlContainerImgView,
            )
        } else {
            slot.root.visibility = View.INVISIBLE
        }
    }

    /**
     * Views are recycled, so the image and adult state is reset first. The adult-product branch at
     * the end hides commonImg and shows imgAdult, and a product bound later into the same views
     * must not inherit that. Text, prices, the discount visibility, flags and finally the image
     * are bound in that order.
     */
    fun bindProduct(
        data: ProductView,
        commonBrandNm: TextView,
        commonBrandExplain: TextView,
        commonRank: TextView,
        commonLevelPrice: TextView,
        commonNormalPrice: TextView,
        discountDiscription: TextView,
        commonLocalPrice: TextView,
        commonImg: ImageView,
        flagContainer: ViewGroup,
        discountRate: TextView,
        soldOutGroup: Group,
        position: Int,
        commonImgDummy: ImageView,
        imgAdult: ViewGroup,
        imgPlaceHolder: ImageView,
        rlContainerImgView: ViewGroup,
    ) {
        // 공통: 데이터 바인딩
        commonImg.removeAdultIcon()
        // Both image views drop any adult icon added by addAdultIcon during an earlier bind.
        commonImgDummy.removeAdultIcon()
        commonImg.visibility = View.VISIBLE
        imgAdult.visibility = View.GONE

        // 브랜드명
        commonBrandNm.text = data.getBrandName(itemView.context)
        // 상품명
        commonBrandExplain.text = data.prdNm
        // 랭킹
        commonRank.text = String.format("%d", position + 1)
        // 가격
        val priceData = data.getPriceData(itemView.context)
        // 판매가
        commonLocalPrice.visibility =
            if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) View.GONE else View.VISIBLE
        // Index 1 of priceData is the local price and index 0 the coupon price. A missing entry
        // shows as an empty string. The local price is hidden only when both the current language
        // and the device type are English.
        commonLocalPrice.text = priceData.getOrNull(1) ?: ""

        // 쿠폰가
        commonLevelPrice.text = priceData.getOrNull(0) ?: ""

        // 판매가 또는 정가
        if (data.isShowDiscount) {
            // When the coupon price string equals normalPrice.toString(), the NoneStrike normal
            // price is shown at 13dip. Otherwise normalPrice itself is shown at 12dip.
            if (priceData.getOrNull(0) == data.normalPrice.toString()) {
                // 쿠폰가격이 정가일때
                commonNormalPrice.text = data.getNormalPriceNoneStrike()
                commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            } else {
                commonNormalPrice.text = data.normalPrice
                commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        } else {
            // 일반적 판매가
            commonNormalPrice.text = data.normalPriceNoneStrike
            commonNormalPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
        // This runs after the normal price text is set, and the visibility check below reads
        // commonNormalPrice.text after this call.
        bindNormalDiscountPrice(
            data.dscntPrcExpWyCd,
            data.dscnt,
            commonNormalPrice!!,
            discountRate!!,
            discountDiscription!!
        )

        // The normal price and discount rate show only when the coupon and normal price texts
        // differ and the discount is not zero. Example: dscnt "0%" becomes "0" and both are
        // hidden; "15%" with differing texts shows both. INVISIBLE keeps their space so the card
        // layout does not shift.
        if (commonLevelPrice.text != commonNormalPrice.text
            && data.dscnt.replace("%", "") != "0"
        ) {
            commonNormalPrice.visibility = View.VISIBLE
            discountRate.visibility = View.VISIBLE
        } else {
            commonNormalPrice.visibility = View.INVISIBLE
            discountRate.visibility = View.INVISIBLE
        }

        // 하트, 장바구니 바인딩
        bindProductFlags(data, null, false, false)
        // The Group toggles all of its referenced sold-out views together.
        soldOutGroup.visibility = if (data.soldOutCheckNew) View.VISIBLE else View.GONE

        // 이미지 bind
        if (data.adultCode == 0) {
            // adultCode 0 means a regular product: the image loads at 135 by 135 into the
            // container, with imgPlaceHolder passed in as well.
            commonImg.loadWithOptionsSized(
                imageBaseUrl + data.imageUrl,
                135,
                135,
                rlContainerImgView,
                imgPlaceHolder
            )
        } else if (AlcoholUtil.isAlcoholProduct(data)) {
            // A non-zero adult code on an alcohol product still shows the image, with a 24-size
            // adult icon added on top. removeAdultIcon at the start of the next bind takes the
            // icon off.
            commonImg.loadWithOptionsSized(
                imageBaseUrl + data.imageUrl,
                135,
                135,
                rlContainerImgView,
                imgPlaceHolder
            )
            commonImg.addAdultIcon(24)
        } else {
            // Any other adult product shows no image: the container gets the adult background
            // color and imgAdult takes the image's place.
            rlContainerImgView.setBackgroundColor(itemView.context.getColor(ColorRes.adultBackground))
            commonImg.visibility = View.GONE
            imgAdult.visibility = View.VISIBLE
        }
    }

    /**
     * itemListData must hold at least six entries, because indices 0 to 5 are read directly; empty
     * slots are null entries. Ranks start at page * 6. Example: page 2 shows ranks 13 to 18, since
     * commonRank prints position + 1.
     */
    fun bindPage(itemListData: List<ProductView?>, page: Int) {
        val baseIndex = page * 6
        // 6개 슬롯 바인딩 (빈칸일 경우 처리)
        val data1 = itemListData[0]
        val slot1 = binding.itemOne
        bindItemSlot(data1, slot1, baseIndex )

        val data2 = itemListData[1]
        val slot2 = binding.itemTwo
        bindItemSlot(data2, slot2, baseIndex + 1)

        val data3 = itemListData[2]
        val slot3 = binding.itemThree
        bindItemSlot(data3, slot3, baseIndex + 2)

        val data4 = itemListData[3]
        val slot4 = binding.itemFour
        bindItemSlot(data4, slot4, baseIndex + 3)

        val data5 = itemListData[4]
        val slot5 = binding.itemFive
        bindItemSlot(data5, slot5, baseIndex + 4)

        val data6 = itemListData[5]
        val slot6 = binding.itemSix
        bindItemSlot(data6, slot6, baseIndex + 5)

        // The divider between the rows starts out visible. The loop below hides it when the open
        // card is in the first row.
        if (itemListData.isNotEmpty()) {
            binding.vDivider.visibility = View.VISIBLE
        } else {
            binding.vDivider.visibility = View.GONE
        }

        val rowOne = binding.relatedItemContainerRowOne
        hideRelatedRow(rowOne)

        val rowTwo = binding.relatedItemContainerRowTwo
        hideRelatedRow(rowTwo)

        // With a null host, or an empty or null selection, both cards stay hidden. Otherwise each
        // entry whose prdNo matches opens the card of its row. Example: index 4 opens row two with
        // column 4 % 3 = 1. If the same prdNo appears twice in one row, the later index sets the
        // tabs last.
        if (!host?.selectedPrdNo.isNullOrEmpty()) {
            itemListData.forEachIndexed { index, product ->
                if (host?.selectedPrdNo == product?.prdNo) {
                    when {
                        index <= 2 -> {
                            // 첫 번째 행 (0, 1, 2)
                            updateRelatedButtons(rowOne, index %3)
                            // An open card under the first row sits between the rows, so the
                            // divider is hidden in that case.
                            if (binding.vDivider.visibility == View.VISIBLE)
                                binding.vDivider.visibility = View.GONE
                        }
                        // 두 번째 행 (3, 4, 5)
                        else -> updateRelatedButtons(rowTwo, index %3)
                    }
                }
            }
        }

        // 슬롯 1-3 (첫 번째 행)
        if (data1 != null) {
            // A related button shows only over a filled slot. An empty slot's button is INVISIBLE,
            // so the other two keep their positions. The listener set here replaces the one from
            // the previous bind, so it always toggles this page's product.
            rowOne.llRelatedPrdBtnLeftContainer.visibility = View.VISIBLE
            rowOne.llRelatedPrdBtnLeftContainer.setSingleClickListener {
                toggleRelatedProducts(data1)
            }
        } else {
            rowOne.llRelatedPrdBtnLeftContainer.visibility = View.INVISIBLE
        }

        if (data2 != null) {
            rowOne.llRelatedPrdBtnCenterContainer.visibility = View.VISIBLE
            rowOne.llRelatedPrdBtnCenterContainer.setSingleClickListener {
                toggleRelatedProducts(data2)
            }
        } else {
            rowOne.llRelatedPrdBtnCenterContainer.visibility = View.INVISIBLE
        }

        if (data3 != null) {
            rowOne.llRelatedPrdBtnRightContainer.visibility = View.VISIBLE
            rowOne.llRelatedPrdBtnRightContainer.setSingleClickListener {
                toggleRelatedProducts(data3)
            }
        } else {
            rowOne.llRelatedPrdBtnRightContainer.visibility = View.INVISIBLE
        }

        // 슬롯 4-6 (두 번째 행)
        if (data4 != null) {
            rowTwo.llRelatedPrdBtnLeftContainer.visibility = View.VISIBLE
            rowTwo.llRelatedPrdBtnLeftContainer.setSingleClickListener {
                toggleRelatedProducts(data4)
            }
        } else {
            rowTwo.llRelatedPrdBtnLeftContainer.visibility = View.INVISIBLE
        }

        if (data5 != null) {
            rowTwo.llRelatedPrdBtnCenterContainer.visibility = View.VISIBLE
            rowTwo.llRelatedPrdBtnCenterContainer.setSingleClickListener {
                toggleRelatedProducts(data5)
            }
        } else {
            rowTwo.llRelatedPrdBtnCenterContainer.visibility = View.INVISIBLE
        }

        if (data6 != null) {
            rowTwo.llRelatedPrdBtnRightContainer.visibility = View.VISIBLE
            rowTwo.llRelatedPrdBtnRightContainer.setSingleClickListener {
                toggleRelatedProducts(data6)
            }
        } else {
            rowTwo.llRelatedPrdBtnRightContainer.visibility = View.INVISIBLE
        }

        // 상품 클릭 리스너 설정
        binding.itemOne.root.setSingleClickListener {
            // Ranks are 1-based here (page * 6 + 1 to 6), the same numbers shown in commonRank.
            // The list captured by the lambda is indexed when the tap happens.
            trackProductClick(itemListData[0], page * 6 + 1)
        }
        binding.itemTwo.root.setSingleClickListener {
            trackProductClick(itemListData[1], page * 6 + 2)
        }
        binding.itemThree.root.setSingleClickListener {
            trackProductClick(itemListData[2], page * 6 + 3)
        }
        binding.itemFour.root.setSingleClickListener {
            trackProductClick(itemListData[3], page * 6 + 4)
        }
        binding.itemFive.root.setSingleClickListener {
            trackProductClick(itemListData[4], page * 6 + 5)
        }
        binding.itemSix.root.setSingleClickListener {
            trackProductClick(itemListData[5], page * 6 + 6)
        }

        // Hover effects are applied on every bind to all six slots and all six related buttons,
        // whether or not the slot holds a product.
        binding.itemOne.root.applyHoverEffect()
        binding.itemTwo.root.applyHoverEffect()
        binding.itemThree.root.applyHoverEffect()
        binding.itemFour.root.applyHoverEffect()
        binding.itemFive.root.applyHoverEffect()
        binding.itemSix.root.applyHoverEffect()
        rowOne.llRelatedPrdBtnLeftContainer.applyHoverEffect()
        rowOne.llRelatedPrdBtnCenterContainer.applyHoverEffect()
        rowOne.llRelatedPrdBtnRightContainer.applyHoverEffect()
        rowTwo.llRelatedPrdBtnLeftContainer.applyHoverEffect()
        rowTwo.llRelatedPrdBtnCenterContainer.applyHoverEffect()
        rowTwo.llRelatedPrdBtnRightContainer.applyHoverEffect()

        // Requested once after every view change above. Binds in the same frame share a single
        // layout pass.
        scheduleLayout()
    }
}

// The page layout's six product slots, its two related product cards and the divider between them.
private val SlotGridBinding.itemOne get() = htmlDesc1
private val SlotGridBinding.itemTwo get() = htmlDesc2
private val SlotGridBinding.itemThree get() = htmlDesc3
private val SlotGridBinding.itemFour get() = htmlDesc4
private val SlotGridBinding.itemFive get() = htmlDesc5
private val SlotGridBinding.itemSix get() = htmlDesc6
/**
 * cardOne sits under slots 1 to 3 and cardTwo under slots 4 to 6. bindPage relies on this when it
 * picks the row by index <= 2.
 */
private val SlotGridBinding.relatedItemContainerRowOne get() = cardOne
private val SlotGridBinding.relatedItemContainerRowTwo get() = cardTwo
private val SlotGridBinding.vDivider get() = divider

// A slot's product card views: HtmlDetailLayoutBinding holds them under other names, in the same
// (alphabetical) order and with the same types as the card's ids.
private val HtmlDetailLayoutBinding.commonBrandExplain get() = titleText
private val HtmlDetailLayoutBinding.commonBrandNm get() = htmlText
private val HtmlDetailLayoutBinding.commonImg get() = leftIcon
private val HtmlDetailLayoutBinding.commonImgDummy get() = rightIcon
private val HtmlDetailLayoutBinding.commonLevelPrice get() = labelOne
private val HtmlDetailLayoutBinding.commonLocalPrice get() = labelTwo
private val HtmlDetailLayoutBinding.commonNormalPrice get() = labelThree
private val HtmlDetailLayoutBinding.commonRank get() = labelFour
private val HtmlDetailLayoutBinding.discountDiscription get() = labelFive
private val HtmlDetailLayoutBinding.discountRate get() = labelSix
private val HtmlDetailLayoutBinding.flagContainer get() = linearPanel
/**
 * A ViewGroup that bindProduct shows in place of commonImg for adult products that are not
 * alcohol.
 */
private val HtmlDetailLayoutBinding.imgAdult get() = relativePanel
private val HtmlDetailLayoutBinding.imgPlaceHolder get() = badgeImage
private val HtmlDetailLayoutBinding.rlContainerImgView get() = leftPanel
/**
 * A ConstraintLayout Group, so setting its visibility applies to every view it references.
 */
private val HtmlDetailLayoutBinding.soldOutGroup get() = group
