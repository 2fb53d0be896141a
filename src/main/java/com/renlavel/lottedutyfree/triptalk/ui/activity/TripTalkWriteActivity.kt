/*
 * Runs the screen where a member writes a new trip talk post or edits an existing one, collecting
 * media (at most 10), a keyword, hashtags in the content text and products (at most 10). A new
 * post is checked by checkUpload, then registered by requestUploadTripTalk, which returns
 * regBbcNo. startUpload and onUploadSuccess then send each media file in turn through AwsUploader,
 * and requestUploadComplete finishes the post. When the intent carries bbc_no,
 * requestTripTalkDetail loads the post and records its original content and products,
 * isContentChanged decides whether the complete button is enabled, and requestModifyTripTalk sends
 * the edit. The view model holds the shared lists: mediaList, appxFileList and chksumList are
 * built in the same order, and prdList and prdNoList likewise. The activity's upload flags let
 * lifecycle callbacks, the cancel dialog and network loss pause, resume or stop the file sequence.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import adapter.TripTalkListAdapter

import binding.ActivityTripTalkWriteBinding
import app.binding.HeaderBinding

import app.bundle.setSingleClickListener

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.google.gson.Gson
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.AppContextHolder
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.triptalk.data.base.BaseItem
import com.renlavel.lottedutyfree.triptalk.data.dao.detail.EvtTripTalkInfoDao
import com.renlavel.lottedutyfree.triptalk.data.dao.main.EvtTripTalkDelDao
import com.renlavel.lottedutyfree.triptalk.data.dao.write.EvtTripTalkBbCompleteDao
import com.renlavel.lottedutyfree.triptalk.data.dao.write.EvtTripTalkBbModDao
import com.renlavel.lottedutyfree.triptalk.data.dao.write.EvtTripTalkBbRegDao
import com.renlavel.lottedutyfree.triptalk.data.dto.common.EvtTripTalkCheckNtcDto
import com.renlavel.lottedutyfree.triptalk.data.dto.detail.EvtTripTalkInfoRsltResData
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.prdadd.ParcelableRow
import com.renlavel.lottedutyfree.triptalk.data.dto.write.EvtTripTalkListRsltResDto
import com.renlavel.lottedutyfree.triptalk.picker.data.MediaFile
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.util.SpanUtils
import com.renlavel.lottedutyfree.common.util.StringUtils

import dialog.TripTalkBottomSheet

import extension.gone
import extension.hideKeyboard
import extension.showAlert
import extension.visible

import fileutil.MediaFileHelper

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import listener.CallbackListener
import listener.PostActionListener

import navigator.ReportSender
import navigator.TripTalkNavigator

import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback

import permission.PermissionHelper

import product.PrdInfo

import retrofit2.Call
import retrofit2.Response

import permission.PermissionListener
import runtimepermission.PermissionRequest

import upload.AwsUploader
import upload.UploadListener

import viewmodel.TripTalkWriteViewModel

import viewtype.CommentViewType

/**
 * Inflates its layout through the base class and receives the item clicks of all three list
 * adapters, passing itself to each as the PostActionListener.
 */
class TripTalkWriteActivity :
    TripTalkBaseActivity<ActivityTripTalkWriteBinding>(ActivityTripTalkWriteBinding::inflate),
    PostActionListener {
    /**
     * Assigned in initData, which onCreate runs before initView, because the adapters, observers
     * and listeners created in initView all read it.
     */
    private lateinit var viewModel: TripTalkWriteViewModel

    /**
     * Holds the media row; showMedia replaces its items and onItemClick removes one at a time.
     */
    private var mediaAdapter: TripTalkListAdapter? = null
    /**
     * Holds the keyword row filled by showKeywords; onItemClick refreshes the previously selected
     * row through it.
     */
    private var keywordAdapter: TripTalkListAdapter? = null
    /**
     * Holds the product row; checkUpload treats an item count of 0 as no products selected.
     */
    private var prdAdapter: TripTalkListAdapter? = null
    /**
     * Created on the first reward click and then reused, so the same bottom sheet instance is
     * shown each time.
     */
    private var rewardFragment: TripTalkBottomSheet? = null

    /**
     * Created in initData; onStop, onResume, the cancel dialog and startUpload drive its pause,
     * resume, cancel and upload calls.
     */
    private var uploader: AwsUploader? = null
    /**
     * Set when the activity stops or the cancel dialog opens. While it is true, the completion
     * callback does not move on to the next file, so onResume or the dialog's dismiss handler must
     * do it.
     */
    private var uploadPaused: Boolean = false
    /**
     * True from the moment startUpload hands a file to the uploader until an error, a confirmed
     * cancel or the end of the last file; onStop, onResume and network loss act only while it is
     * set.
     */
    private var uploadStarted: Boolean = false
    /**
     * Set when the current file reaches COMPLETED. Together with a progress bar at 100, it tells
     * the resume paths that the file finished while paused, so they call onUploadSuccess instead
     * of resuming the transfer.
     */
    private var uploadDone: Boolean = false
    /**
     * Set while the cancel dialog is open, so onResume does not restart a transfer the user may be
     * about to cancel.
     */
    private var uploadCanceled: Boolean = false
    /**
     * Last percent shown, used as the start value of the next progress animation; startUpload
     * resets it to 0 for each file.
     */
    private var uploadProgress: Int = 0
    /**
     * Pixel margin by which the visible window height must grow between two layout passes before
     * onLayoutChanged treats the keyboard as closed.
     */
    private val keyboardThreshold = 150
    /**
     * Reused on every layout pass so that onLayoutChanged does not allocate a new Rect each time.
     */
    private val visibleFrame = Rect()
    /**
     * Visible height from the previous layout pass; 0 means nothing has been measured yet, and the
     * first pass only records a value.
     */
    private var lastVisibleHeight: Int = 0
    /**
     * Environment and language prefix from buildUploadPath, computed once in initData. Both the
     * file paths sent at registration and the upload keys include it, so the two stay consistent.
     */
    private var uploadPath: String = ""

    /**
     * List position handed in by the caller and returned by finishWithResult; it stays -1 when the
     * intent has no position extra.
     */
    private var position = -1
    /**
     * True when the current touch landed on the content field. keyboardHandler reads it 200 ms
     * after a touch and then clears it.
     */
    private var editTouched = false

    /**
     * Assigned at the end of initData, which runs before onResume registers the network callback.
     */
    lateinit var connMgr: ConnectivityManager
    /**
     * Set to true by the network callback when the default network is lost.
     */
    var networkLost = false
    /**
     * Registered in onResume and unregistered in onPause, so network loss is reported only while
     * the screen is in the foreground.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {}

        // ConnectivityManager invokes this callback off the main thread, so the view work in
        // uploadError is posted to the UI thread.
        override fun onLost(network: Network) {
            networkLost = true
            // The error state and retry button are shown only if a file transfer is running;
            // losing the network while idle changes nothing visible.
            runOnUiThread { if (uploadStarted) uploadError() }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        }

    }

    // Hides the keyboard shortly after a touch unless the content field was touched
    private var keyboardHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Receives the message that dispatchTouchEvent posts 200 ms after each ACTION_DOWN. If the
        // content field did not claim that touch, the keyboard is hidden; the flag is then cleared
        // for the next touch.
        override fun handleMessage(msg: Message) {
            AppLogger.debug(TAG, "keyboard handler >>> $editTouched")
            if (!editTouched) hideKeyboard(null)
            editTouched = false
        }
    }

    /**
     * Handles OK results that carry a prdList and/or a mediaList extra; both are checked, so a
     * single result can update products and media together, and other result codes are ignored.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    if (data.hasExtra("prdList")) {
                        val prdList =
                            data.getParcelableArrayListExtra<ParcelableRow>("prdList")
                        if (prdList != null) {
                            binding.tvPrdGuide.gone()
                            showProducts(prdList)
                            // In edit mode the complete button follows whether the new product
                            // list differs from the one loaded from the server.
                            if (viewModel.isModify.value == true) setCompleteEnabled(isContentChanged())
                        }
                    }
                    if (data.hasExtra("mediaList")) {
                        AppLogger.debug(TAG, "writeResult()")
                        // A returned media list goes through the same path as a media list
                        // delivered by intent, replacing the current media and rebuilding the file
                        // records.
                        a2(data)
                    }
                }
            }
        }

    /**
     * initData must run first: it creates the view model, uploader and permission request that the
     * views wired in initView depend on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
    }

    /**
     * Pauses a running transfer and marks it paused, so a completion that arrives while stopped
     * waits for onResume.
     */
    override fun onStop() {
        super.onStop()
        if (uploadStarted) {
            uploadPaused = true
            uploader?.pause()
        }
    }

    /**
     * Resumes a transfer paused by onStop unless the cancel dialog is still pending. If the file
     * completed while the activity was stopped (progress at 100 and uploadDone), it hides the
     * popup and advances directly, because the completion callback skipped onUploadSuccess.
     */
    override fun onResume() {
        super.onResume()
        if (uploadStarted && uploadPaused) {
            uploadPaused = false
            val currentUploader = uploader
            if (currentUploader != null && !uploadCanceled) {
                if (binding.uploadProgressBar.progress == 100 && uploadDone) {
                    binding.uploadPopup.gone()
                    onUploadSuccess()
                } else {
                    currentUploader.resume()
                }
            }
        }
        // Registered on every resume and paired with the unregister call in onPause.
        connMgr.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so that the permission request can call its granted, denied or
        // never-ask listener.
        permissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard and drops the network callback whenever the screen leaves the
        // foreground, mirroring the registration in onResume.
        hideKeyboard(binding.etContents)
        connMgr.unregisterNetworkCallback(networkCallback)
    }

    override fun initData() {
        // Computed before anything else, because prepareMediaFile reads it as soon as media is
        // shown.
        uploadPath = buildUploadPath()
        viewModel = ViewModelProvider(this).get(TripTalkWriteViewModel::class.java)
        viewModel.mbrNo.value = LotteApplication.getInstance()?.loginSession?.mbrNo

        // A bbc_no extra switches the screen into edit mode: the existing post is fetched, the
        // upload message is hidden and the header gets the modify title.
        if (intent.hasExtra("bbc_no")) {
            viewModel.bbcNo.value = intent.getStringExtra("bbc_no")
            viewModel.isModify.value = true
            requestTripTalkDetail()
            binding.tvUploadMsg.gone()
            binding.headerView.setHeaderTitle(getString(R.string.triptalk_modify_title))
        }
        if (intent.hasExtra("position")) {
            position = intent.getIntExtra("position", -1)
        }

        uploader = AwsUploader(this)
        // Asks for camera, storage and audio permissions each time the upload button is pressed.
        permissionRequest = PermissionRequest.Builder()
            .setContext(this)
            .setPermissions(
                arrayOf(
                    "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO"
                )
            )
            .setListener(object : PermissionListener {
                override fun onPermissionGranted(granted: ArrayList<String>) {
                    // Once permissions are granted, opens the media picker and passes it the media
                    // already chosen.
                    TripTalkNavigator.startMediaPicker(context, viewModel.mediaList.value)
                }

                // When a permission is permanently refused, explains it in an alert, because the
                // system will not ask again.
                override fun onPermissionNeverAskedAgain(permission: String) {
                    showPermissionAlertDialog(PermissionHelper.getDescription(permission))
                }

                override fun onPermissionDenied(denied: ArrayList<String>) {
                }
            })
            .build()

        // Counter labels follow the lists only when the LiveData value is replaced; removing items
        // in place does not notify observers, so onItemClick and removeProduct set the labels
        // themselves.
        viewModel.mediaList.observe(this) {
            val count = if (it.isEmpty()) 0 else it.size
            binding.tvMediaCount.text = count.toString()
        }
        viewModel.prdList.observe(this) {
            val count = if (it.isEmpty()) 0 else it.size
            binding.tvPrdCount.text = count.toString()
        }

        // Must be assigned here, before onResume registers the network callback on it.
        connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun initView() {
        awsTransView = binding.transView
        val headerBinding = HeaderBinding.bind(binding.headerView)
        // When the trans view reports back through this callback, the complete button is enabled
        // again after requestUploadComplete disabled it.
        awsTransView?.setCallbackListener(object : CallbackListener {
            override fun onCallback() {
                setCompleteEnabled(true)
            }
        })

        headerBinding.btnBack.setSingleClickListener {
            AnalyticsTracker.track(AnalyticsEvent.TRIPTALK_HEADER_BACK)
            onBackPressed()
        }

        // A list of exactly 10 media blocks opening the picker; below that, the permission request
        // runs and opens the picker once permissions are granted.
        binding.btnUpload.setSingleClickListener {
            val mediaList = viewModel.mediaList.value
            if (mediaList != null && mediaList.size == 10) {
                showAlert(getString(R.string.triptalk_media_max))
            } else {
                permissionRequest.request()
            }
        }

        mediaAdapter = TripTalkListAdapter(viewModel, this)
        binding.mediaRecyclerView.adapter = mediaAdapter
        // Item animations are turned off so that setItems and removeItem redraw the row
        // immediately.
        binding.mediaRecyclerView.itemAnimator = null
        binding.mediaRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // Starts with an empty media row; showMedia(null) also empties the attachment and checksum
        // lists.
        showMedia(null)

        keywordAdapter = TripTalkListAdapter(viewModel, this)
        binding.keywordRecyclerView.adapter = keywordAdapter
        binding.keywordRecyclerView.itemAnimator = null

        prdAdapter = TripTalkListAdapter(viewModel, this)
        binding.prdRecyclerView.adapter = prdAdapter
        binding.prdRecyclerView.itemAnimator = null
        showProducts()

        binding.btnPrdAdd.setOnClickListener { view -> onPrdAddClick(view) }

        // Spaces become non-breaking spaces so the hint does not wrap at word boundaries. The
        // coloured range uses fixed character offsets 27 to 47, so it must be kept in step with
        // the string resource.
        val hint = getString(R.string.triptalk_content_hint).replace(" ", "\u00a0")
        val hintSpan = SpannableString(hint)
        // Highlight part of the hint text
        SpanUtils.setColorSpan(this, hintSpan, 27, 47, R.color.hint_highlight)
        binding.etContents.hint = hintSpan

        binding.etContents.setOnFocusChangeListener { v, hasFocus -> onContentFocusChange(v, hasFocus) }

        // Keeps the character counter and the complete button in step with the content. For a new
        // post, 19 characters disable the button and 20 enable it. In edit mode, 20 or more
        // characters enable it only if isContentChanged is true, and setCompleteEnabled is called
        // only when the state actually flips.
        binding.etContents.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.tvContentCount.text = length.toString()
                if (length >= 20) {
                    if (viewModel.isModify.value == true) {
                        if (isContentChanged(s) != binding.tvComplete.isEnabled) {
                            setCompleteEnabled(isContentChanged(s))
                        }
                    } else if (!binding.tvComplete.isEnabled) {
                        setCompleteEnabled(true)
                    }
                } else if (binding.tvComplete.isEnabled) {
                    setCompleteEnabled(false)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The touch listener manages focus and scrolling inside the content field; the layout
        // listener detects the keyboard closing.
        binding.etContents.setOnTouchListener { view, motionEvent -> onContentTouch(view, motionEvent) }
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener { this.onLayoutChanged() }

        binding.btnReward.setSingleClickListener {
            AnalyticsTracker.track(AnalyticsEvent.TRIPTALK_WRITE_REWARD)
            if (rewardFragment == null) {
                rewardFragment = TripTalkBottomSheet()
            }
            rewardFragment?.show(supportFragmentManager, "")
        }

        // In edit mode the button starts disabled until something changes, shows the modify label,
        // and the media upload button is hidden. A new post instead asks the server for the
        // keyword list, which is shown only when the result code is "0" and hidden otherwise or on
        // error.
        if (viewModel.isModify.value == true) {
            setCompleteEnabled(false)
            binding.tvComplete.text = getString(R.string.triptalk_modify_button)
            binding.btnUpload.gone()
        } else {
            requestCheckNotice(object : DefaultCallback<EvtTripTalkCheckNtcDto>(
                LoadingDialog.create(this)
            ) {
                override fun onResponse(response: EvtTripTalkCheckNtcDto) {
                    val resultCd = response.getEvtTripTalkListRsltResDTO()?.getProcRslt()?.procRsltCd
                    if (resultCd == "0") {
                        showKeywords(response.getEvtTripTalkListRsltResDTO()?.getEvtRnngKwdList())
                    } else {
                        hideKeywords()
                    }
                }

                override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                    Logger.error(TAG, "requestTripTalkDetail onError response : $response")
                    hideKeywords()
                }
            })
        }

        // An edit needs an extra confirmation before validation; a new post goes straight to
        // checkUpload.
        binding.tvComplete.setSingleClickListener {
            if (viewModel.isModify.value == true) {
                val message = getString(R.string.triptalk_modify_confirm)
                showAlert(message, null, true, { _, _ -> checkUpload() })
            } else {
                checkUpload()
            }
        }

        // Retries the file at the current 1-based uploadPos from the beginning. For example, with
        // uploadPos 3 of 5 the status reads 3/5 and mediaList[2] is uploaded again.
        binding.ivUploadRefresh.setSingleClickListener {
            if (!StringUtils.isNetworkConnected(context)) {
                showAlert(getString(R.string.triptalk_network_error))
            } else {
                binding.uploadPopup.visible()
                val pos = viewModel.uploadPos.value ?: 1
                val totalPos = viewModel.uploadTotal.value ?: 1
                binding.tvUploadStatus.text = getString(R.string.triptalk_upload_progress, pos, totalPos)
                startUpload(viewModel.mediaList.value?.get(pos - 1))
            }
        }

        binding.ivUploadCancel.setSingleClickListener { showUploadCancelDialog() }

        // Applies any media list that came with the launching intent.
        a2(intent)
    }

    /**
     * Returns the caller's position and whether the trans view is visible, then closes the screen;
     * it is used as the confirm action of the exit dialog.
     */
    private fun finishWithResult(di: DialogInterface, i: Int) {
        val intent = Intent()
        intent.putExtra("position", position)
        intent.putExtra("action", binding.transView.visibility == View.VISIBLE)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Rebuilds the media row from scratch. The attachment and checksum lists are cleared first so
     * they are refilled in the same order as the items. File records (with 1-based positions, the
     * first becoming the main media) are prepared only when isModify is exactly false; in edit
     * mode the items are the server's attachment entries, which carry no local file.
     */
    private fun showMedia(mediaList: ArrayList<*>?) {
        viewModel.appxFileList.value?.clear()
        viewModel.chksumList.value?.clear()
        val items = ArrayList<BaseItem>()
        if (mediaList != null) {
            for ((index, model) in mediaList.withIndex()) {
                val item = BaseItem()
                item.setViewType(CommentViewType.mediaType)
                item.setSpanCnt(1)
                item.setData(model)
                items.add(item)

                if (viewModel.isModify.value == false) {
                    prepareMediaFile(model as MediaFile, index + 1)
                }
            }
        }
        mediaAdapter?.setItems(items)
    }

    /**
     * Chooses the exit confirmation text for edit mode or for a new post.
     */
    fun getUploadMessage(): String {
        return if (viewModel.isModify.value == true) this.getString(R.string.triptalk_modify_exit) else this.getString(
            R.string.triptalk_write_exit
        )
    }

    // Clears the content focus when the visible area grows, i.e. the keyboard was closed
    private fun onLayoutChanged() {
        // For example, with the last height 1000 and the new height 1600: 1000 <= 1750 and 1150 <
        // 1600, so focus is cleared. A shrink from 1600 to 1000 fails the first test and is
        // ignored, so only growth of more than 150 px counts.
        window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val visibleHeight = visibleFrame.height()
        if (lastVisibleHeight != 0) {
            if (lastVisibleHeight <= visibleHeight + keyboardThreshold &&
                lastVisibleHeight + keyboardThreshold < visibleHeight
            ) binding.etContents.clearFocus()
        }
        lastVisibleHeight = visibleHeight
    }

    /**
     * Builds the registration record for one selected file. The name is the current time to the
     * second, an underscore and the 1-based position, such as time_2.jpg. If the checksum comes
     * back empty, the file gets no record in appxFileList or chksumList and no upload name.
     */
    private fun prepareMediaFile(mediaFile: MediaFile, pos: Int) {

        val df = SimpleDateFormat("yyyyMMddHHmmss")
        val today = Date()
        val time = df.format(today)

        val absolutePath = File(mediaFile.path).absolutePath
        val checksum = MediaFileHelper.getChecksum(absolutePath)
        if (!TextUtils.isEmpty(checksum)) {
            val pathNm: String
            val fileNm: String
            val fileTpSct: String

            // Type 1 goes under origin/image, with TripTalk/main/ for position 1 (which also
            // becomes mainMedia) and TripTalk/ for the rest; every other type goes under
            // origin/media, split into Vertical or Horizontal folders, with file type "2".
            if (mediaFile.mediaType == 1) {
                val subPath: String
                if (pos == 1) {
                    viewModel.mainMedia.value = mediaFile
                    subPath = "TripTalk/main/"
                } else {
                    subPath = "TripTalk/"
                }

                pathNm = "origin/image/" + this.uploadPath + subPath

                val extension = MediaFileHelper.getExtension(mediaFile.path)
                // A GIF extension, in any case, keeps .gif; every other image is named .jpg.
                fileNm = if (extension?.uppercase(Locale.ROOT) == "GIF") {
                    "${time}_${pos}.gif"
                } else {
                    "${time}_${pos}.jpg"
                }
                fileTpSct = "1"
            } else {
                val subPath = if (mediaFile.isVertical) "TripTalk/Vertical/" else "TripTalk/Horizontal/"
                pathNm = "origin/media/" + this.uploadPath + subPath
                fileNm = "${time}_${pos}.mp4"
                fileTpSct = "2"
            }

            AppLogger.debug(TAG, "fileChksum = $checksum")
            AppLogger.debug(TAG, "pathNm = $pathNm")
            AppLogger.debug(TAG, "tempFileNm = $fileNm")
            // Stored on the file so that startUpload builds its key from exactly the name sent at
            // registration.
            mediaFile.uploadFileNm = fileNm

            // Width, then X, then height, such as 1080X1920.
            val resolution = "${mediaFile.width}X${mediaFile.height}"

            AppLogger.debug(TAG, "fileOrgResol >> $resolution")

            // The record is added only if the view model's list exists; the checksum is added
            // under the same condition on its own list, keeping both in file order.
            viewModel.appxFileList.value?.let {
                val fileModel = EvtTripTalkBbRegDao.EvtTripTalkAppxFileList()
                fileModel.setAppxFilePathNm(pathNm)
                fileModel.setAppxFileNm(fileNm)
                fileModel.setAppxFileSysFileNm(fileNm)
                fileModel.setAppxFileTpSct(fileTpSct)
                fileModel.setAppxFileOrgResol(resolution)
                fileModel.setAppxFileChksum(checksum)
                it.add(fileModel)
            }
            viewModel.chksumList.value?.add(checksum)
        }
    }

    /**
     * A null or empty list hides the keyword title and row; otherwise each tag becomes one keyword
     * item.
     */
    private fun showKeywords(hashtags: ArrayList<EvtTripTalkCheckNtcDto.EvtRnngKwdList>?) {
        if (hashtags.isNullOrEmpty()) {
            hideKeywords()
        } else {
            val items = ArrayList<BaseItem>()
            for (tag in hashtags) {
                val item = BaseItem()
                item.setViewType(CommentViewType.keywordType)
                item.setSpanCnt(1)
                item.setData(tag)
                items.add(item)
            }
            this.keywordAdapter?.setItems(items)
        }
    }

    private fun hideKeywords() {
        binding.keywordTitle.gone()
        binding.keywordRecyclerView.gone()
    }

    /**
     * Replaces the product list in the view model and rebuilds prdNoList in the same order. Rows
     * without a product row add no number. A null argument shows an empty row without touching the
     * view model, which is how initView starts.
     */
    private fun showProducts(prdList: ArrayList<ParcelableRow>? = null) {
        val items = ArrayList<BaseItem>()

        if (prdList != null) {
            if (prdList.isNotEmpty()) binding.tvPrdGuide.gone()

            viewModel.prdList.value = prdList
            viewModel.prdNoList.value?.clear()
            for (model in prdList) {
                val item = BaseItem()
                item.setViewType(CommentViewType.productType)
                item.setSpanCnt(1)
                item.setData(model)
                items.add(item)

                model.getRow()?.let {
                    viewModel.prdNoList.value?.add(it.prdNo)
                }
            }
        }
        prdAdapter?.setItems(items)
    }

    /**
     * Losing focus colours the hashtags and stores them in the view model. Gaining focus resets
     * the text to a plain string, dropping the colour spans so that new typing is not coloured.
     */
    private fun onContentFocusChange(view: View, hasFocus: Boolean) {
        AppLogger.debug(TAG, "onFocusChange >> $hasFocus")
        binding.contentsBox.isSelected = hasFocus
        if (!hasFocus) {
            applyHashTags()
        } else {
            binding.etContents.setText(binding.etContents.text.toString())
        }
    }

    /**
     * While the field has focus, the parent is kept from intercepting moves so the text can
     * scroll, but DOWN or SCROLL marks the touch as the field's own and releases the parent again.
     * Without focus, DOWN takes focus and consumes the event, and UP clears the touch flag.
     * Returning false lets the EditText handle the event itself.
     */
    private fun onContentTouch(v: View, ev: MotionEvent): Boolean {
        if (binding.etContents.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (ev.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_SCROLL -> {
                    AppLogger.debug(TAG, "etContents >> ${ev.action}")
                    editTouched = true
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }
        } else {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    AppLogger.debug(TAG, "etContents >> ACTION.DOWN")
                    editTouched = true
                    binding.etContents.requestFocus()
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    editTouched = false
                    AppLogger.debug(TAG, "etContents >> ACTION.UP")
                }
                else -> {}
            }
        }
        return false
    }

    /**
     * At exactly 10 products an alert is shown; otherwise the product picker opens with the
     * current selection.
     */
    private fun onPrdAddClick(view: View) {
        AnalyticsTracker.track(
            AnalyticsEvent.TRIPTALK_WRITE_PRD_ADD
        )
        val prodList = viewModel.prdList.value
        if (prodList != null && prodList.size == 10) {
            val errMsg = getString(R.string.triptalk_prd_max)
            showAlert(errMsg)
        } else {
            TripTalkNavigator.startPrdAdd(context, viewModel.prdList.value)
        }
    }

    /**
     * Removes the same index from prdList, prdNoList and the adapter. The count label is set by
     * hand because an in-place removal does not trigger the observer, and in edit mode the button
     * is re-evaluated against the original products.
     */
    private fun removeProduct(pos: Int, di: DialogInterface, i: Int) {
        viewModel.prdList.value?.removeAt(pos)
        viewModel.prdNoList.value?.removeAt(pos)

        prdAdapter?.removeItem(pos)

        val size = if (viewModel.prdList.value.isNullOrEmpty()) 0 else viewModel.prdList.value?.size
        binding.tvPrdCount.text = size.toString()
        if (viewModel.isModify.value == true) setCompleteEnabled(isContentChanged())
        di.dismiss()
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Enables or disables the complete button and sets its matching enabled or disabled colour.
     */
    fun setCompleteEnabled(enabled: Boolean) {
        binding.tvComplete.isEnabled = enabled
        val colorRes = if (enabled) R.color.complete_enabled else R.color.complete_disabled
        binding.tvComplete.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Turns the domain prefix into a folder prefix with the lowercase language code. For example,
     * "test." becomes "tst/ko/" and "dev." becomes "dev/ko/" when the language is KO. An empty
     * prefix gives "prd/ko/". A prefix of one or two characters is returned unchanged.
     */
    private fun buildUploadPath(): String {
        var path = AppContextHolder.domainPrefix
        if (path.length >= 3) {
            val env = path.replace(".", "")
            path = (if (env == "test") "tst" else env) + "/" + langCd.lowercase(Locale.ROOT) + "/"
        }
        if (path == "") {
            path = "prd/" + langCd.lowercase(Locale.ROOT) + "/"
        }
        return path
    }

    /**
     * Confirms the cancel: stops the transfer, clears the flags, hides the popup and deletes the
     * already registered post, finishing the screen if the server reports success.
     */
    private fun onUploadCancelConfirm(di: DialogInterface, i: Int) {
        uploadCanceled = false
        uploadStarted = false
        uploadPaused = false
        uploader?.cancel()

        binding.uploadPopup.gone()
        deleteTripTalk(true)
        di.dismiss()
    }

    /**
     * Backs out of cancelling. If the current file finished while the dialog was open, the
     * sequence advances to the next file; otherwise the paused transfer resumes.
     */
    private fun onUploadCancelDismiss(di: DialogInterface, i: Int) {
        uploadPaused = false
        uploadCanceled = false

        binding.uploadPopup.visible()
        if (binding.uploadProgressBar != null && binding.uploadProgressBar.progress == 100 && uploadDone) {
            binding.uploadPopup.gone()
            onUploadSuccess()
        } else {
            uploader?.resume()
        }
        di.dismiss()
    }

    /**
     * Uploads one file to its storage key. With no network it goes straight to the error state. A
     * path that is missing or is a directory falls back to mediaFile.file, and a null file also
     * ends in the error state. A null mediaFile or path starts nothing and shows no error.
     */
    private fun startUpload(mediaFile: MediaFile?) {
        if (!StringUtils.isNetworkConnected(context)) {
            uploadError()
            return
        }
        if (mediaFile != null) {
            val path = mediaFile.path
            if (path != null) {
                var target = File(path)
                if (target.isDirectory || !target.exists()) {
                    try {
                        if (mediaFile.file == null) {
                            uploadError()
                            return
                        }
                        target = mediaFile.file!!
                    } catch (e: Exception) {
                        uploadError()
                        Logger.error(TAG, e.toString())
                        return
                    }
                }
                val keyName: String
                // Type 3 is stored under origin/media/ with a Vertical or Horizontal folder and
                // marks the post as not image-only. For every other type, an image key is built,
                // adding main/ for mainMedia. Both keys add a regBbcNo folder, so "prd/ko/", post
                // 123 and t_1.jpg give origin/image/prd/ko/TripTalk/main/123/t_1.jpg.
                if (3 == mediaFile.mediaType) {
                    val keyFolder = if (mediaFile.isVertical) "TripTalk/Vertical/" else "TripTalk/Horizontal/"
                    keyName = "origin/media/$uploadPath" + keyFolder + viewModel.regBbcNo.value + "/" + mediaFile.uploadFileNm
                    setImageOnly(false)
                } else {
                    val pathNm = if (mediaFile == viewModel.mainMedia.value) {
                        "TripTalk/main/"
                    } else {
                        "TripTalk/"
                    }
                    keyName = "origin/image/$uploadPath" + pathNm + viewModel.regBbcNo.value + "/" + mediaFile.uploadFileNm
                }

                try {
                    // Per-file state is reset before the transfer starts, so flags left over from
                    // the previous file cannot trigger an early advance.
                    uploadProgress = 0
                    uploadDone = false
                    uploadStarted = true
                    uploader?.upload(keyName, target,
                        object : UploadListener() {
                            // On completion the bar jumps to 100. The popup stays visible only
                            // while paused, and onUploadSuccess is posted to the UI thread only if
                            // not paused; otherwise uploadDone lets onResume or the dismiss
                            // handler advance later.
                            override fun onStateChanged(id: Int, state: TransferState) {
                                if (TransferState.COMPLETED == state) {
                                    AppLogger.debug(
                                        TAG,
                                        "uploadFile() TransferState Complete"
                                    )
                                    binding.uploadPopup.visible()
                                    binding.uploadProgressBar.progress = 100
                                    if (!uploadPaused) {
                                        binding.uploadPopup.gone()
                                    }
                                    runOnUiThread {
                                        uploadDone = true
                                        if (!uploadPaused) onUploadSuccess()
                                    }
                                }
                            }

                            override fun onError(id: Int, ex: Exception) {
                                uploadError()
                            }

                            // Animates from the last shown percent to the new one over 200 ms,
                            // then remembers the new percent for the next step.
                            override fun onProgressChanged(id: Int, percent: Int) {
                                binding.uploadPopup.visible()
                                val animator = ObjectAnimator.ofInt(
                                    binding.uploadProgressBar,
                                    "progress",
                                    uploadProgress,
                                    percent
                                )
                                animator.duration = 200L
                                animator.interpolator = LinearInterpolator()
                                animator.start()
                                uploadProgress = percent
                            }
                        })
                } catch (e: Exception) {
                    Logger.error(TAG, e.toString())
                    uploadError()
                }
            }
        }
    }

    /**
     * Advances the 1-based uploadPos and uploads mediaList[pos - 1] while pos <= uploadTotal. For
     * example, with 3 files, finishing file 3 makes pos 4, which exceeds 3, so
     * requestUploadComplete runs unless the activity is finishing.
     */
    fun onUploadSuccess() {
        viewModel.uploadPos.value = viewModel.uploadPos.value?.plus(1)
        val pos = viewModel.uploadPos.value ?: 1
        val totalPos = viewModel.uploadTotal.value ?: 1

        AppLogger.debug(TAG, "uploadSuccess pos >>>  ${pos}/$totalPos")
        if (pos <= totalPos) {
            binding.uploadPopup.visible()
            binding.tvUploadStatus.text = getString(R.string.triptalk_upload_progress, pos, totalPos)
            startUpload(viewModel.mediaList.value?.get(pos - 1))
        } else {
            if (!isFinishing) requestUploadComplete()
            uploadStarted = false
        }
    }

    /**
     * Clears uploadStarted, so lifecycle and network callbacks stop acting on the transfer, and
     * shows the error text with the retry button that restarts the current file.
     */
    fun uploadError() {
        Logger.error(TAG, "uploadError")
        uploadStarted = false
        binding.uploadPopup.visible()
        binding.tvUploadStatus.text = this.getString(R.string.triptalk_upload_error)
        binding.ivUploadRefresh.visible()
    }

    /**
     * On every ACTION_DOWN while some view has focus, clears editTouched and restarts the 200 ms
     * keyboard timer. The flag is cleared before super dispatches the event, so the content
     * field's own touch listener can set it back to true within that same event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (currentFocus != null && ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    AppLogger.debug(TAG, "dispatchTouchEvent")
                    editTouched = false
                    keyboardHandler.removeCallbacksAndMessages(null)
                    keyboardHandler.sendEmptyMessageDelayed(0, 200L)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 해시태그 선택, 미디어·상품 삭제 클릭 시
     */
    override fun onItemClick(type: Int?, pos: Int) {

        // Keyword taps record the new selection and refresh the previously selected row; product
        // taps ask for confirmation before removing; media taps remove the item.
        when (type) {
            CommentViewType.keywordType -> {

                val oldPos = viewModel.selectedPos.value
                if (oldPos != null && oldPos != -1) {
                    keywordAdapter?.notifyItemChanged(oldPos)
                }
                viewModel.selectedPos.value = pos
            }
            CommentViewType.productType -> {
                val errMsg = getString(R.string.triptalk_prd_delete_confirm)
                showAlert(
                    errMsg,
                    null, true, { di, i -> removeProduct(pos, di, i) },
                    { di, i ->
                        dismissDialog(di, i)
                    })
            }
            CommentViewType.mediaType -> {
                AppLogger.debug(TAG, "clickItem >>$pos")
                // A post must keep at least one media file, so removing the only remaining one is
                // refused with an alert.
                if (viewModel.mediaList.value?.isNullOrEmpty() == false
                    && viewModel.mediaList.value?.size == 1
                ) {
                    val errMsg = getString(R.string.triptalk_media_required)
                    showAlert(errMsg)
                } else {
                    // The same index is removed from mediaList, appxFileList and chksumList so
                    // that the lists sent at registration stay in the same order.
                    viewModel.mediaList.value?.removeAt(pos)
                    viewModel.appxFileList.value?.removeAt(pos)
                    viewModel.chksumList.value?.removeAt(pos)

                    val s1 = viewModel.mediaList.value?.size
                    val s2 = viewModel.appxFileList.value?.size
                    val s3 = viewModel.chksumList.value?.size

                    AppLogger.debug(TAG, "size >>> $s1 , $s2 , $s3")

                    mediaAdapter?.removeItem(pos)

                    val size = if (viewModel.mediaList.value.isNullOrEmpty()) 0 else viewModel.mediaList.value?.size
                    // Set by hand because removing from the list in place does not notify the
                    // mediaList observer.
                    binding.tvMediaCount.text = size.toString()
                }
            }
        }
    }

    /**
     * Checks the form in order and stops at the first failure with an alert: media (new posts
     * only), at least one hashtag collected by applyHashTags, content accepted by the view model,
     * and at least one product. Only then is the edit or the registration sent.
     */
    fun checkUpload() {
        if (viewModel.mediaList.value.isNullOrEmpty() && viewModel.isModify.value == false) {
            val errMsg = getString(R.string.triptalk_media_required)
            showAlert(errMsg)
            return
        }

        if (viewModel.hashTagCont.value.isNullOrEmpty()) {
            val errMsg = getString(R.string.triptalk_hashtag_required)
            showAlert(errMsg)
            return
        }

        if (viewModel.isInvalidContent(binding.etContents.text.toString())) {
            val errMsg = getString(R.string.triptalk_content_invalid)
            showAlert(errMsg)
            return
        }

        if (prdAdapter != null && prdAdapter!!.itemCount == 0) {
            val errMsg = getString(R.string.triptalk_prd_required)
            showAlert(errMsg)
            return
        }

        if (viewModel.isModify.value == true) {
            requestModifyTripTalk()
        } else requestUploadTripTalk()
    }

    /**
     * During an upload, back opens the cancel dialog; otherwise it asks to leave and, on confirm,
     * returns the position and trans view state to the caller.
     */
    override fun onBackPressed() {
        if (binding.uploadPopup.visibility == View.VISIBLE) {
            showUploadCancelDialog()
        } else
            showAlert(
                getUploadMessage(),
                null, true,
                { di, i -> finishWithResult(di, i) }
            )
    }

    /**
     * When the running activity is re-delivered an intent, any media list it carries replaces the
     * current one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            AppLogger.debug(TAG, "onNewIntent()")
            a2(intent)
        }
    }

    /**
     * Pauses the transfer before asking, and sets uploadCanceled so that onResume does not restart
     * it while the question is open.
     */
    fun showUploadCancelDialog() {
        uploadPaused = true
        uploadCanceled = true
        uploader?.pause()
        val errMsg = getString(R.string.triptalk_upload_cancel_confirm)
        showAlert(errMsg, null, true,
            { di, i ->
                onUploadCancelConfirm(
                    di,
                    i
                )
            },
            { di, i ->
                onUploadCancelDismiss(
                    di,
                    i
                )
            })
    }

    /**
     * Replaces the media list with the intent's mediaList extra and rebuilds the row and file
     * records; with no extra or a null list, nothing changes.
     */
    fun a2(intent: Intent) {
        if (intent.hasExtra("mediaList")) {
            val mediaList =
                intent.getParcelableArrayListExtra<MediaFile>("mediaList")
            if (mediaList != null) {
                AppLogger.debug(TAG, "mediaIntent >> ${mediaList.size}")
                viewModel.mediaList.value?.clear()
                viewModel.mediaList.value = mediaList
                showMedia(mediaList)
            }
        }
    }

    /**
     * Returns true if the content or the product list has been edited.
     *
     * @return true if the content or the product list has been edited
     */
    fun isContentChanged(s: CharSequence? = null): Boolean {
        // Content counts as changed only if the original had text. With the original "abc", the
        // new text "abd" has the same length and is compared as text (changed), and "abcd" differs
        // in length (changed). An empty original always yields false.
        val orgnSize = viewModel.orgBbcCont.value?.length ?: 0
        val nowSize = s?.toString() ?: binding.etContents.text.toString()
        AppLogger.debug(TAG, "$orgnSize , ${nowSize.length} , etText >> $nowSize, ${viewModel.orgBbcCont.value} ||  ${viewModel.orgBbcCont.value.toString() != nowSize}")
        val contModifyState = if (orgnSize != 0) {
            if (orgnSize == nowSize.length) viewModel.orgBbcCont.value != nowSize else true
        } else false

        val prdOrgnList = viewModel.orgPrdList.value
        val prdNowList = viewModel.prdList.value

        // Counts each current product whose prdKey matches some original. A size difference, or
        // fewer matches than originals, means changed. For example, originals [A, B] and current
        // [A, C] give 1 match against 2, which counts as changed. A null list on either side
        // counts as unchanged.
        val prdModifyState = if (prdOrgnList != null) {
            if (prdNowList != null) {
                if (prdOrgnList.size == prdNowList.size) {
                    var matchSize = 0
                    for (now in prdNowList) {
                        for (orgn in prdOrgnList) {
                            if (now.getRow()?.prdKey == orgn.getRow()?.prdKey) {
                                matchSize += 1
                                break
                            }
                        }
                    }
                    matchSize != prdOrgnList.size
                } else true
            } else false
        } else false
        AppLogger.debug(TAG, "orginSize = ${viewModel.orgPrdList.value?.size} , ${viewModel.prdList.value?.size}")

        AppLogger.debug(
            TAG,
            "contModifyState : $contModifyState , prdModifyState : $prdModifyState"
        )

        return contModifyState || prdModifyState
    }

    /**
     * Deletes the post registered under regBbcNo. The screen closes only when finishFlg is true
     * and the result code is "0"; the default false keeps it open, as after a failed completion.
     */
    private fun deleteTripTalk(finishFlg: Boolean? = false) {
        val param = EvtTripTalkDelDao.EvtTripTalkBbDelInfo()
        param.setBbcNo(viewModel.regBbcNo.value)
        val body = EvtTripTalkDelDao(param)

        ReportSender.requestDelete(
            context, body, api,
            requestCanceler, object : DefaultCallback<CommonProcRslt>(
                LoadingDialog.create(this)
            ) {
                override fun onResponse(data: CommonProcRslt) {

                    val resultCd = data.getProcRslt()?.procRsltCd
                    AppLogger.debug(TAG, "requestEvtTripTalkBbDel resultCd >> $resultCd")
                    if (resultCd == "0" && finishFlg == true) finish()
                }

                override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                    if (!isFinishing) showAlert(getString(R.string.triptalk_network_error))
                }
            })

    }

    /**
     * Sends the form, the attachment records, the checksums and the product numbers. On "0" it
     * stores the returned key as regBbcNo (used in every upload key and in completion), sets
     * position 1 of mediaList.size and starts the first file. Code "1" shows the server's failure
     * text, "6" the limit message, and anything else a generic failure.
     */
    fun requestUploadTripTalk() {
        val attchImgList = EvtTripTalkBbRegDao.EvtTripTalkBbInfo()
        attchImgList.setMbrNo(viewModel.mbrNo.value)
        attchImgList.setCntryCd(cntryCd)
        attchImgList.setLangCd(langCd)
        attchImgList.setBbcCont(binding.etContents.text.toString())
        attchImgList.setSharePrmsYn("Y")
        attchImgList.setSndPlayPrmsYn("Y")
        attchImgList.setRnngKwd(viewModel.selectedKeyword.value?.getHashTag())
        attchImgList.setHashTagCont(viewModel.hashTagCont.value)
        attchImgList.setEvtTripTalkAppxFileList(viewModel.appxFileList.value)
        attchImgList.setAppxFileChksumList(viewModel.chksumList.value)
        attchImgList.setPrdNoList(viewModel.prdNoList.value)
        attchImgList.setApiVersion("V3")
        val body = EvtTripTalkBbRegDao(attchImgList)
        AppLogger.debug(TAG, "requestUpload body dao >> ${Gson().toJson(body)} ")
        val api = this.api

        if (api != null) {
            val call = api.requestTripTalkBbReg(body)
            val callback = DataFetcher(
                call,
                object : DefaultCallback<CommonProcRslt>(
                    LoadingDialog.create(this)
                ) {
                    override fun onResponse(data: CommonProcRslt) {

                        AppLogger.debug(TAG, "requestUpload resultCd >> ${data.getProcRslt()?.procRsltCd}")
                        val resultCd = data.getProcRslt()?.procRsltCd

                        when (resultCd) {
                            "0" -> {
                                viewModel.regBbcNo.value = data.getProcRslt()?.resultKey
                                viewModel.uploadPos.value = 1
                                val pos = viewModel.uploadPos.value ?: 1
                                viewModel.uploadTotal.value = viewModel.mediaList.value?.size
                                binding.uploadPopup.visible()
                                binding.tvUploadStatus.text =
                                    getString(
                                        R.string.triptalk_upload_progress,
                                        pos,
                                        viewModel.uploadTotal.value ?: 0
                                    )
                                binding.ivUploadRefresh.gone()
                                binding.uploadProgressBar.progress = 0
                                startUpload(viewModel.mediaList.value?.get(pos - 1))
                            }
                            "1" -> {
                                val failCausDesc = data.getProcRslt()?.failCausDesc
                                failCausDesc?.let {
                                    showAlert(it)
                                }
                            }
                            "6" -> {
                                val errMsg = getString(R.string.triptalk_upload_limit)
                                showAlert(errMsg)
                            }
                            else -> {
                                val errMsg = getString(R.string.triptalk_upload_fail)
                                showAlert(errMsg)
                            }
                        }
                    }

                    override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                        val errMsg = getString(R.string.triptalk_upload_fail)
                        showAlert(errMsg)
                    }
                },
                context
            )
            // Added to requestCanceler before it runs, so the call can be cancelled together with
            // the screen's other requests.
            requestCanceler.add(callback)
            callback.execute()
        }
    }

    /**
     * Sends the edited content, hashtags and products for bbcNo; media is not part of an edit. On
     * "0" it broadcasts bbc_update with action update and this post's number, then shows a message
     * that closes the screen when confirmed.
     */
    private fun requestModifyTripTalk() {
        val body = EvtTripTalkBbModDao.EvtTripTalkBbMod()
        body.setMbrNo(viewModel.mbrNo.value)
        body.setCntryCd(cntryCd)
        body.setLangCd(langCd)
        body.setBbcNo(viewModel.bbcNo.value)
        body.setBbcCont(binding.etContents.text.toString())
        body.setHashTagCont(viewModel.hashTagCont.value)
        body.setSharePrmsYn("Y")
        body.setSndPlayPrmsYn("Y")
        body.setPrdNoList(viewModel.prdNoList.value)
        val body2 = EvtTripTalkBbModDao(body)
        AppLogger.debug(
            TAG,
            "requestEvtTripTalkBbMod dao >> ${Gson().toJson(body2)}"
        )
        api?.let {
            val call = it.requestTripTalkBbMod(body2)
            val callback = DataFetcher(
                call,
                object : DefaultCallback<CommonProcRslt>(
                    LoadingDialog.create(this)
                ) {

                    override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                        Logger.error(
                            TAG,
                            "requestUpload onError response : $response"
                        )
                        if (!isFinishing) {
                            val errMsg = getString(R.string.triptalk_modify_fail)
                            showAlert(errMsg)
                        }
                    }

                    override fun onResponse(procRsltData: CommonProcRslt) {
                        AppLogger.debug(
                            TAG,
                            "requestUpload resultCd >> ${procRsltData.getProcRslt()?.procRsltCd}"
                        )
                        val resultCd = procRsltData.getProcRslt()?.procRsltCd

                        when (resultCd) {
                            "0" -> {
                                val intent = Intent("bbc_update")
                                intent.putExtra("action", "update")
                                intent.putExtra("bbc_no", viewModel.bbcNo.value)
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

                                val message = getString(R.string.triptalk_modify_complete)
                                showAlert(
                                    message,
                                    null,
                                    null,
                                    { _, _ ->
                                        finish()
                                    }
                                )
                            }
                            "1" -> {
                                val failCausDesc = procRsltData.getProcRslt()?.failCausDesc
                                failCausDesc?.let {
                                    showAlert(it)
                                }
                            }
                            else -> {
                                if (!isFinishing) {
                                    val errMsg = getString(R.string.triptalk_modify_fail)
                                    showAlert(errMsg)
                                }
                            }
                        }
                    }
                },
                context
            )
            requestCanceler.add(callback)
            callback.execute()
        }
    }

    /**
     * Finishes a post whose files are all uploaded, marking it image-only when
     * isOverseasKoreanMember is true. On "0" that same check either broadcasts a register event,
     * opens the completion screen and finishes, or passes the member and post numbers to the trans
     * view and starts it with the complete button disabled. Any failure shows an alert whose
     * confirm deletes the registered post while keeping the screen open.
     */
    private fun requestUploadComplete() {
        val param = EvtTripTalkBbCompleteDao.EvtTripTalkBbInfo()
        param.setOnlyImgYn(if (isOverseasKoreanMember()) "Y" else "N")
        param.setBbcNo(viewModel.regBbcNo.value)
        param.setMbrNo(viewModel.mbrNo.value)
        param.setLangCd(langCd)
        param.setCntryCd(cntryCd)

        val body = EvtTripTalkBbCompleteDao(param)

        AppLogger.debug(
            TAG,
            "requestUploadComplete body dao >> ${Gson().toJson(body)} "
        )

        val api = this.api
        if (api != null) {
            val call = api.requestTripTalkBbComplete(body)
            val callback = DataFetcher(
                call,
                object : DefaultCallback<EvtTripTalkListRsltResDto>(
                    LoadingDialog.create(this@TripTalkWriteActivity)
                ) {
                    override fun onError(
                        call: Call<*>,
                        response: Response<*>?,
                        t: Throwable
                    ) {
                        Logger.error(
                            TAG,
                            "requestUploadComplete onError response : $response"
                        )
                        if (!isFinishing) {
                            val errMsg = getString(R.string.triptalk_upload_complete_fail)
                            showAlert(errMsg,
                                null, null, { di, _ ->
                                    deleteTripTalk()
                                    di.dismiss()
                                })
                        }
                    }

                    override fun onResponse(data: EvtTripTalkListRsltResDto) {
                        val resultCd =
                            data.getEvtTripTalkListRsltResDTO()?.getProcRslt()?.procRsltCd
                        AppLogger.debug(TAG, "requestUploadComplete >> $resultCd")

                        if (resultCd == "0") {

                            if (isOverseasKoreanMember()) {
                                val intent = Intent("bbc_update")
                                intent.putExtra("action", "register")
                                intent.putExtra("bbc_no", viewModel.regBbcNo.value)
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                                TripTalkNavigator.startWriteComplete(
                                    context,
                                    bbcNo = viewModel.regBbcNo.value,
                                    isOnlyImg = isOverseasKoreanMember(),
                                    offerList = data.getEvtTripTalkListRsltResDTO()?.getEvtOfferGiveResultList()
                                )
                                finish()
                            } else {
                                setTransMbrNo(viewModel.mbrNo.value ?: "")
                                setTransBbcNo(viewModel.regBbcNo.value ?: "")
                                startTransView()
                                binding.transViewBg.visible()
                                binding.transView.bringToFront()
                                setCompleteEnabled(false)
                            }
                        } else {
                            if (!isFinishing) {
                                val errMsg = getString(R.string.triptalk_upload_complete_fail)
                                showAlert(errMsg,
                                    null, null, { di, _ ->
                                        deleteTripTalk()
                                        di.dismiss()
                                    })
                            }
                        }
                    }
                },
                context
            )
            requestCanceler.add(callback)
            callback.execute()
        }
    }

    /**
     * Loads the post being edited. On "0" it fills media, keyword, content, hashtags and products,
     * and records the original content and products for isContentChanged. Missing post info closes
     * the screen; any other code or an error shows an alert that closes it.
     */
    private fun requestTripTalkDetail() {

        val bbcNo = viewModel.bbcNo.value
        val mbrNo = viewModel.mbrNo.value
        val param = EvtTripTalkInfoDao(bbcNo, langCd, cntryCd, mbrNo)
        AppLogger.debug(TAG, "requestTripTalkDetail >> ${Gson().toJson(param)}")
        api?.let {
            val call = it.requestTripTalkInfo(param)
            val callback = DataFetcher(
                call,
                object : DefaultCallback<EvtTripTalkInfoRsltResData>(
                    LoadingDialog.create(this)
                ) {

                    override fun onResponse(data: EvtTripTalkInfoRsltResData) {
                        val resultCode = data.getEvtTripTalkInfoRsltResDTO()?.getProcRslt()?.procRsltCd
                        AppLogger.debug(TAG, "requestTripTalkDetail resultCd >> $resultCode")
                        if (resultCode == "0") {
                            val evtTripTalkBbInfo = data.getEvtTripTalkInfoRsltResDTO()?.getEvtTripTalkBbInfo()
                            if (evtTripTalkBbInfo != null) {
                                showMedia(evtTripTalkBbInfo.getEvtTripTalkAppxFileList())
                                if (evtTripTalkBbInfo.getRnngKwd().isNullOrEmpty()) {
                                    binding.keywordTitle.gone()
                                    binding.keywordRecyclerView.gone()
                                } else {
                                    val arrayList: ArrayList<EvtTripTalkCheckNtcDto.EvtRnngKwdList> =
                                        arrayListOf(EvtTripTalkCheckNtcDto.EvtRnngKwdList().apply {
                                            setHashTag(
                                                evtTripTalkBbInfo.getRnngKwd()
                                            )
                                        })
                                    showKeywords(arrayList)
                                }
                                // The original is stored before setText, so the text watcher fired
                                // by setText compares the text with itself and leaves the button
                                // disabled.
                                viewModel.orgBbcCont.value = evtTripTalkBbInfo.getBbcCont() ?: ""
                                binding.etContents.setText(evtTripTalkBbInfo.getBbcCont() ?: "")
                                // Collects hashtags right away, so an unchanged edit still passes
                                // the hashtag check in checkUpload without the field ever gaining
                                // focus.
                                applyHashTags()
                                val evtTripTalkPrdList = evtTripTalkBbInfo.getEvtTripTalkPrdList()
                                // The loaded rows are added to both orgPrdList and the list given
                                // to showProducts, so the two start with the same products.
                                viewModel.orgPrdList.value?.clear()
                                if (!evtTripTalkPrdList.isNullOrEmpty()) {
                                    val prdList = ArrayList<ParcelableRow>()
                                    for (model in evtTripTalkPrdList) {
                                        val indexRow = ParcelableRow()
                                        val prdInfo = PrdInfo()

                                        with(prdInfo) {
                                            brndNm = model.getBrndNm()
                                            brndNmGlbl = model.getBrndNmGlbl()
                                            prdImgFilePathNm = model.getPrdMastImg().getPrdImgFilePathNm()
                                            prdImgNm = model.getPrdMastImg().getPrdImgNm()
                                            prdNm = model.getPrdNm()
                                            brndNo = model.getBrndNo()
                                            prdNo = model.getPrdNo()
                                            extraText = ""
                                            adltPrdYn = model.getAdltPrdYn()
                                        }

                                        indexRow.setRow(prdInfo)
                                        prdList.add(indexRow)
                                        viewModel.orgPrdList.value?.add(indexRow)
                                    }
                                    showProducts(prdList)
                                }
                            } else {
                                finish()
                            }
                        } else {
                            val errMsg = getString(R.string.triptalk_detail_fail)
                            showAlert(
                                errMsg,
                                null, null,
                                { di, _ ->
                                    di.dismiss()
                                    finish()
                                }
                            )
                        }
                    }

                    override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                        Logger.error(
                            TAG,
                            "requestTripTalkDatail onError response : $response"
                        )
                        if (!isFinishing) {
                            showAlert(
                                getString(R.string.triptalk_detail_fail),
                                null, null,
                                { di, _ ->
                                    di.dismiss()
                                    finish()
                                }
                            )
                        }
                    }
                }, context
            )
            requestCanceler.add(callback)
            callback.execute()
        }
    }


    // Colors every hashtag in the content and collects them into the view model
    private fun applyHashTags() {
        val t = binding.etContents.text.toString()
        // Reset first so that repeated calls do not append the same tags twice.
        viewModel.hashTagCont.value = ""

        val ranges = SpanUtils.findTagRanges(t, '#')
        val span = SpannableString(t)
        // Each range's substring is appended with no separator; the ranges [3, 5] and [6, 8] of
        // "hi #a #b" give "#a#b".
        for (i in 0 until ranges.size) {
            val startEnd = ranges[i]
            SpanUtils.setColorSpan(
                this,
                span,
                startEnd[0],
                startEnd[1],
                R.color.hashtag
            )
            viewModel.hashTagCont.value = viewModel.hashTagCont.value.toString() + t.substring(startEnd[0], startEnd[1])
        }
        // Marks that the view model's hashtag text now matches the field's content.
        viewModel.isHashTagApplied.value = true
        // Replaces the text with the coloured copy; this also triggers the text watcher, which
        // re-evaluates the counter and the button.
        binding.etContents.setText(span)
    }

    companion object {
        private const val TAG = "TripTalkWriteActivity"
    }

}
