/*
 * Shows a list of official store groups, each as a row with two icons. setItems replaces the list,
 * and onBindViewHolder passes each position to bindItem. bindItem skips positions outside the list
 * and calls StoreViewHolder.bind. bind takes the image, title, URL and open flag from the group's
 * content entries. It then sets a click listener that logs an analytics event and passes a
 * UrlEvent with index 0 to itemClickCallback.
 */
package app.category.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bundle.applyHoverEffect
import app.bundle.loadCenterInsideSized
import app.bundle.loadFitXyFillSized
import app.bundle.setSingleClickListener
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import app.link.UrlEvent
import app.binding.TwoIconBinding
import com.renlavel.lottedutyfree.common.data.dto.DispConrGrpInfoLst

class StoreListAdapter(private val itemClickCallback: (UrlEvent, Int)->Unit) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {
    private var items = listOf<DispConrGrpInfoLst>()

    inner class StoreViewHolder(private val binding: TwoIconBinding) : RecyclerView.ViewHolder(binding.root) {
        // Loops over every content entry, and later entries overwrite earlier values. The last
        // entry with images sets the first icon and openLink, and the last entry with a brand sets
        // the title and URL.
        fun bind(item: DispConrGrpInfoLst, itemClickCallback: (UrlEvent, Int)->Unit){
            // These defaults stay in place when no entry supplies a value.
            var openUrl = ""
            var openLink: Boolean = false
            var title = ""
            item.dispConrContInfoLst.forEach { contsInfo ->
                if (contsInfo.dispConrContImgInfoList.isNullOrEmpty().not()) {
                    binding.firstIcon.loadFitXyFillSized(contsInfo.dispConrContImgInfoList.getOrNull(0)?.imgUrl() ?: "", 105, 105)
                    // openLink is true only when the first image's scrnOpenTpCd equals "02". It
                    // becomes the boolean inside the UrlEvent.
                    openLink = contsInfo.dispConrContImgInfoList.getOrNull(0)?.scrnOpenTpCd == "02"
                }
                contsInfo.dispConrContBrndInfoList?.getOrNull(0)?.let {
                    title = it.brndNm
                    openUrl = contsInfo.dispConrContBrndInfoList.getOrNull(0)?.contsCnctUrl ?: ""
                }
            }

            // Setting GONE in the else branch also hides an icon left visible on a recycled view.
            item.brandInfo?.brndImg?.let {
                binding.secondIcon.visibility = View.VISIBLE

                binding.secondIcon.loadCenterInsideSized(it.imageUrlA, 105, 34)
            } ?: run{
                binding.secondIcon.visibility = View.GONE
            }

            // The listener captures the title, URL and flag worked out above for this row.
            itemView.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.CATEGORY_MAIN_STORE, action = "공식스토어", label = title)
                // Both branches send the same openUrl; only the UrlEvent flag differs.
                if (openLink){
                    itemClickCallback.invoke(UrlEvent(openUrl, true), 0)
                }else {
                    itemClickCallback.invoke(UrlEvent(openUrl, false), 0)
                }
            }

            (itemView as ViewGroup).applyHoverEffect()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = TwoIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(binding)
    }

    /**
     * getOrNull turns a position outside the list into a no-op.
     */
    fun bindItem(holder: StoreViewHolder, pos: Int) {
        items.getOrNull(pos)?.let { item ->
            holder.bind(item, itemClickCallback)
        }
    }

    /**
     * Keeps the given list as is and does not call any notify method.
     */
    fun setItems(item: List<DispConrGrpInfoLst>){
        items = item
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
