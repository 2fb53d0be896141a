/*
 * Shows one BrandGwpEventList event in a full-height bottom sheet that cannot be dragged or
 * hidden. It lists the gift image and name, an event-type line, a period title, a stack of
 * condition rows, a notice block and an optional guidance list. newInstance packs the event, an
 * image base URL and the guidance into the arguments, and onCreate reads them back. onViewCreated
 * then clears firstRow and calls the add* builders in a fixed order, which sets the order of the
 * rows on screen. Code values are turned into text through the application instance's
 * getCommonCodeText and string resources. Several steps are deferred with post, because they need
 * measured line counts or heights, and each deferred step that touches binding checks it for null
 * first.
 */
package gwp.event.sheet

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setMargins
import app.binding.BarrierSectionBinding
import app.config.LocaleManager
import com.bumptech.glide.request.target.DrawableImageViewTarget
import app.res.R
import app.ui.text.TextListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdInfoUseGdnc
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.BrandGwpEventList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Build it through newInstance: every field below is filled from the arguments in onCreate or from
 * the views in onCreateView, never through a constructor.
 */
class GwpEventSheetFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so code that runs later, such as
     * posted runnables, must check it before use.
     */
    private var binding: BarrierSectionBinding? = null
    /**
     * Throws NullPointerException outside the view lifetime; the add* builders rely on being
     * called from onViewCreated.
     */
    private val getBinding get() = binding!!

    /**
     * Read from the arguments in onCreate; onViewCreated unwraps it with !!, so the sheet needs a
     * non-null event.
     */
    private var event: BrandGwpEventList? = null
    /**
     * Prefix joined directly in front of the image path in onViewCreated; it defaults to "" when
     * the argument is absent.
     */
    private var baseUrl: String = ""
    /**
     * Tied to this fragment through Glide.with(this), so loads follow the fragment's lifecycle.
     */
    private var glideRequests: RequestManager? = null
    /**
     * When non-null, the guidance header is shown and filled by setupGuidanceList; when null, that
     * header is hidden.
     */
    private var prdInfoUseGdnc: PrdInfoUseGdnc? = null

    /**
     * Picks the event-type sentence from two string sets. The local evtSctCd holds
     * event.evtAplyTgtSctCd and selects the set; type holds event.evtSctCd and selects the string
     * inside it. Any code pair without an entry gives "".
     */
    private fun getEventTypeText(event: BrandGwpEventList): String {
        val context = getBinding.root.context
        val evtSctCd = event.evtAplyTgtSctCd
        val type = event.evtSctCd
        val qtyText = event.minBuyQty
        // The amount is prefixed with a dollar sign before it is passed to a format; qtyText is
        // passed unchanged as the quantity argument.
        val amtText = "$" + TextFormatUtils.formatAmount(event.rngStrtVal)

        return when {
            // Codes "01" and "02" share one set of strings; the comparison ignores case.
            evtSctCd.equals("01", true) || evtSctCd.equals("02", true) ->
                when (type) {
                    "01" -> context.getString(R.string.gwp_event_condition_01)
                    "02" -> context.getString(R.string.gwp_event_condition_02, qtyText)
                    "03" -> context.getString(R.string.gwp_event_condition_03, amtText)
                    "04" -> context.getString(R.string.gwp_event_condition_04)
                    "05" -> context.getString(R.string.gwp_event_condition_05, qtyText)
                    "06" -> context.getString(R.string.gwp_event_condition_06)
                    "07" -> context.getString(R.string.gwp_event_condition_07, qtyText)
                    "08" -> context.getString(R.string.gwp_event_condition_08, amtText)
                    "09" -> context.getString(R.string.gwp_event_condition_09, qtyText)
                    "11" -> context.getString(R.string.gwp_event_condition_11, amtText)
                    else -> ""
                }

            // Code "03" uses the target-event strings, which have no entries for "01", "04" or
            // "11".
            evtSctCd.equals("03", true) ->
                when (type) {
                    "02" -> context.getString(R.string.gwp_target_event_condition_02, qtyText)
                    "03" -> context.getString(R.string.gwp_target_event_condition_03, amtText)
                    "05" -> context.getString(R.string.gwp_target_event_condition_05, qtyText)
                    "06" -> context.getString(R.string.gwp_target_event_condition_06)
                    "07" -> context.getString(R.string.gwp_target_event_condition_07, qtyText)
                    "08" -> context.getString(R.string.gwp_target_event_condition_08, amtText)
                    "09" -> context.getString(R.string.gwp_target_event_condition_09, qtyText)
                    else -> ""
                }

            else -> ""
        }
    }

    /**
     * Produces the time label, a space and the range from formatTimeRange, for example "<label>
     * 14:30 ~ 18:00".
     */
    private fun buildTimeWithLabel(context: Context, event: BrandGwpEventList): String {
        val label = context.getString(R.string.gwp_time_label)
        return "$label ${formatTimeRange(event)}"
    }

    /**
     * Takes the 12-digit yyyyMMddHHmm form and returns null on ParseException. A new
     * SimpleDateFormat is built per call because that class is not thread-safe. parse reads from
     * the start of the string, so trailing characters after a valid prefix still give a date.
     */
    private fun parseDate(dateStr: String): Date? {
        return try {
            SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH).parse(dateStr)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Takes the 12-digit form, then the four-digit HHmm form. Other input is returned unchanged,
     * so a value in another shape is shown raw instead of failing.
     */
    private fun formatTimeHm(dateTimeStr: String, pattern: String): String {
        // A four-digit value such as "1430" fails the 12-digit pattern, is read as 14:30 by the
        // HHmm pattern, and with "HH:mm" comes out as "14:30".
        val parsedDate = parseDate(dateTimeStr) ?: try {
            SimpleDateFormat("HHmm", Locale.ENGLISH).parse(dateTimeStr)
        } catch (e: ParseException) {
            null
        }
        return if (parsedDate != null) {
            val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
            sdf.format(parsedDate)
        } else {
            dateTimeStr
        }
    }

    /**
     * Both ends go through formatTimeHm with "HH:mm", so an end such as "1800" shows as "18:00".
     * An unparseable end is shown as it was given.
     */
    private fun formatTimeRange(event: BrandGwpEventList): String {
        val startTime = formatTimeHm(event.tmEvtStrtHm, "HH:mm")
        val endTime = formatTimeHm(event.tmEvtEndHm, "HH:mm")
        return "$startTime ~ $endTime"
    }

    /**
     * Must be called only with a non-empty mbrGrdList, because both branches read grades[0].
     * addConditionRows guarantees this by calling it only when grades.size > 0.
     */
    private fun getMemberGradeText(context: Context, app: LotteApplication, event: BrandGwpEventList): String {
        val grades = event.mbrGrdList

        // With two or more grades, only the first entry's evtSupCondCd is resolved, in the
        // EVT_SUP_COND_CD group; its evtCondVal is not used.
        return if (grades.size > 1) {
            app.getCommonCodeText("EVT_SUP_COND_CD", grades[0].evtSupCondCd)
        } else {
            // With exactly one grade, its evtSupCondCd picks the code group that evtCondVal is
            // looked up in. Codes "05" to "07" wrap the result in the member-grade format, "08"
            // returns the lookup as it is, "17" returns a fixed string, and any other code returns
            // "".
            val grade = grades[0]
            val type = grade.evtSupCondCd
            val value = grade.evtCondVal

            when {
                "05".equals(type, true) ->
                    context.getString(R.string.gwp_member_grade_format, app.getCommonCodeText("OFL_GRD_CD", value))

                "06".equals(type, true) ->
                    context.getString(R.string.gwp_member_grade_format, app.getCommonCodeText("ONL_GRD_CD", value))

                "07".equals(type, true) ->
                    context.getString(R.string.gwp_member_grade_format, app.getCommonCodeText("STAFF_GRD_CD", value))

                "08".equals(type, true) ->
                    app.getCommonCodeText("WED_MBR_TGT_YN", value)

                "17".equals(type, true) ->
                    context.getString(R.string.gwp_member_condition_17)

                else -> ""
            }
        }
    }

    /**
     * 등급-성별-연령 텍스트
     */
    private fun getGenderAgeText(context: Context, app: LotteApplication, event: BrandGwpEventList): String {
        // Set from LocaleManager.isChina(); when true, the gender argument of each age format
        // below is passed as an empty string.
        val isTabletUi = LocaleManager.isChina()
        val argEmpty = ""
        val genders = event.genderList
        val ages = event.birthYyyyList
        val genderSize = genders.size
        val ageSize = ages.size

        return when {
            // The check is true only for exactly one gender; zero or several genders take the else
            // branch further down.
            genderSize <= 1 && genderSize != 0 -> {
                val gender = genders[0]
                when (ageSize) {
                    0 -> {
                        // In Chinese the gender label is passed as an empty argument, so the
                        // format keeps its layout without the gender.
                        if (LocaleManager.isChina()) {
                            context.getString(R.string.gwp_grade_gender_format, "")
                        } else {
                            context.getString(
                                R.string.gwp_grade_gender_format,
                                app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal),
                            )
                        }
                    }
                    else -> {
                        // Only the first birthYyyyList entry is read; evtCondVal acts as the
                        // minimum and evtCondMaxVal as the maximum.
                        val age = ages[0]
                        val min = ages[0].evtCondVal
                        val max = ages[0].evtCondMaxVal

                        when {
                            min.isEmpty() && max.isEmpty() ->
                                context.getString(
                                    R.string.gwp_grade_gender_format,
                                    app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal),
                                )

                            // For example, min "20" and max "29" fill the range format with 20, 29
                            // and the gender text. If only one bound is set, the single-age format
                            // receives that bound.
                            min.isNotEmpty() && max.isNotEmpty() ->
                                context.getString(
                                    R.string.gwp_grade_age_range_gender_format,
                                    min,
                                    max,
                                    if (isTabletUi) {
                                        argEmpty
                                    } else {
                                        app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                                    },
                                )
                            min.isNotEmpty() && max.isEmpty() ->
                                context.getString(
                                    R.string.gwp_grade_age_gender_format,
                                    min,
                                    if (isTabletUi) {
                                        argEmpty
                                    } else {
                                        app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                                    },
                                )
                            min.isEmpty() && max.isNotEmpty() -> {
                                context.getString(
                                    R.string.gwp_grade_age_gender_format,
                                    max,
                                    if (isTabletUi) {
                                        argEmpty
                                    } else {
                                        app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal)
                                    },
                                )
                            }
                            else -> ""
                        }
                    }
                }
            }

            else -> {
                // With zero or several genders, no gender is shown; only the first age entry is
                // used, and with no age entries the result is "".
                return when {
                    ageSize != 0 -> {
                        val age = ages[0]
                        val min = ages[0].evtCondVal
                        val max = ages[0].evtCondMaxVal

                        when {
                            // An age entry whose two bounds are both empty adds no text here.
                            min.isEmpty() && max.isEmpty() -> ""
                            min.isNotEmpty() && max.isNotEmpty() ->
                                context.getString(
                                    R.string.gwp_grade_age_range_format,
                                    min,
                                    max,
                                )
                            min.isNotEmpty() && max.isEmpty() ->
                                context.getString(
                                    R.string.gwp_grade_age_min_format,
                                    min,
                                )

                            min.isEmpty() && max.isNotEmpty() -> {
                                context.getString(
                                    R.string.gwp_grade_age_max_format,
                                    max,
                                )
                            }
                            else -> ""
                        }
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
    }

    /**
     * Used in place of getMemberGradeText plus getGenderAgeText when there are no member grades.
     * It follows the same gender and age rules, but every string comes from the gwp_age_* and
     * gwp_gender_* formats, with no locale check.
     */
    private fun getAgeConditionText(context: Context, app: LotteApplication, event: BrandGwpEventList): String {
        val genders = event.genderList
        val ages = event.birthYyyyList
        val genderSize = genders.size
        val ageSize = ages.size

        return when {
            // Again true only for exactly one gender; its code is resolved in the GEN_SCT_CD
            // group.
            genderSize <= 1 && genderSize != 0 -> {
                val gender = genders[0]
                when (ageSize) {
                    0 -> {
                        context.getString(
                            R.string.gwp_gender_format,
                            app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal),
                        )
                    }
                    else -> {
                        val age = ages[0]
                        val min = ages[0].evtCondVal
                        val max = ages[0].evtCondMaxVal

                        when {
                            min.isEmpty() && max.isEmpty() -> {
                                context.getString(
                                    R.string.gwp_gender_format,
                                    app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal),
                                )
                            }
                            min.isNotEmpty() && max.isNotEmpty() ->
                                context.getString(
                                    R.string.gwp_age_range_gender_format,
                                    min,
                                    max,
                                    app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal),
                                )
                            min.isNotEmpty() && max.isEmpty() ->
                                context.getString(
                                    R.string.gwp_age_min_gender_format,
                                    min,
                                    app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal),
                                )

                            min.isEmpty() && max.isNotEmpty() -> {
                                context.getString(
                                    R.string.gwp_age_max_gender_format,
                                    max,
                                    app.getCommonCodeText("GEN_SCT_CD", gender.evtCondVal),
                                )
                            }
                            else -> ""
                        }
                    }
                }
            }
            else -> {
                // With zero or several genders, the age bounds alone decide the text.
                when (ageSize) {
                    0 -> {
                        // No age entry, or an entry with both bounds empty, gives the no-condition
                        // string instead of "", so this row always has some text.
                        context.getString(R.string.gwp_no_gender_age_condition)
                    }
                    else -> {
                        val age = ages[0]
                        val min = ages[0].evtCondVal
                        val max = ages[0].evtCondMaxVal

                        when {
                            min.isEmpty() && max.isEmpty() -> {
                                context.getString(R.string.gwp_no_gender_age_condition)
                            }
                            min.isNotEmpty() && max.isNotEmpty() ->
                                context.getString(
                                    R.string.gwp_age_range_format,
                                    min,
                                    max,
                                )
                            min.isNotEmpty() && max.isEmpty() ->
                                context.getString(
                                    R.string.gwp_age_min_format,
                                    min,
                                )

                            min.isEmpty() && max.isNotEmpty() -> {
                                context.getString(
                                    R.string.gwp_age_max_format,
                                    max,
                                )
                            }
                            else -> ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Label followed by the weekday list only, with no time range; used by the date-time period
     * cases.
     */
    private fun getWeekdayTimeText(context: Context, event: BrandGwpEventList): String {
        val label = context.getString(R.string.gwp_time_label)
        return "$label ${getWeekdayText(context, event)}"
    }

    /**
     * Label followed by the weekdays and the time range; used by the timed period cases.
     */
    private fun getLabelWeekdayTime(context: Context, event: BrandGwpEventList): String {
        val label = context.getString(R.string.gwp_time_label)
        return "$label ${getWeekdayTimeRange(context, event)}"
    }

    /**
     * Joins getWeekdayText and formatTimeRange with a space, for example "<weekdays> 14:30 ~
     * 18:00".
     */
    private fun getWeekdayTimeRange(context: Context, event: BrandGwpEventList): String {
        val weekdays = getWeekdayText(context, event)
        val times = formatTimeRange(event)
        return "$weekdays $times"
    }

    /**
     * Builds a space, the prefix label, a space, the day names joined by commas, and then the
     * suffix label. For example, two day codes that resolve to "Mon" and "Tue" give " <prefix>
     * Mon,Tue<suffix>".
     */
    private fun getWeekdayText(context: Context, event: BrandGwpEventList): String {
        val weekdays = event.wdayList
        val prefixLabel = context.getString(R.string.gwp_weekday_prefix)
        val suffixLabel = context.getString(R.string.gwp_weekday_suffix)
        val builder = StringBuilder()
        builder.append(" ").append(prefixLabel).append(" ")

        weekdays.forEachIndexed { _, day ->
            val code = day.evtCondVal
            val dayText = LotteApplication.getInstance().getCommonCodeText("WDAY_CD", code)
            // trim with it <= ' ' strips spaces and control characters from both ends of each
            // looked-up day name before the comma is added.
            builder.append(dayText.trim { it <= ' ' }).append(",")
        }

        // Removes only the last comma, which is the one appended after the final day. With an
        // empty wdayList, the last comma in the prefix label, if it has one, is removed instead.
        if (builder.lastIndexOf(",") != -1) {
            builder.deleteCharAt(builder.lastIndexOf(","))
        }

        builder.append(suffixLabel)
        return builder.toString()
    }

    /**
     * Formats the start as "start ~ end". When tostkexhtYn is "Y" in any case, the end is the
     * sold-out string instead of the formatted evtEndDtime.
     */
    private fun getPeriodText(context: Context, event: BrandGwpEventList, pattern: String): String {
        val tostkexhtYn = "Y".equals(event.tostkexhtYn, true)
        val start = formatEventDate(event.evtStrtDtime, pattern)
        val end = if (tostkexhtYn) context.getString(R.string.gwp_until_sold_out) else formatEventDate(event.evtEndDtime, pattern)
        return "$start ~ $end"
    }

    /**
     * Chooses the text after the period title. Timed events (tmEvtYn "Y") show dates without a
     * time and add the time label in parentheses. Other events show date and time. The sold-out
     * wording comes from getPeriodText, so case 1 builds the same string as case 3, and case 2 the
     * same as case 4.
     */
    private fun getPeriodSummary(event: BrandGwpEventList): String {
        val context = getBinding.root.context
        val useWithStock = "Y".equals(event.tostkexhtYn, true)
        val useTime = "Y".equals(event.tmEvtYn, true)
        val size = event.wdayList.size

        val datePattern = "yyyy-MM-dd"
        val dateTimePattern = "yyyy-MM-dd HH:mm"

        return when {
            // 1) 소진시, 특정시간
            useWithStock && useTime ->
                when {
                    // Seven or more wdayList entries are treated as every day, so no weekday list
                    // is shown; fewer entries add the weekdays in parentheses.
                    size >= 7 ->
                        "${getPeriodText(
                            context,
                            event,
                            datePattern,
                        )} (${buildTimeWithLabel(context, event)})"
                    else ->
                        "${getPeriodText(
                            context,
                            event,
                            datePattern,
                        )} (${getLabelWeekdayTime(context, event)})"
                }

            // 2) 소진시
            useWithStock ->
                when {
                    // Untimed events with seven or more weekdays show only the period, with no
                    // parenthesised part.
                    size >= 7 ->
                        getPeriodText(
                            context,
                            event,
                            dateTimePattern,
                        )
                    else ->
                        "${getPeriodText(
                            context,
                            event,
                            dateTimePattern,
                        )} (${getWeekdayTimeText(context, event)})"
                }

            // 3) 특정시간
            useTime ->
                when {
                    size >= 7 ->
                        "${getPeriodText(
                            context,
                            event,
                            datePattern,
                        )} (${buildTimeWithLabel(context, event)})"
                    else ->
                        "${getPeriodText(
                            context,
                            event,
                            datePattern,
                        )} (${getLabelWeekdayTime(context, event)})"
                }

            // 4) 기본
            else ->
                when {
                    size >= 7 ->
                        getPeriodText(
                            context,
                            event,
                            dateTimePattern,
                        )
                    else ->
                        "${getPeriodText(
                            context,
                            event,
                            dateTimePattern,
                        )} (${getWeekdayTimeText(context, event)})"
                }
        }
    }

    /**
     * Unlike formatTimeHm, this has no HHmm fallback: anything that is not in the 12-digit form is
     * returned raw.
     */
    private fun formatEventDate(dateTimeStr: String, pattern: String): String {
        val parsedDate = parseDate(dateTimeStr)
        return if (parsedDate != null) {
            val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
            sdf.format(parsedDate)
        } else {
            dateTimeStr
        }
    }

    /**
     * Builds a one-line "label : content" row. Once the TextView has been laid out,
     * setTitleWithContent may switch it to a two-part form. The returned row is not attached yet;
     * callers add it with addRowToContainer.
     */
    private fun createInfoRow(inflater: LayoutInflater, label: String, content: String): LinearLayout {
        // Inflated with firstRow as the parent, so the root gets that parent's layout params
        // without being attached yet.
        val layout = inflater.inflate(R.layout.item_gwp_info_row, binding!!.firstRow, false) as LinearLayout
        val labelView = layout.findViewById<TextView>(R.id.tv_info_text)
        val margin = layout.findViewById<LinearLayout>(R.id.ll_info_container)
        // Clears any margins the row layout defines, so stacked rows sit flush.
        margin.setMargins(0, 0, 0, 0)

        // 텍스트를 적용
        labelView.text = "$label : $content"

        // 뷰가 레이아웃을 마친 후 작업을 처리하기 위해 post 사용
        labelView.post {
            // lineCount is only known after layout, so this check is posted. It touches only
            // labelView and not binding.
            setTitleWithContent(labelView, label, content)
        }

        return layout
    }

    /**
     * If the one-line text wrapped onto two or more lines, it is replaced by the title, a newline
     * and "- content". A text that fits on one line is left unchanged.
     */
    private fun setTitleWithContent(labelView: TextView, title: String, content: String) {
        val lineCount = labelView.lineCount
        // 한 줄 이상으로 넘어가면 처리
        if (lineCount >= 2) {
            val fullText = "$title\n- $content"
            labelView.text = fullText
        }
    }

    /**
     * Header row that shows only the given string; callers append bullet items into the same
     * LinearLayout.
     */
    private fun createSectionHeader(inflater: LayoutInflater, labelResId: Int): LinearLayout {
        val layout = inflater.inflate(R.layout.item_gwp_info_row, binding!!.firstRow, false) as LinearLayout
        layout.findViewById<TextView>(R.id.tv_info_text).setText(labelResId)
        return layout
    }

    /**
     * Adds the notice text to thirdRow, not firstRow. A null or empty attdCont adds nothing.
     */
    private fun addAttdContent(inflater: LayoutInflater, event: BrandGwpEventList?) {
        val attdCont = event?.attdCont

        if (TextUtils.isEmpty(attdCont)) return

        val layout = inflater.inflate(R.layout.item_gwp_attd, binding!!.thirdRow, false) as ConstraintLayout
        val attdText = layout.findViewById<TextView>(R.id.tv_attd_cont)

        // 문자열 "\n"을 줄바꿈 + "-"로 변환
        val formatted = attdCont!!.replace("\\n", "\n-")
        // Each literal backslash-n pair in the text becomes a line break followed by "-". For
        // example, the stored text a\nb becomes "a", then "-b" on the next line, and the whole
        // text is prefixed with ": ".
        attdText.text = ": $formatted"
        binding!!.thirdRow.addView(layout)
        // 텍스트가 View에서 레이아웃된 후 라인 수를 측정
        binding!!.thirdRow.post {
            // The view may have been destroyed before this posted runnable runs, in which case
            // binding is null and nothing is measured.
            if (binding == null) return@post
            val lineCount = attdText.lineCount
            if (lineCount >= 2) {
                // 줄이 넘어가면 텍스트를 그대로 전달
                fixAttdContentLines(attdText, inflater, attdCont)
            }
        }
    }

    /**
     * Swaps the single-line notice for the multi-line layout. removeAllViews clears everything in
     * thirdRow, so this must run only while thirdRow holds just the notice view.
     */
    private fun fixAttdContentLines(attdText: TextView, inflater: LayoutInflater, attdCont: String?) {
        // 기존 뷰를 제거하고 다시 만들 준비
        binding!!.thirdRow.removeAllViews()

        // 새로운 레이아웃 생성
        val layout = inflater.inflate(R.layout.item_gwp_attd_multiline, binding!!.thirdRow, false) as ConstraintLayout
        val newAttdText = layout.findViewById<TextView>(R.id.tv_attd_cont)

        // 새로운 레이아웃에 텍스트 처리
        val formatted = attdCont!!.replace("\\n", "\n-")
        // The multi-line form uses the same line-break conversion but drops the leading ": ".
        newAttdText.text = formatted
        binding!!.thirdRow.addView(layout)
    }

    /**
     * Exclusion targets go to firstRow after the device row. The exclusion title is used both as
     * the section header and as the label of the single-target row.
     */
    private fun addExclusionTargets(inflater: LayoutInflater, event: BrandGwpEventList) {
        val targets = event.eventExclusionTargetList
        val size = targets.size
        val evtSctCd = event.evtAplyTgtSctCd
        val exclTgtBrndDispYn = event.exclTgtBrndDispYn

        // An empty eventExclusionTargetList adds no section at all.
        if (size <= 0) return

        // var, because a single target replaces the header-plus-bullets section with one "title :
        // name" info row.
        var section: LinearLayout = createSectionHeader(inflater, R.string.gwp_exclusion_target_title)

        when {
            evtSctCd.equals("01", true) || evtSctCd.equals("02", true) -> {
                // For codes "01" and "02", each bullet always carries the brand in brackets, as
                // "[brndNm]evtTgtNm"; exclTgtBrndDispYn is not consulted.
                if (size == 1) {
                    val label = getResources().getString(R.string.gwp_exclusion_target_title)
                    val key = targets[0].evtTgtNm
                    section = createInfoRow(inflater, label, key)
                } else {
                    for (exclBrndDispYnTarget in targets) {
                        val addBrndNm = "[" + exclBrndDispYnTarget.brndNm + "]" + exclBrndDispYnTarget.evtTgtNm
                        addBulletItem(inflater, section, addBrndNm)
                    }
                }
            }
            evtSctCd.equals("03", true) -> {
                if (size == 1) {
                    val label = getResources().getString(R.string.gwp_exclusion_target_title)
                    val key = targets[0].evtTgtNm
                    section = createInfoRow(inflater, label, key)
                } else {
                    for (target in targets) {
                        // For code "03", exclTgtBrndDispYn decides whether the brand is shown in
                        // brackets. Any value other than "N" or "Y" adds no bullets.
                        if ("N".equals(exclTgtBrndDispYn, true)) {
                            addBulletItem(inflater, section, target.evtTgtNm)
                        }
                        if ("Y".equals(exclTgtBrndDispYn, true)) {
                            val addBrndNm = "[" + target.brndNm + "]" + target.evtTgtNm
                            addBulletItem(inflater, section, addBrndNm)
                        }
                    }
                }
            }
        }

        addRowToContainer(section)
    }

    /**
     * Shows the supply-target section only for evtAplyTgtSctCd "01" or "02". The text shape
     * depends on evtTgtAplySctCd, aplyTgtBrndDispYn and the list size. A single target becomes one
     * info row; several targets become bullets under a header.
     */
    private fun addSupplyTargets(inflater: LayoutInflater, event: BrandGwpEventList) {
        val evtSctCd = event.evtAplyTgtSctCd
        val evtTgtAplySctCd = event.evtTgtAplySctCd
        val brndDispYn = event.aplyTgtBrndDispYn
        val targetList = event.eventSupplyTargetList

        // Code "03" events show their targets through addEventTargets instead, so this returns
        // early.
        if (!(evtSctCd.equals("01", true) || evtSctCd.equals("02", true))) return

        // Replaced by an info row when the list has exactly one entry; otherwise bullets are added
        // into this header.
        var sectionLayout = createSectionHeader(inflater, R.string.gwp_supply_target_title)

        if (evtSctCd.equals("01", true)) {
            if (evtTgtAplySctCd.equals("01", true)) {
                // Each target is shown as evtTgtNm, followed by " - optNm" when optNm is
                // non-empty.
                if (targetList.size == 1) {
                    val key = getResources().getString(R.string.gwp_supply_target_title)
                    val value = targetList[0].evtTgtNm +
                        (
                            if (targetList[0].optNm.isEmpty()) {
                                ""
                            } else {
                                " - " + targetList[0].optNm
                            }
                            )
                    sectionLayout = createInfoRow(inflater, key, value)
                } else {
                    for (target in targetList) {
                        val value = target.evtTgtNm +
                            (
                                if (target.optNm.isEmpty()) {
                                    ""
                                } else {
                                    " - " + target.optNm
                                }
                                )
                        addBulletItem(inflater, sectionLayout, value)
                    }
                }
            } else if (evtTgtAplySctCd.equals("02", true)) {
                // This "N" branch reads targetList[0] before checking the size, so it requires at
                // least one target. In the single case, the option text is appended to the name
                // already in the builder.
                if ("N".equals(brndDispYn, true)) {
                    // 브랜드 미노출
                    val valuePrefix = targetList[0].evtTgtNm
                    val sb = StringBuilder().append(valuePrefix)
                    if (targetList.size == 1) {
                        val value =
                            (
                                if (targetList[0].optNm.isEmpty()) {
                                    ""
                                } else {
                                    " ? " + targetList[0].optNm
                                }
                                )
                        sb.append(value)
                        val key = getResources().getString(R.string.gwp_supply_target_title)
                        sectionLayout = createInfoRow(inflater, key, sb.toString())
                    } else {
                        for (t in targetList) {
                            val optSegment = t.evtTgtNm +
                                (
                                    if (t.optNm.isEmpty()) {
                                        ""
                                    } else {
                                        " ? " + t.optNm
                                    }
                                    )
                            addBulletItem(inflater, sectionLayout, optSegment)
                        }
                    }
                } else if ("Y".equals(brndDispYn, true)) {
                    // 브랜드 노출
                    if (targetList.size == 1) {
                        val value = targetList[0].evtTgtNm +
                            (
                                if (targetList[0].optNm.isEmpty()) {
                                    ""
                                } else {
                                    " - " + targetList[0].optNm
                                }
                                )
                        val key = getResources().getString(R.string.gwp_supply_target_title)
                        sectionLayout = createInfoRow(inflater, key, value)
                    } else {
                        for (t in targetList) {
                            val line = t.evtTgtNm +
                                (
                                    if (t.optNm.isEmpty()) {
                                        ""
                                    } else {
                                        " - " + t.optNm
                                    }
                                    )
                            addBulletItem(inflater, sectionLayout, line)
                        }
                    }
                }
            }
        } else if (evtSctCd.equals("02", true)) {
            // For code "02", aplyTgtBrndDispYn alone decides whether "[brndNm]" comes before the
            // name; optNm is not shown.
            if (targetList.size == 1) {
                if ("N".equals(brndDispYn, true)) {
                    val key = getResources().getString(R.string.gwp_supply_target_title)
                    val value = targetList[0].evtTgtNm.toString()
                    sectionLayout = createInfoRow(inflater, key, value)
                }
                if ("Y".equals(brndDispYn, true)) {
                    val key = getResources().getString(R.string.gwp_supply_target_title)
                    val value = "[" + targetList[0].brndNm + "]" + targetList[0].evtTgtNm
                    sectionLayout = createInfoRow(inflater, key, value)
                }
            } else {
                for (booleanExclBrndInfo in targetList) {
                    if ("N".equals(brndDispYn, true)) {
                        val value = booleanExclBrndInfo.evtTgtNm
                        addBulletItem(inflater, sectionLayout, value)
                    }
                    if ("Y".equals(brndDispYn, true)) {
                        val value = "[" + booleanExclBrndInfo.brndNm + "]" + booleanExclBrndInfo.evtTgtNm
                        addBulletItem(inflater, sectionLayout, value)
                    }
                }
            }
        }

        // Always adds sectionLayout, which is either the header with any bullets added to it or
        // the single info row that replaced it.
        addRowToContainer(sectionLayout)
    }

    /**
     * Only for evtAplyTgtSctCd "03". One supply target gives a "title : name" row; any other size,
     * zero included, gives a header followed by one bullet per target.
     */
    private fun addEventTargets(inflater: LayoutInflater, event: BrandGwpEventList) {
        val type = event.evtAplyTgtSctCd

        if (type.equals("03", true)) {
            if (event.eventSupplyTargetList.size == 1) {
                val label = getResources().getString(R.string.gwp_event_target_title)
                val target = event.eventSupplyTargetList[0].evtTgtNm
                val infoRow = createInfoRow(inflater, label, target)
                addRowToContainer(infoRow)
            } else {
                val section = createSectionHeader(inflater, R.string.gwp_event_target_title)
                for (target in event.eventSupplyTargetList) {
                    addBulletItem(inflater, section, target.evtTgtNm)
                }
                addRowToContainer(section)
            }
        }
    }

    /**
     * The device row is added only when dvcList has exactly one entry, resolved in the DVC_CD
     * group; zero or several devices add no row.
     */
    private fun addDeviceInfo(inflater: LayoutInflater, event: BrandGwpEventList) {
        val app = LotteApplication.getInstance()
        val list = event.dvcList

        if (list.size < 2 && list.size > 0) {
            val code = list[0].evtCondVal
            val label = getResources().getString(R.string.gwp_device_title)
            val appendText = app.getCommonCodeText("DVC_CD", code)
            val info = createInfoRow(inflater, label, appendText)
            addRowToContainer(info)
        }
    }

    /**
     * Builds the single condition row. The text is the member-grade text followed by the gender
     * and age text when grades exist, or the age-condition text alone when they do not.
     */
    private fun addConditionRows(inflater: LayoutInflater, event: BrandGwpEventList) {
        val context = getBinding.root.context
        val app = LotteApplication.getInstance()
        val grades = event.mbrGrdList
        val noGrades = grades.size < 1
        val hasMultiGender = event.genderList.size > 1
        val noGender = event.genderList.isEmpty()
        val noAgeCond = event.birthYyyyList.size < 1
        val hasAgeCond = event.birthYyyyList.size > 0
        // The size check comes first so that birthYyyyList[0] is never read on an empty list; ||
        // stops evaluation before the index.
        val noAgeMin = event.birthYyyyList.size <= 0 || TextUtils.isEmpty(event.birthYyyyList[0].evtCondVal)
        val noAgeMax = event.birthYyyyList.size <= 0 || TextUtils.isEmpty(event.birthYyyyList[0].evtCondMaxVal)

        // Because hasAgeCond is the negation of noAgeCond, the row appears when there is at least
        // one grade, exactly one gender, or an age entry with a minimum or maximum set.
        if (!noGrades || !hasMultiGender && !noGender || !noAgeCond && (!hasAgeCond || !noAgeMin || !noAgeMax)) {
            val groupText: String
            val genderAge: String
            val label: String

            // Grades present: getMemberGradeText and getGenderAgeText, whose first-element reads
            // are covered by this size check.
            if (grades.size > 0) {
                groupText = getMemberGradeText(context, app, event)
                genderAge = getGenderAgeText(context, app, event)
            } else {
                genderAge = getAgeConditionText(context, app, event)
                groupText = ""
            }
            label = getResources().getString(R.string.gwp_condition_title)
            // Joined with one space, so an empty groupText leaves a leading space before the
            // gender and age text.
            val combined = "$groupText $genderAge"
            val info = createInfoRow(inflater, label, combined)

            addRowToContainer(info)
        }
    }

    /**
     * Adds the participation-limit row unless evtPrctnLmtCd is non-numeric or 99 or above; for
     * example, "3" adds a row, while "99" and "" add none.
     */
    private fun addPrctnLimitRow(inflater: LayoutInflater, event: BrandGwpEventList) {
        val app = LotteApplication.getInstance()
        val limitCode = event.evtPrctnLmtCd

        try {
            // toInt throws NumberFormatException for an empty or non-numeric code, and the catch
            // skips the row.
            val intValue = limitCode.toInt()
            if (intValue >= 99) return
        } catch (e: NumberFormatException) {
            return
        }

        val label = getResources().getString(R.string.gwp_participation_limit_title)
        // The original code string, not the parsed number, is looked up, so a value such as "03"
        // keeps its leading zero.
        val valueText = app.getCommonCodeText(CommonCode.EVT_PRCTN_LMT_CD, limitCode)
        val row = createInfoRow(inflater, label, valueText)
        addRowToContainer(row)
    }

    /**
     * Inflates a bullet with the container as parent, prefixes the text with "- " and attaches it
     * at once; the returned layout is not used by the callers shown.
     */
    private fun addBulletItem(inflater: LayoutInflater, container: ViewGroup, text: String): LinearLayout {
        val layout = inflater.inflate(R.layout.item_gwp_bullet, container, false) as LinearLayout
        val label = layout.findViewById<TextView>(R.id.tv_bullet_text)
        label.text = "- $text"
        container.addView(layout)
        return layout
    }

    /**
     * Every row and section ends up in firstRow, in the order the add* builders run.
     */
    private fun addRowToContainer(row: LinearLayout) {
        binding!!.firstRow.addView(row)
    }

    /**
     * gwpPrdSctCd "11" or "20" shows the badge; any other value, null included, hides it.
     */
    private fun updateGiftBadgeVisibility(giftType: String?) {
        if (giftType == "11" || giftType == "20") {
            getBinding.contentBinding.giftBadge.visibility = View.VISIBLE
        } else {
            getBinding.contentBinding.giftBadge.visibility = View.GONE
            // With the badge gone, the name gets 15dp side margins.
            getBinding.contentBinding.tvGiftName.setMargins(15.dpToPxTruncated(), 0, 15.dpToPxTruncated(), 0)
        }
    }

    /**
     * The typed getSerializable overload exists only from API 33; older versions use the
     * deprecated untyped call, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.apply {
            // With no arguments bundle at all, event stays null and onViewCreated will throw at
            // its !!.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                event = getSerializable(EXTRA_EVENT, BrandGwpEventList::class.java)
                prdInfoUseGdnc = getSerializable(EXTRA_PRD_INFO_GDNC, PrdInfoUseGdnc::class.java)
            } else {
                // as? turns a value of the wrong type into null instead of throwing
                // ClassCastException here.
                event = getSerializable(EXTRA_EVENT) as? BrandGwpEventList
                prdInfoUseGdnc = getSerializable(EXTRA_PRD_INFO_GDNC) as? PrdInfoUseGdnc
            }

            // Falls back to "" when the base URL key is missing.
            baseUrl = getString(EXTRA_BASE_URL, "")
        }
    }

    /**
     * Expansion is deferred to the show listener because the bottom-sheet container view is looked
     * up from the dialog in expandBottomSheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { expandBottomSheet(it as BottomSheetDialog) }
        return dialog
    }

    /**
     * Supplies the theme the base BottomSheetDialogFragment uses when it creates the dialog.
     */
    override fun getTheme() = R.style.GwpEventBottomSheetTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BarrierSectionBinding.inflate(inflater, container, false)
        // The Glide request manager is created with the view so that onViewCreated can load the
        // image.
        glideRequests = Glide.with(this)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding here is what lets the posted runnables detect a destroyed view.
        binding = null
    }

    /**
     * Fills the sheet in order: close button, image, badge, name and type, period title, rows,
     * guidance, and then the height adjustment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.clIvCloseContainer.setOnClickListener(::onCloseClicked)
        getBinding.clIvCloseContainer.applyHoverEffect()

        val inflater = LayoutInflater.from(getBinding.root.context)

        // 이미지 설정
        val sticker = event?.gwpPrdImage
        // The URL is the base URL, the file path, the file name and a fixed resize suffix joined
        // directly, with no separators added.
        val imageUrl = baseUrl + sticker?.imgFilePathNm + sticker?.imgSysFileNm + "/dims/resize/400x280"
        val options = RequestOptions().error(R.drawable.img_load_error)
        // On a failed load, the error drawable is shown instead of the gift image.
        glideRequests?.load(imageUrl)?.apply(options)?.into(DrawableImageViewTarget(getBinding.contentBinding.giftImage))

        updateGiftBadgeVisibility(event?.gwpPrdSctCd)

        // Everything from here on needs the event, so a missing event argument throws
        // NullPointerException at this point.
        val targetEvent = event!!

        // getGwpProductText returns HTML-capable text, which is converted to a Spanned before
        // display.
        getBinding.contentBinding.tvGiftName.text = AppUtils.htmlToSpannedDefault(getGwpProductText(targetEvent))
        getBinding.contentBinding.eventTypeText.text = getEventTypeText(targetEvent)

        // The title is the period label, " : " and the text from getPeriodSummary.
        getBinding.titleText.text = getString(R.string.gwp_period_title) + " : " + getPeriodSummary(targetEvent)

        // firstRow is cleared first so that the add* calls below build the rows from scratch in
        // this order.
        getBinding.firstRow.removeAllViews()
        addConditionRows(inflater, targetEvent)
        addSupplyTargets(inflater, targetEvent)
        addEventTargets(inflater, targetEvent)
        addDeviceInfo(inflater, targetEvent)
        addExclusionTargets(inflater, targetEvent)
        addPrctnLimitRow(inflater, targetEvent)
        addAttdContent(inflater, targetEvent)

        // The guidance header and its list are shown together or hidden together.
        if (prdInfoUseGdnc != null) {
            getBinding.headerBinding.root.visibility = View.VISIBLE
            getBinding.headerBinding.guidanceList.visibility = View.VISIBLE
            setupGuidanceList(prdInfoUseGdnc)
        } else {
            getBinding.headerBinding.root.visibility = View.GONE
            getBinding.headerBinding.guidanceList.visibility = View.GONE
        }

        // 기기 전체 높이 구하기
        val display = activity?.windowManager?.defaultDisplay
        // getRealSize gives the full display height, system bars included. The !! throws if the
        // fragment has no activity at this point.
        val size = Point().apply {
            display!!.getRealSize(this)
        }

        // 기기 전체 높이에서 상태바 + 네비게이션 바 높이를 제외하고 사용 가능한 영역만 구하기
        val resources = Resources.getSystem()
        // Looks up the platform dimension by name and falls back to 0 when the identifier is not
        // found, which the takeIf on a positive identifier detects.
        val statusBarHeight =
            resources.getIdentifier("status_bar_height", "dimen", "android")
                .takeIf { it > 0 }
                ?.let { resources.getDimensionPixelSize(it) }
                ?: 0

        // 네비게이션 바 높이 구하기
        val navigationBarHeight =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
                .takeIf { it > 0 }?.let { resources.getDimensionPixelSize(it) } ?: 0

        // For example, a 2400px display with 80px and 120px bars leaves 2200px available.
        val availableScreenHeight = size.y - statusBarHeight - navigationBarHeight

        var headerContainerHeight = 0
        var fromBottmSheetToTop = 0
        // vRef 하단 여백을 상태바 높이 + 50dp로 설정
        fromBottmSheetToTop = 50.dpToPxTruncated() + statusBarHeight
        // fromBottmSheetToTop is 50dp plus the status-bar height, and it becomes vRef's bottom
        // margin.
        getBinding.vRef.setMargins(0, 0, 0, fromBottmSheetToTop)

        // 뷰 트리가 그려진 직후(post) 실행됨
        // → 이 시점에는 뷰의 height 값이 생성되어 있음
        getBinding.headerLayout.post {
            // Same view-lifetime guard as the notice runnable; the header height is only known
            // after layout.
            if (binding == null) return@post
            headerContainerHeight = getBinding.headerLayout.height
            // For example, with 2200px available and a 230px margin, a header 1970px or taller
            // gets the extra bottom margin of 6dp plus fromBottmSheetToTop.
            if (headerContainerHeight >= availableScreenHeight - fromBottmSheetToTop) {
                val param = getBinding.headerBinding.root
                param.setMargins(
                    15.dpToPxTruncated(),
                    20.dpToPxTruncated(),
                    15.dpToPxTruncated(),
                    (6.dpToPxTruncated()) + fromBottmSheetToTop,
                )
            }
        }
    }

    /**
     * Builds the guidance list from the text of each li element in htmlCont; a null guidance or a
     * null htmlCont gives an empty list.
     */
    private fun setupGuidanceList(gdnc: PrdInfoUseGdnc?) {
        val htmlString = gdnc?.htmlCont ?: ""

        // The lazy .*? stops at the first closing li. Regex without DOT_MATCHES_ALL does not let .
        // cross a line break, so an item that spans lines is not matched. Tags inside an item stay
        // in the text. For example, <li>a</li><li> </li> gives ["a"], because the blank item is
        // filtered out.
        val list = Regex("<li[^>]*>(.*?)</li>").findAll(htmlString)
            .map { it.groupValues[1].trim() }
            .filter { it.isNotBlank() }
            .toList()

        val adapter = TextListAdapter(list)
        // The fragment's context is used for the layout manager; this runs from onViewCreated,
        // while the fragment is attached.
        getBinding.headerBinding.guidanceList.layoutManager = LinearLayoutManager(context)
        getBinding.headerBinding.guidanceList.adapter = adapter
    }

    private fun onCloseClicked(view: View) = dismiss()

    /**
     * Runs from the show listener and fixes the sheet at full height. The !! throws if the dialog
     * has no design_bottom_sheet view.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        val sheet = dialog.findViewById<View>(MaterialR.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(sheet)

        // 시트 높이를 화면 전체로 고정
        val layoutParams = sheet.layoutParams
        // The new height takes effect only when the changed params are set back on the sheet.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        sheet.layoutParams = layoutParams
        // The sheet opens expanded. The flags below stop drag and swipe-to-hide, so the close
        // button's dismiss is the way out that is set up here.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = false

        // 드래그 및 숨김 비활성화
        behavior.isDraggable = false
        behavior.isHideable = false
        behavior.saveFlags = 2

        // Dims the content behind the sheet to half.
        dialog.window?.setDimAmount(0.5f)
    }

    /**
     * An fvrQty of 2 or more uses the format that includes the quantity; 0 or 1 shows the name
     * alone.
     */
    private fun getGwpProductText(gwpEvent: BrandGwpEventList): String {
        val isDual = gwpEvent.fvrQty >= 2
        val context = getBinding.root.context

        return if (isDual) {
            context.getString(R.string.gwp_product_name_with_qty, gwpEvent.gwpPrdNm, gwpEvent.fvrQty)
        } else {
            context.getString(R.string.gwp_product_name, gwpEvent.gwpPrdNm)
        }
    }

    /**
     * The argument keys are shared by newInstance, which writes them, and onCreate, which reads
     * them.
     */
    companion object Factory {
        private const val EXTRA_EVENT = "event"
        private const val EXTRA_BASE_URL = "baseUrl"
        private const val EXTRA_PRD_INFO_GDNC = "prdInfoGdnc"

        /**
         * Stores everything in the arguments bundle, which the fragment framework keeps across
         * recreation, and reads it again in onCreate. A null event is accepted here, but the sheet
         * throws when its view is created.
         */
        fun newInstance(
            event: BrandGwpEventList?,
            baseUrl: String,
            gdnc: PrdInfoUseGdnc?,
        ): GwpEventSheetFragment {
            return GwpEventSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_EVENT, event)
                    putString(EXTRA_BASE_URL, baseUrl)
                    putSerializable(EXTRA_PRD_INFO_GDNC, gdnc)
                }
            }
        }
    }
}
