/*
 * Renders the gift-with-purchase section of a product detail list as a collapsible list of gift
 * cards, each with an image, badge, period title, purchase-condition subtitle and a stack of
 * labelled detail rows. bindData pulls the discount info, image base URL and gift events from
 * PrdDetailDataManager and passes them to bindGiftList. bindGiftList inflates the first two cards
 * and wires a toggle that updateGiftList uses to add or remove cards up to index 7. Each card is
 * bound by a fresh GiftItemHolder, whose bindGift builds its text through the outer holder's
 * formatting helpers and opens a bottom sheet on tap. The expanded flag and lastIndex are shared
 * between the bind, toggle and card-adding steps.
 */
package app.ui.text

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGiftBinding
import app.binding.SectionListBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setMargins
import app.config.LocaleManager
import app.event.GiftListToggleEvent
import app.imagetarget.ImageLoader
import com.bumptech.glide.Glide
import app.listener.BannerClickListener
import app.listener.OptionChangeListener
import app.productholder.BindingAnimHolder
import app.res.R
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode
import com.renlavel.lottedutyfree.network.RequestCanceler
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlDscntInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdInfoUseGdnc
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.BrandGwpEventList
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.EventSupplyTargetList
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.EvtCondition
import gwp.event.sheet.GwpEventSheetFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Holder for one list section; position receives the viewType given to create and is passed as the
 * index argument of every card's bindGift.
 */
class GwpGiftViewHolder(
    private val binding: SectionListBinding,
    private val position: Int,
    private val listener: BannerClickListener?
) : BindingAnimHolder(binding), OptionChangeListener {

    /**
     * Simple class name of this holder, assigned once in init.
     */
    private val tag: String
    private var requestCanceler: RequestCanceler
    private var prd: Prd? = null
    /**
     * Index of the card whose bottom border was hidden during the initial bind (0 with one gift, 1
     * with two or more); cards added on expansion re-show the border of the child at this index.
     */
    private var lastIndex = 0
    /**
     * Whether the extra cards are currently shown. The toggle click reads it inside updateGiftList
     * before flipping it, and bindGiftList resets it to false.
     */
    private var expanded = false
    /**
     * Kept from bindData so addGiftItem can pick the brand usage guide for each card; null until
     * the first bind.
     */
    private var dataManager: PrdDetailDataManager? = null
    /**
     * Label sent with the analytics event when a card is tapped.
     */
    private val viewGiftLabel = "사은품보기"

    init {
        this.tag = GwpGiftViewHolder::class.java.simpleName
        this.requestCanceler = RequestCanceler()
    }

    /**
     * Binds one inflated item_gift card. Detail rows are built in three steps: addHeaderRow
     * inflates a titled row without attaching it, addTextRow appends text lines into that row, and
     * addRow attaches the finished row to rowContainer. Each add* method below creates, fills and
     * attaches its own row this way.
     */
    inner class GiftItemHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
        private var itemLayout = itemView
        private val binding = ItemGiftBinding.bind(itemView)

        /**
         * Adds the exclusion-condition row only when the exclusion list is non-empty; the
         * apply-target code and the brand display flag decide whether each name gets a bracketed
         * brand prefix. For codes other than 01, 02 and 03 the header is still attached but holds
         * no lines.
         */
        private fun addExclusionTargets(inflater: LayoutInflater, itemData: BrandGwpEventList) {
            var row: LinearLayout?
            val exclusionList = itemData.eventExclusionTargetList
            val exclusionSize = exclusionList.size
            val aplyTargetCode = itemData.evtAplyTgtSctCd
            val brandYn = itemData.exclTgtBrndDispYn
            if (exclusionSize > 0) {
                row = addHeaderRow(inflater, R.string.prd_exclue_condition)
                if ("01".equals(aplyTargetCode, true) || "02".equals(aplyTargetCode, true)) {
                    // With exactly one exclusion entry only its target name is shown; with two or
                    // more each line reads "[brand]name", e.g. entries for brands A and B give
                    // "[A]x" and "[B]y".
                    if (exclusionSize < 2) {
                        for (i in 0 until exclusionSize) {
                            addTextRow(inflater, row, exclusionList[i].evtTgtNm)
                        }
                    }
                    if (exclusionSize > 1) {
                        for (i in 0 until exclusionSize) {
                            val brand = exclusionList[i]
                            addTextRow(inflater, row, "[" + brand.brndNm + "]" + brand.evtTgtNm)
                        }
                    }
                } else if ("03".equals(aplyTargetCode, true)) {
                    if (exclusionSize < 2) {
                        for (i in 0 until exclusionSize) {
                            addTextRow(inflater, row, exclusionList[i].evtTgtNm)
                        }
                    }
                    if (exclusionSize > 1) {
                        for (i in 0 until exclusionSize) {
                            if ("N".equals(brandYn, true)) {
                                addTextRow(inflater, row, exclusionList[i].evtTgtNm)
                            }
                            if ("Y".equals(brandYn, true)) {
                                val brand = exclusionList[i]
                                addTextRow(inflater, row, "[" + brand.brndNm + "]" + brand.evtTgtNm)
                            }
                        }
                    }
                }
                // Attaches the header row only after all its lines were appended to it.
                addRow(row)
            }
        }

        /**
         * Shows the device row only when dvcList holds exactly one entry, translating its
         * condition value through the DVC_CD common code; an empty list or two or more devices add
         * nothing.
         */
        private fun addDeviceCodes(inflater: LayoutInflater, itemData: BrandGwpEventList) {
            var row: LinearLayout?
            val app = LotteApplication.getInstance()
            val deviceList = itemData.dvcList
            if (deviceList.size < 2 && deviceList.size > 0) {
                row = addHeaderRow(inflater, R.string.prd_device_types)
                val condVal = deviceList[0].evtCondVal
                addTextRow(inflater, row, app.getCommonCodeText("DVC_CD", condVal))
                addRow(row)
            }
        }

        /**
         * Adds the supply-target row only for apply-target codes 01 and 02. Under 01,
         * evtTgtAplySctCd and aplyTgtBrndDispYn choose the separator placed between target name
         * and option (the option part is dropped when optNm is empty); under 02 the brand flag
         * chooses bare names or "[brand]name". Combinations outside these branches attach an empty
         * header.
         */
        private fun addSupplyTargets(inflater: LayoutInflater, itemData: BrandGwpEventList) {
            var row: LinearLayout?
            val aplyTgtSctCd = itemData.evtAplyTgtSctCd
            val tgtAplySctCd = itemData.evtTgtAplySctCd
            val brandTgtYn = itemData.aplyTgtBrndDispYn
            // Every entry read below must be non-null, since each one is dereferenced with !!.
            val targetList = itemData.eventSupplyTargetList as List<EventSupplyTargetList?>
            if ("01".equals(aplyTgtSctCd, true) || "02".equals(aplyTgtSctCd, true)) {
                row = addHeaderRow(inflater, R.string.prd_supply_target)
                if ("01".equals(aplyTgtSctCd, true)) {
                    if ("01".equals(tgtAplySctCd, true)) {
                        for (i in targetList.indices) {
                            val brand = targetList[i]
                            addTextRow(inflater, row, brand!!.evtTgtNm + if (brand.optNm.isEmpty()) "" else " - " + brand.optNm)
                        }
                    } else if ("02".equals(tgtAplySctCd, true)) {
                        if ("N".equals(brandTgtYn, true)) {
                            for (i in targetList.indices) {
                                val brand = targetList[i]
                                addTextRow(inflater, row, brand!!.evtTgtNm + if (brand.optNm.isEmpty()) "" else " ? " + brand.optNm)
                            }
                        } else if ("Y".equals(brandTgtYn, true)) {
                            for (i in targetList.indices) {
                                val brand = targetList[i]
                                addTextRow(inflater, row, brand!!.evtTgtNm + if (brand.optNm.isEmpty()) "" else " - " + brand.optNm)
                            }
                        }
                    }
                } else if ("02".equals(aplyTgtSctCd, true)) {
                    for (i in targetList.indices) {
                        if ("N".equals(brandTgtYn, true)) {
                            addTextRow(inflater, row, targetList[i]!!.evtTgtNm)
                        }
                        if ("Y".equals(brandTgtYn, true)) {
                            val brand = targetList[i]
                            addTextRow(inflater, row, "[" + brand!!.brndNm + "]" + brand.evtTgtNm)
                        }
                    }
                }
                addRow(row)
            }
        }

        /**
         * Adds the purchase-limit row unless evtPrctnLmtCd is non-numeric or 99 or more; the code
         * is read into two locals, but both hold the same field.
         */
        private fun addPurchaseLimit(inflater: LayoutInflater, itemData: BrandGwpEventList) {
            var row: LinearLayout?
            val app = LotteApplication.getInstance()
            val purchaseLimitCode = itemData.evtPrctnLmtCd
            try {
                val limitCode = itemData.evtPrctnLmtCd
                // For example "02" parses to 2 and yields a row with the EVT_PRCTN_LMT_CD text for
                // "02", while "99" or "ABC" return before any header is inflated.
                if (limitCode.toInt() >= 99) {
                    return
                }
            } catch (e: NumberFormatException) {
                return
            }

            row = addHeaderRow(inflater, R.string.prd_purch_limit)
            addTextRow(inflater, row, app.getCommonCodeText(CommonCode.EVT_PRCTN_LMT_CD, purchaseLimitCode))
            addRow(row)
        }

        /**
         * Adds the joining-condition row, combining a member-grade phrase with a gender and
         * birth-year phrase. Member grades select the member wording; without grades the
         * non-member builder is used and the grade part stays empty.
         */
        private fun addConditions(inflater: LayoutInflater, itemData: BrandGwpEventList) {
            var row: LinearLayout?
            var memberGradeText: String?
            var conditionText: String
            val res = itemView.context
            val app = LotteApplication.getInstance()
            val memberGradeList = itemData.mbrGrdList as List<*>
            val isGradeEmpty = memberGradeList.size < 1
            val isGenderMultiple = itemData.genderList.size > 1
            val isGenderEmpty = itemData.genderList.size == 0
            val isBirthEmpty = itemData.birthYyyyList.size < 1
            // Always the negation of isBirthEmpty, so in the test below the birth clause reduces
            // to "the birth list is non-empty and its first entry has a minimum or maximum year".
            val isBirthSingle = itemData.birthYyyyList.size > 0
            val isStartYearEmpty = !(itemData.birthYyyyList.size > 0 && !TextUtils.isEmpty(itemData.birthYyyyList[0].evtCondVal))
            val isEndYearEmpty = itemData.birthYyyyList.size <= 0 || TextUtils.isEmpty(itemData.birthYyyyList[0].evtCondMaxVal)
            // Because && binds tighter than ||, the row is shown when there is any member grade,
            // exactly one gender entry, or a first birth-year entry with at least one bound. No
            // grades, two genders and no birth years, for example, add nothing.
            if (isGradeEmpty == false || (isGenderMultiple == false && isGenderEmpty == false) || isBirthEmpty == false && (isBirthSingle == false || isStartYearEmpty == false || isEndYearEmpty == false)) {
                row = addHeaderRow(inflater, R.string.prd_join_condition_only)
                var gradeText = ""
                if (memberGradeList.size > 0) {
                    gradeText = buildMemberGrade(res, app, itemData)
                    conditionText = buildMemberCondition(res, app, itemData)
                } else {
                    conditionText = buildNonMemberCondition(res, app, itemData)
                }
                memberGradeText = gradeText
                // When there are no grades gradeText is empty, so the line begins with a single
                // space before the condition text.
                addTextRow(inflater, row, "$memberGradeText $conditionText")
                addRow(row)
            }
        }

        /**
         * The only place header rows are attached to the card.
         */
        private fun addRow(layout: LinearLayout) {
            binding.rowContainer.addView(layout)
        }

        private fun clearRows() {
            binding.rowContainer.removeAllViews()
        }

        /**
         * Adds a free-text attention block when attdCont is non-empty; this block is its own
         * layout attached directly, not a header row.
         */
        private fun addAttentionNote(inflater: LayoutInflater, itemData: BrandGwpEventList) {
            val attentionContent = itemData.attdCont
            if (!TextUtils.isEmpty(attentionContent)) {
                val layout = inflater.inflate(R.layout.item_gift_attention, binding.rowContainer, false) as ConstraintLayout
                val content = layout.findViewById<TextView>(R.id.tvAttentionContent)
                // Turns each two-character backslash-n sequence in the received text into a real
                // line break.
                content.text = attentionContent.replace("\\n", "\n")
                binding.rowContainer.addView(layout)
            }
        }

        /**
         * Lists every supply target's name under its own header, only when evtAplyTgtSctCd is 03,
         * a code addSupplyTargets does not handle.
         */
        private fun addTargetList(inflater: LayoutInflater, itemData: BrandGwpEventList) {
            val tgtAplySctCd = itemData.evtAplyTgtSctCd
            if ("03".equals(tgtAplySctCd, true)) {
                val row = addHeaderRow(inflater, R.string.prd_title_target_list)
                val supplyTargetList = itemData.eventSupplyTargetList as List<EventSupplyTargetList?>
                for (i in supplyTargetList.indices) {
                    addTextRow(inflater, row, supplyTargetList[i]!!.evtTgtNm)
                }
                addRow(row)
            }
        }

        fun setTitle(title: String?) {
            binding.title.text = title
        }

        fun setSubtitle(subtitle: String?) {
            binding.subtitle.text = subtitle
        }

        /**
         * Shows the gift badge for gwpPrdSctCd 11 or 20 only; any other code, or a null item,
         * hides it.
         */
        fun updateBadge(itemData: BrandGwpEventList?) {
            val typeCode = itemData?.gwpPrdSctCd
            if (typeCode == "11" || typeCode == "20") {
                binding.giftBadge.visibility = View.VISIBLE
            } else {
                binding.giftBadge.visibility = View.GONE
            }
        }

        fun loadImage(url: String?) {
            ImageLoader.loadSmall(Glide.with(itemView.context), binding.imageView, url)
        }

        fun setPrice(price: String?) {
            binding.priceText.text = AppUtils.htmlToSpannedDefault(price)
        }

        /**
         * Inflates one text line into the given parent and attaches it there at once; the returned
         * row is the new line, not the parent.
         */
        fun addTextRow(inflater: LayoutInflater, parent: ViewGroup, text: String?): LinearLayout {
            val row = inflater.inflate(R.layout.item_gift_row_text, parent, false) as LinearLayout
            val textView = row.findViewById<TextView>(R.id.rowText)
            textView.text = text
            parent.addView(row)
            return row
        }

        /**
         * Inflates a header with its title but does not attach it; rowContainer serves only as the
         * layout parent for inflation, so callers must hand the row to addRow.
         */
        fun addHeaderRow(inflater: LayoutInflater, textRes: Int): LinearLayout {
            val row = inflater.inflate(R.layout.item_gift_row_header, binding.rowContainer, false) as LinearLayout
            val textView = row.findViewById<TextView>(R.id.rowText2)
            textView.setText(textRes)
            return row
        }

        /**
         * Fills one card from item, which must be non-null because it is dereferenced with !!. The
         * card is made visible, the badge layout and info block hidden, and the tap handler wired.
         * Then the image, badge, price, subtitle and title are set. Finally rowContainer is
         * cleared and the detail rows are appended top to bottom: conditions, supply targets,
         * target list, device, exclusions, purchase limit, attention note.
         */
        fun bindGift(imageBaseUrl: String, item: BrandGwpEventList?, index: Int, gwpBrndInfo: PrdInfoUseGdnc?) {
            itemView.visibility = View.VISIBLE
            binding.badgeLayout.visibility = View.GONE
            binding.infoBlock.root.visibility = View.GONE
            val giftItemContainer = binding.clGiftClickArea
            // On tap, opens GwpEventSheetFragment with the same item, base URL and brand guide,
            // then sends an analytics event carrying the gift name.
            giftItemContainer.setOnClickListener(View.OnClickListener {
                val bottomSheet = GwpEventSheetFragment.newInstance(item, imageBaseUrl, gwpBrndInfo)
                // The card's context must be an AppCompatActivity for this cast and its
                // supportFragmentManager to work.
                val activity = itemView.context as AppCompatActivity
                bottomSheet.show(activity.supportFragmentManager, "FreeGiftBottomSheet")
                LotteApplication.getInstance().trackEvent("MO_상품상세", viewGiftLabel, item!!.gwpPrdNm)
            })
            giftItemContainer.applyHoverEffect()
            val inflater = LayoutInflater.from(itemView.context)
            val img = item!!.gwpPrdImage
            // The URL is the base, the image path and the file name joined as given with no
            // separators inserted, followed by a fixed 400x280 resize suffix.
            val imagePath = imageBaseUrl + img.imgFilePathNm + img.imgSysFileNm + "/dims/resize/400x280"
            loadImage(imagePath)
            updateBadge(item)
            setPrice(buildGwpProductText(item))
            setSubtitle(buildGiftCondition(item))
            setTitle(buildPeriodLabel(item))
            clearRows()
            addConditions(inflater, item)
            addSupplyTargets(inflater, item)
            addTargetList(inflater, item)
            addDeviceCodes(inflater, item)
            addExclusionTargets(inflater, item)
            addPurchaseLimit(inflater, item)
            addAttentionNote(inflater, item)
        }
    }

    /**
     * Inflates one card into sectionTwo and records it in viewList so updateGiftList can later
     * remove it by index. It also manages the bottom borders and binds the card through a new
     * GiftItemHolder. lastIndex here is the exclusive end of the current batch; isRemove is true
     * for cards added on expansion.
     */
    private fun addGiftItem(
        inflater: LayoutInflater, imageBaseUrl: String?,
        gift: BrandGwpEventList?, viewList: MutableList<View>,
        index: Int, lastIndex: Int, isRemove: Boolean
    ) {
        var view: ConstraintLayout? = null
        view = inflater.inflate(R.layout.item_gift, binding.sectionTwo, false) as ConstraintLayout
        binding.sectionTwo.addView(view)
        viewList.add(view)
        val border = view.findViewById<View>(R.id.vBorder2)
        // The batch's last card hides its border. During the initial bind its index is also stored
        // in the field, e.g. two gifts store 1.
        if (index == lastIndex - 1) {
            border.visibility = View.GONE
            if (isRemove == false) this.lastIndex = index
        }
        // A card added on expansion means the previously last initial card now has cards below it,
        // so its border is shown again; this runs once per added card. The catch covers the case
        // where no child exists at that index.
        if (isRemove == true) {
            try {
                binding.sectionTwo.getChildAt(this.lastIndex).findViewById<View>(R.id.vBorder2).visibility = View.VISIBLE
            } catch (e: NullPointerException) {
            }
        }
        var gwpBrndInfo: PrdInfoUseGdnc? = null
        // Gifts with isCustRcptChocYn true get prdInfoUseGdnc269, all others (including a null
        // gift) get prdInfoUseGdnc268; both fall back to null when there is no data manager or
        // product detail.
        gwpBrndInfo = if (gift != null && gift.isCustRcptChocYn == true) {
            if (dataManager != null && dataManager!!.prdDetail != null) dataManager!!.prdDetail.prdInfoUseGdnc269 else null
        } else {
            if (dataManager != null && dataManager!!.prdDetail != null) dataManager!!.prdDetail.prdInfoUseGdnc268 else null
        }
        // The holder is created per card and not kept; the views it configured stay in sectionTwo.
        val holder = GiftItemHolder(view)
        holder.bindGift(imageBaseUrl ?: "", gift, position, gwpBrndInfo)
    }

    /**
     * Uses the name-only string when fvrQty is below 2 and the name-with-quantity string
     * otherwise, e.g. fvrQty 3 passes the name and 3.
     */
    private fun buildGwpProductText(itemData: BrandGwpEventList): String {
        val productName = itemData.gwpPrdNm
        return if (itemData.fvrQty < 2) {
            itemView.context.getString(R.string.displayGwpPrdNm, productName)
        } else {
            val giftQty = itemData.fvrQty
            itemView.context.getString(R.string.displayGwpPrdTQ, productName, giftQty)
        }
    }

    /**
     * The argument is the value being parsed; the format is always the fixed 12-digit yyyyMMddHHmm
     * form, and a ParseException yields null.
     */
    private fun parseDate(pattern: String): Date? {
        try {
            return SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH).parse(pattern)
        } catch (e: ParseException) {
            return null
        }
    }

    /**
     * Reformats a yyyyMMddHHmm value with pattern; a value that does not parse is returned
     * unchanged, so a malformed date still appears as received.
     */
    private fun formatDateWithPattern(value: String, pattern: String): String? {
        val date = parseDate(value)
        return if (date != null) SimpleDateFormat(pattern, Locale.ENGLISH).format(date) else value
    }

    /**
     * Builds "start ~ end"; when tostkexhtYn is Y (case-insensitive) the end is the
     * indefinite-period string instead of the formatted end time.
     */
    private fun formatPeriod(res: Context, itemData: BrandGwpEventList, pattern: String): String {
        val tstkExhtYn = itemData.tostkexhtYn
        val isTostkExht = "Y".equals(tstkExhtYn, true)
        val startText = formatDateWithPattern(itemData.evtStrtDtime, pattern)
        val start = startText
        var end: String? = null
        if (isTostkExht) {
            end = res.getString(R.string.indefinte)
        } else {
            end = formatDateWithPattern(itemData.evtEndDtime, pattern)
        }
        return "$start ~ $end"
    }

    /**
     * Builds a space, the opening bracket, a space, the weekday names joined by commas, then the
     * closing bracket with no space before it. Each wdayList value is turned into text through the
     * WDAY_CD common code and trimmed before joining. An empty list gives just the two brackets.
     */
    private fun buildWeekdayList(context: Context, itemData: BrandGwpEventList): String {
        val weekdayList = itemData.wdayList
        val open = context.getString(R.string.ko_time_bracket_open)
        val close = context.getString(R.string.ko_time_bracket_close)
        return buildString {
            append(" ")
            append(open)
            append(" ")
            for (weekday in weekdayList) {
                val code = weekday.evtCondVal
                val name = LotteApplication.getInstance().getCommonCodeText("WDAY_CD", code) as CharSequence
                // Trim leading and trailing characters up to and including space
                var start = 0
                var end = name.length - 1
                var startFound = false

                while (start <= end) {
                    val char = if (startFound) name[end] else name[start]
                    val isBlank = char <= ' '

                    if (!startFound) {
                        if (!isBlank) startFound = true else start++
                    } else {
                        if (!isBlank) break else end--
                    }
                }

                append(name.subSequence(start, end + 1).toString())
                append(",")
            }
            // Removes the comma appended after the last name; with an empty list there is none to
            // remove.
            if (lastIndexOf(",") != -1) {
                deleteCharAt(lastIndexOf(","))
            }
            append(close)
        }
    }

    /**
     * Joins the formatted start and end times as "start ~ end".
     */
    private fun buildTimeRange(itemData: BrandGwpEventList): String {
        // Time values go through the 12-digit parser, then the HHmm pattern. Any value both
        // reject is shown as received.
        val start = formatTimeHm(itemData.tmEvtStrtHm, "HH:mm")
        val end = formatTimeHm(itemData.tmEvtEndHm, "HH:mm")
        return "$start ~ $end"
    }

    /**
     * A four-digit value such as 0930 fails the 12-digit parse and is read by the HHmm fallback,
     * giving 09:30 with the HH:mm pattern.
     */
    private fun formatTimeHm(value: String, pattern: String): String? {
        val date = parseDate(value) ?: try {
            SimpleDateFormat("HHmm", Locale.ENGLISH).parse(value)
        } catch (e: ParseException) {
            null
        }
        return if (date != null) SimpleDateFormat(pattern, Locale.ENGLISH).format(date) else value
    }

    /**
     * Builds the title line from the event period and schedule. The tostkexhtYn check only picks
     * between two identical branches; the flag itself takes effect inside formatPeriod, which
     * shows the indefinite end. tmEvtYn and the weekday count choose the shape: timed events use
     * date-only ranges, others include minutes. Seven or more weekdays are treated as every day,
     * so the weekday list is left out.
     */
    private fun buildPeriodLabel(itemData: BrandGwpEventList): String {
        val res: Context
        var text: String
        res = itemView.context
        val tstkExhtYn = itemData.tostkexhtYn
        text = if ("Y".equals(tstkExhtYn, true)) {
            val tmEvtYn = itemData.tmEvtYn
            if ("Y".equals(tmEvtYn, true)) {
                val weekdayList = itemData.wdayList as List<*>
                // Timed event: with all weekdays the parentheses hold the schedule word and time
                // range; otherwise they hold the schedule word, the weekday list and the time
                // range.
                if (weekdayList.size >= 7) "%s (%s)".format(
                    formatPeriod(
                        res,
                        itemData,
                        "yyyy-MM-dd"
                    ), buildPrefixedTimeRange(res, itemData)
                ) else "%s (%s)".format(
                    formatPeriod(res, itemData, "yyyy-MM-dd"),
                    buildPrefixedWeekdayTime(res, itemData)
                )
            } else {
                val weekdayList = itemData.wdayList as List<*>
                // Untimed event: all weekdays give the bare period with minutes; fewer add the
                // schedule word and weekday list in parentheses.
                if (weekdayList.size >= 7) formatPeriod(res, itemData, "yyyy-MM-dd HH:mm") else "%s (%s)".format(
                    formatPeriod(res, itemData, "yyyy-MM-dd HH:mm"),
                    buildWeekdayLabel(res, itemData)
                )
            }
        } else {
            val tmEvtEnd = itemData.tmEvtYn
            if ("Y".equals(tmEvtEnd, true)) {
                val weekdayList = itemData.wdayList as List<*>
                if (weekdayList.size >= 7) "%s (%s)".format(
                    formatPeriod(
                        res,
                        itemData,
                        "yyyy-MM-dd"
                    ), buildPrefixedTimeRange(res, itemData)
                ) else "%s (%s)".format(
                    formatPeriod(res, itemData, "yyyy-MM-dd"),
                    buildPrefixedWeekdayTime(res, itemData)
                )
            } else {
                val weekdayList = itemData.wdayList as List<*>
                if (weekdayList.size >= 7) formatPeriod(res, itemData, "yyyy-MM-dd HH:mm") else "%s (%s)".format(
                    formatPeriod(res, itemData, "yyyy-MM-dd HH:mm"),
                    buildWeekdayLabel(res, itemData)
                )
            }
        }
        return text
    }

    /**
     * Prefixes the weekday list with the prd_event_gwp_date word; since buildWeekdayList already
     * begins with a space, two spaces follow the word.
     */
    private fun buildWeekdayLabel(context: Context, itemData: BrandGwpEventList): String {
        val scheduleWord = context.getString(R.string.prd_event_gwp_date)
        val weekdayText = buildWeekdayList(context, itemData)
        return "$scheduleWord $weekdayText"
    }

    /**
     * Same prefix, placed before the time range only.
     */
    private fun buildPrefixedTimeRange(context: Context, itemData: BrandGwpEventList): String {
        val scheduleWord = context.getString(R.string.prd_event_gwp_date)
        val timeText = buildTimeRange(itemData)
        return "$scheduleWord $timeText"
    }

    /**
     * Same prefix, placed before the weekday list and time range.
     */
    private fun buildPrefixedWeekdayTime(context: Context, itemData: BrandGwpEventList): String {
        val scheduleWord = context.getString(R.string.prd_event_gwp_date)
        val full = buildWeekdayTimeRange(context, itemData)
        return "$scheduleWord $full"
    }

    /**
     * Weekday list and time range separated by one space.
     */
    private fun buildWeekdayTimeRange(context: Context, itemData: BrandGwpEventList): String {
        val weekdayText = buildWeekdayList(context, itemData)
        val timeText = buildTimeRange(itemData)
        return "$weekdayText $timeText"
    }

    /**
     * Produces the subtitle describing the purchase condition from evtAplyTgtSctCd and evtSctCd.
     * Target codes 01 and 02 share one table and 03 uses another, mostly with the Nt-suffixed
     * strings. Any other target code, a null evtSctCd or an unlisted event code leaves the empty
     * string.
     */
    private fun buildGiftCondition(itemData: BrandGwpEventList): String {
        val res = itemView.context
        val evtSctCd = itemData.evtSctCd
        val minBuyQty = itemData.minBuyQty
        val rangeStart = itemData.rngStrtVal
        // Money amounts are shown as "$" followed by TextFormatUtils.formatAmount of rngStrtVal;
        // the amount is computed even for codes that show a quantity or no value.
        val amount = "$" + TextFormatUtils.formatAmount(rangeStart)
        val targetType = itemData.evtAplyTgtSctCd
        var text = ""
        // E.g. target 01 with event code 02 and minBuyQty 2 gives displayEvntIntBuyQtyT filled
        // with 2; event code 10 is not listed and leaves "".
        if ("01".equals(targetType, true) || "02".equals(targetType, true)) {
            if (evtSctCd != null) {
                text =
                    when (evtSctCd) {
                        "01" -> res.getString(R.string.displayEvntRng)
                        "02" -> res.getString(R.string.displayEvntIntBuyQtyT, minBuyQty)
                        "03" -> res.getString(R.string.displayEvntMoreIntrvlAmtTNt, amount)
                        "04" -> res.getString(R.string.displayEvntMoreIntrvl)
                        "05" -> res.getString(R.string.displayEvntIntrvlBuyQtyT, minBuyQty)
                        "06" -> res.getString(R.string.displayEvntBuyQtyMth)
                        "07" -> res.getString(R.string.displayEvntAmtIntBuyQtyT, minBuyQty)
                        "08" -> res.getString(R.string.displayEvntAmtIntrvlAmt, amount)
                        "09" -> res.getString(R.string.displayEvntAmtIntEvtAmtQtyT, minBuyQty)
                        "11" -> res.getString(R.string.displayEvntMoreAmtTKwn, amount)
                        else -> text
                    }
            }
        } else if ("03".equals(targetType, true) && evtSctCd != null) {
            // Only event codes 02, 03 and 05 through 09 have wording for target 03.
            text =
                when (evtSctCd) {
                    "02" -> res.getString(R.string.displayEvntMoreBuyQtyT, minBuyQty)
                    "03" -> res.getString(R.string.displayEvntMoreAmtT, amount)
                    "05" -> res.getString(R.string.displayEvntIntrvlBuyQtyTNt, minBuyQty)
                    "06" -> res.getString(R.string.displayEvntBuyQtyMthNt)
                    "07" -> res.getString(R.string.displayEvntAmtIntBuyQtyTNt, minBuyQty)
                    "08" -> res.getString(R.string.displayEvntAmtIntrvlAmtNt, amount)
                    "09" -> res.getString(R.string.displayEvntAmtIntEvtAmtQtyTNt, minBuyQty)
                    else -> text
                }
        }
        return text
    }

    /**
     * Gender and birth-year phrase for member events. Exactly one gender entry is combined with
     * the first birth entry's minimum (evtCondVal) and maximum (evtCondMaxVal). On tablet layouts
     * the gender argument is blank, except where a birth entry exists with both bounds empty. With
     * no gender or several, only the birth bounds are described, and with neither gender nor years
     * the result is "".
     */
    private fun buildMemberCondition(
        res: Context,
        app: LotteApplication,
        itemData: BrandGwpEventList
    ): String {
        val isTablet = LocaleManager.isTabletUi()
        val genderList = itemData.genderList
        val birthYearList = itemData.birthYyyyList
        val genderSize = genderList.size
        val yearSize = birthYearList.size
        // This test means exactly one gender entry.
        if (genderSize <= 1 && genderSize != 0) {
            val gender = genderList[0]
            if (yearSize == 0) {
                return if (LocaleManager.isTabletUi()) res.getString(
                    R.string.displayGenderOnly,
                    ""
                ) else res.getString(
                    R.string.displayGenderOnly,
                    app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                )
            } else {
                val birth = birthYearList[0]
                val birthValue: CharSequence = birthYearList[0].evtCondVal
                val birthValue2: CharSequence = birthYearList[0].evtCondMaxVal
                // For one gender: both bounds empty fall back to the gender-only string, both set
                // give the range string, and a single bound uses displayBirthAndCustomer with
                // whichever bound is present, so a lone minimum and a lone maximum produce the
                // same wording.
                if (birthValue.length == 0 && birthValue2.length == 0) {
                    return res.getString(
                        R.string.displayGenderOnly,
                        app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                    )
                } else if (birthValue.length != 0 && birthValue2.length != 0) {
                    val genderText = if (isTablet) "" else app.getCommonCodeText(
                        "GEN_SCT_CD",
                        gender.evtCondVal
                    )
                    return res.getString(R.string.displayBirthRngAndCustomer, birthValue, birthValue2, genderText)
                } else if (birthValue.length != 0 && birthValue2.length == 0) {
                    return res.getString(
                        R.string.displayBirthAndCustomer,
                        birthValue,
                        if (isTablet) "" else app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                    )
                } else if (birthValue.length == 0 && birthValue2.length != 0) {
                    return res.getString(
                        R.string.displayBirthAndCustomer,
                        birthValue2,
                        if (isTablet) "" else app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                    )
                }
            }
        } else if (yearSize != 0) {
            // Without a single gender: minimum only uses displayBirthTBelow, maximum only
            // displayBirthTAbove, both the range string, neither "".
            val birth = birthYearList[0]
            val birthValue: CharSequence = birthYearList[0].evtCondVal
            val birthValue2: CharSequence = birthYearList[0].evtCondMaxVal
            if (birthValue.length == 0 && birthValue2.length == 0) {
                return ""
            } else if (birthValue.length != 0 && birthValue2.length != 0) {
                return res.getString(R.string.displayBirthRng, birthValue, birthValue2)
            } else if (birthValue.length != 0 && birthValue2.length == 0) {
                return res.getString(R.string.displayBirthTBelow, birthValue)
            } else if (birthValue.length == 0 && birthValue2.length != 0) {
                return res.getString(R.string.displayBirthTAbove, birthValue2)
            }
        }
        return ""
    }

    /**
     * Non-member counterpart of buildMemberCondition, branching on exactly one gender entry and
     * the first birth entry's bounds. It differs in four ways: NonMember strings, no tablet
     * special case, its own "above" wording for a lone maximum, and the all-customers string
     * instead of "" when nothing restricts the event.
     */
    private fun buildNonMemberCondition(
        res: Context,
        app: LotteApplication,
        itemData: BrandGwpEventList
    ): String {
        val genderList = itemData.genderList
        val birthYearList = itemData.birthYyyyList
        val genderSize = genderList.size
        val yearSize = birthYearList.size
        if (genderSize <= 1 && genderSize != 0) {
            val gender = genderList[0]
            if (yearSize == 0) {
                return res.getString(
                    R.string.displayGenderOnlyOnlyNonMember,
                    app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                )
            } else {
                val birth = birthYearList[0]
                val birthValue: CharSequence = birth.evtCondVal
                val birthValue2: CharSequence = birth.evtCondMaxVal
                if (birthValue.length == 0 && birthValue2.length == 0) {
                    return res.getString(
                        R.string.displayGenderOnlyOnlyNonMember,
                        app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                    )
                } else if (birthValue.length != 0 && birthValue2.length != 0) {
                    return res.getString(
                        R.string.displayBirthRngAndCustomerNonMember,
                        birthValue,
                        birthValue2,
                        app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                    )
                } else if (birthValue.length != 0 && birthValue2.length == 0) {
                    return res.getString(
                        R.string.displayBirthAndCustomerNonMember,
                        birthValue,
                        app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                    )
                } else if (birthValue.length == 0 && birthValue2.length != 0) {
                    return res.getString(
                        R.string.displayBirthAboveAndCustomerNonMember,
                        birthValue2,
                        app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                    )
                }
            }
        } else if (yearSize == 0) {
            // No single gender and no birth years: the condition covers all customers.
            return res.getString(R.string.all_target_customer_nonmember)
        } else {
            val birth = birthYearList[0]
            val birthValue: CharSequence = birth.evtCondVal
            val birthValue2: CharSequence = birth.evtCondMaxVal
            if (birthValue.length == 0 && birthValue2.length == 0) {
                return res.getString(R.string.all_target_customer_nonmember)
            } else if (birthValue.length != 0 && birthValue2.length != 0) {
                return res.getString(R.string.displayBirthRngNonMember, birthValue, birthValue2)
            } else if (birthValue.length != 0 && birthValue2.length == 0) {
                return res.getString(R.string.displayBirthTBelowNonMember, birthValue)
            } else if (birthValue.length == 0 && birthValue2.length != 0) {
                return res.getString(R.string.displayBirthTAboveNonMember, birthValue2)
            }
        }
        return ""
    }

    /**
     * Grade phrase for the joining condition, called only when mbrGrdList is non-empty since it
     * reads the first entry without a size check. Several entries are summarised by the
     * EVT_SUP_COND_CD text of the first entry's condition code. A single entry maps 05, 06 and 07
     * to the OFL_GRD_CD, ONL_GRD_CD and STAFF_GRD_CD texts wrapped in displayJoinMember2, 08 to
     * the WED_MBR_TGT_YN text alone, 17 to displayJoinMemberT, and anything else to "".
     */
    private fun buildMemberGrade(
        res: Context,
        app: LotteApplication,
        itemData: BrandGwpEventList
    ): String {
        val memberGradeList = itemData.mbrGrdList as List<EvtCondition>
        if (memberGradeList.size > 1) {
            return app.getCommonCodeText("EVT_SUP_COND_CD", memberGradeList[0].evtSupCondCd)
        } else {
            val eventSupplyCondition = memberGradeList[0].evtSupCondCd
            val condVal = memberGradeList[0].evtCondVal
            if ("05".equals(eventSupplyCondition, true)) {
                return res.getString(R.string.displayJoinMember2, app.getCommonCodeText("OFL_GRD_CD", condVal))
            } else if ("06".equals(eventSupplyCondition, true)) {
                return res.getString(R.string.displayJoinMember2, app.getCommonCodeText("ONL_GRD_CD", condVal))
            } else if ("07".equals(eventSupplyCondition, true)) {
                return res.getString(R.string.displayJoinMember2, app.getCommonCodeText("STAFF_GRD_CD", condVal))
            } else if ("08".equals(eventSupplyCondition, true)) {
                return app.getCommonCodeText("WED_MBR_TGT_YN", condVal)
            } else {
                return if ("17".equals(eventSupplyCondition, true)) res.getString(R.string.displayJoinMemberT) else ""
            }
        }
    }

    /**
     * Toggles the extra cards between startIndex and endIndex (2 and 8 from the click handler) and
     * sets the label and arrow to the next action. It reads expanded before the caller flips it,
     * and posts a GiftListToggleEvent on the default EventBus in both directions.
     */
    private fun updateGiftList(
        inflater: LayoutInflater, imageBaseUrl: String?,
        giftList: List<BrandGwpEventList?>, addedViews: MutableList<View>,
        startIndex: Int, endIndex: Int
    ) {
        // Already expanded: the label returns to the down text and the extra cards are removed.
        if (expanded) {
            binding.valueText.text = itemView.context.getString(R.string.txtDownDesc)
            binding.logo.setImageResource(R.drawable.com_icon_arrow_brand)
            if (giftList.size > endIndex) {
                // Removal walks backwards so each removeAt(i) still matches the order cards were
                // appended in; 10 gifts remove indices 7 down to 2, 5 gifts remove 4 down to 2.
                // Each pass hides the border of the card at startIndex - 1, which becomes the last
                // card.
                for (i in endIndex - 1 downTo startIndex) {
                    binding.sectionTwo.removeView(addedViews.removeAt(i))
                    binding.sectionTwo.getChildAt(startIndex - 1).findViewById<View>(R.id.vBorder2).visibility = View.GONE
                }
            } else {
                for (i in giftList.size - 1 downTo startIndex) {
                    binding.sectionTwo.removeView(addedViews.removeAt(i))
                    binding.sectionTwo.getChildAt(startIndex - 1).findViewById<View>(R.id.vBorder2).visibility = View.GONE
                }
            }
            EventBus.getDefault().post(GiftListToggleEvent())
        } else {
            binding.valueText.text = itemView.context.getString(R.string.txtUpDesc)
            binding.logo.setImageResource(R.drawable.com_icon_arrow_brand_up)
            // Adds cards from startIndex up to the smaller of endIndex and the list size, e.g. 5
            // gifts add indices 2, 3 and 4, and passing end as the batch end hides the border of
            // card 4.
            val end = endIndex.coerceAtMost(giftList.size)
            for (i in startIndex until end) {
                addGiftItem(inflater, imageBaseUrl, giftList[i], addedViews, i, end, true)
            }
            EventBus.getDefault().post(GiftListToggleEvent())
        }
    }

    /**
     * Rebuilds the section from scratch and clears sectionTwo first. The whole section is hidden
     * when the product is not a gift product or the list is null or empty; otherwise up to two
     * cards and a toggle for the rest are shown. addedViews is created per call and captured by
     * the click listener, so toggles act on the cards from the latest bind.
     */
    fun bindGiftList(
        imageBaseUrl: String?,
        giftList: List<BrandGwpEventList?>?,
        discountInfo: PrdDtlDscntInfo
    ) {
        val inflater = LayoutInflater.from(itemView.context)
        val addedViews: MutableList<View> = ArrayList()
        binding.sectionTwo.removeAllViews()
        if (!discountInfo.isGwpPrd || giftList == null || giftList.isEmpty()) {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE
        // A rebind always starts collapsed, matching the down label and arrow set next.
        expanded = false
        binding.valueText.text = itemView.context.getString(R.string.txtDownDesc)
        binding.logo.setImageResource(R.drawable.com_icon_arrow_brand)
        binding.titleText.visibility = View.VISIBLE
        binding.leftColumn.visibility = View.VISIBLE
        // E.g. one gift inflates only card 0 and stores lastIndex 0; three gifts inflate cards 0
        // and 1.
        val initialCount = 2.coerceAtMost(giftList.size)
        for (i in 0 until initialCount) {
            addGiftItem(inflater, imageBaseUrl, giftList[i], addedViews, i, initialCount, false)
        }
        // The toggle appears only with more than two gifts; with two or fewer, sectionTwo gets 20
        // dp top and 10 dp bottom margins and no side margins.
        binding.container.visibility = if (giftList.size > 2) View.VISIBLE else View.GONE

        if (binding.container.visibility == View.GONE) {
            val leftMargin = 0
            val rightMargin = 0
            binding.sectionTwo.setMargins(leftMargin, 20.dpToPxTruncated(), rightMargin, 10.dpToPxTruncated())
        }

        // updateGiftList must run before the flag flips, because it decides between adding and
        // removing from the current value.
        binding.container.setOnClickListener {
            updateGiftList(inflater, imageBaseUrl, giftList, addedViews, 2, 8)
            expanded = !expanded
        }
        binding.container.applyHoverEffect()
    }

    /**
     * Clears the inherited bound flag so the next bindData call rebinds even without payloads.
     */
    override fun reset() {
        bound = false
    }

    /**
     * Binds while the bound flag is false, or whenever payloads are present; otherwise the call
     * does nothing.
     */
    override fun bindData(prdDetailDataManager: PrdDetailDataManager, payloadList: List<*>) {
        if (!bound || !payloadList.isEmpty()) {
            bound = true
            dataManager = prdDetailDataManager
            val prdDetail = prdDetailDataManager.prdDetail
            val prdDtlPromInfo = prdDetailDataManager.prdDtlPromInfo
            prd = prdDetail.prd
            // The gift list is bound only when promotion info, its prdDtlProm and its discount
            // info are all non-null; if any is missing the section keeps what it showed before.
            if (prdDtlPromInfo != null && prdDtlPromInfo.prdDtlProm != null) {
                val discountInfo = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo
                if (discountInfo != null) {
                    val imageBaseUrl = if (prdDetailDataManager.prdDetail != null) prdDetailDataManager.prdDetail.dispImgUrl else null
                    val backgroundList = prdDetailDataManager.brandGwpEventList as List<BrandGwpEventList?>
                    bindGiftList(imageBaseUrl, backgroundList, discountInfo)
                }
            }
        }
    }

    /**
     * Factory for the holder: inflates SectionListBinding against parent without attaching it and
     * passes viewType as the constructor's position.
     */
    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            viewType: Int,
            listener: BannerClickListener?
        ): RecyclerView.ViewHolder {
            val binding = SectionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GwpGiftViewHolder(binding, viewType, listener)
        }
    }
}
