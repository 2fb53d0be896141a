/*
 * Shows one trip-talk post in detail: author, date, running keyword, attachment pager, text with
 * hashtags and a "more" link, like and comment counts, and linked products. Startup takes the post
 * number and an optional cached post from the intent, then fetches the full post, and every
 * successful result goes through bindPost into the shared TripTalkPostViewModel. Sharing uses two
 * LiveData values in order: the share button sets sharePopup, its observer fetches SNS info, and
 * the snsInfo observer opens the dialog. onResume reconciles the post against lists that the base
 * activity keeps for edits, deletions, likes and comments. The report bottom sheet's listener
 * handles reporting, editing and deleting the post.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import adapter.TripTalkListAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renlavel.lottedutyfree.network.api.LDFService
import binding.ActivityPostBinding
import com.google.gson.Gson
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.BuildFlags
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.triptalk.data.base.BaseItem
import com.renlavel.lottedutyfree.triptalk.data.dao.common.EvtTripTalkBbDelDao
import com.renlavel.lottedutyfree.triptalk.data.dao.common.EvtTripTalkDclrInfoDao
import com.renlavel.lottedutyfree.triptalk.data.dao.detail.EvtTripTalkInfoDao
import com.renlavel.lottedutyfree.triptalk.data.dto.detail.EvtTripTalkInfoRsltResData
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EvtTripTalkBbList
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.util.SpanUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import app.config.HomeInfoStore
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import listener.PostActionListener
import listener.ReportDialogListener
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.network.Http
import product.PrdInfo
import reportdialog.ReportBottomDialog
import retrofit2.Call
import retrofit2.Response
import sharedialog.ShareDialog
import com.renlavel.lottedutyfree.productdetail.event.SharePopupEvent
import triptalkext.formatCmntCnt
import triptalkext.formatRecommCnt
import triptalkext.getShareTitle
import triptalkext.gone
import app.bundle.showAlertDialog
import triptalkext.visible
import triptalkhelper.ReportSender
import triptalkhelper.TripTalkNavigator
import triptalkhelper.TripTalkNavigator.ConfigKey
import triptalkui.CommentViewType
import triptalkui.HashTagSpan
import viewext.onSingleClick
import viewholder.TripTalkViewHolder
import viewmodel.TripTalkPostViewModel

/**
 * 여행톡 상세보기 화면, 게시물 영역
 */
class TripTalkPostActivity : TripTalkBaseActivity<ActivityPostBinding>(ActivityPostBinding::inflate), PostActionListener {

    /**
     * Holds the post number, the member number, the current post, the writer flag and the share
     * events, and all binding methods read from it.
     */
    private lateinit var viewModel: TripTalkPostViewModel
    /**
     * Created once on the first bindPost and reused afterwards; it lists the linked products.
     */
    private var productAdapter: TripTalkListAdapter? = null
    /**
     * Rebuilt on every bindPost that has attachments, and set as the ViewPager2 adapter.
     */
    private var fileAdapter: TripTalkListAdapter? = null

    /**
     * Adapter position of the attachment page whose view holder is currently active;
     * updateIndicator uses it to switch the old page off when the page changes or the screen
     * pauses.
     */
    private var currentPosition = 0

    private val TAG = TripTalkPostActivity::class.java.simpleName


    override fun onItemAction(formId: Int?, statusCd: Int) {
    }

    /**
     * The view model has to be ready first, because initViews reads bbList from it to bind any
     * post passed in the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        initViews()
    }

    /**
     * Switches off the visible attachment page's holder while the screen is not in the foreground;
     * onResume switches it back on.
     */
    override fun onPause() {
        super.onPause()
        updateIndicator(currentPosition, false)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.debug(TAG, "onResume() $isEditUpdated, $isBbcUpdated")

        // If this post appears in the base activity's edit list, it is fetched again and the
        // method returns early, so the flags stay set and the page indicator is not reactivated on
        // that path.
        if (isEditUpdated) {
            for (data in editBbcList) {
                if (viewModel.bbcNo.value == data.bbcNo) {
                    requestTripTalkDetail()
                    return
                }
            }

            // Both flags are cleared only when the edited posts do not include this one.
            isEditUpdated = false
            isBbcUpdated = false
        } else if (isBbcUpdated) {
            refreshBbc()
            isBbcUpdated = false
        }

        updateIndicator(currentPosition, true)
    }

    /**
     * Runs once from onCreate: it fills bbcNo and bbList from the intent, reads mbrNo from the
     * login session, starts the detail request and then wires the two share observers.
     */
    fun initViewModel() {
        viewModel = ViewModelProvider(this).get(TripTalkPostViewModel::class.java)

        with(intent) {
            if (hasExtra("bbc_no")) {
                viewModel.bbcNo.value = getStringExtra("bbc_no")
            }
            if (hasExtra("bbList")) {
                // The cast is nullable, so a missing or mismatched extra leaves bbList null, and
                // the screen waits for the network result.
                val bbList = getSerializableExtra("bbList") as EvtTripTalkBbList?
                viewModel.bbList.value = bbList
            }
        }

        // mbrNo is null when no one is logged in; bindPost compares it with the post's member
        // number to decide whether the edit and delete menu is offered.
        viewModel.mbrNo.value = LotteApplication.getInstance().loginSession?.mbrNo
        // The request is asynchronous, so registering the observers after it is enough to receive
        // its results.
        requestTripTalkDetail()

        // First step of sharing: every new SharePopupEvent triggers an SNS info lookup for its
        // link.
        viewModel.sharePopup.observe(this) { event: SharePopupEvent -> requestSnsInfo(event.link) }

        // Second step of sharing: the dialog is built lazily once and reused, and it is shown only
        // if a share event is still stored, because setData needs that event together with the SNS
        // info.
        viewModel.snsInfo.observe(this) {
            if (shareDialog == null) {
                shareDialog = ShareDialog(this, glideRequestManager)
                shareDialog?.setCanceledOnTouchOutside(false)
            }

            shareDialog?.let { dialog ->
                val event = viewModel.sharePopup.value
                if (event != null) {
                    val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
                    dialog.setData(dispImgBaseUrl, viewModel.snsInfo.value, event)
                    dialog.show()
                }
            }
        }
    }

    fun initViews() {
        initHeader(binding.header)
        // Nested scrolling is turned off so that this scroll view alone reports the offsets that
        // drive the navigation bar.
        binding.scrollView.isNestedScrollingEnabled = false
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView,
                                                      _scrollX: Int,
                                                      scrollY: Int,
                                                      _oldScrollX: Int,
                                                      oldScrollY: Int ->
                // 위로 스크롤하면 내비게이션을 보이고, 아래로 스크롤하면 숨긴다
                val dy = oldScrollY - scrollY
                // dy is the old offset minus the new one; for example, going from 300 to 250 gives
                // 50, which is an upward scroll, so the navigation is shown.
                if (dy > 0) {
                    navigationView?.showNavigation()
                }
                if (dy < 0) {
                    navigationView?.hideNavigation()
                }

                // canScrollVertically(1) is false at the bottom edge, so the navigation always
                // reappears there, even while scrolling down.
                if (!binding.scrollView.canScrollVertically(1)) {
                    AppLogger.debug(TAG, "scrollView bottom!!")
                    navigationView?.showNavigation()
                }
            })

        // Brand posts (brndYn "Y") use the influencer name and open search with the BRAND key; all
        // other posts use the masked member id and open the profile.
        binding.tvId.onSingleClick {
            var id = viewModel.bbList.value?.bbMbrMaskId
            var configKey = ConfigKey.ID.code

            if (!viewModel.bbList.value?.brndYn.isNullOrEmpty()
                && viewModel.bbList.value?.brndYn == "Y"
            ) {
                id = viewModel.bbList.value?.mastInflnrNm ?: ""
                configKey = ConfigKey.BRAND.code
            }

            val params = TripTalkNavigator.NavigationParams(id, configKey, viewModel.bbList.value?.mbrNo)

            // An empty or null id shows an alert and stops before analytics and navigation run.
            if (id.isNullOrEmpty()) {
                this@TripTalkPostActivity.showAlertDialog(getString(R.string.triptalk_no_user_id))
                return@onSingleClick
            }

            with(AnalyticsTracker) {
                AnalyticsEvent.TRIPTALK_DETAIL_ID.logEvent(label = id)
            }

            when (configKey) {
                ConfigKey.ID.code -> TripTalkNavigator.moveToProfile(activityContext, params)
                else -> TripTalkNavigator.moveToSearch(activityContext, params)
            }
        }

        // A post passed in the intent is drawn right away, and the detail response later redraws
        // it through bindPost.
        val bbList = viewModel.bbList.value
        if (bbList != null) {
            bindPost(bbList)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // -1 marks a post without an attachment list, and the page callback does nothing
                // then.
                val size = viewModel.bbList.value?.evtTripTalkAppxFileList?.size ?: -1
                AppLogger.debug(TAG, "imageSize >> $size")

                if (size != -1) {
                    // position % size + 1 gives the 1-based page label; for example, position 4
                    // with 3 attachments shows 2.
                    val curImg = position % size + 1
                    binding.tvCurrentPage.text = curImg.toString()

                    // The new page's holder is activated first, and the previous one is
                    // deactivated only when it is a different position.
                    updateIndicator(position, true)
                    if (currentPosition != position) {
                        updateIndicator(currentPosition, false)
                    }

                    setCurrentPosition(position)
                }
            }
        })

        // The keyword text is used as a hashtag search term; an empty label does nothing.
        binding.tvRnngKwd.onSingleClick { _ ->
            if (binding.tvRnngKwd.text.isNullOrEmpty()) return@onSingleClick
            with(AnalyticsTracker) {
                AnalyticsEvent.TRIPTALK_DETAIL_KEYWORD.logEvent(label = binding.tvRnngKwd.text.toString())
            }
            TripTalkNavigator.moveToSearch(
                activityContext,
                TripTalkNavigator.NavigationParams(
                    binding.tvRnngKwd.text.toString(),
                    ConfigKey.HASH_TAG.code
                )
            )
        }

        binding.btnLike.onSingleClick {
            bbList?.evtTripTalkAppxFileList?.let { list ->

            }
        }

        binding.btnComment.onSingleClick { finish() }


        // Writers get the delete and edit sheet; everyone else gets the report sheet.
        binding.btnOption.onSingleClick {
            showReportDialog(
                if (viewModel.isWriter.value == true) ReportBottomDialog.DialogType.DELETE_EDIT else ReportBottomDialog.DialogType.REPORT
            )
        }

        // Builds a SharePopupEvent from the current post; setting it starts the SNS info lookup
        // through the observer in initViewModel.
        binding.btnShare.onSingleClick {
            val value = viewModel.bbList.value
            if (value != null) {
                with(AnalyticsTracker) {
                    AnalyticsEvent.TRIPTALK_DETAIL_SHARE.logEvent(label = value.bbMbrMaskId ?: "")
                }

                var imgUrl: String? = ""
                // The share image comes from the first attachment: its thumbnail when
                // appxFileTpSct is "2", otherwise its file URL, and a URL containing "GIF" in any
                // letter case is also used as is.
                imgUrl = if (value.evtTripTalkAppxFileList?.firstOrNull()?.appxFileTpSct == "2") {
                    value.evtTripTalkAppxFileList?.firstOrNull()?.thumbnailUrl.toString()
                } else if (value.evtTripTalkAppxFileList?.firstOrNull()?.trtAppxFileUrl?.contains("GIF", true) == true) {
                    value.evtTripTalkAppxFileList?.firstOrNull()?.trtAppxFileUrl
                } else {
                    value.evtTripTalkAppxFileList?.firstOrNull()?.trtAppxFileUrl.toString()
                }

                // The link is the mobile domain followed by the detail path with this post's
                // bbcNo.
                val url = AppContextHolder.getMobileDomain(activityContext, false) + "/triptalk/detail?type=2%26bbcNo=" + value.bbcNo
                val title = String.getShareTitle()

                viewModel.sharePopup.value =
                    SharePopupEvent(
                        title,
                        url,
                        imgUrl
                    )
            }
        }
    }

    /**
     * Looks up SNS sharing info for a short link and stores it in viewModel.snsInfo, which opens
     * the share dialog through the observer.
     */
    private fun requestSnsInfo(shortAliasUrl: String) {
        // The service is created on first use and kept for later share requests.
        if (ldfService == null) {
            ldfService = Http.getRetrofit().create(
                LDFService::class.java
            )
        }
        val call = ldfService.getSnsInfo(shortAliasUrl)
        val listener: DefaultCallback<SnsInfo> = object : DefaultCallback<SnsInfo>(
            LoadingDialog.create(this)
        ) {
            override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                // Only integration-quality builds fall back to a bundled asset,
                // "<langCode>/sns_list.json", so the share dialog can still open; other builds do
                // nothing on error.
                if (BuildFlags.isIntegrationQuality) {
                    val jsonFilePath = String.format(
                        Locale.US,
                        "%s/sns_list.json",
                        LotteApplication.currentLanguage.langCode
                    )
                    val jsonData: String = StringUtils.loadAssetJson(
                        LotteApplication.getInstance(),
                        jsonFilePath
                    )
                    viewModel.snsInfo.value = Gson().fromJson(jsonData, SnsInfo::class.java)
                }
            }

            override fun onResponse(snsInfo: SnsInfo) {
                viewModel.snsInfo.value = snsInfo
            }
        }
        // The request is registered with cancelOnDestory before it is enqueued, so it can be
        // cancelled with the activity.
        val request = DataFetcher(call, listener, this)
        cancelOnDestory(request)
        request.enqueue()
    }

    /**
     * 여행톡 상세 정보 요청
     */
    fun requestTripTalkDetail() {
        // The request body combines the post number and member number from the view model with
        // mchnId and prdNos from the base activity.
        val bbcNo = viewModel.bbcNo.value
        val mbrNo = viewModel.mbrNo.value
        val prdNos = prdNos
        val mchnId = mchnId
        val body = EvtTripTalkInfoDao(bbcNo, mchnId, prdNos, mbrNo)
        val g = Gson()
        AppLogger.debug(TAG, "requestTripTalkDetail >> ${g.toJson(body)}")
        val s = tripTalkApi
        // Without a tripTalkApi nothing is sent, and the screen keeps whatever bbList came from
        // the intent.
        if (s != null) {
            val call = s.getTripTalkInfo(body)
            val listener: DefaultCallback<EvtTripTalkInfoRsltResData> =
                object : DefaultCallback<EvtTripTalkInfoRsltResData>(
                    LoadingDialog.create(this)
                ) {
                    // On a network error the alert's OK button still runs ellipsizeContent, so any
                    // post passed in the intent gets its text drawn.
                    override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                        Logger.error(TAG, "requestTripTalkDatail onError response : $response")
                        this@TripTalkPostActivity.showAlertDialog(
                            getString(R.string.triptalk_detail_error),
                            positiveListener = { dialog, _ ->
                                dialog.dismiss()
                                ellipsizeContent()
                            }
                        )
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onResponse(response: EvtTripTalkInfoRsltResData) {
                        AppLogger.debug(
                            TAG, "requestTripTalkDetail resultCd >> " +
                                    response.evtTripTalkInfoRsltResDTO?.procRslt?.procRsltCd
                        )
                        // Result code "0" with post info binds the post; "0" without info is
                        // treated as a deleted post, and the screen goes back to the trip-talk
                        // main screen.
                        if (response.evtTripTalkInfoRsltResDTO?.procRslt?.procRsltCd == "0") {
                            if (response.evtTripTalkInfoRsltResDTO?.evtTripTalkBbInfo != null) {
                                val item = response.evtTripTalkInfoRsltResDTO?.evtTripTalkBbInfo
                                bindPost(item!!)
                            } else {
                                this@TripTalkPostActivity.showAlertDialog(
                                    getString(R.string.triptalk_deleted_post),
                                    positiveListener = { dialog, _ ->
                                        dialog.dismiss()
                                        TripTalkNavigator.moveToMain(activityContext)
                                        finish()
                                    }
                                )
                            }
                        } else {
                            // 게시물 삭제
                            if (response.evtTripTalkInfoRsltResDTO?.procRslt?.procRsltCd == "4") {
                                // Code "4" means the post was deleted: a local "bbc_update"
                                // broadcast with action "delete" and this bbcNo goes out first,
                                // and the alert that returns to the main screen follows.
                                val intent = Intent("bbc_update")
                                intent.putExtra("action", "delete")
                                intent.putExtra("bbc_no", viewModel.bbcNo.value)
                                LocalBroadcastManager.getInstance(activityContext).sendBroadcast(intent)

                                this@TripTalkPostActivity.showAlertDialog(
                                    getString(R.string.triptalk_deleted_post),
                                    positiveListener = { dialog, _ ->
                                        dialog.dismiss()
                                        TripTalkNavigator.moveToMain(activityContext)
                                        finish()
                                    }
                                )
                            } else {
                                // Any other result code shows the generic error and closes this
                                // screen.
                                this@TripTalkPostActivity.showAlertDialog(
                                    getString(R.string.triptalk_detail_error),
                                    positiveListener = { dialog, _ ->
                                        dialog.dismiss()
                                        finish()
                                    }
                                )
                            }
                        }
                    }
                }
            // The request is added to requestCanceler before enqueueing so that it can be
            // cancelled together with the screen's other requests.
            val request = DataFetcher(call, listener, activityContext)
            requestCanceler.add(request)
            request.enqueue()
        }
    }


    /**
     * Called by the page callback after the indicators are updated, so currentPosition always
     * names the page that is active now.
     */
    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    /**
     * Single rendering path for a post, from the intent or the network: it stores the post and the
     * writer flag, then fills the header, attachments, counts, text and products.
     */
    @SuppressLint("SetTextI18n")
    private fun bindPost(tripTalkInfo: EvtTripTalkBbList) {
        viewModel.isWriter.value = tripTalkInfo.mbrNo == viewModel.mbrNo.value
        viewModel.bbList.value = tripTalkInfo

        binding.tvId.text = tripTalkInfo.bbMbrMaskId
        bindDate(tripTalkInfo)

        if (tripTalkInfo.rnngKwd.isNullOrEmpty()) {
            binding.tvRnngKwd.gone()
        } else {
            binding.tvRnngKwd.setText(tripTalkInfo.rnngKwd)
            binding.tvRnngKwd.visible()
        }

        // itemSize is -1 for a null list, so both a null list and an empty list leave the pager
        // and the indicator untouched.
        val appxFileList = tripTalkInfo.evtTripTalkAppxFileList
        val itemSize = appxFileList?.size ?: -1

        if (itemSize > 0) {
            // A new adapter is set on each bind, so a redrawn post never keeps pages from the
            // previous data.
            fileAdapter = TripTalkListAdapter(viewModel, this)
            binding.viewPager.adapter = fileAdapter
            tripTalkInfo.evtTripTalkAppxFileList?.let { list ->
                val newList: MutableList<BaseItem> = ArrayList()
                for (item in list) {
                    val baseItem = BaseItem()
                    baseItem.setViewType(CommentViewType.getAppxFileType())
                    baseItem.data = item
                    baseItem.spanCnt = 1
                    newList.add(baseItem)
                }
                fileAdapter?.setItems(newList)
            }

            // The page counter and post-type icon appear only with two or more attachments; for
            // example, 3 files show "1" and " / 3".
            if (itemSize <= 1) {
                binding.viewpagerIndicator.gone()
                binding.ivPostType.gone()
            } else {
                binding.ivPostType.visible()
                binding.viewpagerIndicator.visible()
                binding.tvCurrentPage.text = "1"
                binding.tvTotalPage.text = " / $itemSize"
            }
        }

        // The like icon's selected state follows recommYn "Y"; refreshBbc updates the same two
        // views later.
        binding.ivLike.isSelected = tripTalkInfo.recommYn == "Y"
        binding.tvLikeCount.text = formatRecommCnt(tripTalkInfo.recommCnt)
        binding.tvCommentCount.text = formatCmntCnt(tripTalkInfo.cmntCnt)

        // The text is laid out again because the content may have changed; ellipsizeContent reads
        // bbcCont from the bbList stored above.
        ellipsizeContent()

        if (productAdapter == null) {
            productAdapter = TripTalkListAdapter(viewModel, this)
            binding.prdRecyclerView.adapter = productAdapter
        }
        // bindProducts also reads the bbList stored at the top of this method.
        bindProducts()
    }

    /**
     * Shows the post date; parsing expects "yyyy.MM.dd HH:mm:ss", and a post without a date leaves
     * tvDate unchanged.
     */
    private fun bindDate(tripTalkInfo: EvtTripTalkBbList) {
        if (!tripTalkInfo.sysRegDtime.isNullOrEmpty()) {
            val format = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
            var data: String? = null
            var mDate: Date? = null

            try {
                mDate = format.parse(tripTalkInfo.sysRegDtime)
                data = StringUtils.getDateText(
                    mDate,
                    SimpleDateFormat("yyyy.MM.dd"),
                    activityContext
                )
            } catch (e: Exception) {
                Logger.error(TAG, e.toString())
            }

            // The text from getDateText is preferred; if that call throws after parsing succeeded,
            // the plain "yyyy.MM.dd" date is used, and if parsing failed as well the text is set
            // to null.
            binding.tvDate.text = data ?: mDate?.let { SimpleDateFormat("yyyy.MM.dd").format(it) }
        }
    }

    /**
     * Turns the given text into a spannable with clickable hashtags and an optional trailing
     * "more" link, then puts it into tvContent.
     */
    private fun bindContent(contents: String) {
        // Each entry is read as a start and end index pair, and that pair bounds both the click
        // span and the color span for one tag.
        val hashTagList = SpanUtils.findTagRanges(contents, '#')
        val spannable = SpannableString(contents)

        for (list in hashTagList) {
            val start = list[0]
            val end = list[1]

            val span = HashTagSpan(activityContext)
            spannable.setSpan(span, start, end, 0)

            span.setOnHashTagClickListener(object : HashTagSpan.HashTagClickListener {
                // The span passes the tag text, and the search term gets its "#" prefix back
                // before navigation.
                override fun onClick(data: String) {
                    TripTalkNavigator.moveToSearch(
                        activityContext,
                        TripTalkNavigator.NavigationParams(
                            "#$data",
                            ConfigKey.HASH_TAG.code
                        )
                    )
                }
            })
            SpanUtils.setTagColor(
                this,
                spannable,
                start,
                end,
                R.color.triptalk_hashtag
            )
        }

        // The "more" span always covers the last characters of the text, the place where
        // ellipsizeContent appends the label.
        val mTripTalkMore = getString(R.string.triptalk_more)
        if (contents.contains(mTripTalkMore)) {
            spannable.setSpan(object : ClickableSpan() {
                // Tapping "more" binds the full bbcCont, which replaces the shortened text.
                override fun onClick(widget: View) {
                    bindContent(viewModel.bbList.value?.bbcCont ?: "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(
                        activityContext,
                        R.color.triptalk_more_text
                    )
                }
            }, spannable.length - mTripTalkMore.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod is required for the ClickableSpans to receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = spannable
    }

    /**
     * Maps the post's product list to PrdInfo items and hands them to productAdapter; with no
     * products, an empty list replaces any earlier items.
     */
    private fun bindProducts() {
        val itemList = ArrayList<BaseItem>()

        val productList = viewModel.bbList.value?.evtTripTalkPrdList

        // The list and its top line are hidden for null or empty products and shown only when
        // there is at least one.
        if (productList.isNullOrEmpty()) {
            binding.prdRecyclerView.gone()
            binding.prdTopLine.gone()
        }

        if (productList != null) {
            if (productList.isNotEmpty()) {
                binding.prdTopLine.visible()
                binding.prdRecyclerView.visible()
            }

            // Each product becomes one BaseItem of the product view type with span count 1, and
            // its display text is left empty.
            for (list in productList) {
                val item = PrdInfo().apply {
                    brndNm = list.brndNm
                    brndNmGlbl = list.brndNmGlbl
                    prdImgFilePathNm = list.prdMastImg.prdImgFilePathNm
                    prdImgNm = list.prdMastImg.prdImgNm
                    prdNm = list.prdNm
                    brndNo = list.brndNo
                    prdNo = list.prdNo
                    dispText = ""
                    soYn = list.soYn
                    adltPrdYn = list.adltPrdYn
                    prdTpSctCd = list.prdTpSctCd
                    rwhsgNtcYn = list.rwhsgNtcYn
                    minBuyQty = list.minBuyQty
                    jjgYn = list.jjgYn
                    bf7DdShpUseYn = list.bF7DDSHPUSEYN
                }

                val baseItem = BaseItem()
                baseItem.setViewType(CommentViewType.getProductType())
                baseItem.spanCnt = 1
                baseItem.data = item
                itemList.add(baseItem)
            }
        }
        productAdapter?.setItems(itemList)
    }

    /**
     * Shortens the post text to two lines with a trailing "more" label, measuring it in an
     * off-screen TextView at the width of tvContent.
     */
    fun ellipsizeContent() {
        // Spaces become no-break spaces, so line breaks fall only where a line runs out of room
        // and not at each word boundary.
        val content = viewModel.bbList.value?.bbcCont?.replace(" ", "\u00A0")

        content?.let {
            // 두 줄을 넘으면 잘라내고 더보기 문구를 붙인다
            val width = binding.tvContent.width
            // The probe view copies the two-line limit and the 14sp size so that its line breaks
            // can stand in for tvContent's.
            val tv = TextView(activityContext)
            tv.maxLines = 2
            tv.text = content
            tv.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            tv.textSize = 14f

            // The width comes from tvContent's current width, so the measurement is only
            // meaningful after tvContent has been laid out.
            tv.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
            )

            val lineCount = tv.lineCount

            AppLogger.debug(TAG, "lineCount >> $lineCount")

            // For longer text, lineVisibleEnd and lineVisibleEnd2 are the character offsets where
            // the first and second lines end, and the second line's text is what lies between
            // them.
            if (lineCount > 2) {
                val lineVisibleEnd = tv.layout.getLineVisibleEnd(0)
                val lineVisibleEnd2 = tv.layout.getLineVisibleEnd(1)

                val replaceTxt = content.substring(lineVisibleEnd, lineVisibleEnd2)
                AppLogger.debug(TAG, "lineEnd >> $lineVisibleEnd , $lineVisibleEnd2 , replaceTxt >> $replaceTxt")
                val mTripTalkMore = getString(R.string.triptalk_more)

                // count estimates how many characters fit on one line; for example, a width of
                // 1080 px with a text size of 42 px gives 25.
                val count = width / tv.textSize.toInt()

                // When the second line plus the label would be longer than count, label length + 1
                // characters are cut from the end of the second line; for example, an end at 60
                // with a 4-character label keeps characters 0–54.
                if (replaceTxt.length + mTripTalkMore.length > count) {
                    val string = tv.text.toString().substring(0, lineVisibleEnd2)
                    val pos = lineVisibleEnd2 - (mTripTalkMore.length + 1)

                    if (pos > -1) {
                        val substring = string.substring(0, pos)
                        bindContent(substring + mTripTalkMore)
                    }
                } else {
                    // When there is room, the label is simply appended after the full second line.
                    val substring = tv.text.toString().substring(0, lineVisibleEnd2)
                    bindContent(substring + mTripTalkMore)
                }
            } else bindContent(content)
        }
    }

    /**
     * Opens the bottom sheet in the given mode and stores it in reportDialog; the listener's
     * callbacks reuse that field to switch or close the sheet.
     */
    fun showReportDialog(type: ReportBottomDialog.DialogType) {
        val listener: ReportDialogListener = object : ReportDialogListener {
            // Sends a post report (target "B", no comment number) with the chosen reason, then
            // closes the sheet without waiting for the server's reply.
            override fun onReport(dclrTpCd: String) {
                AppLogger.debug(TAG, "신고!!! $dclrTpCd")

                val body = EvtTripTalkDclrInfoDao().apply {
                    evtTripTalkDclrInfo.mbrNo = viewModel.mbrNo.value
                    evtTripTalkDclrInfo.cmntNo = ""
                    evtTripTalkDclrInfo.bbcNo = viewModel.bbcNo.value
                    evtTripTalkDclrInfo.dclrTpCd = dclrTpCd
                    evtTripTalkDclrInfo.dclrTgtSct = "B"
                }

                ReportSender.requestReport(
                    activityContext,
                    body,
                    tripTalkApi,
                    requestCanceler,
                    object : DefaultCallback<CommonProcRslt>() {
                        override fun onResponse(response: CommonProcRslt) {
                        }

                        override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                        }
                    }
                )

                dismiss()
            }

            override fun onCloseAgree(clseAgrYn: String) {
            }

            // A post already reported (dclrYn "Y") gets an alert instead of the reason list;
            // otherwise the open sheet switches to the list, or a new list sheet is opened if none
            // is stored.
            override fun onReportClick() {
                if (viewModel.bbList.value?.dclrYn == "Y") {
                    this@TripTalkPostActivity.showAlertDialog(getString(R.string.triptalk_already_reported))
                    dismiss()
                } else {
                    if (reportDialog == null) {
                        showReportDialog(ReportBottomDialog.DialogType.REPORT_LIST)
                    } else {
                        reportDialog?.showReportList()
                    }
                }
            }

            // Deleting asks for confirmation first, and only the positive button sends the delete
            // request.
            override fun delete() {
                this@TripTalkPostActivity.showAlertDialog(
                    getString(R.string.triptalk_delete_confirm),
                    showCancel = true,
                    positiveListener = { _, _ ->
                        requestTripTalkDelete()
                    }
                )
            }

            override fun dismiss() {
                reportDialog?.dismiss()
            }

            override fun edit() {
                TripTalkNavigator.moveToEdit(
                    activityContext,
                    viewModel.bbcNo.value
                )
            }
        }
        // Each call replaces reportDialog, so dismiss() and showReportList() always act on the
        // sheet opened last.
        reportDialog = ReportBottomDialog(listener, type)
        reportDialog?.show(supportFragmentManager, "")
    }

    /**
     * 여행톡 삭제 요청
     */
    private fun requestTripTalkDelete() {
        // The delete body carries the post number and the member number taken from the view model.
        val body = EvtTripTalkBbDelDao().apply {
            evtTripTalkBbDelInfo.bbcNo = viewModel.bbcNo.value
            evtTripTalkBbDelInfo.mbrNo = viewModel.mbrNo.value
        }

        val g = Gson()
        AppLogger.debug(TAG, "requestTripTalkDel body data >> ${g.toJson(body)} ")

        ReportSender.requestDeletePost(
            activityContext,
            body,
            tripTalkApi,
            requestCanceler,
            object : DefaultCallback<CommonProcRslt>() {
                override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                    Logger.error(TAG, "request getSetEvtTripTalkBbDel onError response : $response")
                    this@TripTalkPostActivity.showAlertDialog(
                        getString(R.string.triptalk_delete_fail),
                        positiveListener = { dialog, _ -> dialog.dismiss() }
                    )
                }

                override fun onResponse(commonProcRslt: CommonProcRslt) {
                    // On success it broadcasts "bbc_update" with action "delete", so other screens
                    // can drop the post, and closes this screen once the alert is confirmed.
                    if (commonProcRslt.procRslt?.procRsltCd == "0") {
                        val intent = Intent("bbc_update")
                        intent.putExtra("action", "delete")
                        intent.putExtra("bbc_no", viewModel.bbcNo.value)
                        LocalBroadcastManager.getInstance(activityContext).sendBroadcast(intent)
                        this@TripTalkPostActivity.showAlertDialog(
                            getString(R.string.triptalk_delete_success),
                            positiveListener = { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }
                        )
                    } else {
                        // A non-zero result code gets the same failure alert as a network error,
                        // and the screen stays open.
                        this@TripTalkPostActivity.showAlertDialog(
                            getString(R.string.triptalk_delete_fail),
                            positiveListener = { dialog, _ -> dialog.dismiss() }
                        )
                    }
                }
            }
        )
    }

    /**
     * Applies changes made on other screens to the bound post, using the base activity's delete,
     * like and comment lists, each matched by bbcNo.
     */
    fun refreshBbc() {
        val bbcData = viewModel.bbList.value
        AppLogger.debug(TAG, "updateBbc >> ${bbcData?.bbcNo}")

        // bbInfo is the object held in viewModel.bbList, so the count changes below are made in
        // place on the view model's post.
        bbcData?.let { bbInfo ->
            if (deleteBbcList.isNotEmpty()) {
                for (item in deleteBbcList) {
                    AppLogger.debug(TAG, "onResume() delete bbc list ${item.bbcNo}")
                    // A match in the deleted list shows the deleted-post alert and returns, so no
                    // counts are updated for a deleted post.
                    if (item.bbcNo == viewModel.bbList.value?.bbcNo) {
                        showAlertDialog(
                            getString(R.string.triptalk_deleted_post),
                            positiveListener = { dialog, _ ->
                                dialog.dismiss()
                                TripTalkNavigator.moveToMain(activityContext)
                                finish()
                            }
                        )
                        return
                    }
                }
            }

            // Only the first matching entry is applied, and it updates both the stored values and
            // the like views.
            if (recommBbcList.isNotEmpty()) {
                for (item in recommBbcList) {
                    if (item.bbcNo == bbInfo.bbcNo) {
                        bbInfo.recommCnt = item.cnt
                        bbInfo.recommYn = item.recommYn
                        binding.tvLikeCount.text = formatRecommCnt(bbInfo.recommCnt)
                        binding.ivLike.isSelected = bbInfo.recommYn == "Y"
                        break
                    }
                }
            }

            // Comment counts work the same way: the first entry for this bbcNo sets cmntCnt and
            // its label.
            if (cmntBbcList.isNotEmpty()) {
                for (item in cmntBbcList) {
                    if (item.bbcNo == bbInfo.bbcNo) {
                        bbInfo.cmntCnt = item.cnt
                        binding.tvCommentCount.text = formatCmntCnt(bbInfo.cmntCnt)
                        break
                    }
                }
            }
        }
    }

    /**
     * Returns the adapter position of the page that is currently active.
     */
    fun getCurrentPosition(): Int {
        return currentPosition
    }

    /**
     * Switches a pager page's view holder on or off by adapter position; onPause, onResume and the
     * page callback call it.
     */
    fun updateIndicator(currentPosition: Int, isSelected: Boolean) {
        // Child 0 of a ViewPager2 is its internal RecyclerView, which is the only way to reach the
        // page view holders.
        val recyclerView = binding.viewPager[0] as RecyclerView
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // then nothing is switched.
        val holder = recyclerView.findViewHolderForAdapterPosition(currentPosition)

        // Every pager page is cast to TripTalkViewHolder so that it can be told whether it is the
        // active page.
        holder?.let { (it as TripTalkViewHolder).onActive(isSelected) }
    }
}
