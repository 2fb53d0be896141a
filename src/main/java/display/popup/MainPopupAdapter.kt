/*
 * Feeds a looping RecyclerView of popup banner images. Adapter positions wrap onto the item list
 * by modulo. On the first successful image load, the adapter fixes one shared height and applies
 * it to later-bound images. That height is either the given maxHeight, or the first item's bitmap
 * aspect ratio scaled to the view width and capped at 70% of the screen. The height is emitted to
 * benefitDone at most once, and clicking a clickable banner logs an analytics event, emits
 * benefitLoaded and opens the item's link.
 */
package display.popup

import popup.MainPopupViewModel
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.binding.MainPopupBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.imagetarget.DrawableImageViewTarget
import app.link.LinkMover
import app.res.DrawableRes
import analytics2.AnalyticsTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem

/**
 * 메인 팝업 View Adapter Class
 */
class MainPopupAdapter(private val items: List<DispConrContImgInfoItem>?, private val baseUrl: String, private val events: MainPopupViewModel?, private val maxHeight: Int) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    class BannerViewHolder(val binding: MainPopupBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Taken from system display metrics, so this is the full display height, not the window
     * height.
     */
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    /**
     * -1 means not yet measured; once it holds any other value, including 0, no further measuring
     * happens.
     */
    private var imageHeight = -1
    /**
     * Guards the bitmap path so benefitDone is emitted only once from it.
     */
    private var capped = false

    /**
     * Non-positive heights are ignored; assumes the image view sits in a ConstraintLayout.
     */
    private fun setViewHeight(height: Int, imageView: ImageView) {
        if (height > 0) {
            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
            params.height = height
            imageView.layoutParams = params
        }
    }

    // Effectively endless so the banners can be scrolled in a loop
    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) 0 else Int.MAX_VALUE
    }

    fun bindItem(viewHolder: BannerViewHolder, position: Int) {
        // Maps the endless position onto the list, e.g. 5 items at position 12 give index 2; when
        // items is null getItemCount is 0, so this is not reached.
        val index = position % (items?.size ?: position)
        val item = items!![index]

        val src = item.getImgUrl(baseUrl)
        Glide.with(viewHolder.itemView).load(src).apply(RequestOptions.placeholderOf(DrawableRes.img_not_exist_square).error(DrawableRes.img_not_exist_square)).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                // Returning false lets Glide show the error drawable.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // Read when the image arrives; if the view is not laid out yet this is 0, which
                // makes the computed height 0.
                val width = viewHolder.binding.mainPopupImage.width
                // A positive maxHeight wins over measuring and skips the bitmap path.
                if (maxHeight > 0 && imageHeight == -1) {
                    imageHeight = maxHeight
                    events?.benefitDone?.onNext(imageHeight)
                } else if (resource is BitmapDrawable && index == 0 && imageHeight == -1) {
                    val bitmap = resource.bitmap
                    // Scales the bitmap's aspect ratio to the view width, e.g. width 1000 with a
                    // 600x900 bitmap gives 1500; on a 2000px screen the cap below cuts it to 1400.
                    imageHeight = (width * (bitmap.height.toDouble() / bitmap.width)).toInt()
                    if (!capped && imageHeight > 0) {
                        // Limit the image to 70% of the screen height
                        val cappedHeight = (screenHeight - screenHeight * 0.3).toInt()
                        if (imageHeight > cappedHeight) {
                            imageHeight = cappedHeight
                        }
                        capped = true
                        events?.benefitDone?.onNext(imageHeight)
                    }
                }

                // Applies the shared height on every load once it is known, so recycled views keep
                // the same size.
                if (imageHeight > 0) {
                    setViewHeight(imageHeight, viewHolder.binding.mainPopupImage)
                }
                return false
            }
        }).into(DrawableImageViewTarget(viewHolder.binding.mainPopupImage))


        viewHolder.binding.root.setSingleClickListener {
            // Non-clickable banners still get the listener but do nothing.
            if (item.isClickAble) {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MAIN_POPUP_BANNER, null, null, item.contsAsstNm)

                events?.benefitLoaded?.onNext(true)
                LinkMover.openUrlWithType(viewHolder.itemView.context, item.contsLnkUrl, item.scrnOpenTpCd)
            }
        }
        viewHolder.binding.root.applyHoverEffect()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = MainPopupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only returns BannerViewHolder, so this cast holds.
        val bannerViewHolder = viewHolder as BannerViewHolder
        bindItem(bannerViewHolder, position)
    }
}
