/*
 * Binds one review media entry into a RecyclerView row. A video shows a thumbnail sized by the two
 * limits. An image is loaded through Glide, and its view is resized once the drawable's intrinsic
 * size is known. For either kind, bind builds detailUrl from the base URL and one of two query
 * templates, using the entry's position in the supplied list as idx. A click on the image's parent
 * reports false to the listener unless isQna is true.
 */
package productreview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadFitXyPlainSized
import app.listener.BooleanListener
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.ResourceIds2
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.Glide
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.views.AdjustableAspectRatioShapeableImageView
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewImg
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class ReviewImageViewHolder(
    itemView: View,
    onInItemClick: BooleanListener,
    isQna: Boolean
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Used as the size passed for video thumbnails and as exclusive upper bounds in
     * onResourceReady for keeping an image at its own size.
     */
    private val maxWidth = 345
    private val maxHeight = 194
    private var images: List<String>? = null
    private var detailUrl = ""
    /**
     * Both templates expect prdNo, prdTpSctCd and prdasNo as strings, then idx as an integer, in
     * that order.
     */
    private val imageUrlFormat = "product/webViewPrdasImagePinchPop?prdNo=%s&prdTpSctCd=%s&prdasNo=%s&dvcCd=01&idx=%d"
    private val videoUrlFormat = "product/webViewPrdasVideoPlayPop?prdNo=%s&prdTpSctCd=%s&prdasNo=%s&dvcCd=01&idx=%d"
    private val imageView: AdjustableAspectRatioShapeableImageView = itemView.findViewById(ResourceIds.reviewImage)

    /**
     * The parameter order differs from the format order, because prdasNo comes first here but is
     * placed third in the query.
     */
    private fun updateUrl(
        prdasNo: String,
        prdNo: String,
        prdTpSctCd: String,
        idx: Int,
        isVideo: Boolean
    ) {
        var url = DefineUrl.getBaseUrl(itemView.context, true, false)
        detailUrl = url
        // For example, idx 2 with isVideo false gives the base URL followed by the image query
        // ending in "&idx=2".
        url += if (isVideo) {
            String.format(videoUrlFormat, prdNo, prdTpSctCd, prdasNo, idx)
        } else {
            String.format(imageUrlFormat, prdNo, prdTpSctCd, prdasNo, idx)
        }
        detailUrl = url
    }

    init {
        (imageView.parent as ViewGroup).setOnClickListener {
            if (!isQna) {
                onInItemClick.onResult(false)
            }
        }
        (imageView.parent as ViewGroup).applyHoverEffect()
    }

    fun bind(
        reviewImg: ReviewImg,
        images: List<String>?,
        prdasNo: String,
        prdNo: String,
        prdTpSctCd: String
    ) {
        if (reviewImg.isVideo) {
            imageView.loadFitXyPlainSized(reviewImg.getVideoThumbnail(prdasNo), maxWidth, maxHeight)
            // indexOf returns -1 when the url is absent, so idx can be -1. Only a null list falls
            // back to 0. Videos are looked up by videoUrl, and images by imgUrl.
            updateUrl(prdasNo, prdNo, prdTpSctCd, images?.indexOf(reviewImg.videoUrl) ?: 0, reviewImg.isVideo)
        } else {
            this.images = images
            updateUrl(prdasNo, prdNo, prdTpSctCd, images?.indexOf(reviewImg.imgUrl) ?: 0, reviewImg.isVideo)
            if (AppUtils.isSafeToLoad(itemView.context)) {
                try {
                    // clone() copies the request builder before options are applied. The same
                    // drawable serves as both the placeholder and the error image.
                    Glide.with(itemView.context)
                        .load(reviewImg.imgUrl)
                        .clone()
                        .apply(RequestOptions.placeholderOf(DrawableRes.reviewImagePlaceholder).error(DrawableRes.reviewImagePlaceholder))
                        .listener(object : RequestListener<Drawable> {
                            // Returning false lets Glide continue its default failure handling, so
                            // the error drawable is shown.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ) = false

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                val width = resource.intrinsicWidth
                                val height = resource.intrinsicHeight
                                // A 200x100 drawable passes (200<345, 100<194), so the view
                                // becomes dpToPxTruncated(200) by dpToPxTruncated(100), centred by
                                // all four parent constraints. A 400x100 drawable, or one
                                // reporting a size of zero or below, takes the else branch: full
                                // width with wrap_content height.
                                if (width in 1 until maxWidth && height in 1 until maxHeight) {
                                    imageView.layoutParams = ConstraintLayout.LayoutParams(dpToPxTruncated(width), dpToPxTruncated(height)).apply {
                                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                    }
                                } else {
                                    imageView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                                }
                                // Returning false lets Glide still deliver the drawable into
                                // imageView.
                                return false
                            }
                        })
                        .into(imageView)
                } catch (e: IllegalArgumentException) {}
            }
        }
    }

    companion object {
        /**
         * The view is inflated with attachToRoot false so the RecyclerView can attach it itself.
         * The return type is the base ViewHolder.
         */
        fun create(parent: ViewGroup, onInItemClick: BooleanListener, isQna: Boolean): RecyclerView.ViewHolder {
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(ResourceIds2.itemReviewImage, parent, false)
            return ReviewImageViewHolder(itemView, onInItemClick, isQna)
        }
    }
}
