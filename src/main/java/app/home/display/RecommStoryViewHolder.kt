/*
 * Binds one recommended story into a thumbnail with two lines of text. A tap logs a tracking event
 * and then follows the story's link.
 */
package app.home.display

import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.ThumbTextBinding
import app.bundle.loadCropFitSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.main.personal.data.PsnRecommendStoryInfo
import analytics2.AnalyticsTracker

class RecommStoryViewHolder(binding: ThumbTextBinding) : SectionViewHolder(binding) {
    private val binding = binding

    /**
     * The position is the story's real index in the list, already wrapped by the adapter.
     */
    fun bindStory(item: PsnRecommendStoryInfo, position: Int) {

        binding.imageView.loadCropFitSized(item.getImgUrl(), 90, 90)
        binding.priceView.text = item.temaTit
        binding.nameView.text = item.temaCont
        itemView.setSingleClickListener {
            // The label uses the 1-based index formatted by TrackingLabels.formatTwoDigits, so
            // index 0 becomes number 1.
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_RECOMMEND_STORY,
                null, "추천스토리_${TrackingLabels.formatTwoDigits(position + 1)}",
                item.temaTit)
            item.goLingUrl()
        }
    }

}
