package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.os.Bundle
import binding.ActivityTriptalkCommentsBinding
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt
import dialog.showMessageDialog
import network.ApiCallback
import retrofit2.Call
import retrofit2.Response
import viewmodel.TripTalkCommentViewModel

class  TripTalkCommentActivity : TripTalkBaseActivity() {

    private val binding: ActivityTriptalkCommentsBinding by activityViewBinding(ActivityTriptalkCommentsBinding::inflate)

    /**
     * Must be assigned before either callback runs. Both read it, and reading an unassigned
     * lateinit property throws.
     */
    private lateinit var viewModel: TripTalkCommentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * 댓글 신고 요청 결과 처리
     */
    class CommentSubmitCallback(activity: TripTalkCommentActivity) : ApiCallback<CommonProcRslt>() {

        val activity: TripTalkCommentActivity = activity

        override fun onResponse(response: CommonProcRslt) {
            // Marks the item as reported only on success. If no content item is set, the flag is
            // skipped, but the UI still closes.
            activity.viewModel.contentItem.value?.setDclrYn("Y")
            activity.viewModel.onCloseReactionEvent.value = ""

            val fragment = activity.currentBottomSheet()
            fragment?.dismiss()
            val message = activity.getString(StringRes.triptalkReportSuccess)
            activity.showMessageDialog(message)
        }

        override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
            // Failure closes the reaction UI and the open bottom sheet the same way success does,
            // so only the message differs.
            activity.viewModel.onCloseReactionEvent.value = ""
            val fragment = activity.currentBottomSheet()
            fragment?.dismiss()
            val message = activity.getString(StringRes.triptalkReportFail)
            activity.showMessageDialog(message)
        }
    }
}
