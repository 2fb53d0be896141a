/*
 * Always shows exactly one cell. With fewer than two view items, it shows a ReviewImageViewHolder
 * for the first item. Otherwise it shows a ReviewImageViewHolder2 that is given the whole view
 * list and rowCount. updateData sorts the full list into separate image and video URL lists, and
 * the single-item cell gets one of these depending on whether its item is a video.
 * setSelectedIndex stores the index that the single-item cell's click listeners receive, then
 * rebinds. Both cell types report expansion through one listener that forwards to the
 * ReviewViewHolder given to setHolder.
 */
package app.review2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.BooleanListener
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewImg
import productreview.ReviewImageViewHolder2
import app.review.ReviewViewHolder
import unnamed.ReviewImageViewHolder

class ReviewMediaPagerAdapter(private var prdasRegNo: String, private val rowCount: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var viewItems: List<ReviewImg>? = null
    private var prdNo: String? = null
    private var prdTpCode: String? = null

    /**
     * 이미지 (ex png, jpg) 전체 링크 주소 List
     * 영상은 포함되어 있지 않음
     */
    private val imageUrls = ArrayList<String>()

    /**
     * 영상 ( ex mov, mp4 ) 전체 링크 주소 List
     */
    private val videoUrls = ArrayList<String>()

    private var holder: ReviewViewHolder? = null

    /**
     * Stays 0 until setSelectedIndex is called while view items exist.
     */
    private var selectedIndex = 0

    private val listener = object : BooleanListener {
        override fun onResult(result: Boolean) {
            holder?.toggleExpanded(result)
        }
    }

    fun setHolder(holder: ReviewViewHolder) {
        this.holder = holder
    }

    /**
     * The URL lists are cleared and refilled in place, not replaced. The new data appears at the
     * next bind, for example after setSelectedIndex.
     */
    fun updateData(
        prdasRegNo: String,
        viewList: List<ReviewImg>,
        fullList: List<ReviewImg>,
        prd: Prd
    ) {
        this.prdasRegNo = prdasRegNo
        this.viewItems = viewList
        imageUrls.clear()
        videoUrls.clear()
        fullList.forEach { item ->
            if (item.isVideo) {
                videoUrls.add(item.videoUrl)
            } else {
                imageUrls.add(item.imgUrl)
            }
        }
        prdNo = prd.prdNo
        prdTpCode = prd.prdTpSctCd
    }

    /**
     * Ignored while viewItems is null or empty, so an index set before updateData is lost.
     */
    fun setSelectedIndex(index: Int) {
        val items = viewItems
        if (!items.isNullOrEmpty()) {
            selectedIndex = index
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
         return 1
    }

    /**
     * Example: null or one view item gives 0, and three items give 1.
     */
    override fun getItemViewType(position: Int): Int {
        val itemSize = viewItems?.size ?: 0
        return if (itemSize < 2) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewImageViewHolder) {
            // Position is always 0 because the item count is 1, so this is the first view item. It
            // is null if updateData was never called or the view list is empty.
            val item = viewItems?.getOrNull(position)
            // A video item gets the video URL list. An image item, or a null item, gets the image
            // URL list.
            if (item?.isVideo == true) {
                holder.bind(item, videoUrls, prdasRegNo, prdNo, prdTpCode)
                holder.bindClickListeners(selectedIndex)
            } else {
                holder.bind(item, imageUrls, prdasRegNo, prdNo, prdTpCode)
                holder.bindClickListeners(selectedIndex)
            }
        } else if (holder is ReviewImageViewHolder2) {
            holder.bind(viewItems, prdasRegNo, prdNo, prdTpCode, rowCount)
        }
    }

    /**
     * getItemViewType returns only 0 or 1, so these two branches cover every type it produces.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ReviewImageViewHolder.create(
                parent = parent,
                listener = listener
            )
            1 -> ReviewImageViewHolder2.create(
                parent = parent,
                listener = listener
            )
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }

    }
}
