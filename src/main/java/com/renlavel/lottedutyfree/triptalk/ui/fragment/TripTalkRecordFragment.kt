/*
 * Camera screen that either takes a still photo (cameraMode 1) or records up to a minute of silent
 * video (cameraMode 2) into a file from MediaFileHelper. The camera is built in onResume and torn
 * down in onPause and onDestroyView, but only while no capture file exists. Switching cameras
 * releases the controller and reopens it from onCameraThreadFinish. Photos are copied from the
 * preview with PixelCopy and written as JPEG, while video is timed by a Timer whose ticks post
 * RecordTimerTask. When a file is ready, finishRecord scans it and hands it to
 * TripTalkGalleryActivity.
 */
package com.renlavel.lottedutyfree.triptalk.ui.fragment

import android.graphics.Bitmap
import android.media.MediaActionSound
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import androidx.core.content.ContextCompat
import binding.FragmentTriptalkRecordBinding
import camera.CameraBuilder
import camera.CameraCallback
import camera.CameraController
import com.renlavel.lottedutyfree.selverel.MakeupActivity.CameraFacing
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renlavel.lottedutyfree.DrawableIds
import com.renlavel.lottedutyfree.reorganization.common.BaseFragment
import com.renlavel.lottedutyfree.triptalk.picker.data.MediaFile
import com.renlavel.lottedutyfree.triptalk.ui.activity.TripTalkGalleryActivity
import com.renlavel.lottedutyfree.util.AppLogger
import com.renlavel.lottedutyfree.common.util.Logger
import extensions.setClickListener
import media.MediaFileHelper
import player.PlayerView
import preview.CameraPreviewView
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import viewutil.ViewUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class TripTalkRecordFragment : BaseFragment<FragmentTriptalkRecordBinding>(
  BindingInflater
)
{
  companion object
  {
    // Stores the mode under camera_mode. onViewCreated reads it back, and the cameraMode setter
    // then refreshes the record button icon.
    fun newInstance(cameraMode: Int): TripTalkRecordFragment
    {
      val fragment = TripTalkRecordFragment()
      val args = Bundle()
      args.putInt("camera_mode", cameraMode)
      fragment.arguments = args
      return fragment
    }
  }

  private var cameraView: CameraPreviewView? = null
  var shutterSound: MediaActionSound? = null
  /**
   * Set while a photo or video file is pending or on screen. In that state onResume skips camera
   * setup and onPause skips release. resetCapture clears it.
   */
  var captureFile: File? = null
  var cameraController: CameraController? = null
    private set
  var recording: Boolean = false
  /**
   * Set by the switch button so that onCameraThreadFinish reopens the camera. It is cleared after
   * every thread finish.
   */
  var cameraSwitching: Boolean = false

  internal var recordTimer: Timer? = null
  /**
   * Reset by startTimer and advanced by RecordTimerTask on the UI thread. The TimerTask also reads
   * it from the timer thread.
   */
  internal var recordSeconds:Int = 0
  var vodPlayer: PlayerView? = null
    private set

  internal val tag: String = TripTalkRecordFragment::class.java.simpleName

  var facing:CameraFacing = CameraFacing.BACK
  /**
   * The setter reapplies the record button icon and touches binding, so it must only be assigned
   * once the view exists.
   */
  var cameraMode = 1
    set(mode)
    {
      field = mode
      setCameraUI2()
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    arguments?.let {
      cameraMode = it.getInt("camera_mode")
    }

    AppLogger.debug(tag, "onViewCreated() cameraMode >> $cameraMode")

    initClickListeners()
  }

  override fun onResume()
  {
    super.onResume()
    AppLogger.debug(tag, "onResume()")

    // A pending capture keeps the still or recorded result on screen instead of restarting the
    // preview.
    if (captureFile == null)
    {
      setCamera2()
    }

  }

  override fun onPause()
  {
    super.onPause()
    AppLogger.debug(tag, "onPause()")
    if (captureFile == null)
    {
      releaseCamera()
    }
  }

  override fun onStop()
  {
    super.onStop()
    AppLogger.debug(tag, "onStop()")
  }

  override fun onDestroyView()
  {
    super.onDestroyView()
    releaseCamera()
  }

  /**
   * Cancels the timer, stops any recording, releases the controller and removes the preview view.
   * The controller and preview references are nulled, so later calls skip those steps.
   */
  internal fun releaseCamera()
  {
    recordTimer?.cancel()

    cameraView?.onPause()
    cameraController?.let {
      it.stopRecording()
      it.release()
      cameraController = null
    }
    cameraView?.let {
      binding.cameraContainer.removeView(cameraView)
      cameraView = null
    }
    shutterSound?.release()
  }

  /**
   * Builds a fresh preview view and controller for the current facing, with 720x1280 preview and
   * video sizes and audio off. The controller stays null if the fragment has no activity.
   */
  private fun setCamera2()
  {
    AppLogger.debug(tag, "setCamera() ${binding.cameraContainer.width} / ${binding.cameraContainer.height}")

    setCameraView2()
    cameraController = activity?.let {
      CameraBuilder(it, cameraView)
              .setCallback(object: CameraCallback {
                override fun onCameraFocusChangeComplete()
                {
                  AppLogger.debug(tag, "onCameraFocusChangeComplete")
                  // Re-enables the switch button that its click handler disabled.
                  binding.btnSwitchCamera.isEnabled = true
                }

                override fun onCameraThreadFinish()
                {
                  AppLogger.debug(tag, "onCameraThreadFinish() $cameraSwitching")

                  // reopen the camera once the previous one has been released
                  activity?.let {
                    // Only a release started by the switch button reopens the camera. Releases
                    // from onPause, capture or onDestroyView leave it closed.
                    if (it.isFinishing == false && cameraSwitching) {
                      it.runOnUiThread {
                        setCamera2()
                      }
                    }
                    cameraSwitching = false
                  }
                }

                override fun onStateChanged(isRecording: Boolean)
                {

                }

                override fun onRecordStart()
                {
                  AppLogger.debug(tag, "onRecordStart()")
                }

                override fun onRecordComplete()
                {
                  AppLogger.debug(tag, "onRecordComplete() ${binding.btnRecord.isSelected}")
                  // A finished video is handed over only after stopRecording has deselected the
                  // button.
                  if (cameraMode == 2 && binding.btnRecord.isSelected == false)
                  {
                    finishRecord()                  // recording was stopped, hand over the file
                  }
                }

                override fun onError(e: Exception)
                {
                  Logger.error(tag, "onError() > ${e.message}")
                }
              })
              .setPreviewSize(720, 1280)
              .setVideoSize(720, 1280)
              .setFacing(facing)
              .setAudioEnabled(false)
              .build()
    }
  }

  private fun setCameraUI2()
  {
    binding.btnRecord.isSelected = false
    AppLogger.debug(tag, "setCameraUI()")

    // Any mode other than 1 or 2 leaves the current icon unchanged.
    when (cameraMode)
    {
      1 -> binding.btnRecord.setImageDrawable(context?.let { ContextCompat.getDrawable(it, DrawableIds.btnCameraCapture) })
      2 -> binding.btnRecord.setImageDrawable(context?.let { ContextCompat.getDrawable(it, DrawableIds.btnCameraRecord) })
    }
  }

  private fun setCameraView2()
  {
    AppLogger.debug(tag, "setCameraView()")

    // Clears any earlier preview first, so the container holds at most one preview view.
    binding.cameraContainer.removeAllViews()
    cameraView = null

    cameraView = CameraPreviewView(context)
    // Forwards each touch position, together with the preview's current size, to the controller.
    cameraView?.setTouchListener { event: MotionEvent, viewWidth: Int, viewHeight: Int ->
      cameraController?.onTouch(event.x, event.y, viewWidth, viewHeight)
    }
    binding.cameraContainer.addView(cameraView)
  }

  /**
   * Returns from a shown result to live preview. Clearing the file lets the lifecycle callbacks
   * manage the camera again; then the buttons are restored, the results and player are hidden, and
   * the camera is rebuilt.
   */
  fun resetCapture()
  {
    captureFile = null

    binding.btnRecord.isSelected = false
    ViewUtils.show(binding.btnRecord)
    ViewUtils.show(binding.btnSwitchCamera)
    ViewUtils.hide(binding.ivCaptureResult)    // 캡처 결과 처리
    ViewUtils.hide(binding.ivPlay)             // 녹화 재생 처리
    hideVodPlayer()

    setCamera2()
  }

  fun initClickListeners()
  {
    binding.ivPlay.setClickListener {
      ViewUtils.hide(binding.ivPlay)
      showVodPlayer()
    }

    binding.btnRecord.setClickListener {
      // capture mode
      if (cameraMode == 1)
      {
        // The selected flag ignores further shutter presses until resetCapture clears it.
        if (it.isSelected == false)
        {
          it.isSelected = true
          shutterSound = MediaActionSound()
          shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
          capturePhoto()
        }

      }

      // video record mode
      else if (cameraMode == 2)
      {
        AppLogger.debug(tag, "Video record >> ${binding.btnRecord.isSelected}")

        // A tap while recording stops it. Otherwise the tap starts the timer, creates the output
        // file and starts recording into it.
        if (recording == true)
        {
          stopRecording()
        }
        else
        {
          // The button stays invisible until RecordTimerTask shows it after three seconds, so a
          // recording cannot be stopped earlier by this button.
          ViewUtils.setInvisible(binding.btnRecord)
          binding.tvVideoTime.text = "00:00"
          ViewUtils.show(binding.tvVideoTime)
          startTimer()
          ViewUtils.hide(binding.btnSwitchCamera)
          captureFile = context?.let { MediaFileHelper.createFile(it, 3) }
          cameraController?.startRecording(captureFile?.path)
          binding.btnRecord.isSelected = true
          recording = true
        }
      }
    }

    binding.btnSwitchCamera.setClickListener {
      // Stays disabled until onCameraFocusChangeComplete fires for the reopened camera.
      binding.btnSwitchCamera.isEnabled = false

      facing = if (facing == CameraFacing.BACK)
        CameraFacing.FRONT else CameraFacing.BACK
      // The flag must be set before releaseCamera so that onCameraThreadFinish sees it and reopens
      // the camera with the new facing.
      cameraSwitching = true
      // camera release
      releaseCamera()
    }

    binding.vodContainer.setClickListener {

      // Tapping the player while it plays closes it and brings back the play icon.
      if (vodPlayer?.isPlaying() == true) {
        hideVodPlayer()
        ViewUtils.show(binding.ivPlay)
      }
    }
  }

  fun showCaptureResult()
  {
    AppLogger.debug(tag, "setRecordResult")

    // Runs from the media scan callback. After 200 ms it loads the file into the result view, and
    // CaptureImageListener shows the view and releases the camera once loading ends.
    binding.ivCaptureResult.postDelayed({
      context?.let {
        Glide.with(it)
                .load(captureFile?.path)
                .apply(RequestOptions.v0(o.a))
                .listener(CaptureImageListener(this))
                .into(binding.ivCaptureResult)
      }
    }, 200L)
  }

  /**
   * Hides the capture controls, describes the saved file as a MediaFile, starts a media scan whose
   * callback shows the result, and passes a one-item list to the hosting activity. That activity
   * must be a TripTalkGalleryActivity or the cast throws.
   */
  private fun finishRecord()
  {
    ViewUtils.hide(binding.btnRecord)
    ViewUtils.hide(binding.btnSwitchCamera)

    // 미디어 정보를 미디어 스캔
    val mediaFile = MediaFile()
    mediaFile.name = captureFile?.name
    mediaFile.path = captureFile?.path

    if (cameraMode == 1)      // capture mode
    {
      mediaFile.orientation = 1
    }
    else
    {
      mediaFile.dateAdded = 720L
      mediaFile.bitrate = 1280L
      mediaFile.checked = true
      mediaFile.orientation = 3
    }

    val paths = arrayOf(captureFile?.absolutePath)
    // The handoff below does not wait for this scan; the scan's callback only triggers
    // showCaptureResult.
    android.media.MediaScannerConnection.scanFile(context, paths, arrayOf(mediaFile.mimeType)) {
      path, uri ->
      AppLogger.debug(tag, "uploadFile scanFile >> ${captureFile?.absolutePath}")
      showCaptureResult()
    }

    val completeMedia: ArrayList<MediaFile> = arrayListOf(mediaFile)
    (activity as TripTalkGalleryActivity).start(cameraMode, completeMedia)
  }

  /**
   * Called on the UI thread after the JPEG is written. It shows the copied bitmap immediately,
   * then finishes the capture.
   */
  private fun showCapturedImage(bitmap: Bitmap)
  {
    cameraView?.isFocusable = false
    ViewUtils.show(binding.ivCaptureResult)
    binding.ivCaptureResult.setImageBitmap(bitmap)
    finishRecord()
  }

  private fun showVodPlayer()
  {
    binding.vodContainer.removeAllViews()
    // With no context, no player is created and nothing is added or played.
    vodPlayer = context?.let { PlayerView(it) }
    vodPlayer?.let {
      binding.vodContainer.addView(vodPlayer)
      vodPlayer?.play(captureFile?.path, true)
    }
  }

  private fun hideVodPlayer()
  {
    ViewUtils.hide(binding.ivPlay)
    binding.vodContainer.removeAllViews()
    vodPlayer?.release()
    vodPlayer = null
  }

  /**
   * Copies the preview's current pixels into a bitmap of the preview view's size, using a
   * dedicated HandlerThread for the callback. The bitmap is then written as an 80-quality JPEG,
   * and the result is shown on the UI thread. The thread is quit after every copy result.
   */
  private fun capturePhoto()
  {
    captureFile = context?.let { MediaFileHelper.createFile(it, 1) }

    cameraView?.let {
      val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
      val handlerThread = HandlerThread("PixelCopier")
      handlerThread.start()

      PixelCopy.request(it, bitmap, object: PixelCopy.OnPixelCopyFinishedListener {
        override fun onPixelCopyFinished(copyResult: Int)
        {
          if (copyResult == PixelCopy.SUCCESS)
          {
            var saved = false
            var stream: FileOutputStream? = null
            try
            {
              stream = FileOutputStream(captureFile)
              val bos = ByteArrayOutputStream()
              // The JPEG is encoded into memory first and then written to the file in one call.
              bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
              bos.writeTo(stream)
              stream.flush()
              saved = true
            } catch (e: IOException)
            {
              Logger.error(tag, "exception =$e")
            } finally
            {
              try
              {
                stream?.close()
              } catch (e: IOException)
              {
                e.printStackTrace()
              }
            }

            // The UI is only updated when the file was written without an IOException.
            if (saved)
            {
              requireActivity().runOnUiThread {
                MediaFileHelper.saveBitmap(bitmap, captureFile?.path)
                showCapturedImage(bitmap)
              }
            }
          }
          handlerThread.quitSafely()
        }
      }, android.os.Handler(handlerThread.looper))
    }
  }

  /**
   * Schedules a tick immediately and then every second on a Timer thread. Each tick posts
   * RecordTimerTask to the UI thread, which updates the display and the counter.
   */
  private fun startTimer()
  {
    recordSeconds = 0
    AppLogger.debug(tag, "timerStart() >> $recordSeconds")
    val timerTask = object: TimerTask()
    {
      override fun run()
      {
        // recording is limited to 60 seconds
        if (recordSeconds >= 60)
        {
          recordTimer?.cancel()
        }

        ThreadUtils.runOnUiThread(RecordTimerTask(this@TripTalkRecordFragment))
      }
    }

    recordTimer = Timer()
    recordTimer?.schedule(timerTask, 0, 1000)
  }

  /**
   * Ends a recording by stopping the timer and controller and showing the play icon. Deselecting
   * the button lets onRecordComplete hand the file to finishRecord in video mode.
   */
  fun stopRecording()
  {
    recordTimer?.cancel()
    ViewUtils.hide(binding.tvVideoTime)
    ViewUtils.show(binding.ivPlay)  // 녹화된 비디오를 플레이 스크린
    cameraController?.stopRecording()
    binding.btnRecord.isSelected = false
    recording = false
  }
}
