/*
 * Shows one trip-talk post with its comments and replies, and lets the signed-in member write,
 * reply to, edit, delete and report comments. Start-up reads the post from the intent into the
 * view model, then loadTripTalkDetail refreshes the post and, on success, loadCommentList fills
 * the grid through setCommentItems, appendCommentItems or addReplyItem. Taps on a comment come
 * back through the view model's selectedComment, and inputState decides whether they open the
 * reply box or the edit/report bottom sheet. Each network call is wrapped in a DataFetcher, added
 * to requestCanceler and then executed. The view model holds the shared state: post number,
 * counts, paging, parent comment and selected position.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.os.Bundle
import binding.ActivityTriptalkCommentsBinding
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt
import dialog.showMessageDialog
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import retrofit2.Call
import retrofit2.Response
import viewmodel.TripTalkCommentViewModel
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AlbumAdapter
import api.ApiErrorHelper
import app.bundle.setSingleClickListener
import com.google.gson.Gson
import com.renlavel.lottedutyfree.ColorResources
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.triptalk.data.base.BaseItem
import com.renlavel.lottedutyfree.triptalk.data.dao.comment.EvtTripTalkBbCmntDelDao
import com.renlavel.lottedutyfree.triptalk.data.dao.comment.EvtTripTalkBbCmntListDao
import com.renlavel.lottedutyfree.triptalk.data.dao.comment.EvtTripTalkBbCmntModDao
import com.renlavel.lottedutyfree.triptalk.data.dao.comment.EvtTripTalkBbCmntRegDao
import com.renlavel.lottedutyfree.triptalk.data.dao.common.EvtTripTalkDclrInfoDao
import com.renlavel.lottedutyfree.triptalk.data.dao.detail.EvtTripTalkInfoDao
import com.renlavel.lottedutyfree.triptalk.data.dto.comment.EvtTripTalkBbCmntList
import com.renlavel.lottedutyfree.triptalk.data.dto.comment.EvtTripTalkReppleListData
import com.renlavel.lottedutyfree.triptalk.data.dto.detail.EvtTripTalkInfoRsltResData
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EvtTripTalkBbList
import com.renlavel.lottedutyfree.triptalk.data.dto.main.PagingInfo
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.util.ApiUtils
import com.renlavel.lottedutyfree.util.ErrorLogger
import dialog.ReportBottomDialog
import ext.dismissDialog
import ext.hide
import ext.show
import ext.showAlert
import helper.ReportSender
import helper.TripTalkNavigator
import listener.ReportDialogListener
import com.renlavel.lottedutyfree.network.DataFetcher
import viewtype.CommentViewType

/**
 * The base class inflates the layout through the passed inflate reference; binding,
 * requestCanceler, getApiService and the language and country codes used below come from
 * TripTalkBaseActivity.
 */
class TripTalkCommentActivity :
    TripTalkBaseActivity<ActivityTriptalkCommentsBinding>(ActivityTriptalkCommentsBinding::inflate) {

    /**
     * Assigned in initViewModel. setupViews, every observer and every network callback read it, so
     * nothing that touches it may run before initViewModel.
     */
    private lateinit var viewModel: TripTalkCommentViewModel

    /**
     * The keyboard service is fetched before initViewModel because the selectedComment observer
     * and the edit action both use it to raise the keyboard.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inputMethodManager 초기화
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // initViewModel must precede setupViews: setupRecyclerView builds the adapter from
        // viewModel, and loadTripTalkDetail reads bbcNo from it.
        initViewModel()
        setupViews()
    }

    /**
     * 댓글 신고 요청 결과 처리
     */
    class CommentSubmitCallback(activity: TripTalkCommentActivity) : DefaultCallback<CommonProcRslt>() {

        /**
         * The activity is held for as long as the report request runs, so the callback can reach
         * its private viewModel, bottom sheet and strings.
         */
        val activity: TripTalkCommentActivity = activity

        /**
         * On success it sets dclrYn to "Y" on contentItem, empties onCloseReactionEvent, dismisses
         * the open bottom sheet if there is one and shows the success message.
         */
        override fun onResponse(response: CommonProcRslt) {
            activity.viewModel.contentItem.value?.setDclrYn("Y")
            activity.viewModel.onCloseReactionEvent.value = ""

            val fragment = activity.currentBottomSheet()
            fragment?.dismiss()
            val message = activity.getString(StringRes.triptalkReportSuccess)
            activity.showMessageDialog(message)
        }

        /**
         * The failure path does the same cleanup but leaves dclrYn untouched and shows the failure
         * message instead.
         */
        override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
            activity.viewModel.onCloseReactionEvent.value = ""
            val fragment = activity.currentBottomSheet()
            fragment?.dismiss()
            val message = activity.getString(StringRes.triptalkReportFail)
            activity.showMessageDialog(message)
        }
    }

    /**
     * Null until setupRecyclerView runs; most callers use safe calls, but the span lookup
     * dereferences it with !!.
     */
    private var adapter: AlbumAdapter? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Set true at the start of loadCommentList and back to false in either callback; the scroll
     * listener checks it so reaching the bottom twice does not request the same page twice.
     */
    private var loading = false
    /**
     * Used as the log tag in every AppLogger and ErrorLogger call.
     */
    private val tag = TripTalkCommentActivity::class.java.simpleName

    /**
     * Calls the dismissDialog extension with null whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        dismissDialog(null)
    }

    override fun onResume() {
        super.onResume()
        // Another screen marks posts as changed; the detail is reloaded only if this post's bbcNo
        // is among them, and the break keeps it to one reload even when the list has duplicates.
        if (isBbcUpdated()) {
            for (bbcUpdateData in getBbcUpdateList()) {
                if (viewModel.bbcNo.value == bbcUpdateData.bbcNo) {
                    loadTripTalkDetail()
                    break
                }
            }
            // Both flags are cleared whether or not this post matched, so the next resume does not
            // reload again.
            setBbcUpdated(false)
            setUpdated(false)
        } else if (isUpdated()) {
            setUpdated(false)
        }
    }

    /**
     * 뷰 모델 초기화
     */
    fun initViewModel() {
        // ViewModelProvider(this) gives a view model scoped to this activity, which survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(TripTalkCommentViewModel::class.java)

        // 트립톡 리스트 초기화
        if (intent.hasExtra("bbList")) {
            // Without a "bbList" extra, bbList keeps its current value and bbcNo below may be
            // null.
            viewModel.bbList.value = intent.getSerializableExtra("bbList") as EvtTripTalkBbList?
        }
        viewModel.bbcNo.value = viewModel.bbList.value?.bbcNo
        viewModel.memberNo.value = LotteApplication.getInstance().loginSession?.mbrNo
        // cmntCnt arrives as a string and is parsed; for example "12" gives 12, and a null cmntCnt
        // leaves commentCount null.
        viewModel.commentCount.value = viewModel.bbList.value?.cmntCnt?.let { Integer.parseInt(it) }
        // This starting count is kept so loadCommentList can later set countChanged when the
        // server's count differs.
        viewModel.lastCommentCount.value = viewModel.commentCount.value
        // Stored preferences fall back to "en" and "kr" and are upper-cased, so the requests send
        // codes such as "EN" and "KR".
        setLanguageCode((ApiUtils.getPref(AppContextHolder.getContext(), "lang_mc") ?: "en").uppercase())
        setCountryCode((ApiUtils.getPref(AppContextHolder.getContext(), "cntry_mc") ?: "kr").uppercase())

        // 선택된 댓글 관찰
        viewModel.selectedComment.observe(this) { item: EvtTripTalkBbCmntList ->
            when (viewModel.inputState.value) {
                // WRITE mode turns a tapped comment into a reply target.
                TripTalkCommentViewModel.InputState.WRITE -> {
                    // 이미 같은 댓글에 답글 작성 중이면 무시
                    val parentCommentNo = viewModel.parentCommentNo.value
                    // Tapping the comment that is already the reply target does nothing, so text
                    // being typed is not wiped.
                    if (!parentCommentNo.isNullOrEmpty() && parentCommentNo == item.cmntNo)
                        return@observe
                    // 입력창 보이기
                    binding.commentIdContainer.show()
                    // 댓글 등록창 초기화
                    binding.etComment.setText("")
                    // 작성자 정보 셋팅
                    val writerName =
                        if (item.cmntBrndYn?.isNotEmpty() == true && item.cmntBrndYn == "Y") {
                            item.cmntMastInflnrNm
                        } else {
                            item.cmntMbrMaskId
                        }
                    // The parent number set next is the tapped item's prtsCmntNo when it has one,
                    // otherwise its own cmntNo, so a reply to a reply is filed under the top-level
                    // comment: tapping reply R under comment P stores P, and tapping P also stores
                    // P.
                    binding.tvCommentId.text = writerName
                    // 부모 댓글 번호 등록
                    viewModel.parentCommentNo.value =
                        if (item.prtsCmntNo?.isNotEmpty() == true) item.prtsCmntNo else item.cmntNo
                    // The tapped author's member number is sent with the new reply as
                    // prtsCmntMbrNo.
                    viewModel.parentMemberNo.value = item.cmntMbrNo
                    // 댓글 입력창 활성화 및 포커스
                    binding.etComment.isFocusableInTouchMode = true
                    binding.etComment.requestFocus()
                    // 키보드 표시
                    inputMethodManager?.showSoftInput(binding.etComment, 0)
                }

                // OPTION mode opens the bottom sheet; the dialog type depends on who wrote the
                // selected comment.
                TripTalkCommentViewModel.InputState.OPTION -> {
                    // 본인 댓글인 경우 수정창
                    val cmntMbrNo = viewModel.selectedComment.value?.cmntMbrNo
                    // DELETE_EDIT is offered when the author's member number equals the signed-in
                    // member's number, REPORT otherwise.
                    val dialogType =
                        if (cmntMbrNo == viewModel.memberNo.value) ReportBottomDialog.DialogType.DELETE_EDIT else ReportBottomDialog.DialogType.REPORT
                    showReportDialog(dialogType)
                }

                else -> Unit
            }
        }
    }

    /**
     * UI 초기화
     */
    fun setupViews() {
        // Wires the input box, the buttons and the list, then starts the first load.
        initToolbar(binding.layoutHeader)

        // 댓글 입력창에 대한 텍스트 감시자 및 리스너 설정
        binding.etComment.addTextChangedListener(object : TextWatcher {
            // Holds the text as it was before each change so afterTextChanged can roll back an
            // edit that made the input too tall.
            private var previousText = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s.toString()
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The apply button is enabled only while the box holds at least one character; the
                // colour is changed only when the enabled state flips.
                if (binding.etComment.length() >= 1) {
                    if (!binding.tvCommentApply.isEnabled) {
                        binding.tvCommentApply.isEnabled = true
                        binding.tvCommentApply.setTextColor(ContextCompat.getColor(getActivityContext(), ColorResources.commentApplyEnabled))
                    }
                } else {
                    if (binding.tvCommentApply.isEnabled) {
                        binding.tvCommentApply.isEnabled = false
                        binding.tvCommentApply.setTextColor(ContextCompat.getColor(getActivityContext(), ColorResources.commentApplyDisabled))
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {
                // 최대 4줄까지만 입력
                if (binding.etComment.lineCount > 4) {
                    binding.etComment.setText(previousText)
                    binding.etComment.setSelection(binding.etComment.length())
                }
            }
        })

        // 등록 버튼 리스너 설정
        binding.tvCommentApply.setSingleClickListener {
            // isEditing is set by the bottom sheet's edit action, so the same button either saves
            // an edit of the selected comment or registers a new comment or reply.
            if (viewModel.isEditing.value == true) {
                modifyComment() // 수정 모드일 때
            } else {
                registerComment(binding.etComment.text.toString()) // 새 등록 모드일 때
            }
        }

        // 입력 영역 클릭은 아무 동작 없이 소비
        binding.commentIdContainer.setSingleClickListener { }

        // 입력 영역 숨김 버튼
        binding.ivCancel.setSingleClickListener {
            // Hiding the reply bar also empties parentCommentNo, so the next registered comment is
            // top-level.
            binding.commentIdContainer.hide()
            viewModel.parentCommentNo.value = ""
        }

        // RecyclerView 터치 리스너
        binding.rvComment.setOnTouchListener { view, event -> handleTouchEvent(view, event) }

        // The adapter must exist before loadTripTalkDetail, because its callbacks fill it.
        setupRecyclerView()
        loadTripTalkDetail() // 초기 트립톡 데이터 로드
    }

    /**
     * 리사이클러뷰 설정
     */
    private fun setupRecyclerView() {
        adapter = AlbumAdapter(viewModel)
        // The grid has 12 spans and each item takes 12 / spanCnt of them: spanCnt 1 fills a row, 2
        // gives half (6), 3 gives a third (4). Every item built here uses spanCnt 1, so each takes
        // a full row.
        val gridLayoutManager = GridLayoutManager(getActivityContext(), 12).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // While the data list is empty the lookup returns 0 spans.
                    if (adapter!!.dataList.isEmpty()) return 0
                    val dataType = adapter!!.dataList[position] as BaseItem
                    return 12 / dataType.spanCnt
                }
            }
        }

        binding.rvComment.layoutManager = gridLayoutManager
        binding.rvComment.adapter = adapter
        // With no item animator, notifyItemChanged redraws rows in place without animation.
        binding.rvComment.itemAnimator = null

        // RecyclerView 스크롤 리스너 추가
        binding.rvComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, which is
                // taken as reaching the bottom after a scroll state change.
                if (!recyclerView.canScrollVertically(1)) {
                    // RecyclerView가 맨 아래로 스크롤 되었을 때
                    if (!loading && viewModel.isLastPage.value == false) {
                        // Loads the next page only when no load is running and isLastPage is
                        // explicitly false; the empty cmntNo marks a page request rather than a
                        // single-comment lookup.
                        loadCommentList(true, "")
                    }
                }
            }
        })
    }

    /**
     * 외부 영역 터치 시 하단 키보드 영역 숨김
     */
    private fun handleTouchEvent(view: View?, event: MotionEvent?): Boolean {
        // Any touch-down on the list calls dismissDialog with null.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            dismissDialog(null)
        }

        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and its
        // items still get clicks.
        return false
    }

    /**
     * 트립톡 상세 정보 로드
     */
    private fun loadTripTalkDetail() {
        // The member number comes from the login session and may be null for a guest.
        val dao = EvtTripTalkInfoDao(
            viewModel.bbcNo.value,
            getLanguageCode(),
            getCountryCode(),
            LotteApplication.getInstance().loginSession?.mbrNo
        )

        val api = getApiService()
        // Without an API service no request is made and the screen stays as it is.
        if (api != null) {
            val call = api.loadDetail(dao)
            // The callback gets a LoadingDialog built for this activity.
            val callback = object : DefaultCallback<EvtTripTalkInfoRsltResData>(
                LoadingDialog.create(this@TripTalkCommentActivity)
            ) {
                override fun onResponse(response: EvtTripTalkInfoRsltResData) {
                    val procRsltCd = response.evtTripTalkInfoRsltResDTO?.procRslt?.procRsltCd
                    // Result code "0" with post data stores the post in bbList, where
                    // setCommentItems takes the header from, and then loads the comment list, so
                    // comments are always reloaded after the post is refreshed.
                    if (procRsltCd == "0") {
                        if (response.evtTripTalkInfoRsltResDTO.evtTripTalkBbInfo != null) {
                            // 정상 조회 케이스
                            viewModel.bbList.value = response.evtTripTalkInfoRsltResDTO.evtTripTalkBbInfo
                            // 댓글 리스트 로드
                            loadCommentList(false, "")
                        } else {
                            // 게시글 정보가 없는 케이스
                            showAlert(
                                getString(StringRes.tripTalkDeleted),
                                listener = DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                    // Confirming the alert opens the main screen and closes this
                                    // one.
                                    TripTalkNavigator.goMain(getActivityContext())
                                    finish()
                                }
                            )
                        }
                    } else if (response.evtTripTalkInfoRsltResDTO?.procRslt?.procRsltCd == "4") {
                        // 삭제된 트립톡 케이스
                        val bbTripTalkDeleteIntent = Intent("bbc_update")
                            .apply { putExtra("action", "delete") }
                            .apply { putExtra("bbc_no", viewModel.bbcNo.value) }
                        // Result code "4" means the post was deleted: a "bbc_update" broadcast
                        // with action "delete" and this bbc_no is sent for listening screens
                        // before the alert closes this one.
                        LocalBroadcastManager.getInstance(getActivityContext()).sendBroadcast(bbTripTalkDeleteIntent)
                        showAlert(
                            getString(StringRes.tripTalkDeleted),
                            listener = DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                                TripTalkNavigator.goMain(getActivityContext())
                                finish()
                            }
                        )
                    } else {
                        // 에러 케이스
                        showAlert(getString(StringRes.tripTalkLoadError))
                    }
                }

                // A failed call only logs and alerts; the screen stays open with whatever it
                // showed.
                override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                    ErrorLogger.log(tag, "requestTripTalkDetail onError response : $response")
                    showAlert(getString(StringRes.tripTalkLoadError))
                }
            }

            // The fetch is registered with requestCanceler before it is executed.
            val apiCall = DataFetcher(call, callback, getActivityContext())
            requestCanceler.add(apiCall)
            apiCall.execute()
        }
    }

    /**
     * 댓글 목록 로드
     */
    private fun loadCommentList(isNext: Boolean, cmntNo: String) {
        // Cleared again in both callbacks; if no API service is available the method returns
        // before any callback exists.
        loading = true

        // Only a first-page load, not a next page or a single new comment, resets the comment
        // count to 0 before the response sets it again.
        if (!isNext && cmntNo.isEmpty()) {
            // 최초 조회 시 댓글 수 초기화
            viewModel.commentCount.value = 0
        }
        // A non-empty cmntNo asks for just the comment registerComment has created, whose number
        // it passes in.
        val replyRequest = cmntNo.isNotEmpty()

        val cond = EvtTripTalkBbCmntListDao.EvtTripTalkSrchCond()
        cond.mbrNo = viewModel.memberNo.value
        cond.bbcNo = viewModel.bbcNo.value
        cond.cmntNo = cmntNo
        cond.cntryCd = getCountryCode()
        cond.langCd = getLanguageCode()
        // childCount and totalCount are sent as strings; childCount is increased after each first
        // or next page that loads, which moves the paging on.
        cond.pagingInfo = PagingInfo(
            sbpgPerPageLineCntVal = viewModel.childCount.value.toString(),
            totalLineCntVal = viewModel.totalCount.value.toString()
        )

        val dao = EvtTripTalkBbCmntListDao(cond)
        AppLogger.log(tag, "requestEvtTripTalkBbCmntList dao : ${Gson().toJson(dao)}")

        // Returns with loading still true when there is no API service.
        val api = getApiService() ?: return
        DataFetcher<EvtTripTalkReppleListData>(
            api.loadCommentList(dao),
            object : DefaultCallback<EvtTripTalkReppleListData>(LoadingDialog.create(this)) {
                override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                    loading = false
                    val errorMessage = ApiErrorHelper.describe(response, t)
                    ErrorLogger.log(tag, "requestEvtTripTalkBbCmntList Error >> $errorMessage")
                }

                override fun onResponse(response: EvtTripTalkReppleListData) {
                    loading = false
                    val procRsltCd = response.evtTripTalkListRsltResDTO?.procRslt?.procRsltCd
                    if (procRsltCd == "0") {
                        // totalSize is -1 when the list is missing, so -1 and 0 both go to the
                        // no-rows branch.
                        val totalSize = response.evtTripTalkListRsltResDTO?.evtTripTalkBbCmntDpthList?.size ?: -1
                        if (totalSize > 0) {
                            val cmntList = response.evtTripTalkListRsltResDTO?.evtTripTalkBbCmntDpthList?.get(0)
                            // The server count is read from the first row's cmntCnt.
                            var commentCount = cmntList?.cmntCnt
                            // Only page loads take the server count; a single-comment lookup
                            // leaves the count to addReplyItem.
                            if (!commentCount.isNullOrEmpty() && !replyRequest) {
                                viewModel.commentCount.value = Integer.parseInt(commentCount)
                                AppLogger.log(
                                    tag,
                                    "comment cnt >> ${viewModel.commentCount.value.toString()}"
                                )
                                // countChanged is true only when both counts are known and differ;
                                // for example a starting count of 5 and a server count of 7 give
                                // true.
                                viewModel.countChanged.value =
                                    viewModel.commentCount.value != null && viewModel.lastCommentCount.value != null && viewModel.lastCommentCount.value != (viewModel.commentCount.value)
                            }
                            val commentList = response.evtTripTalkListRsltResDTO?.evtTripTalkBbCmntDpthList
                            // A server count of "0" with more than one row replaces the local
                            // count string with the row count: three rows give "3", which still
                            // lets the rows be shown below.
                            if (!commentCount.isNullOrEmpty() && commentCount == "0") {
                                if (totalSize > 1) {
                                    commentCount = totalSize.toString()
                                    // 노출되지 않는 댓글은 댓글 수에서 뺌
                                    commentList?.let {
                                        // Each hidden row (dispYn "N") takes one off commentCount,
                                        // never below 0.
                                        for (bbCmntList in it) {
                                            if (bbCmntList.dispYn?.isNotEmpty() == true && bbCmntList.dispYn == "N") {
                                                viewModel.commentCount.value = viewModel.commentCount.value?.minus(1)
                                                if (viewModel.commentCount.value!! < 0) viewModel.commentCount.value = 0
                                            }
                                        }
                                    }
                                }
                                // A server count of "0" always marks the list as on its last page.
                                viewModel.isLastPage.value = true
                            } else {
                                // 노출되지 않는 댓글은 댓글 수에서 뺌
                                commentList?.forEach { cmnt ->
                                    if (cmnt.dispYn?.isNotEmpty() == true && cmnt.dispYn == "N") {
                                        // Same hidden-row deduction for any other server count,
                                        // clamped at 0.
                                        viewModel.commentCount.value = viewModel.commentCount.value?.minus(1)
                                        if (viewModel.commentCount.value!! < 0) viewModel.commentCount.value = 0
                                    }
                                }
                            }
                            // Rows are placed only when the count string parses to a positive
                            // number; a non-numeric count would throw here.
                            if (!commentCount.isNullOrEmpty() && Integer.parseInt(commentCount) > 0) {
                                if (isNext) {
                                    // A next page increases childCount and becomes the last page
                                    // when it returns fewer rows than totalCount; for example
                                    // totalCount "20" and 7 rows set isLastPage.
                                    viewModel.childCount.value = viewModel.childCount.value?.plus(1)
                                    if (totalSize < Integer.parseInt(viewModel.totalCount.value!!)) viewModel.isLastPage.value =
                                        true
                                    appendCommentItems(commentList)
                                } else {
                                    if (replyRequest) {
                                        // A single-comment lookup inserts only the first returned
                                        // row.
                                        addReplyItem(commentList?.get(0))
                                    } else {
                                        // A first load increases childCount and replaces the whole
                                        // list.
                                        viewModel.childCount.value = viewModel.childCount.value?.plus(1)
                                        setCommentItems(commentList)
                                    }
                                }
                            } else {
                                if (!isNext) {
                                    // A zero or missing count on a first load shows the header and
                                    // the empty item.
                                    setCommentItems(null)
                                }
                            }
                            AppLogger.log(
                                tag,
                                "${viewModel.bbcNo.value} comment update notify >> ${viewModel.commentCount.value}"
                            )
                            // Every successful response with rows sends a "bbc_update" broadcast
                            // with action "comment_update", the current count and bbc_no.
                            val commentIntent =
                                Intent("bbc_update").apply {
                                    putExtra(
                                        "action",
                                        "comment_update"
                                    )
                                }.apply {
                                    putExtra(
                                        "comment_cnt",
                                        viewModel.commentCount.value.toString()
                                    )
                                }.apply { putExtra("bbc_no", viewModel.bbcNo.value) }
                            LocalBroadcastManager.getInstance(getActivityContext()).sendBroadcast(commentIntent)
                        } else {
                            // An empty next page marks the last page and returns early, skipping
                            // resetCommentInput.
                            if (isNext) {
                                viewModel.isLastPage.value = true
                                return
                            }
                        }
                    } else if (response.evtTripTalkListRsltResDTO?.procRslt?.procRsltCd?.toInt() == 4) {
                        // Result code "4" shows an alert whose button opens the main screen and
                        // finishes this one; a procRsltCd that is not numeric would throw in
                        // toInt.
                        showAlert(
                            getString(StringRes.commentNotAllowed),
                            listener = DialogInterface.OnClickListener { _, _ ->
                                TripTalkNavigator.goMain(getActivityContext())
                                this@TripTalkCommentActivity.finish()
                            }
                        )
                    } else if (response.evtTripTalkListRsltResDTO?.procRslt?.procRsltCd?.toInt() == 5) {
                        // Result code "5" only shows the alert.
                        showAlert(getString(StringRes.commentNotAllowed))
                    }
                    // The input box and selection are cleared after every response that reaches
                    // here, including the "4" and "5" results.
                    resetCommentInput()
                }
            },
            getActivityContext()
        ).apply {
            requestCanceler.add(this)
            execute()
        }
    }

    /**
     * 댓글 수정 처리
     */
    private fun modifyComment() {
        // The edited text is captured once and used both in the request and to update the row on
        // success.
        val content = binding.etComment.text.toString()

        val info = EvtTripTalkBbCmntModDao.EvtTripTalkBbCmntInfo().apply {
            // The request carries the selected comment's own author number, not the signed-in
            // member's number.
            this.cmntNo = viewModel.selectedComment.value?.cmntNo
            this.bbcNo = viewModel.bbList.value?.bbcNo
            this.mbrNo = viewModel.selectedComment.value?.cmntMbrNo
            this.cntryCd = getCountryCode()
            this.langCd = getLanguageCode()
            this.cmntCont = content
        }

        val dao = EvtTripTalkBbCmntModDao(info)
        AppLogger.log(
            tag,
            "requestEvtTripTalkBbCmntMod dao : ${Gson().toJson(dao)}"
        )

        val api = getApiService() ?: return
        DataFetcher<CommonProcRslt>(
            api.modifyComment(dao),
            object : DefaultCallback<CommonProcRslt>(LoadingDialog.create(this@TripTalkCommentActivity)) {
                override fun onResponse(response: CommonProcRslt) {
                    if (response.procRslt?.procRsltCd == "0") {
                        // On "0" the row at selectedPosition is changed in place when it holds a
                        // comment, and only that row is redrawn.
                        viewModel.selectedPosition.value?.let { pos ->
                            (adapter?.items?.get(pos) as BaseItem?)?.data?.let { data ->
                                if (data is EvtTripTalkBbCmntList) {
                                    data.cmntCont = content
                                    adapter?.notifyItemChanged(pos)
                                }
                            }
                        }
                        // isEditing is turned off whatever the outcome, so the next tap on apply
                        // registers a new comment; a successful edit leaves the text in the box.
                        viewModel.isEditing.value = false
                    } else {
                        viewModel.isEditing.value = false
                        // A rejected edit also empties the box.
                        binding.etComment.setText("")
                    }
                }

                override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                    viewModel.isEditing.value = false
                    binding.etComment.setText("")
                }
            },
            getActivityContext()
        ).apply {
            requestCanceler.add(this)
            execute()
        }
    }

    /**
     * 신규 댓글 등록
     */
    private fun registerComment(s: String) {
        // prtsCmntNo and prtsCmntMbrNo are empty or null for a top-level comment and hold the
        // target's numbers for a reply.
        val info = EvtTripTalkBbCmntRegDao.EvtTripTalkBbCmntInfo().apply {
            this.bbcNo = viewModel.bbList.value?.bbcNo
            this.mbrNo = viewModel.memberNo.value
            this.cntryCd = getCountryCode()
            this.langCd = getLanguageCode()
            this.cmntCont = s
            this.prtsCmntNo = viewModel.parentCommentNo.value
            this.prtsCmntMbrNo = viewModel.parentMemberNo.value
        }
        val dao = EvtTripTalkBbCmntRegDao(info)

        AppLogger.log(tag, "requestEvtTripTalkBbCmntReg dao : ${Gson().toJson(dao)}")

        // With no API service nothing is sent, though the reply bar is still hidden below.
        val api = getApiService()
        if (api != null) {
            DataFetcher<CommonProcRslt>(
                api.registerComment(dao),
                object : DefaultCallback<CommonProcRslt>(LoadingDialog.create(this@TripTalkCommentActivity)) {
                    override fun onResponse(response: CommonProcRslt) {
                        val procRsltCd = response.procRslt?.procRsltCd
                        when {
                            procRsltCd == "0" -> {
                                // Non-empty messageArgs are mapped by position into one result
                                // entry, with "" for missing positions: two args set ofrVal and
                                // totalOfrVal to args[0], evtSubTpNm to args[1], and leave the
                                // rest "".
                                response.procRslt?.messageArgs?.let { messageArgs ->
                                    if (messageArgs.isNotEmpty()) {
                                        val list = ArrayList<CommonProcRslt.EvtOfferGiveResultList>()
                                        list.add(CommonProcRslt.EvtOfferGiveResultList().apply {
                                            ofrVal = if (messageArgs.size >= 1) messageArgs[0] else ""
                                            totalOfrVal = if (messageArgs.size >= 1) messageArgs[0] else ""
                                            evtSubTpNm = if (messageArgs.size >= 2) messageArgs[1] else ""
                                            todayEventSbscCnt = if (messageArgs.size >= 3) messageArgs[2] else ""
                                            maxEventSbscCnt = if (messageArgs.size >= 4) messageArgs[3] else ""
                                            usePsblLbean = if (messageArgs.size >= 5) messageArgs[4] else ""
                                            evtSubTpCd = "28"
                                        })
                                        // The single-entry list goes to showCyvoZaResult before
                                        // the new comment is loaded.
                                        showCyvoZaResult(list)
                                    }
                                }
                                // resultKey is used as cmntNo to fetch only the new comment; a
                                // null resultKey becomes "" and triggers a full first-page reload
                                // instead.
                                loadCommentList(false, response.procRslt?.resultKey ?: "")
                            }

                            // Result code "1" with a failure cause shows failCausDesc when it is
                            // non-empty; otherwise nothing is shown.
                            procRsltCd == "1" && response.procRslt?.failCausCd != null -> {
                                response.procRslt?.failCausDesc?.let { msg ->
                                    if (msg.isNotEmpty()) {
                                        showAlert(msg)
                                    }
                                }
                            }

                            // Result code "4" alerts, then opens the main screen from the button
                            // without finishing this activity.
                            procRsltCd == "4" -> {
                                showAlert(
                                    getString(StringRes.commentNotAllowed),
                                    listener = DialogInterface.OnClickListener { dialog, _ ->
                                        TripTalkNavigator.goMain(getActivityContext())
                                        dialog.dismiss()
                                    }
                                )
                            }

                            // Result code "5" sets editingViewType to comment so removeCommentAt
                            // takes its top-level branch for the reply target.
                            procRsltCd == "5" -> {
                                showAlert(getString(StringRes.commentNotAllowed))
                                viewModel.editingViewType.value = CommentViewType.comment()
                                // findCommentPosition returns the item count when the parent is
                                // not found, which fails the bound check and removes nothing.
                                val commentPosition = findCommentPosition()
                                if (commentPosition < (adapter?.items?.size ?: 0)) {
                                    removeCommentAt(commentPosition)
                                }
                            }

                            else -> {
                                showAlert(getString(StringRes.commentRegisterFail))
                            }
                        }
                        // The box, focus and reply target are cleared after every response and
                        // after errors.
                        binding.etComment.setText("")
                        binding.etComment.clearFocus()
                        viewModel.parentCommentNo.value = ""
                    }

                    override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                        ErrorLogger.log(tag, "requestEvtTripTalkBbCmntReg error > $response")
                        binding.etComment.setText("")
                        binding.etComment.clearFocus()
                        viewModel.parentCommentNo.value = ""
                    }
                },
                getActivityContext()
            ).apply {
                requestCanceler.add(this)
                execute()
            }
        }

        // The reply bar is hidden as soon as the request is sent, before any response.
        binding.commentIdContainer.hide()
    }

    /**
     * 리사이클러뷰 댓글 리스트 아이템 변경
     */
    fun setCommentItems(arr: List<EvtTripTalkBbCmntList>?) {
        // Builds a fresh list that the adapter receives whole, always beginning with the header
        // built from bbList.
        val items = mutableListOf<BaseItem>()
        // 1. 가장 먼저 '헤더' 아이템을 리스트의 맨 위에 추가합니다.
        val headerItem = BaseItem().apply {
            viewType = CommentViewType.header()
            spanCnt = 1
            data = viewModel.bbList.value
        }
        items.add(headerItem)

        // 2. 조회된 댓글 데이터(arr)가 비어있는지 확인합니다.
        if (arr?.isNotEmpty() == true) {
            // 2-1. 데이터가 있으면 댓글과 대댓글을 추가합니다.
            for (item in arr) {
                val cmntDpth = item.cmntDpth
                // Depth "1" rows become replies and each adds one to commentCount; other rows
                // become top-level comments and add nothing.
                if (cmntDpth != null && cmntDpth.isNotEmpty() && cmntDpth == "1") {
                    items.add(BaseItem().apply {
                        viewType = CommentViewType.reply()
                        spanCnt = 1
                        data = item
                    })
                    viewModel.commentCount.value = viewModel.commentCount.value?.plus(1)
                } else {
                    items.add(BaseItem().apply {
                        viewType = CommentViewType.comment()
                        spanCnt = 1
                        data = item
                    })
                }
            }
            // Hides the write option on replies whose parent in this list is hidden.
            updateChildWriteVisibility(items)
        } else {
            // 2-2. 데이터가 비어있으면 헤더 아래에 'EMPTY' 아이템을 추가합니다.
            items.add(BaseItem().apply {
                // The empty item carries no data.
                viewType = CommentViewType.empty()
                spanCnt = 1
            })
        }

        // 3. 최종적으로 구성된 아이템 리스트로 어댑터를 설정합니다.
        adapter?.setItems(items)
    }

    /**
     * Turns a next page into rows and hands them to adapter.updateItems; null or empty input does
     * nothing.
     */
    fun appendCommentItems(arr: List<EvtTripTalkBbCmntList>?) {
        if (arr == null || arr.isEmpty()) return
        val items = mutableListOf<BaseItem>()
        for (res in arr) {
            // The walk stops at the first row already in loadedCommentIds, and rows after it are
            // dropped as well.
            if (viewModel.loadedCommentIds.value?.contains(res.cmntNo) == true) {
                break
            }

            val cmntDpth = res.cmntDpth
            if (cmntDpth != null && cmntDpth.isNotEmpty() && cmntDpth == "1") {
                items.add(
                    BaseItem().apply {
                        viewType = CommentViewType.reply()
                        spanCnt = 1
                        data = res
                    }
                )
            } else {
                items.add(
                    BaseItem().apply {
                        viewType = CommentViewType.comment()
                        spanCnt = 1
                        data = res
                    }
                )
            }
        }
        updateChildWriteVisibility(items)
        adapter?.updateItems(items)
    }

    /**
     * 하위 댓글 작성 가능 유무
     */
    private fun updateChildWriteVisibility(items: MutableList<BaseItem>) {
        // Tracks the most recent top-level comment while walking; a following reply whose
        // prtsCmntNo matches a parent with dispYn "N" gets its write option hidden. For [C1
        // hidden, R to C1, C2 shown, R to C2] only the first reply is hidden.
        var parentCommentNo = ""
        var parentDisplay = ""

        for (item in items) {
            if (item.viewType == CommentViewType.comment()) {
                // Comment and reply items are assumed to carry EvtTripTalkBbCmntList data;
                // anything else would fail the cast.
                val res = item.data as EvtTripTalkBbCmntList
                parentCommentNo = res.cmntNo.orEmpty()
                parentDisplay = res.dispYn.orEmpty()
            }

            if (item.viewType == CommentViewType.reply()) {
                val res = item.data as EvtTripTalkBbCmntList
                AppLogger.log(
                    tag,
                    "setChildCommentWriteEnable ${res.prtsCmntNo} , $parentCommentNo, $parentDisplay"
                )
                // Replies at the start of an appended page are not matched, since the tracked
                // parent starts as "".
                res.prtsCmntNo?.let {
                    if (it.isNotEmpty() && it == parentCommentNo && parentDisplay == "N") {
                        res.writeVisibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 댓글 추가
     */
    fun addReplyItem(commentItem: EvtTripTalkBbCmntList?) {
        // Places one newly registered comment, found by the single-comment lookup, without
        // reloading the list.
        if (commentItem == null) return
        // The empty placeholder is removed and the count reset to 0 before the first real comment
        // is added.
        val emptyItemPos = adapter?.indexOfViewType(CommentViewType.empty()) ?: -1
        if (emptyItemPos != -1) {
            adapter?.removeItem(emptyItemPos)
            viewModel.commentCount.value = 0
        }
        val items = mutableListOf<BaseItem>()
        // The search starts just below the selected comment; -1 means nothing is selected.
        var parentCommentPos = viewModel.selectedPosition.value?.plus(1) ?: -1
        val cmntDpth = commentItem.cmntDpth
        // A reply is inserted before the next top-level comment, which is at the end of the
        // selected comment's replies: selected at 3 with replies at 4 and 5 and the next comment
        // at 6 gives 6. With no later comment, the start position is kept.
        if (parentCommentPos != -1 && cmntDpth != null && cmntDpth.isNotEmpty() && cmntDpth == "1") {
            adapter?.items?.size?.let { size ->
                for (idx in parentCommentPos until size) {
                    val item = adapter?.items?.get(idx)
                    if (item != null && item.viewType == CommentViewType.comment()) {
                        parentCommentPos = idx
                        break
                    }
                }
            }
            // The parent's childCnt is increased; the row itself is inserted just after.
            commentItem.prtsCmntNo?.let { updateParentChildCount(it, parentCommentPos, false) }
            items.add(BaseItem().apply {
                viewType = CommentViewType.reply()
                spanCnt = 1
                data = commentItem
            })
            adapter?.insertItems(parentCommentPos, items)
            binding.rvComment.scrollToPosition(parentCommentPos)
        } else {
            // A top-level comment goes to position 1, right under the header, and the list scrolls
            // to the top.
            items.add(BaseItem().apply {
                viewType = CommentViewType.comment()
                spanCnt = 1
                data = commentItem
            })
            adapter?.insertItems(1, items)
            binding.rvComment.smoothScrollToPosition(0)
        }
        // Either kind of insert adds one to the count.
        viewModel.commentCount.value = viewModel.commentCount.value?.plus(1)
    }

    /**
     * 댓글 및 하위 항목 삭제
     */
    fun removeCommentAt(position: Int) {
        // The action is chosen by editingViewType, not by the row's own type.
        val items = adapter?.items ?: return
        val deleteItem = items[position] as BaseItem?
        deleteItem?.data?.let { data ->
            val deleteComment = data as EvtTripTalkBbCmntList
            when (viewModel.editingViewType.value) {
                CommentViewType.comment() -> {
                    // A top-level comment with replies is kept but marked hidden, and the
                    // contiguous replies after it that belong to it lose their write option; the
                    // scan stops at the first non-reply.
                    deleteComment.dispYn = "N"
                    val childCnt = deleteComment.childCnt
                    if (childCnt != null && childCnt.isNotEmpty() && childCnt != "0") {
                        val size = adapter?.items?.size ?: -1
                        if (size != -1) {
                            var updateCnt = 0
                            for (i in position + 1 until size) {
                                val item = adapter?.items?.get(i)
                                if (item != null && item.viewType == CommentViewType.reply()) {
                                    val res = item.data as EvtTripTalkBbCmntList
                                    res.prtsCmntNo?.let {
                                        if (it.isNotEmpty() && it == deleteComment.cmntNo) {
                                            res.writeVisibility = View.GONE
                                            updateCnt++
                                        }
                                    }
                                } else {
                                    break
                                }
                            }
                            AppLogger.log(tag, "updateCnt >> $updateCnt , deletePos >> $position")
                            // The redraw covers the comment and the updated replies: two replies
                            // give a range of 3 from position.
                            if (updateCnt == 0)
                                adapter?.notifyItemChanged(position)
                            else adapter?.notifyItemRangeChanged(position, updateCnt + 1)
                        } else {
                            AppLogger.log(tag, "setCmntListDelete data size -1")
                        }
                    } else {
                        // A top-level comment with no replies is removed outright.
                        adapter?.removeItem(position)
                    }
                }

                CommentViewType.reply() -> {
                    // Replies are removed through updateParentChildCount, which also updates the
                    // parent's count.
                    deleteComment.prtsCmntNo?.let { updateParentChildCount(it, position, true) }
                }

                else -> Unit
            }
        }
    }

    /**
     * 상위 댓글의 하위 댓글 수 변경
     */
    private fun updateParentChildCount(parentCommentNo: String, position: Int, isDelete: Boolean) {
        // Only the first top-level comment whose cmntNo matches is changed, then the method
        // returns; with no match nothing happens.
        val items = adapter?.items ?: return
        for (item in items) {
            if (item.viewType == CommentViewType.comment()) {
                val res = item.data as EvtTripTalkBbCmntList
                if (res.cmntNo == parentCommentNo) {
                    if (isDelete) {
                        // childCnt is decreased as a number and stored back as a string, for
                        // example "2" becomes "1".
                        res.childCnt = res.childCnt?.let { it.toInt().minus(1) }.toString()
                        if (res.childCnt == "0" && res.dispYn == "N") {
                            AppLogger.log(tag, "removeRange >> ${position - 1} , ${position + 1}")
                            // When the last reply of a hidden parent goes, removeItems is called
                            // with the positions on either side of the reply; a reply at 5 gives 4
                            // and 6.
                            adapter?.removeItems(
                                position - 1,
                                position + 1
                            )
                        } else {
                            // Otherwise only the reply row is removed.
                            adapter?.removeItem(position)
                        }
                    } else {
                        // Adding only increases childCnt; the caller inserts the row.
                        res.childCnt = res.childCnt?.let { it.toInt().plus(1) }.toString()
                    }
                    return
                }
            }
        }
    }

    /**
     * 부모 댓글 번호에 해당하는 댓글 위치
     */
    fun findCommentPosition(): Int {
        // Positions count every item, header included; the result is the index of the top-level
        // comment matching parentCommentNo, the item count when none matches (5 items give 5), or
        // 0 without an adapter.
        var pos = 0
        adapter?.items?.let { items ->
            for (item in items) {
                if (item.viewType == CommentViewType.comment()) {
                    val res = item.data as EvtTripTalkBbCmntList
                    if (res.cmntNo == viewModel.parentCommentNo.value)
                        return pos
                }
                pos += 1
            }
        }
        return pos
    }

    /**
     * 댓글 초기화
     */
    private fun resetCommentInput() {
        // Clears the text, focus, reply target and selection; -1 in selectedPosition means no row
        // is selected, which deleteComment checks.
        binding.etComment.setText("")
        binding.etComment.clearFocus()
        viewModel.parentCommentNo.value = ""
        viewModel.selectedComment.value = null
        viewModel.selectedPosition.value = -1
    }

    /**
     * Each call builds a new bottom sheet of the given type, stores it with setReportDialog and
     * shows it.
     */
    fun showReportDialog(dialogType: ReportBottomDialog.DialogType) {
        setReportDialog(ReportBottomDialog(object : ReportDialogListener {
            override fun dismiss() {
                AppLogger.log(tag, "bottom dialog dismiss!!")
            }

            override fun edit() {
                // Edit mode makes the apply button call modifyComment; the box is filled with the
                // selected comment's text, the cursor moved to its end and the keyboard raised.
                viewModel.isEditing.value = true
                binding.etComment.apply {
                    isFocusableInTouchMode = true
                    setText(viewModel.selectedComment.value?.cmntCont)
                    setSelection(binding.etComment.length())
                    requestFocus()
                    inputMethodManager?.showSoftInput(binding.etComment, 0)
                }
            }

            override fun delete() {
                AppLogger.log(tag, "댓글 삭제 ")
                // Deletion asks for confirmation first, in a cancelable alert; confirming sends
                // the selected comment's author and number.
                showAlert(
                    getString(StringRes.commentDeleteConfirm),
                    cancelable = true,
                    listener = DialogInterface.OnClickListener { _, _ ->
                        run {
                            deleteComment(
                                viewModel.selectedComment.value?.cmntMbrNo,
                                viewModel.selectedComment.value?.cmntNo
                            )
                        }
                    }
                )
            }

            override fun onReportClick() {
                // A comment already reported (dclrYn "Y") only gets an alert; dismiss here
                // resolves to this listener's own dismiss, which logs.
                if (viewModel.selectedComment.value?.dclrYn == "Y") {
                    showAlert(getString(StringRes.alreadyReported))
                    dismiss()
                } else {
                    // With no stored bottom sheet the reason list is opened; otherwise the stored
                    // one is dismissed.
                    if (getReportDialog() == null) {
                        showReportDialog(ReportBottomDialog.DialogType.REPORT_LIST)
                    } else {
                        val isAdd = getReportDialog()?.isAdded
                        AppLogger.log(tag, "isAdd >> $isAdd")
                        getReportDialog()?.dismissDialog()
                    }
                }
            }

            override fun onReportSelected(reportCode: String) {
                AppLogger.log(tag, "신고!!! $reportCode")
                // The reported comment's number is stored as parentCommentNo and sent as cmntNo,
                // so the reply target now points at it.
                viewModel.parentCommentNo.value = viewModel.selectedComment.value?.cmntNo
                val evtTripTalkDclrInfoDao = EvtTripTalkDclrInfoDao()
                val evtTripTalkDclrInfo = evtTripTalkDclrInfoDao.evtTripTalkDclrInfo
                evtTripTalkDclrInfo.mbrNo = viewModel.memberNo.value
                evtTripTalkDclrInfo.cmntNo = viewModel.parentCommentNo.value
                evtTripTalkDclrInfo.bbcNo = viewModel.bbcNo.value
                evtTripTalkDclrInfo.dclrTpCd = reportCode
                evtTripTalkDclrInfo.dclrTgtSct = "C"
                // The report result is handled by CommentSubmitCallback, which dismisses the
                // current bottom sheet and shows the outcome.
                ReportSender.send(
                    getActivityContext(),
                    evtTripTalkDclrInfoDao,
                    getApiService(),
                    requestCanceler,
                    CommentSubmitCallback(this@TripTalkCommentActivity)
                )
                dismiss()
            }

            override fun onClauseAgreed(clauseAgreeYn: String) {
            }
        }, dialogType))
        // The bottom sheet is shown under an empty fragment tag.
        getReportDialog()?.show(supportFragmentManager, "")
    }

    private fun deleteComment(cmntMbrNo: String?, cmntNo: String?) {
        // Inside run, the return below leaves deleteComment when there is no API service.
        run {
            val deleteCommentInfo =
                EvtTripTalkBbCmntDelDao.EvtTripTalkBbCmntDelInfo()
            deleteCommentInfo.cmntNo = cmntNo
            deleteCommentInfo.mbrNo = cmntMbrNo
            val dao = EvtTripTalkBbCmntDelDao(deleteCommentInfo)
            AppLogger.log(
                tag,
                "requestEvtTripTalkBbCmntDel dao : ${Gson().toJson(dao)}"
            )

            val api = getApiService() ?: return
            DataFetcher<CommonProcRslt>(
                api.deleteComment(dao),
                object : DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
                    override fun onResponse(response: CommonProcRslt) {
                        // On "0" the count drops by one, never below 0, and the selected row is
                        // removed when one is selected.
                        if (response.procRslt?.procRsltCd == "0") {
                            viewModel.commentCount.value = viewModel.commentCount.value?.minus(1)
                            if (viewModel.commentCount.value!! < 0) viewModel.commentCount.value = 0
                            AppLogger.log(
                                tag,
                                "comment delete >>> ${viewModel.commentCount.value.toString()}"
                            )
                            val selectedPosition = viewModel.selectedPosition.value ?: -1
                            if (selectedPosition != -1) {
                                removeCommentAt(selectedPosition)
                            }
                            val list = mutableListOf<BaseItem>()
                            // When only the header is left, an empty item is handed to the
                            // adapter.
                            if (adapter?.items?.size == 1) {
                                // 모두 삭제 후 빈 화면
                                list.add(BaseItem().apply { viewType = CommentViewType.empty() }.apply { spanCnt = 1 })
                                adapter?.updateItems(list)
                            }
                            // The new count is broadcast with action "comment_update" and bbc_no,
                            // as after a comment list load.
                            val commentIntent =
                                Intent("bbc_update").apply {
                                    putExtra(
                                        "action",
                                        "comment_update"
                                    )
                                }.apply {
                                    putExtra(
                                        "comment_cnt",
                                        viewModel.commentCount.value.toString()
                                    )
                                }.apply { putExtra("bbc_no", viewModel.bbcNo.value) }
                            LocalBroadcastManager.getInstance(getActivityContext())
                                .sendBroadcast(commentIntent)
                            showAlert(
                                getString(StringRes.commentDeleteComplete),
                                listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                            )
                        } else {
                            // Any other result code, like a failed call, shows the deletion
                            // failure alert and leaves the list unchanged.
                            showAlert(getString(StringRes.commentDeleteFail))
                        }
                    }

                    override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                        showAlert(getString(StringRes.commentDeleteFail))
                    }
                },
                getActivityContext()
            ).apply {
                requestCanceler.add(this)
                execute()
            }
        }
    }
}
