/*
 * Binds a two-cell review media row in a RecyclerView, giving each of the first two review images
 * or videos its overlays, a sized layout and an asynchronous load. bind drives everything. It sets
 * overlay visibility through updateMediaOverlay, writes a page URL into imageUrl, and hands each
 * entry to loadLeftImage or loadRightImage. Those loaders read the remote image's pixel size with
 * fetchImageSize on the IO dispatcher, then set ConstraintLayout params on the main thread before
 * loading. loadJobs is shared by both loaders and holds one running job per image view, so a
 * re-bind cancels the earlier job. Taps on either cell report true to the supplied
 * BooleanListener.
 */
package productreview

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeableGalleryBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadIfOnlineSized
import app.listener.BooleanListener
import app.res.ResourceIdsExtra
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewImg
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built through create; the listener receives true for a tap on either cell.
 */
class ReviewImageViewHolder2(
    private val binding: ShapeableGalleryBinding,
    private val listener: BooleanListener
) : RecyclerView.ViewHolder(binding.root) {

    private var reviewImages: List<ReviewImg>? = null

    /**
     * Minimum cell size in pixels, truncated from 168 dp wide and 120 dp high; the loaders compare
     * the fetched image size against these and scale to them.
     */
    private val minWidth = 168.dpToPxTruncated()
    private val minHeight = 120.dpToPxTruncated()

    /**
     * Each loader removes and cancels the view's previous job before starting another, so when a
     * recycled holder is re-bound an older, slower fetch can't overwrite the new layout.
     */
    private val loadJobs = HashMap<ShapeableImageView, Job>()

    /**
     * Overwritten by buildImageUrl on each bind with the base URL plus the formatted urlFormat
     * path.
     */
    private var imageUrl : String = ""
    /**
     * Placeholders are filled in the order prdNo, prdTpSctCd, prdasNo, idx, and dvcCd is fixed;
     * prdNo A, prdTpSctCd B, prdasNo C and idx 0 give
     * product/webViewPrdasImagePinchPop?prdNo=A&prdTpSctCd=B&prdasNo=C&dvcCd=01&idx=0.
     */
    private val urlFormat = "product/webViewPrdasImagePinchPop?prdNo=%s&prdTpSctCd=%s&prdasNo=%s&dvcCd=01&idx=%d"

    /**
     * Sets one cell's dim layers, play button and optional count label. For a video all three
     * views start visible, and when a label view is passed dim1 and dim3 are hidden again so only
     * dim2 stays. For an image dim1 and dim3 are hidden, and dim2 shows only when text is given.
     * The label and badgeImage are shown exactly when text is non-null, and calls that omit tvLeft
     * leave both untouched.
     */
    private fun updateMediaOverlay(
        isVideo: Boolean,
        dim1: View,
        dim2: View,
        dim3: View,
        tvLeft: TextView? = null,
        text: String? = null
    ) {
        if (isVideo) {
            dim2.visibility = View.VISIBLE
            dim1.visibility = View.VISIBLE
            dim3.visibility = View.VISIBLE
            if (tvLeft != null) {
                dim1.visibility = View.GONE
                tvLeft.visibility = if (text != null) View.VISIBLE else View.GONE
                binding.badgeImage.visibility = if (text != null) View.VISIBLE else View.GONE
                dim3.visibility = View.GONE
                tvLeft.text = text
            }
        } else {
            dim2.visibility = if (text != null) View.VISIBLE else View.GONE
            dim1.visibility = View.GONE
            dim3.visibility = View.GONE
            if (tvLeft != null) {
                tvLeft.visibility = if (text != null) View.VISIBLE else View.GONE
                binding.badgeImage.visibility = if (text != null) View.VISIBLE else View.GONE
                tvLeft.text = text
            }
        }
    }

    // Decodes only the image bounds; returns null when the size can't be read.
    private suspend fun fetchImageSize(imageUrl: String): Pair<Int, Int>? =
        withContext(Dispatchers.IO) {
            var inputStream: InputStream? = null
            var connection: HttpURLConnection? = null
            try {
                val url = URL(imageUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                inputStream = connection.inputStream

                // inJustDecodeBounds fills outWidth and outHeight from the header without
                // allocating pixels; when the stream is not a decodable image they stay
                // non-positive, which the check below turns into null.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeStream(inputStream, null, options)

                val width = options.outWidth
                val height = options.outHeight
                if (width > 0 && height > 0) width to height else null
            } catch (e: Exception) {
                null
            } finally {
                inputStream?.close()
                connection?.disconnect()
            }
        }

    // Sizes the view from the image's aspect ratio against the minimum cell size, then loads it.
    private fun loadLeftImage(shapeableImageView: ShapeableImageView, url: String) {
        // Cancelling before the network check means an offline re-bind leaves no job running,
        // while the view keeps whatever layout and image it last had.
        loadJobs.remove(shapeableImageView)?.cancel()
        if (AppUtils.isNetworkAvailable(itemView.context)) {
            // Launched on the main thread so layout params can be set directly; fetchImageSize
            // switches to IO for the network read and resumes here.
            loadJobs[shapeableImageView] = CoroutineScope(Dispatchers.Main).launch {
                // A failed fetch yields 1 for the missing dimension, which also keeps the
                // divisions below from dividing by zero.
                val width = fetchImageSize(url)?.first ?: 1
                val height = fetchImageSize(url)?.second ?: 1
                // heightWeight is the width the image gets when scaled to minHeight tall, and
                // widthWeight is the height it gets when scaled to minWidth wide; both truncate.
                // With minWidth 168, minHeight 120 and an 800 x 400 image, heightWeight =
                // 120*800/400 = 240 and widthWeight = 168*400/800 = 84.
                val heightWeight = (minHeight * width) / height
                val widthWeight = (minWidth * height) / width
                // Large on both axes: the view wraps its content and is centred. In the 800 x 400
                // example the shape test is 84 >= 120, which is false, so no shape model is set
                // and the load is sized 240 by 84.
                if (height >= minHeight && width >= minWidth) {
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    )
                    layoutParams.width= ConstraintLayout.LayoutParams.WRAP_CONTENT
                    layoutParams.height= ConstraintLayout.LayoutParams.WRAP_CONTENT

                    // 0 is ConstraintLayout's parent id, so these four constraints centre the view
                    // in its cell.
                    layoutParams.topToTop = 0
                    layoutParams.bottomToBottom = 0
                    layoutParams.startToStart = 0
                    layoutParams.endToEnd = 0

                    shapeableImageView.layoutParams = layoutParams
                    // The shape appearance is assigned only when the image, scaled either way,
                    // still covers both minimums; otherwise this branch leaves
                    // shapeAppearanceModel as it is.
                    if (widthWeight >= minHeight && heightWeight >= minWidth){
                        shapeableImageView.shapeAppearanceModel = ShapeAppearanceModel
                            .builder(itemView.context, ResourceIdsExtra.imageShapeAppearance, 0).build()
                    }
                    shapeableImageView.loadIfOnlineSized(url, heightWeight, widthWeight)
                } else {
                    // Tall enough only: the width is fixed at heightWeight and the height
                    // stretches to the constraints. A 100 x 300 image gives heightWeight =
                    // 120*100/300 = 40, so the view is 40 px wide.
                    if (height >= minHeight) {
                        val layoutParams = ConstraintLayout.LayoutParams(
                            heightWeight,
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        )
                        layoutParams.height=ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

                        layoutParams.topToTop = 0
                        layoutParams.bottomToBottom = 0
                        layoutParams.startToStart = 0
                        layoutParams.endToEnd = 0

                        shapeableImageView.layoutParams = layoutParams
                        shapeableImageView.loadIfOnlineSized(url, heightWeight, minHeight)
                    } else {
                        // Wide enough only: the height is fixed at widthWeight. A 300 x 100 image
                        // gives widthWeight = 168*100/300 = 56 px.
                        if (width >= minWidth) {
                            val layoutParams = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                                widthWeight
                            )
                            layoutParams.width=ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

                            layoutParams.topToTop = 0
                            layoutParams.bottomToBottom = 0
                            layoutParams.startToStart = 0
                            layoutParams.endToEnd = 0

                            shapeableImageView.layoutParams = layoutParams
                            shapeableImageView.loadIfOnlineSized(url, minWidth, widthWeight)
                        } else {
                            val layoutParams = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                            )
                            layoutParams.width= ConstraintLayout.LayoutParams.WRAP_CONTENT
                            layoutParams.height= ConstraintLayout.LayoutParams.WRAP_CONTENT

                            layoutParams.topToTop = 0
                            layoutParams.bottomToBottom = 0
                            layoutParams.startToStart = 0
                            layoutParams.endToEnd = 0

                            shapeableImageView.layoutParams = layoutParams
                            shapeableImageView.loadIfOnlineSized(url, width, height)
                        }
                    }
                }
            }
        }
    }


    /**
     * Writes imageUrl rather than returning it, using DefineUrl's base URL without a language
     * segment. String.format renders any null argument as the text null.
     */
    private fun buildImageUrl(prdasNo: String?, prdNo: String?, prdTpSctCd: String?, idx: Int?) {
        val baseUrl = DefineUrl.getBaseUrlNoLang(binding.root.context, true)

        val formattedPath = String.format(
            urlFormat,
            prdNo,
            prdTpSctCd,
            prdasNo,
            idx
        )

        imageUrl = baseUrl + formattedPath
    }

    /**
     * Same job handling and sizing branches as loadLeftImage; bind sends video entries here and
     * still images there.
     */
    private fun loadRightImage(shapeableImageView: ShapeableImageView, url: String) {
        loadJobs.remove(shapeableImageView)?.cancel()
        if (AppUtils.isNetworkAvailable(itemView.context)) {
            loadJobs[shapeableImageView] = CoroutineScope(Dispatchers.Main).launch {
                val width = fetchImageSize(url)?.first ?: 1
                val height = fetchImageSize(url)?.second ?: 1
                val heightWeight = (minHeight * width) / height
                val widthWeight = (minWidth * height) / width
                if (height >= minHeight && width >= minWidth) {
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    )
                    layoutParams.width=ConstraintLayout.LayoutParams.WRAP_CONTENT
                    layoutParams.height=ConstraintLayout.LayoutParams.WRAP_CONTENT

                    layoutParams.topToTop = 0
                    layoutParams.bottomToBottom = 0
                    layoutParams.startToStart = 0
                    layoutParams.endToEnd = 0

                    shapeableImageView.layoutParams = layoutParams
                    if (widthWeight >= minHeight && heightWeight >= minWidth){
                        shapeableImageView.shapeAppearanceModel = ShapeAppearanceModel
                            .builder(itemView.context, ResourceIdsExtra.imageShapeAppearance, 0).build()
                    }
                    shapeableImageView.loadIfOnlineSized(url, heightWeight, widthWeight)
                } else {
                    if (height >= minHeight) {
                        val layoutParams = ConstraintLayout.LayoutParams(
                            heightWeight,
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        )
                        layoutParams.height=ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

                        layoutParams.topToTop = 0
                        layoutParams.bottomToBottom = 0
                        layoutParams.startToStart = 0
                        layoutParams.endToEnd = 0

                        shapeableImageView.layoutParams = layoutParams
                        shapeableImageView.loadIfOnlineSized(url, heightWeight, minHeight)
                    } else {
                        if (width >= minWidth) {
                            val layoutParams = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                                widthWeight
                            )
                            layoutParams.width=ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

                            layoutParams.topToTop = 0
                            layoutParams.bottomToBottom = 0
                            layoutParams.startToStart = 0
                            layoutParams.endToEnd = 0

                            shapeableImageView.layoutParams = layoutParams
                            shapeableImageView.loadIfOnlineSized(url, minWidth, widthWeight)
                        } else {
                            val layoutParams = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                            )
                            layoutParams.width=ConstraintLayout.LayoutParams.WRAP_CONTENT
                            layoutParams.height=ConstraintLayout.LayoutParams.WRAP_CONTENT

                            layoutParams.topToTop = 0
                            layoutParams.bottomToBottom = 0
                            layoutParams.startToStart = 0
                            layoutParams.endToEnd = 0

                            shapeableImageView.layoutParams = layoutParams
                            shapeableImageView.loadIfOnlineSized(url, width, height)
                        }
                    }
                }
            }
        }
    }


    /**
     * Called on every bind; setOnClickListener replaces the previous listener, so repeated binds
     * don't stack handlers. Both cells report the same true value, so the listener can't tell
     * which cell was tapped.
     */
    private fun setupClickListeners() {
        binding.consLeft.setOnClickListener {
            listener.onResult(true)
        }
        binding.consLeft.applyHoverEffect()

        binding.consRight.setOnClickListener {
            listener.onResult(true)
        }
        binding.consRight.applyHoverEffect()
    }

    /**
     * When images is non-null it must hold at least two entries, because indexes 0 and 1 are read
     * directly. uhId, prdNo and gvwayKndCd reach buildImageUrl as prdasNo, prdNo and prdTpSctCd,
     * and totalItemCount becomes the label on the right cell.
     */
    fun bind(
        images: List<ReviewImg>?,
        uhId: String?,
        prdNo: String?,
        gvwayKndCd: String?,
        totalItemCount: Int,
    ) {
        reviewImages = reviewImages
        val image1IsVideo = images?.get(0)?.isVideo ?: false
        // This call also sets imgDimBlackRight, but the right-cell call below runs after it and
        // decides that view's final visibility.
        updateMediaOverlay(
            image1IsVideo,
            binding.imgDimBlackRight,
            binding.imgDimLeft,
            binding.btnPlayLeft
        )
        // A count of zero passes no label, so the title text and badge are hidden.
        if (totalItemCount == 0) {
            binding.titleText.visibility = View.GONE
            binding.badgeImage.visibility = View.GONE
            val image2IsVideo = images?.get(1)?.isVideo ?: false
            updateMediaOverlay(
                image2IsVideo,
                binding.imgDimBlackRight,
                binding.imgDimRight,
                binding.btnPlayRight
            )
        } else {
            // With a non-zero count the label path applies: a video hides imgDimBlackRight and
            // btnPlayRight but keeps imgDimRight, and an image shows imgDimRight. Either way a
            // count of 5 shows the text 5 and the badge.
            val image2IsVideo = images?.get(1)?.isVideo ?: false
            updateMediaOverlay(
                image2IsVideo,
                binding.imgDimBlackRight,
                binding.imgDimRight,
                binding.btnPlayRight,
                binding.titleText,
                totalItemCount.toString()
            )
        }

        // Built with index 0, whichever cell's image follows.
        buildImageUrl(uhId,prdNo, gvwayKndCd, 0)
        // The loader is chosen by media type, not by cell: video entries use loadRightImage and
        // still images use loadLeftImage.
        images?.get(0)?.let { image ->
            if (image.isVideo) {
                loadRightImage(binding.imgLeft, image.imgUrl)
            } else {
                loadLeftImage(binding.imgLeft, image.imgUrl)
            }
        }

        images?.get(1)?.let { image ->
            if (image.isVideo) {
                loadRightImage(binding.imgRight, image.imgUrl)
            } else {
                loadLeftImage(binding.imgRight, image.imgUrl)
            }
        }
        setupClickListeners()
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
         */
        fun create(
            parent: ViewGroup,
            listener: BooleanListener
        ): RecyclerView.ViewHolder {
            val binding = ShapeableGalleryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ReviewImageViewHolder2(binding, listener)
        }

    }
}
