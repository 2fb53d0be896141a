/*
 * Shows progress for a trip talk post's video transcoding and polls the server until the job
 * completes or fails. startRequest sends one status request; a reply that is not yet complete
 * sends a 10-second message to timeoutHandler, whose handler calls startRequest again, so
 * createTimeoutHandler must run before scheduleTimeout for polling to happen. On completion the
 * view hides, clears the persisted AWS_DATA keys, broadcasts a bbc_update "register" event and
 * refreshes the host activity. On failure or a confirmed cancel, onAwsFail2 resets the shared
 * flags and deletes the post through requestTripTalkDelete.
 */
package com.renlavel.lottedutyfree.triptalk.ui.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import binding.AwsTransLayoutBinding
import com.google.gson.Gson
import com.renlavel.lottedutyfree.ColorResources
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.triptalk.data.dao.main.EvtTripTalkDelDao
import com.renlavel.lottedutyfree.triptalk.data.dao.write.EvtAwsTranscoderCmpltListDao
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.write.EvtAwsTranscoderCmpltListDto
import com.renlavel.lottedutyfree.triptalk.ui.activity.TripTalkBaseActivity
import com.renlavel.lottedutyfree.triptalk.ui.activity.TripTalkMainActivity
import com.renlavel.lottedutyfree.triptalk.ui.activity.TripTalkPostActivity
import com.renlavel.lottedutyfree.triptalk.ui.activity.TripTalkWriteActivity
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.StringUtils
import uiutil.hide
import uiutil.show
import uiutil.showConfirmDialog
import triptalk.ReportSender
import triptalk.TripTalkNavigator
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.network.RequestCanceler
import api.TripTalkApi
import retrofit2.Call
import retrofit2.Response
import viewext.onClick
import listener.CallbackListener

class AwsTransView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val logTag = AwsTransView::class.java.simpleName
    private lateinit var binding: AwsTransLayoutBinding

    /**
     * Start time of the current job as epoch milliseconds in text form; empty means no job has
     * started, and it is reset to empty on both success and failure.
     */
    var awsTransTime: String = ""
    private var awsSending = false
    private var awsFailCheck = false
    /**
     * True from the send in startRequest until either callback of that request runs;
     * showCancelDialog reads it to ignore taps mid-request.
     */
    private var requestInProgress = false

    /**
     * Stays null until createTimeoutHandler runs, and is nulled again on detach; scheduleTimeout
     * does nothing while it is null.
     */
    private var timeoutHandler: Handler? = null
    /**
     * Kept from the last startRequest so the timeout handler can repeat the request and
     * requestTripTalkDelete can read bbcNo and mbrNo.
     */
    private var dao: EvtAwsTranscoderCmpltListDao? = null
    private var uploadListener: TripTalkApi? = null
    private var requestCanceler: RequestCanceler? = null
    private var callbackListener: CallbackListener? = null

    init {
        initView(context, attrs)
    }

    fun initView(context: Context, attrs: AttributeSet) {
        // Inflated without attaching and then added by addView, so the layout root becomes this
        // view's only child.
        binding = AwsTransLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.ivAWSTransCancel.onClick {
            showCancelDialog()
        }

        // Spins the progress icon forever at 700 ms per turn, starting as soon as the view is
        // built.
        val rotate = ObjectAnimator.ofFloat(binding.ivProgress, "rotation", 0f, 360f)
        rotate.apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 700
            interpolator = LinearInterpolator()
            start()
        }
    }
    /**
     * The listener's onFail is called by onAwsFail2, for both a server failure and a confirmed
     * cancel.
     */
    fun setCallbackListener(callback: CallbackListener){
        callbackListener = callback
    }
    fun cancelTimeout(){
        // Drops every pending poll message, so no further request runs until scheduleTimeout is
        // called again.
        timeoutHandler?.removeCallbacksAndMessages(null)
    }
    fun stopTimeout(){
        timeoutHandler?.removeCallbacksAndMessages(null)
    }

    fun startRequest(
        dao: EvtAwsTranscoderCmpltListDao,
        uploadListener: TripTalkApi?,
        requestCanceler: RequestCanceler
    ) {
        binding.ivProgress.show()
        binding.ivAWSTransCancel.show()
        binding.root.setBackgroundResource(ColorResources.awsTransProgressBackground)

        this.dao = dao
        this.uploadListener = uploadListener
        this.requestCanceler = requestCanceler

        binding.tvMessage.text = context.getString(StringRes.awsTransProgressMessage)
        // The post number is stored on every poll, but the start time only once per job, so
        // repeated polls keep the first timestamp.
        StringUtils.setSharedPreference(context, "AWS_DATA", dao.evtTripTalkSrchCond.bbcNo)
        if (awsTransTime.isEmpty()) {
            awsTransTime = System.currentTimeMillis().toString()
            StringUtils.setSharedPreference(context, "AWS_DATA_TIME", awsTransTime)
        }
        requestInProgress = true
        // Decided before the request, from the job's start time; when true, the next reply that is
        // not complete ends in onAwsFail2 rather than another poll.
        awsFailCheck = StringUtils.isOverTime(awsTransTime)

        ReportSender.requestEvtAwsTranscoderCmpltList(
            context,
            dao,
            uploadListener,
            requestCanceler,
            object : DefaultCallback<EvtAwsTranscoderCmpltListDto>() {
                override fun onResponse(response: EvtAwsTranscoderCmpltListDto) {
                    requestInProgress = false
                    val rsltCd = response.evtTripTalkListRsltResDTO?.procRslt?.procRsltCd

                    // Code "0" with a list means the job status is known; "3" fails at once; any
                    // other code, or a missing list, schedules another poll whatever awsFailCheck
                    // says.
                    if (rsltCd == "0" && response.evtTripTalkListRsltResDTO?.evtAwsTranscoderCmpltList != null) {
                        if (hasConvertingVideo(response.evtTripTalkListRsltResDTO?.evtAwsTranscoderCmpltList!!)) {
                            // Success path: pending polls are dropped and both stored keys
                            // cleared, so a later start begins with a fresh time.
                            timeoutHandler?.removeCallbacksAndMessages(null)
                            awsSending = false
                            StringUtils.removeSharedPreference(context, "AWS_DATA")
                            StringUtils.removeSharedPreference(context, "AWS_DATA_TIME")
                            awsTransTime = ""
                            awsFailCheck = false

                            this@AwsTransView.hide()

                            // Receivers tell this apart from the delete event sent by
                            // requestTripTalkDelete by the "action" extra, "register" here.
                            val intent = Intent("bbc_update")
                            intent.putExtra("action", "register")
                            intent.putExtra("bbc_no", dao.evtTripTalkSrchCond.bbcNo)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

                            // The write screen opens the finished post and closes itself; the post
                            // and main screens reload their content and show any offer results.
                            when (context) {
                                is TripTalkWriteActivity -> {
                                    TripTalkNavigator.moveToPost(
                                        context,
                                        bbcNo = dao.evtTripTalkSrchCond.bbcNo,
                                        isEdit = false,
                                        offerGiveResultList = response.evtTripTalkListRsltResDTO?.evtOfferGiveResultList
                                    )
                                    (context as Activity).finish()
                                }
                                is TripTalkPostActivity -> {
                                    (context as TripTalkPostActivity).reloadPost()
                                    response.evtTripTalkListRsltResDTO?.evtOfferGiveResultList
                                        ?.let { if (it.isNotEmpty()) (context as TripTalkBaseActivity<*>).showOfferGiveResult(it) }
                                }
                                is TripTalkMainActivity -> {
                                    (context as TripTalkMainActivity).loadMainList(
                                        isPaging = false,
                                        showProgress = false
                                    )
                                    response.evtTripTalkListRsltResDTO?.evtOfferGiveResultList
                                        ?.let { if (it.isNotEmpty()) (context as TripTalkBaseActivity<*>).showOfferGiveResult(it) }
                                }
                                else -> {
                                    response.evtTripTalkListRsltResDTO?.evtOfferGiveResultList
                                        ?.let { if (it.isNotEmpty()) (context as TripTalkBaseActivity<*>).showOfferGiveResult(it) }
                                }
                            }
                        } else {
                            // awsFailCheck may have just been set by hasConvertingVideo when an
                            // item reported "F", which sends this branch to onAwsFail2.
                            AppLogger.debug(logTag, "requestEvtAwsTranscoderCmpltList convert false , isAwsFailCheck = $awsFailCheck")
                            if (awsFailCheck) onAwsFail2() else scheduleTimeout()
                        }
                    } else if (rsltCd == "3") {
                        onAwsFail2()
                    } else {
                        scheduleTimeout()
                    }
                }

                override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                    requestInProgress = false
                    // A network error is treated like an incomplete job: poll again unless the
                    // start time was already judged over time.
                    if (awsFailCheck) onAwsFail2() else scheduleTimeout()
                }
            }
        )
    }

    /**
     * showMessage is true for server failures and false for a confirmed cancel; it picks both the
     * on-screen message and what happens after the delete.
     */
    fun onAwsFail2(showMessage: Boolean = true) {
        AppLogger.debug(logTag, "onAwsFail() >> $showMessage")
        if (showMessage) {
            binding.ivProgress.hide()
            binding.ivAWSTransCancel.hide()
            binding.root.setBackgroundResource(ColorResources.awsTransFailBackground)
            binding.tvMessage.text = context.getString(StringRes.awsTransFailMessage)

            // The failure message stays visible for 3000 ms before the view hides itself.
            postDelayed({ hide() }, 3000)
        }

        callbackListener?.onFail()
        awsFailCheck = false
        awsSending = false
        awsTransTime = ""

        StringUtils.removeSharedPreference(context, "AWS_DATA")
        StringUtils.removeSharedPreference(context, "AWS_DATA_TIME")

        // With showMessage true, a successful delete hides the view and broadcasts a delete event;
        // with false it moves to the main screen.
        requestTripTalkDelete(showMessage)
    }

    // The result follows the last item only: true when it reports "Y"; an "F" item marks the conversion as failed.
    private fun hasConvertingVideo(list: List<EvtAwsTranscoderCmpltListDto.EvtAwsTranscoderCmpltList>): Boolean {
        var result = false
        list.forEach { item ->
            AppLogger.debug(logTag, "checkAWSConverter >> ${item.videoConvYn}")
            when {
                item.videoConvYn.isNullOrEmpty() -> result = false
                item.videoConvYn == "Y" -> result = true
                else -> {
                    // Setting the shared flag here lets the caller fail at once; with [Y, F] the
                    // result is false and the flag is true, so onAwsFail2 runs, while with [F, Y]
                    // the result is true and the success path clears the flag.
                    if (item.videoConvYn == "F") awsFailCheck = true
                    result = false
                }
            }
        }
        return result
    }

    fun scheduleTimeout() {
        // Message code 0 with a 10000 ms delay; the handler ignores the code and simply repeats
        // startRequest.
        timeoutHandler?.sendEmptyMessageDelayed(0, 10000)
    }

    fun requestTripTalkDelete(isDelete: Boolean) {
        val delInfo = EvtTripTalkDelDao.EvtTripTalkBbDelInfo().apply {
            // Both values come from the dao stored by the last startRequest, and are null if none
            // was stored.
            bbcNo = dao?.evtTripTalkSrchCond?.bbcNo
            mbrNo = dao?.evtTripTalkSrchCond?.mbrNo
        }
        val delDao = EvtTripTalkDelDao(delInfo)
        AppLogger.debug(logTag, "requestEvtTripTalkDelete dao >> ${Gson().toJson(delDao)}")

        // Without a canceler, meaning startRequest was never called, no delete request is sent.
        requestCanceler?.let {
            ReportSender.requestEvtTripTalkBbDelete(
                context,
                delDao,
                uploadListener,
                it,
                object : DefaultCallback<CommonProcRslt>(LoadingDialog.create(context)) {
                    override fun onResponse(response: CommonProcRslt) {
                        AppLogger.debug(logTag, "requestEvtTripTalkBbDelete() >> ${response.procRslt?.procRsltCd} ")
                        // Only code "0" acts; other codes and errors are just logged, leaving the
                        // post and the view as they are.
                        if (response.procRslt?.procRsltCd == "0") {
                            if (isDelete) {
                                this@AwsTransView.hide()
                                val intent = Intent("bbc_update").apply {
                                    putExtra("action", "delete")
                                    putExtra("bbc_no", delDao.evtTripTalkBbDelInfo.bbcNo)
                                }
                                context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
                            } else {
                                TripTalkNavigator.moveToMain(context)
                            }
                        }
                    }

                    override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                        AppLogger.error(logTag, "requestUpload onError response : $response")
                    }
                }
            )
        }
    }

    fun createTimeoutHandler() {
        timeoutHandler?.removeCallbacksAndMessages(null)
        // Any earlier handler's messages are removed first so two handlers never poll at once; the
        // new one runs on the main looper and repeats startRequest only when a dao and canceler
        // are stored.
        timeoutHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                dao?.let { daoVal ->
                    requestCanceler?.let { canceler ->
                        this@AwsTransView.startRequest(daoVal, uploadListener, canceler)
                    }
                }
            }
        }
    }

    fun showCancelDialog() {
        // Returning here keeps the dialog from starting a delete while a status reply is still
        // pending.
        if (requestInProgress) return
        // Polling pauses while the dialog is open; choosing the negative button rebuilds the
        // handler and resumes after 10 seconds, and confirming deletes the post.
        timeoutHandler?.removeCallbacksAndMessages(null)
        (context as Activity).showConfirmDialog(
            context.getString(StringRes.awsTransCancelMessage),
            cancelable = true,
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                onAwsFail2(false)
            },
            negativeListener = { dialog, _ ->
                dialog.dismiss()
                createTimeoutHandler()
                scheduleTimeout()
            }
        )
    }

    override fun onDetachedFromWindow() {
        // Clearing and nulling the handler ends the polling loop once the view leaves the window,
        // since later scheduleTimeout calls then do nothing.
        timeoutHandler?.removeCallbacksAndMessages(null)
        timeoutHandler = null
        super.onDetachedFromWindow()
    }
}
