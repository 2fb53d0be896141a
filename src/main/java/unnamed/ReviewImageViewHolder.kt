/*
 * Shows one review attachment in a RecyclerView row, either as a still image or as a video
 * thumbnail, sized from the picture's real pixel dimensions. bind picks the mode from ReviewImg,
 * switches which views are visible, cancels any sizing coroutine left from an earlier bind, starts
 * new ones and builds the popup address into url. Each sizing coroutine runs on the main thread
 * and gets the width and height through fetchImageSize, which reads only the image header over
 * HTTP on the IO dispatcher. It then picks layout params from those sizes and passes them to
 * loadIfOnlineSized. bindClickListeners reads isVideo, so it belongs after bind.
 */
package unnamed

import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.WebPreviewBinding
import com.google.android.material.shape.ShapeAppearanceModel
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewImg
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadIfOnlineSized
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listener.BooleanListener
import res.R

/**
 * The constructor is private, so instances come only from create, and the binding and listener
 * stay fixed for the holder's life while bind is called again on each recycle.
 */
class ReviewImageViewHolder private constructor(
    private val binding: WebPreviewBinding,
    private val listener: BooleanListener,
) : RecyclerView.ViewHolder(binding.root){

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
         */
        fun create(parent: ViewGroup, listener: BooleanListener): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = WebPreviewBinding.inflate(inflater, parent, false)
            return ReviewImageViewHolder(binding, listener)
        }
    }

    /**
     * Set by each bind and read later by bindClickListeners, so the click target follows the most
     * recent bind.
     */
    private var isVideo = false
    /**
     * Kept so the next bind can cancel a sizing coroutine that is still running before the
     * recycled views are reused for another item.
     */
    private var imageJob: Job? = null
    private var videoJob: Job? = null

    /**
     * Pixel thresholds computed once per holder: maxSize is the width bound, and minSize or
     * videoMinSize is the height bound.
     */
    private val maxSize = dpToPxTruncated(345)
    private val minSize = dpToPxTruncated(240)
    private val videoMinSize = dpToPxTruncated(194)

    /**
     * Rewritten on every bind by updateUrl with the popup address for the current item.
     */
    private var url = ""
    /**
     * Arguments fill prdNo, prdTpSctCd, prdasNo and idx in that order, and the device code is
     * fixed at 01.
     */
    private val imageUrlFormat =  "product/webViewPrdasImagePinchPop?prdNo=%s&prdTpSctCd=%s&prdasNo=%s&dvcCd=01&idx=%d"
    private val videoUrlFormat =  "product/webViewPrdasVideoPlayPop?prdNo=%s&prdTpSctCd=%s&prdasNo=%s&dvcCd=01&idx=%d"

    /**
     * Video rows react to taps on bottomLayout. Image rows react to taps on clImgContainer, which
     * also gets the hover effect. Either way the listener receives true.
     */
    fun bindClickListeners(driUrlIdx: Int) {
        if(isVideo) {
            binding.bottomLayout.setOnClickListener { onImageClick(it) }
        } else {
            binding.clImgContainer.setOnClickListener { onContainerClick(it) }
            binding.clImgContainer.applyHoverEffect()
        }
    }

    private fun onImageClick(view: View){
        listener.onResult(true)
    }

    private fun onContainerClick(view: View) {
        listener.onResult(true)
    }

    /**
     * A null reviewImg makes isVideo false and leaves every URL null, so no sizing job starts, but
     * the old jobs are still cancelled and url is still rebuilt.
     */
    fun bind(reviewImg: ReviewImg?, videoUrls: List<String>?, prdasNo: String, prdNo: String?, prdTpSctCd: String?) {
        isVideo = reviewImg?.isVideo == true

        val imgUrl = reviewImg?.imgUrl
        // Video items without their own videoUrl are looked up by imgUrl instead.
        val videoUrl = reviewImg?.videoUrl ?: reviewImg?.imgUrl
        val thumbUrl = reviewImg?.getVideoThumbnail(prdasNo)

        // Gives 0 when videoUrls is null and -1 when the URL is not in the list, and that value
        // goes straight into the idx query parameter.
        val driUrlIdx = videoUrls?.indexOf(videoUrl) ?: 0

        // A video row shows only bottomLayout, and an image row shows the image, its container and
        // the badge.
        binding.bottomLayout.visibility = if(isVideo) View.VISIBLE else View.GONE
        binding.img.visibility = if(isVideo) View.GONE else View.VISIBLE
        binding.clImgContainer.visibility = if(isVideo) View.GONE else View.VISIBLE
        binding.badgeImage.visibility = if(isVideo) View.GONE else View.VISIBLE

        // Cancelling first keeps a late result from the previous item from resizing or reloading
        // views that now belong to this one.
        imageJob?.cancel()
        videoJob?.cancel()
        // Each job starts independently when its URL is non-null, so both can run for the same
        // item.
        imgUrl?.let { bindImage(it) }
        thumbUrl?.let { bindVideo(it) }
        updateUrl(prdasNo, prdNo, prdTpSctCd, driUrlIdx, isVideo)
    }

    /**
     * With prdNo P1, prdTpSctCd 01, prdasNo 77 and idx 2, an image item gets the base URL followed
     * by product/webViewPrdasImagePinchPop?prdNo=P1&prdTpSctCd=01&prdasNo=77&dvcCd=01&idx=2.
     */
    private fun updateUrl(prdasNo: String, prdNo: String?, prdTpSctCd: String?, idx: Int, isVideo: Boolean) {
        val context = binding.root.context
        val baseUrl = DefineUrl.getBaseUrlNoLang(context, true)
        val format = if(isVideo) videoUrlFormat else imageUrlFormat
        url = baseUrl + format.format(prdNo, prdTpSctCd, prdasNo, idx)
    }

    private fun bindImage(imageUrl: String) {
        // When offline, no job starts and the image keeps whatever layout params it had before.
        if(!AppUtils.isNetworkAvailable(itemView.context)) return

        // Launches on Main because the layout params and image loads touch views, while the
        // network read switches to IO inside fetchImageSize.
        imageJob = CoroutineScope(Dispatchers.Main).launch {
            // Width and height each come from their own fetchImageSize call. A failed fetch yields
            // 1, which also keeps the divisions below from dividing by zero, since fetchImageSize
            // returns only positive sizes or null.
            val imageWidth = fetchImageSize(imageUrl)?.first ?: 1
            val imageHeight = fetchImageSize(imageUrl)?.second ?: 1

            // Sizes that keep the aspect ratio when one side is fitted to the minimum box
            val updatedWidth = (minSize * imageWidth) / imageHeight
            // Integer division truncates. As an example, with minSize 480, maxSize 690 and a
            // 1000x500 image, updatedWidth is 960 and updatedHeight is 345. After a failed fetch,
            // updatedWidth equals minSize and updatedHeight equals maxSize.
            val updatedHeight = (maxSize * imageHeight) / imageWidth

            // Branches are tried in order, so an image that is both tall and wide enough never
            // reaches the single-side cases. All four centre the view on imgAnchor by constraining
            // each edge to it.
            when {
                // In the example above, 500 is at least 480 and 1000 is at least 690, so the view
                // wraps its content and the load is asked for 960x345.
                imageHeight >= minSize && imageWidth >= maxSize -> {
                    val params = ConstraintLayout.LayoutParams(0, 0).apply {
                        width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        topToTop = R.id.imgAnchor
                        bottomToBottom = R.id.imgAnchor
                        startToStart = R.id.imgAnchor
                        endToEnd = R.id.imgAnchor
                    }
                    binding.img.layoutParams = params
                    // Rounded corners apply only when both scaled sides still meet the thresholds.
                    // In the example, 345 is below 480, so the shape is left as it was.
                    if (updatedHeight >= minSize && updatedWidth >= maxSize) {
                        binding.img.shapeAppearanceModel =
                            ShapeAppearanceModel.builder(itemView.context, R.style.ShapeAppearanceRounded, 0).build()
                    }
                    loadIfOnlineSized(binding.img, imageUrl, updatedWidth, updatedHeight)
                }
                // Tall enough but narrower than maxSize, so the width is fixed to the scaled value
                // and MATCH_CONSTRAINT stretches the height to imgAnchor's height.
                imageHeight >= minSize -> {
                    val params = ConstraintLayout.LayoutParams(updatedWidth, 0).apply {
                        height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        topToTop = R.id.imgAnchor
                        bottomToBottom = R.id.imgAnchor
                        startToStart = R.id.imgAnchor
                        endToEnd = R.id.imgAnchor
                    }
                    binding.img.layoutParams = params
                    loadIfOnlineSized(binding.img, imageUrl, updatedWidth, minSize)
                }
                // Wide enough but shorter than minSize, so the width stretches across imgAnchor
                // and the height is fixed to the height scaled for a maxSize width.
                imageWidth >= maxSize -> {
                    val params = ConstraintLayout.LayoutParams(0, updatedHeight).apply {
                        width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        topToTop = R.id.imgAnchor
                        bottomToBottom = R.id.imgAnchor
                        startToStart = R.id.imgAnchor
                        endToEnd = R.id.imgAnchor
                    }
                    binding.img.layoutParams = params
                    loadIfOnlineSized(binding.img, imageUrl, maxSize, updatedHeight)
                }
                else -> {
                    // Smaller than both thresholds, so the image is loaded at its own pixel size
                    // with no scaling.
                    val params = ConstraintLayout.LayoutParams(0, 0).apply {
                        width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        topToTop = R.id.imgAnchor
                        bottomToBottom = R.id.imgAnchor
                        startToStart = R.id.imgAnchor
                        endToEnd = R.id.imgAnchor
                    }
                    binding.img.layoutParams = params
                    loadIfOnlineSized(binding.img, imageUrl, imageWidth, imageHeight)
                }
            }
        }
    }

    /**
     * Follows the same steps as bindImage but sizes imgVideo, uses videoMinSize as the height
     * bound and centres the view on the parent rather than on imgAnchor.
     */
    private fun bindVideo(imageUrl: String){
        if(!AppUtils.isNetworkAvailable(itemView.context)) return

        videoJob = CoroutineScope(Dispatchers.Main).launch {
            val imageWidth = fetchImageSize(imageUrl)?.first ?: 1
            val imageHeight = fetchImageSize(imageUrl)?.second ?: 1

            // Sizes that keep the aspect ratio when one side is fitted to the minimum box
            val updatedWidth = (videoMinSize * imageWidth) / imageHeight
            val updatedHeight = (maxSize * imageHeight) / imageWidth

            when {
                imageHeight >= videoMinSize && imageWidth >= maxSize -> {
                    binding.imgVideo.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    if (updatedHeight >= videoMinSize && updatedWidth >= maxSize) {
                        binding.imgVideo.shapeAppearanceModel =
                            ShapeAppearanceModel.builder(itemView.context, R.style.ShapeAppearanceRounded, 0).build()
                    }
                    loadIfOnlineSized(binding.imgVideo, imageUrl, updatedWidth, updatedHeight)
                }

                imageHeight >= videoMinSize -> {
                    binding.imgVideo.layoutParams =
                        ConstraintLayout.LayoutParams(
                            updatedWidth,
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        ).apply {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    loadIfOnlineSized(binding.imgVideo, imageUrl, updatedWidth, videoMinSize)
                }

                imageWidth >= maxSize -> {
                    binding.imgVideo.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                            updatedHeight,
                        ).apply {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    loadIfOnlineSized(binding.imgVideo, imageUrl, maxSize, updatedHeight)
                }

                else -> {
                    binding.imgVideo.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    loadIfOnlineSized(binding.imgVideo, imageUrl, imageWidth, imageHeight)
                }
            }
        }
    }

    /**
     * Returns null on any failure or a non-positive size, and callers replace null with 1.
     */
    private suspend fun fetchImageSize(imageUrlBitmap: String): Pair<Int, Int>? = withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        var bitmapStream: InputStream? = null
        var imageSize: Pair<Int, Int>? = null
        try {
            connection = URL(imageUrlBitmap).openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            bitmapStream = connection.inputStream
            val options = BitmapFactory.Options().apply {
                // Decodes only the header, so outWidth and outHeight are filled without building a
                // bitmap. They stay non-positive when the stream cannot be decoded.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(bitmapStream, null, options)
            val width = options.outWidth
            val height = options.outHeight
            if (width > 0 && height > 0) {
                imageSize = Pair(width, height)
            }
        } catch (e: FileNotFoundException) {
            // Must come before the IOException catch because FileNotFoundException is a subclass
            // of it. HttpURLConnection raises it when the server answers with a not-found status.
            Log.e("getImageSizeFromUrl", "File not found", e)
        } catch (e: IOException) {
            Log.e("getImageSizeFromUrl", "I/O error occurred", e)
        } catch (e: Exception) {
            Log.e("getImageSizeFromUrl", "Unknown error fetching image size", e)
        } finally {
            // Runs on every path, so the stream is closed and the connection released even after
            // an exception.
            bitmapStream?.close()
            connection?.disconnect()
        }
        imageSize
    }
}
