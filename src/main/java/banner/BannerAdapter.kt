/*
 * Shows banners in a RecyclerView that scrolls as if endless. The adapter reports a count a
 * thousand times the real one and folds every position back onto the stored list with a modulo.
 * setItems must be called to fill the list. Each bind then hands the folded banner and its folded
 * index to BannerViewHolder, which loads the image, sets a click that logs analytics and opens the
 * banner, and applies the hover effect.
 */
package banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.EmptyBannerListener
import app.bundle.applyHoverEffect
import app.bundle.loadFitWidthKeepRatio
import app.bundle.setSingleClickListener
import app.res.ResourceIds
import app.res.ResourceIds2
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.main.benefit.data.GradeBanner
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes

class BannerAdapter(private val koreanMenuNm: String, private val lnbType: LnbTypes, private val imageResizeCallback: EmptyBannerListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds banners as Any, but bindItem casts each one to GradeBanner, so any other element type
     * throws ClassCastException when it is bound.
     */
    private var items = mutableListOf<Any>()

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: ConstraintLayout = itemView.findViewById(ResourceIds.bannerContainer)
        private val bannerImage: AppCompatImageView = itemView.findViewById(ResourceIds.ivBanner)

        private fun bindBannerImage(holder: BannerViewHolder, banner: com.renlavel.lottedutyfree.main.benefit.data.GradeBanner) {
            holder.bannerImage.loadFitWidthKeepRatio(banner.imgUrl)
        }

        fun bind(banner: com.renlavel.lottedutyfree.main.benefit.data.GradeBanner, position : Int, koreanMenuNm : String, lnbType: LnbTypes, imageResizeCallback: EmptyBannerListener) {
            // The image load is posted to the view's message queue rather than run inside the bind
            // call.
            bannerImage.post {
                bindBannerImage(this, banner)
            }

            itemView.setSingleClickListener {

                // Only HOME and EVENT_BENEFIT log an event; for any other type the click still
                // reaches clickImg but nothing is tracked. The action suffix uses the one-based
                // index, so folded position 0 is sent as formatTwoDigits(1).
                if(lnbType == LnbTypes.HOME) {
                    AnalyticsTracker.logTagEventWithLabels(
                        AnalyticsEvent2.MC_HOME_FAMILY_BANNER,
                        category = null,
                        action = "패밀리몰배너" + "_" + TrackingLabels.formatTwoDigits(position+1),
                        label = banner.fvrBnrNm
                    )
                } else if(lnbType == LnbTypes.EVENT_BENEFIT){
                    AnalyticsTracker.logTagEventWithLabels(
                        AnalyticsEvent2.MC_BENEFIT_FAMILY_BANNER,
                        category = null,
                        action = "패밀리몰배너" + "_" + TrackingLabels.formatTwoDigits(position+1),
                        label = banner.fvrBnrNm
                    )
                }

                banner.clickImg(
                    itemView.context
                )
            }
            (itemView as ViewGroup).applyHoverEffect()
        }
    }

    fun setItems(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With more than one banner the list is repeated so it can be scrolled endlessly
        if (items.size > 1) {
            // For example, 3 banners report 3000 positions. Empty and single lists report their
            // true size, so a lone banner does not scroll and an empty list never reaches the
            // modulo in bindItem.
            return items.size * 1000
        } else {
            return items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds2.itemBanner, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BannerViewHolder

        bindItem(holder, position)
    }

    fun bindItem(holder: BannerViewHolder, position: Int) {
        // With 3 banners, position 2004 maps to 2004 % 3 = 0, the first banner. The same folded
        // index goes to bind for the analytics label.
        val banner: com.renlavel.lottedutyfree.main.benefit.data.GradeBanner = items[position % items.size] as com.renlavel.lottedutyfree.main.benefit.data.GradeBanner
        holder.bind(banner, position%items.size, koreanMenuNm, lnbType, imageResizeCallback)
    }
}
