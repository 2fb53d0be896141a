/*
 * Runs a two-page media picker: page 0 is an album and page 1 is a camera used for both photos and
 * video, switched only by three tab buttons. One shared mediaList collects picked or captured
 * files; setFileList merges new files into it without repeating a path and toggles the header. In
 * append mode the next button hands the list back as a result; otherwise it opens the next screen
 * and clears keepOpen so onResume closes this one on return. Back and cancel either discard the
 * current capture or, after confirmation, clear everything and finish.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.HeaderBinding
import binding.TripTalkGalleryBinding
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.triptalk.picker.data.MediaFile
import com.renlavel.lottedutyfree.triptalk.ui.fragment.TripTalkAlbumFragment
import com.renlavel.lottedutyfree.triptalk.ui.fragment.TripTalkRecordFragment
import com.renlavel.lottedutyfree.util.AppLogger
import util.setClickListener
import dialog.showMessageDialog
import navigator.TripTalkNavigator
import adapter.TripTalkPagerAdapter

//GalleryActivity
class TripTalkGalleryActivity : TripTalkBaseActivity<TripTalkGalleryBinding>(TripTalkGalleryBinding::inflate) {

    /**
     * Bound in setupViews; any path that changes the cancel button text depends on this having run
     * first.
     */
    private lateinit var headerBinding: HeaderBinding
    private val tag = TripTalkGalleryActivity::class.java.simpleName
    /**
     * Read from the "media_append" extra; when true, setFileList keeps existing entries and the
     * next button returns a result instead of navigating.
     */
    private var mediaAppend = false
    private var pagerAdapter : TripTalkPagerAdapter? = null
    /**
     * May be replaced by the intent's list in readIntentExtras, which runs before setupViews hands
     * this list to the album page.
     */
    private var mediaList = ArrayList<MediaFile>()

    /**
     * ALBUM maps to pager page 0, while PHOTO and VIDEO both use page 1 with a different camera
     * mode.
     */
    enum class GalleryTab {
        ALBUM, PHOTO, VIDEO
    }

    /**
     * A result with "action" set to true finishes this screen; a result with "position" keeps it
     * open and, if the camera page is showing, discards its capture and disables the header.
     */
    private val resultLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                if (it.hasExtra("action") && it.getBooleanExtra("action", false)) {
                    //액션이 들어오면 종료한다.
                    finish()
                }else {
                    if(it.hasExtra("position")){
                        AppLogger.d(tag, "galleryResult >> ")
                        // Stops the following onResume from finishing the screen.
                        keepOpen = true
                        //현재 탭이 카메라 일경우는 클리어 한다.
                        val fragment = pagerAdapter?.getFragment(viewBinding.viewPager.currentItem)
                        if (fragment is TripTalkRecordFragment) {
                            headerBinding.btnCancel.text = getString(R.string.common_remove)
                            viewBinding.header.isEnable = false

                            fragment.resetCapture()
                        }
                    }
                }
            }
        }
    }
    /**
     * Filled in setupViews in the order album then camera, so list index equals pager position.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    private var currentTab = GalleryTab.ALBUM
    private var keepOpen = true

    /**
     * Returns 1 or 2 from the camera page and 0 whenever the album page is current.
     */
    private fun currentRecordStatus(): Int {
        val fragment = pagerAdapter?.getFragment(viewBinding.viewPager.currentItem)
        return if (fragment is TripTalkRecordFragment) {
            fragment.getCameraMode()// 1: 사진, 2: 동영상
        } else 0
    }

    val isMediaAppend: Boolean
        get() = mediaAppend

    private fun setTab(tab: GalleryTab) {
        // Leaving the camera page is refused while a captured preview (captureFile not null) is
        // still pending.
        if (currentTab == tab) {
            return
        } else {
            val cameraMode = currentRecordStatus()

            if (cameraMode == 1 || cameraMode == 2) {
                val fragment = pagerAdapter?.getFragment(viewBinding.viewPager.currentItem)
                if (fragment is TripTalkRecordFragment && fragment.captureFile != null) {
                    return
                }
            }
        }

        var headerTitle: String = ""
        when (tab) {
            GalleryTab.ALBUM -> {
                headerTitle = getString(R.string.album)
                headerBinding.btnCancel.text = getString(R.string.common_remove)
                viewBinding.viewPager.setCurrentItem(0, false)
                // The same mediaList instance is passed in, which works only because setFileList
                // copies the incoming list before it may clear mediaList.
                setFileList(0, mediaList)
            }

            GalleryTab.PHOTO -> {
                // In append mode, at most 10 files may be collected before the camera opens.
                if(mediaList.size == 10 && mediaAppend){
                    showMessageDialog(getString(R.string.photo_video_count_msg1))
                    return
                }

                viewBinding.viewPager.setCurrentItem(1, false)
                setFileList(1, null)

                val fragment = pagerAdapter?.getFragment(viewBinding.viewPager.currentItem)
                if (fragment is TripTalkRecordFragment) {
                    fragment.setCameraMode(1)
                }

                headerTitle = getString(R.string.photo_take)
            }

            GalleryTab.VIDEO -> {
                if(mediaList.size == 10 && mediaAppend){
                    showMessageDialog(getString(R.string.photo_video_count_msg1))
                    return
                }

                // Entries with orientation equal to 3 are treated as video here, so a second video
                // cannot be recorded.
                val hasVideo = mediaList.any { it.orientation == 3 }
                if(hasVideo){
                    showMessageDialog(getString(R.string.photo_video_count_msg2))
                    return
                }

                viewBinding.viewPager.setCurrentItem(1, false)
                // Null files disable the header and reset the cancel text, leaving mediaList
                // unchanged.
                setFileList(2, null)

                headerTitle = getString(R.string.take_video)
                val fragment = pagerAdapter?.getFragment(viewBinding.viewPager.currentItem)
                if (fragment is TripTalkRecordFragment) {
                    fragment.setCameraMode(2)
                }
            }
        }

        viewBinding.btnAlbum.setSelected(tab == GalleryTab.ALBUM)
        viewBinding.btnPhoto.setSelected(tab == GalleryTab.PHOTO)
        viewBinding.btnVideo.setSelected(tab == GalleryTab.VIDEO)
        viewBinding.header.headerTitle = headerTitle

        currentTab = tab
    }

    /**
     * Camera page with a preview: discard it and drop the last list entry. Camera page without a
     * preview: finish. Album page: ask before clearing.
     */
    private fun handleBackAction() {
        val cameraMode = currentRecordStatus()
        if (cameraMode == 1 || cameraMode == 2) {
            val fragment = pagerAdapter?.getFragment(viewBinding.viewPager.currentItem)
            if (fragment is TripTalkRecordFragment) {
                //촬영후 프리뷰 상태 일때만 초기화 한다.
                if (fragment.captureFile != null) {
                    headerBinding.btnCancel.text = getString(R.string.common_remove)
                    viewBinding.header.isEnable = false

                    fragment.resetCapture()
                    if (mediaList.isNotEmpty()) {
                        mediaList.remove(mediaList.last())
                    }
                } else {
                    finish()
                }
            }
        } else {
            // cameraMode is 0 on this branch, so confirmClear passes type 0 with no files.
            showMessageDialog(
                getString(R.string.clear_msg),
                cancelable = true,
                positiveListener = { dialog, which -> confirmClear(cameraMode, dialog, which) },
                negativeListener = { dialog, which -> dismissDialog(dialog, which) }
            )
        }
    }

    /**
     * Empties the list, resets whichever page is showing, disables the header through setFileList
     * and closes the screen.
     */
    private fun confirmClear(cameraMode : Int, dialog: DialogInterface, which: Int) {
        mediaList.clear()
        val fragment = pagerAdapter?.getFragment(viewBinding.viewPager.currentItem)
        if (fragment is TripTalkRecordFragment) {
            fragment.resetCapture()
        } else if (fragment is TripTalkAlbumFragment) {
            fragment.onReady()
        }

        setFileList(cameraMode, null)
        dialog.dismiss()

        finish()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Example in append mode: mediaList holds paths a,b and files are b,c, so only c is added,
     * giving a,b,c. Without append mode, mediaList is cleared first and all incoming files are
     * taken.
     */
    fun setFileList(type: Int?, files: ArrayList<MediaFile>?, autoSelected: Boolean? = false) {
        // Null or empty files disable the header and show the remove label on cancel.
        val isEnable = !files.isNullOrEmpty()
        AppLogger.d(tag, "header enable >>$isEnable")
        viewBinding.header.isEnable = isEnable

        if (isEnable) {
            when(type){
                1 -> {
                    headerBinding.btnCancel.text = "다시찍기"
                }
                2 -> {
                    headerBinding.btnCancel.text = "다시찍기"

                    // files is known non-empty here because isEnable is true.
                    val file = files?.get(0)
                    AppLogger.d(tag, "video duration >> ${file?.size}")
                }
            }
        } else {
            headerBinding.btnCancel.text = getString(R.string.common_remove)
        }

        AppLogger.d(tag, "1. setFileList >> ${mediaList.size} || ${files?.size}")
        // Works on a copy so clearing mediaList below cannot empty the incoming list when both are
        // the same instance.
        files?.let { ArrayList(it) }?.let { fileList ->
            //추가 타입이면 리스트를 리셋하지 않는다.
            if (!mediaAppend) {
                mediaList.clear()
            }

            val noDuple = ArrayList<MediaFile>()
            outer@ for (file in fileList) { //새로 들어온 카메라 촬영 데이터는 중복하지 않는다.
                //진입 선택 데이터와 다르면 추가 한다.
                var isEqual = false
                // With nothing collected, every incoming file is added at once, without checking
                // the incoming files against each other.
                if(mediaList.isEmpty()){
                    noDuple.addAll(fileList)
                    break
                }else {
                    for (value in mediaList) { //데이터에 이미 등록된 컨텐츠면 추가하지 않는다.
                        isEqual = value.path == file.path
                        // A matching path skips this file and moves to the next incoming one.
                        if (value.path == file.path) continue@outer
                    }

                    if(!isEqual) noDuple.add(file)
                }
            }

            mediaList.addAll(noDuple)
            // Type 0 means the call came for the album page, which then updates its selection.
            if(type == 0) {
                //데이터가 들어왔으며 앨범에서 변경이면
                val fragment = pagerAdapter?.getFragment(viewBinding.viewPager.currentItem)
                val select = when(fragment){
                    is TripTalkAlbumFragment -> {
                        // autoSelected true reads the album's current selection, treating null as
                        // 0; otherwise the album is told how many new files were added and select
                        // stays 0.
                        if(autoSelected == true){
                            fragment.getSelectedPosition() ?: 0
                        }else {
                            fragment.setSelectedPosition(noDuple.size)
                            0
                        }
                    }
                    else -> 0
                }
                // The header stays disabled unless the album reported a non-zero selection.
                viewBinding.header.isEnable = select != 0
            }
        }
        AppLogger.d(tag, "2. setFileList >> ${mediaList.size} || ${files?.size}")
    }

    fun updateKeepOpen(keepOpen: Boolean) {
        this.keepOpen = keepOpen
    }

    /**
     * Does not call super, so back never closes the screen directly and always goes through
     * handleBackAction.
     */
    override fun onBackPressed() {
        handleBackAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras must be read first so setupViews builds the album page with the intent's media
        // list.
        readIntentExtras()
        setupViews()
    }

    override fun setupViews(){
        headerBinding = HeaderBinding.bind(viewBinding.header)

        headerBinding.btnNext.setClickListener {
            AppLogger.d(tag, "btnNext >> $isMediaAppend")
            if(isMediaAppend){
                val intent = Intent()
                // Returns the accumulated list to the caller that started this screen in append
                // mode.
                intent.putParcelableArrayListExtra("mediaList", mediaList)
                setResult(RESULT_OK, intent)
                finish()
            }else {
                //다음 화면에서 돌아오면 종료한다.
                updateKeepOpen(false)
                TripTalkNavigator.navigate(context(), mediaList = mediaList, cameraMode = currentRecordStatus())
            }
        }

        headerBinding.btnCancel.setClickListener {
            handleBackAction()
        }
        viewBinding.header.isEnable = false

        viewBinding.btnAlbum.isSelected = true
        viewBinding.btnAlbum.setClickListener {
            setTab(GalleryTab.ALBUM)
        }
        viewBinding.btnPhoto.setClickListener {
            setTab(GalleryTab.PHOTO)
        }
        viewBinding.btnVideo.setClickListener {
            setTab(GalleryTab.VIDEO)
        }

        // Adding order fixes album at position 0 and camera at position 1.
        fragments.add(TripTalkAlbumFragment.newInstance(mediaList))
        fragments.add(TripTalkRecordFragment.newInstance(1))

        pagerAdapter = TripTalkPagerAdapter(this, fragments)
        // Swiping is off; pages change only through setTab.
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.adapter = pagerAdapter
        viewBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps both pages created while the other is shown, so switching tabs does not discard
        // the camera page's capture state.
        viewBinding.viewPager.offscreenPageLimit = fragments.size
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    override fun readIntentExtras(){
        mediaAppend = intent.getBooleanExtra("media_append", false)
        if (intent.hasExtra("mediaList")) {
            mediaList =
                intent.getParcelableArrayListExtra<MediaFile>("mediaList") as ArrayList<MediaFile>
        }

        AppLogger.d(tag, "append ${mediaAppend} , mediaList size >>${mediaList.size}")
    }

    override fun onResume() {
        super.onResume()

        // Closes the screen when returning from the next screen after the next button cleared
        // keepOpen.
        if(!keepOpen) finish()
    }

    /**
     * Gives other code the launcher whose results are handled above.
     */
    fun getResultLauncherProperty(): ActivityResultLauncher<Intent> {
        return resultLauncher
    }

    /**
     * Returns the live list, so changes made by the caller show up here.
     */
    fun getMediaListProperty(): ArrayList<MediaFile> {
        return mediaList
    }
}
