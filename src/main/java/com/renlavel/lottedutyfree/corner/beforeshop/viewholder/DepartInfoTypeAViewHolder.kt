/*
 * Drives one card in a list where the user picks a departure place and time, asks for order
 * availability, and then sees a D-day label, a live hours/minutes/seconds countdown and
 * availability messages. bindItem is the entry point: it stores the item as shopInfo, fills in
 * defaults on it (first place, calendar), and then lays out either the pre-query state or the
 * post-query state through bindQueryResult. All user choices are written back onto shopInfo, so
 * the next bind of the same item rebuilds the same screen. The countdown runs on a caller-supplied
 * Handler, which posts refreshTask every 300 ms until updateCountdown stops it. Query, guide and
 * recent-info taps leave this holder only as EventBus events.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import butterknife.BindView
import butterknife.OnClick

import com.renlavel.lottedutyfree.corner.CornerViewHolder

import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.corner.beforeshop.event.OnClickRecentDepartInfoEvent
import com.renlavel.lottedutyfree.corner.beforeshop.event.OrderTimeGuideClickEvent
import com.renlavel.lottedutyfree.corner.beforeshop.event.QueryDepartInfoClickEvent
import com.renlavel.lottedutyfree.corner.beforeshop.model.BeforeShopDepartInfo
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace
import com.renlavel.lottedutyfree.common.data.beforeshop.OrderAvailable
import com.renlavel.lottedutyfree.corner.common.model.CornerItem
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.util.DebugLog

import com.renlavel.lottedutyfree.corner.beforeshop.DepartPlaceDialog
import com.renlavel.lottedutyfree.corner.beforeshop.DateTimePickerDialog

import app.bundle.dpToPxTruncated
import app.bundle.setMargins

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.request.target.Target

import org.greenrobot.eventbus.EventBus

import com.bumptech.glide.request.target.DrawableImageViewTarget

import com.bumptech.glide.load.DataSource

import com.bumptech.glide.load.engine.GlideException

import app.bundle.applyHoverEffect

import app.link.UrlEvent

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The caller owns the handler; this holder posts and removes only refreshTask on it, except
 * onClickClear, which empties the whole queue.
 */
class DepartInfoTypeAViewHolder(itemView: View, handler: Handler) : CornerViewHolder<BeforeShop>(itemView) {

    /**
     * Each view field is a ButterKnife BindView target and starts as null. Fields used with !!
     * must exist in the inflated layout, or the first method that touches them throws; fields used
     * with ?. are simply skipped when absent.
     */
    @JvmField
    @BindView(R.id.btn_clear_container)
    var btnClearContainer: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.btn_query_depart_info_container)
    var btnQueryDepartInfoContainer: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.btn_select_depart_site)
    var btnSelectDepartSite: FrameLayout? = null

    @JvmField
    @BindView(R.id.btn_select_depart_site_container)
    var btnSelectDepartSiteContainer: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.btn_select_depart_time)
    var btnSelectDepartTime: FrameLayout? = null

    @JvmField
    @BindView(R.id.available_time_desc)
    var availableTimeDesc: TextView? = null

    @JvmField
    @BindView(R.id.middle_bar)
    var middleBar: View? = null

    @JvmField
    @BindView(R.id.btn_order_time_guide)
    var btnOrderTimeGuide: LinearLayout? = null

    @JvmField
    @BindView(R.id.depart_info)
    var departInfo: TextView? = null

    @JvmField
    @BindView(R.id.depart_info_container)
    var departInfoContainer: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.depart_info_title)
    var departInfoTitle: TextView? = null

    @JvmField
    @BindView(R.id.depart_place_name)
    var departPlaceName: TextView? = null

    @JvmField
    @BindView(R.id.depart_time)
    var departTime: TextView? = null

    @JvmField
    @BindView(R.id.hours)
    var hours: TextView? = null

    @JvmField
    @BindView(R.id.order_available_message1)
    var orderAvailableMessage1: TextView? = null

    @JvmField
    @BindView(R.id.order_available_message2)
    var orderAvailableMessage2: TextView? = null

    @JvmField
    @BindView(R.id.order_available_message3)
    var orderAvailableMessage3: TextView? = null

    @JvmField
    @BindView(R.id.mins)
    var mins: TextView? = null

    @JvmField
    @BindView(R.id.query_result)
    var queryResult: ViewGroup? = null

    @JvmField
    @BindView(R.id.query_result_container)
    var queryResultContainer: FrameLayout? = null

    @JvmField
    @BindView(R.id.query_result_text_available_time_wrapper)
    var queryResultTextAvailableTimeWrapper: LinearLayout? = null

    @JvmField
    @BindView(R.id.secs)
    var secs: TextView? = null

    @JvmField
    @BindView(R.id.text_d_day)
    var textDDay: TextView? = null

    @JvmField
    @BindView(R.id.dahed_line)
    var dahedLine: View? = null

    @JvmField
    @BindView(R.id.learn_more_guide_image)
    var learnMoreGuideImage: ImageView? = null

    @JvmField
    @BindView(R.id.learn_more_guide_contents)
    var learnMoreGuideContents: LinearLayout? = null

    @JvmField
    @BindView(R.id.learn_more_container)
    var learnMoreContainer: ViewGroup? = null

    @JvmField
    @BindView(R.id.divider_learn_more)
    var dividerLearnMore: View? = null

    @JvmField
    @BindView(R.id.detail_explain_container)
    var detailExplainContainer: ViewGroup? = null

    @JvmField
    @BindView(R.id.detail_explain_text1)
    var detailExplainText1: TextView? = null

    @JvmField
    @BindView(R.id.detail_explain_text2)
    var detailExplainText2: TextView? = null

    @JvmField
    @BindView(R.id.detail_explain_text3)
    var detailExplainText3: TextView? = null

    @JvmField
    @BindView(R.id.img_more_pickup_down)
    var imgMorePickupDown: ImageView? = null

    /** 공항.이미지  */
    @JvmField
    @BindView(R.id.airport_img)
    var airPortImg: ImageView? = null

    /**
     * Read once during construction from whatever middleBar holds at that moment, falling back to
     * 0 when the bar or its margin params are missing. bindItem puts this value back whenever the
     * airport image is shown, undoing the 30 dp margin used when the image is hidden.
     */
    private val middleBarTopMargin = (middleBar?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    /** 카운트다운 갱신 주기 (ms)  */
    private val refreshIntervalMs = 300L

    private val handler: Handler? = handler

    /** 타이머 Runnable  */
    private val refreshTask = object : Runnable {
        // Posting the next run before updating matters: when updateCountdown decides to stop, its
        // removeCallbacks cancels this just-posted run. If the order were reversed, the loop would
        // re-arm itself after being stopped.
        override fun run() {
            // 다음 예약을 먼저 걸어두고 지연 시간 동안만 대기하도록 처리
            handler?.postDelayed(this, refreshIntervalMs)
            // 화면 갱신
            updateCountdown()
        }
    }

    /**
     * Set by bindItem and then shared as mutable state by every helper and click handler. Most of
     * them use !!, so they must not run before the first bind.
     */
    private var shopInfo: BeforeShopDepartInfo? = null

    init {
        // Switches this view to software rendering. This needs dahedLine to be bound already when
        // construction reaches this block, or the !! throws.
        dahedLine!!.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    companion object Factory {
        private val TAG = DepartInfoTypeAViewHolder::class.java.simpleName

        /**
         * The view is inflated with attachToRoot false so the list can attach it later; the
         * handler passes straight through to the holder.
         */
        fun create(parent: ViewGroup, handler: Handler): DepartInfoTypeAViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_before_shop_depart_info, parent, false)
            return DepartInfoTypeAViewHolder(view, handler)
        }
    }

    /**
     * Runs at the end of every bind, so each of these containers gets applyHoverEffect again each
     * time the holder is reused.
     */
    private fun applyTouchFeedback() {
        departInfoContainer?.applyHoverEffect()
        btnSelectDepartSiteContainer?.applyHoverEffect()
        btnSelectDepartTime?.applyHoverEffect()
        btnClearContainer?.applyHoverEffect()
        btnQueryDepartInfoContainer?.applyHoverEffect()
    }

    /**
     * Lays out the post-query state; bindItem calls it only when orderAvailable is non-null. It
     * repeats the place and time setup that bindItem has already done, then adds the D-day, the
     * countdown and the messages.
     */
    private fun bindQueryResult() {
        if (shopInfo!!.calendar == null) {
            shopInfo!!.initCalendar(null)
        }
        // When initTime is false the countdown is never started, and updateCountdown would stop it
        // immediately anyway.
        if (shopInfo!!.initTime) {
            updateDDay(shopInfo!!.remainDay)
            updateCountdown()
            startCountdown()
        }
        if (shopInfo!!.selectedPlace != null) {
            val dprtArptNm = shopInfo!!.selectedPlace!!.dprtArptNm
            setDepartPlace(dprtArptNm, shopInfo!!.selectedPlace)
        }
        // updateDepartTime dereferences calendar with !!, so this depends on initCalendar(null)
        // having left a calendar on shopInfo.
        updateDepartTime(shopInfo!!.calendar)
        if (shopInfo!!.orderAvailable != null) {
            // updateOrderAvailableMessage takes the remainTime stored on shopInfo, not the live
            // countdown value; the tick replaces it with 0 once the end time passes.
            updateOrderAvailableMessage(shopInfo!!.remainDay, shopInfo!!.remainTime)
            val orderAvailable: OrderAvailable = shopInfo!!.orderAvailable!!
            val ableTime = orderAvailable.ableTime
            updateDetailExplain(ableTime, shopInfo!!.selectedPlace)
        }

        // The divider is hidden by default and shown again only for non-Korean locales that have a
        // learn-more container.
        dividerLearnMore!!.visibility = View.GONE
        if (!LocaleManager.isKo()) {
            if (learnMoreContainer != null) {
                dividerLearnMore!!.visibility = View.VISIBLE
                learnMoreContainer!!.visibility = View.VISIBLE
                learnMoreContainer!!.findViewById<View>(R.id.bottom_padding).visibility =
                    View.GONE

                // 더 알고 싶다면 이미지
                val learnMoreHost = DefineUrl.getStaticBaseUrl().removeSuffix("/")
                // removeSuffix removes at most one trailing "/" from the static base before the
                // guide path from resources is appended.
                val learnMore = learnMoreHost + itemView.resources.getString(R.string.beforeshop_learn_more_guide_url)

                // requestManager comes from the base holder. When it is null the guide image is
                // not loaded, but the rest of the section is still laid out.
                val requestManager = this.requestManager
                requestManager?.let { glide ->
                    glide.load(learnMore)
                        ?.into(learnMoreGuideImage!!)
                }

                // Rebuilds the expand state from shopInfo, so a recycled holder shows the guide
                // open or closed as the user last left it for this item. A rotation of 180 means
                // the arrow points up, meaning open.
                if (shopInfo!!.isOpenLearnMoreGuide) {
                    learnMoreGuideContents!!.visibility = View.VISIBLE
                    shopInfo!!.isOpenLearnMoreGuide = true
                    imgMorePickupDown!!.rotation = 180f
                } else {
                    shopInfo!!.isOpenLearnMoreGuide = false
                    learnMoreGuideContents!!.visibility = View.GONE
                    imgMorePickupDown!!.rotation = 0f
                }
            }
        }
    }

    /**
     * The description is an HTML string resource formatted with the minutes value; for example,
     * availableTime 3 fills the resource's placeholder with 3.
     */
    @SuppressLint("StringFormatInvalid")
    private fun showAvailableTimeDesc(availableTime: Int) {
        val resources = itemView.resources
        val formatted = resources.getString(R.string.beforeshop_msg_order_avail_time_description, availableTime)
        val available = HtmlCompat.fromHtml(formatted, HtmlCompat.FROM_HTML_MODE_LEGACY)
        availableTimeDesc!!.text = available
        // A wrong departure place replaces the HTML text with a plain formatted string naming that
        // place, so it takes priority over the availability description.
        if (shopInfo!!.wrongDepartPlace) {
            val wrongDepartPlaceDesc = resources.getString(
                R.string.beforeshop_wrong_depart_place_desc,
                shopInfo!!.wrongDepartPlaceName
            )
            availableTimeDesc!!.text = wrongDepartPlaceDesc
        }
    }

    private fun setDepartTime(departTimeText: String?) {
        departTime!!.text = departTimeText
    }

    /**
     * Formats the whole Calendar through DateTimePickerDialog.formatDate. A null calendar throws
     * here.
     */
    private fun updateDepartTime(calendar: Calendar?) {
        setDepartTime(DateTimePickerDialog.formatDate(itemView.context, calendar!!.time))
    }

    /**
     * Uses the personalised title only for a logged-in session that does not hide the name.
     * English always passes an empty name, and an empty member name also becomes "".
     */
    @SuppressLint("StringFormatInvalid")
    private fun updateTitle(session: LoginSession?) {
        val resources = itemView.resources
        var title: Spanned
        if (session != null && session.isLogin() && !session.isNotShowName) {
            var mbrNm = if (!TextUtils.isEmpty(session.getMbrNm())) session.getMbrNm() else ""
            if (LocaleManager.isEn()) {
                mbrNm = ""
            }
            title = HtmlCompat.fromHtml(
                resources.getString(R.string.beforeshop_departinfo_title_login, mbrNm),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            title = HtmlCompat.fromHtml(
                resources.getString(R.string.beforeshop_departinfo_title),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        departInfoTitle!!.text = title
    }

    /**
     * Same name rules as updateTitle, but with the post-query title strings. bindItem calls it
     * only when a query result exists.
     */
    private fun updateTitleAfterQuery(session: LoginSession?) {
        val resources = itemView.resources
        var title: Spanned
        if (session != null && session.isLogin() && !session.isNotShowName) {
            var mbrNm = if (!TextUtils.isEmpty(session.getMbrNm())) session.getMbrNm() else ""
            if (LocaleManager.isEn()) {
                mbrNm = ""
            }
            title = HtmlCompat.fromHtml(
                resources.getString(R.string.beforeshop_departinfo_title_login_after_query, mbrNm),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            title = HtmlCompat.fromHtml(
                resources.getString(R.string.beforeshop_departinfo_title_after_query),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        departInfoTitle!!.text = title
    }

    /**
     * Writes the place onto shopInfo as well as the label, so a choice made in the dialog survives
     * the next bind.
     */
    private fun setDepartPlace(placeName: String?, selectedPlace: DepartPlace?) {
        shopInfo!!.selectedPlace = selectedPlace
        departPlaceName!!.text = placeName
    }

    /**
     * English passes an empty string instead of the minutes. For example, ableTime 5 becomes "5"
     * in other locales, and "" in English. The third line takes no argument.
     */
    @SuppressLint("StringFormatInvalid")
    private fun updateDetailExplain(ableTime: Int, place: DepartPlace?) {
        detailExplainContainer!!.visibility = View.VISIBLE
        val availableTime = if (LocaleManager.isEn()) "" else "" + ableTime
        val resources = itemView.resources
        detailExplainText1!!.text = HtmlCompat.fromHtml(
            resources.getString(R.string.beforeshop_detail_explain1, availableTime),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        detailExplainText2!!.text = HtmlCompat.fromHtml(
            resources.getString(R.string.beforeshop_detail_explain2, availableTime),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        detailExplainText3!!.text = HtmlCompat.fromHtml(
            resources.getString(R.string.beforeshop_detail_explain3),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * If remainDay is null or not a number, days stays 0. Days left take priority, then remaining time, then
     * not available. For example, "2" gives the normal message, "0" with 5000 ms gives the
     * short-time message, and "abc" with 0 gives not available.
     */
    private fun updateOrderAvailableMessage(remainDay: String?, remainTime: Long) {
        var days = 0
        try {
            days = Integer.parseInt(remainDay)
        } catch (ignored: Exception) {
        }
        val resources = itemView.resources
        // message3 is the same in every case; only messages 1 and 2 change with the branch below.
        orderAvailableMessage3!!.text = HtmlCompat.fromHtml(
            resources.getString(R.string.beforeshop_avail_order_message3),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // A negative day count such as "-1" fails this check and falls through to the remainTime
        // test.
        if (days > 0) {
            orderAvailableMessage1!!.setText(R.string.beforeshop_avail_order_message1)
            orderAvailableMessage2!!.setText(R.string.beforeshop_avail_order_message2)
        } else if (remainTime > 0L) {
            orderAvailableMessage1!!.setText(R.string.beforeshop_short_time_order_message1)
            orderAvailableMessage2!!.setText(R.string.beforeshop_short_time_order_message2)
        } else {
            orderAvailableMessage1!!.setText(R.string.beforeshop_not_avail_order_message1)
            orderAvailableMessage2!!.setText(R.string.beforeshop_not_avail_order_message2)
        }
    }

    /**
     * Day "0" shows just "D"; any other value, such as "3", is shown as given, and null leaves the
     * label empty.
     */
    private fun updateDDay(dDay: String?) {
        if ("0" == dDay) {
            textDDay!!.text = "D"
        } else {
            textDDay!!.text = dDay
        }
    }

    /**
     * Does nothing when the list is null or empty. A selection only updates the place label and
     * shopInfo.selectedPlace; no new query is sent from here.
     */
    private fun showDepartSiteDialog() {
        if (shopInfo!!.departPlaceList != null && shopInfo!!.departPlaceList!!.size > 0) {
            val context = itemView.context
            val departPlaceList = shopInfo!!.departPlaceList!!
            val selectedPlace = shopInfo!!.selectedPlace
            val dialog = DepartPlaceDialog(context, departPlaceList, selectedPlace)
            dialog.setListener(object : DepartPlaceDialog.OnDepartPlaceSelectedListener {
                override fun onDepartPlaceSelected(placeName: String?, place: DepartPlace?) {
                    setDepartPlace(placeName, place)
                }
            })
            dialog.show()
        }
    }

    /** 지정한 레이블을 남은 시간으로 갱신  */
    private fun updateCountdown() {
        if (!shopInfo!!.initTime) {
            //카운트 다운은 불필요할시 처리 안한다.
            stopCountdown()
            return
        }
        val now = Calendar.getInstance().time
        // The remaining time is measured against the device clock on every tick and clamped at 0,
        // so a passed end time shows 00:00:00.
        var remain = shopInfo!!.endTime - now.time
        if (remain < 0L) {
            remain = 0L
        }
        // At zero the loop stops and the messages are rebuilt with remainTime 0. If remainDay
        // still parses above 0, the normal message stays.
        if (remain == 0L) {
            stopCountdown()
            updateOrderAvailableMessage(shopInfo!!.remainDay, 0L)
        }
        // "HH:mm:ss" 형태로 표시 (ms 숨김)
        val totalSecs = remain / 1000
        // Example: remain 3,723,000 ms gives totalSecs 3723, so secs 3, mins 2, hours 1, shown as
        // 01:02:03.
        val secsT = totalSecs % 60
        val minsT = (remain / (1000 * 60)) % 60
        // Hours are not wrapped at 24: 90,000,000 ms shows 25.
        val hoursT = remain / (1000 * 60 * 60) // 24시간 넘어가면 누적
        // Locale.ENGLISH keeps the digits ASCII whatever the app locale is.
        hours!!.text = String.format(Locale.ENGLISH, "%02d", hoursT)
        mins!!.text = String.format(Locale.ENGLISH, "%02d", minsT)
        secs!!.text = String.format(Locale.ENGLISH, "%02d", secsT)
    }


    override fun bindItem(shop: BeforeShop?, item: CornerItem?) {
        // The item must be a non-null BeforeShopDepartInfo; any other value makes this cast throw
        // before any view is touched.
        shopInfo = item as BeforeShopDepartInfo
        shopInfo?.let { info ->
            info.departPlaceList?.forEach { item ->
                DebugLog.log("출국장목록 departPlaceList = ${item.dprtArptNm} :: 코드 = ${item.dprtArptCd}")
            }
        }
        shopInfo?.availableBeforeShopSites?.forEach { item ->
            DebugLog.log("출국장목록 availableBeforeShopSites = ${item.comCd} :: ")
        }

        DebugLog.log("")

        updateTitle(shopInfo!!.session)
        //이전에 계산해놓은 목록정보가 있으면 보여준다.
        if (shopInfo != null) {
            // The first place in the list becomes the default, and it is stored on the item, so
            // later binds keep it instead of picking again.
            if (shopInfo!!.selectedPlace == null) {
                if (shopInfo!!.departPlaceList != null && shopInfo!!.departPlaceList!!.size > 0) {
                    shopInfo!!.selectedPlace = shopInfo!!.departPlaceList!![0]
                }
            }

            if (shopInfo!!.calendar == null) {
                shopInfo!!.initCalendar(null)
            }

            if (shopInfo!!.selectedPlace != null) {
                val dprtArptNm = shopInfo!!.selectedPlace!!.dprtArptNm
                setDepartPlace(dprtArptNm, shopInfo!!.selectedPlace)
            }

            updateDepartTime(shopInfo!!.calendar)

            // The presence of orderAvailable is the only switch between the query-result layout
            // and the plain availability description. onClickClear sets it back to null.
            if (shopInfo!!.orderAvailable != null) {
                queryResultTextAvailableTimeWrapper?.visibility = View.VISIBLE
                updateTitleAfterQuery(shopInfo!!.session)
                availableTimeDesc!!.visibility = View.GONE
                queryResultContainer?.visibility = View.VISIBLE
                queryResult!!.visibility = View.VISIBLE
                bindQueryResult()
            } else {
                queryResultTextAvailableTimeWrapper?.visibility = View.GONE
                availableTimeDesc!!.visibility = View.VISIBLE
                queryResultContainer?.visibility = View.GONE
                queryResult!!.visibility = View.GONE
                showAvailableTimeDesc(shopInfo!!.availableTime)
            }

            // This only ever hides departInfo; no path in this holder makes it visible again.
            if (shopInfo!!.session != null && shopInfo!!.session!!.isLogin() && shopInfo!!.session!!.isNotShowName) {
                if (departInfo!!.visibility == View.VISIBLE) {
                    departInfo!!.visibility = View.GONE
                }
            }

            // When conrHtmlUrl is null the image and the bar margin are left as they were from the
            // last bind.
            if (shopInfo!!.conrHtmlUrl != null){
                val url = shopInfo!!.conrHtmlUrl
                if (url == null || url.isEmpty() ) {
                    airPortImg?.visibility = View.GONE
                    val bar = middleBar
                    if (bar != null) {
                        val left = (bar.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                        val right = (bar.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                        // Without the image, the bar gets a fixed 30 dp top margin, keeping its
                        // left and right margins and setting the bottom to 0.
                        val newMarginTop = 30.dpToPxTruncated()
                        bar.setMargins(left, newMarginTop, right,0)
                    }
                }else{
                    airPortImg?.visibility = View.VISIBLE
                    // Shows the airport image and puts back the top margin captured at
                    // construction.
                    middleBar?.setMargins(top = middleBarTopMargin)
                    airPortImg?.let { imageView ->
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                        val requestManager = this.requestManager
                        requestManager
                            ?.load(url)
                            ?.apply(RequestOptions.placeholderOf(R.drawable.no_img02).error(R.drawable.no_img02))
                            ?.listener(object : RequestListener<Drawable> {
                                // The placeholder and error drawable share FIT_XY; only a loaded
                                // image switches to CENTER_CROP. Returning false lets Glide still
                                // place the error drawable into the target.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    // 실패 시 기본 scaleType 유지
                                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                                    return false
                                }

                                // Returning false lets Glide place the loaded drawable into the
                                // DrawableImageViewTarget.
                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    // 성공 시 CENTER_CROP 설정
                                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                                    return false // Glide가 처리하도록 false 반환
                                }
                            })
                            ?.into(DrawableImageViewTarget(imageView))
                    }
                }
            }
        }


        // Repeats the learn-more setup for every non-Korean bind, including binds with no query
        // result; bindQueryResult may already have done it once on the same pass.
        if (!LocaleManager.isKo()) {
            if (learnMoreContainer != null) {
                learnMoreContainer!!.visibility = View.VISIBLE

                // 더 알고싶다면 이미지
                val learnMoreHost =
                    DefineUrl.getStaticBaseUrl().removeSuffix("/")
                val learnMore =
                    learnMoreHost + itemView.resources.getString(R.string.beforeshop_learn_more_guide_url)

                val requestManager = this.requestManager
                requestManager?.let { glide ->
                    glide.load(learnMore)
                        ?.into(learnMoreGuideImage!!)
                }
                if (shopInfo!!.isOpenLearnMoreGuide) {
                    learnMoreGuideContents!!.visibility = View.VISIBLE
                    imgMorePickupDown!!.rotation = 180f
                } else {
                    learnMoreGuideContents!!.visibility = View.GONE
                    imgMorePickupDown!!.rotation = 0f
                }
            }
        }
        applyTouchFeedback()

    }


    /** 외부에서 타이머 시작  */
    fun startCountdown() {
        // Removing first keeps repeated starts from stacking several tick loops. The first tick
        // comes one interval later; bindQueryResult draws the first frame itself beforehand.
        handler?.apply {
            removeCallbacks(refreshTask)
            postDelayed(refreshTask, refreshIntervalMs)
        }
    }

    /** 외부에서 타이머 중지  */
    fun stopCountdown() {
        // Removes only refreshTask. A tick that is already running still finishes its own update.
        handler?.removeCallbacks(refreshTask)
    }

    @OnClick(R.id.btn_clear)
    fun onClickClear() {
        shopInfo!!.calendar = null
        shopInfo!!.selectedPlace = null
        departPlaceName!!.text = ""
        departTime!!.text = ""
        queryResult!!.visibility = View.GONE
        queryResultContainer?.visibility = View.GONE
        queryResultTextAvailableTimeWrapper?.visibility = View.GONE
        // This removes every pending callback and message on the shared handler, not only the
        // countdown.
        handler!!.removeCallbacksAndMessages(null)
        availableTimeDesc!!.visibility = View.VISIBLE
        dividerLearnMore!!.visibility = if (LocaleManager.isKo()) View.GONE else View.VISIBLE
        detailExplainContainer!!.visibility = View.GONE
        // With orderAvailable cleared, the next bind lays out the pre-query state.
        shopInfo!!.orderAvailable = null
        // Uses the application's current session rather than shopInfo.session.
        updateTitle(LotteApplication.getInstance().getLoginSession())
    }

    @OnClick(R.id.btn_select_depart_site)
    fun onClickDepartSite() {
        showDepartSiteDialog()
    }

    @OnClick(R.id.btn_select_depart_time)
    fun onClickDepartTime() {
        val picker = DateTimePickerDialog(
            itemView.context
        )
        // The picker opens on the stored date, or on the current time when nothing has been chosen
        // yet.
        picker.updatePickers(
            (if (shopInfo!!.calendar != null) shopInfo!!.calendar else Calendar.getInstance())!!
        )
        picker.show()
        // The listeners are attached after show(), which works as long as they are set before the
        // user confirms. Only the string listener acts on the result.
        picker.setDateTimeListener(object : DateTimePickerDialog.OnDateTimeSetListener {
            override fun onDateTimeSet(
                year: Int,
                month: Int,
                day: Int,
                hour: Int,
                minute: Int,
                date: Date?
            ) {
            }
        })

        picker.setStringListener(object : DateTimePickerDialog.OnDateStringListener {
            // Stores the chosen date through initCalendar, so it is read back in later binds and
            // the next time the picker opens.
            override fun onDateStringSet(dateText: String?, date: Date?) {
                departTime!!.text = dateText
                shopInfo!!.initCalendar(date)
            }
        })
    }

    @OnClick(R.id.btn_order_time_guide)
    fun onClickOderTimeGuide() {
        // Each of these events is built with no arguments; the subscribers act on their own.
        EventBus.getDefault().post(OrderTimeGuideClickEvent())
    }

    @OnClick(R.id.btn_query_depart_info)
    fun onClickQueryDepartInfo() {
        EventBus.getDefault().post(QueryDepartInfoClickEvent())
    }

    @OnClick(R.id.btn_recent_depart_info_container)
    fun onClickRecentDepartInfo() {
        EventBus.getDefault().post(OnClickRecentDepartInfoEvent())
    }

    @OnClick(R.id.detail_explain)
    fun onClickSeeDetails() {
        // Opens the customer contents page with fixed prmr and scnd query values through a
        // UrlEvent.
        val url = DefineUrl.getBaseUrl(itemView.context, false, true) + "/customer/csContents?prmr=01&scnd=05"
        EventBus.getDefault().post(UrlEvent(url))
    }

    @OnClick(R.id.btn_learn_more_guide)
    fun onLearnMoreClick(view: View) {
        // The toggle reads the current visibility rather than shopInfo, and then saves the new
        // state onto shopInfo for later binds.
        when (view.id) {
            R.id.btn_learn_more_guide ->
                // 더 알고 싶다면 클릭
                if (learnMoreGuideContents!!.visibility == View.GONE) {
                    learnMoreGuideContents!!.visibility = View.VISIBLE
                    shopInfo!!.isOpenLearnMoreGuide = true
                    imgMorePickupDown!!.rotation = 180f // 위로 ∧
                } else {
                    learnMoreGuideContents!!.visibility = View.GONE
                    shopInfo!!.isOpenLearnMoreGuide = false
                    imgMorePickupDown!!.rotation = 0f // 아래로 ∨
                }
        }
    }



}
