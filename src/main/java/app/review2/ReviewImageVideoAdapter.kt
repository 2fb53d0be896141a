/*
 * Shows the media of one PrdAs review as a list of image cells and video cells. The cell list
 * comes from reviewItem.getReviewImgList(true) once, in init, so the item count does not change
 * after construction. updateData only fills the URL and path lists and the product identifiers
 * that holders receive when they are bound. Image holders report expansion through a listener that
 * forwards to the ReviewViewHolder given to setHolder. Video holders get a key built from the
 * review's seq and the position, and update() is called on them when they are recycled.
 */
package app.review2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.BooleanListener
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewImg
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import productreview.ReviewImageViewHolder
import productreview.ReviewVideoViewHolder
import app.review.ReviewViewHolder

class ReviewImageVideoAdapter constructor(
        private val reviewItem: PrdAs,
        private val autoPlay: Boolean,
        private val eventSubject: PublishSubject<String>? = null,
        private val disposables: CompositeDisposable? = null,
        private val recyclerView: RecyclerView? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        private const val TAG = "PrdReviewImageVideoOpenAdapter"
    }


    /**
     * Passed unchanged to every video bind together with the key from buildKey.
     */
    private val sourceId = 1


    private var viewItems: List<ReviewImg>? = null

    private var imageUrls: ArrayList<String>? = null

    private var videoUrls: ArrayList<String>? = null

    private var imgFullPaths: ArrayList<String>? = null

    private var videoFullPaths: ArrayList<String>? = null

    private var lastPosition: String? = null

    private var holder: ReviewViewHolder? = null

    private var prdasRegNo = ""
    private var prdNo = ""
    private var prdTpCode = ""

    /**
     * Forwards the result to toggleExpanded. Before setHolder is called, holder is null and the
     * result is dropped.
     */
    private val listener = object : BooleanListener {
        override fun onResult(result: Boolean) {
            holder?.toggleExpanded(result)
        }
    }

    /**
     * 이미지 , 영상을 모두가진 List
     */
    private var reviewImages: List<ReviewImg> = emptyList()

    /**
     * prdasRegNo starts with the review's own value, and updateData may overwrite it later.
     */
    init {
        prdasRegNo = reviewItem.prdasRegNo
        reviewImages = reviewItem.getReviewImgList(true)
        Logger.log(TAG, "reviewItem seq : ${reviewItem.seq}")
    }


    /**
     * Example: seq 42 at position 3 gives "42_3". A null seq gives "_3".
     */
    private fun buildKey(position: Int): String {
        return "${reviewItem.seq ?: ""}_$position"
    }


    fun setHolder(holder: ReviewViewHolder) {
        this.holder = holder
    }

    /**
     * Until this is called, the URL and path lists are null and holders receive null lists. No
     * notify call is made, so cells that are already bound keep their old values until they are
     * bound again.
     */
    fun updateData(
            prdasRegNo: String,
            viewList: List<ReviewImg>,
            fullList: List<ReviewImg>,
            prd: Prd
    ) {
        this.prdasRegNo = prdasRegNo
        this.viewItems = viewList
        imageUrls = ArrayList()
        videoUrls = ArrayList()
        imgFullPaths = ArrayList()
        videoFullPaths = ArrayList()
        // Each video adds a video URL, a video path and an image path, so imgFullPaths lines up
        // index for index with videoFullPaths. imageUrls gets only entries that are not videos.
        fullList.forEach { item ->
            if (item.isVideo) {
                videoUrls?.add(item.videoUrl)
                videoFullPaths?.add(item.videoFullPath)
                imgFullPaths?.add(item.imgFullPath)
            } else {
                imageUrls?.add(item.imgUrl)
            }
        }
        prdNo = prd.prdNo
        prdTpCode = prd.prdTpSctCd
    }


    override fun getItemCount(): Int {
        return reviewImages.size
    }

    /**
     * Returns 1 for a video and 0 for an image, matching the values onCreateViewHolder maps to
     * holder classes. Any other value there throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            reviewImages.isEmpty() -> {
                -1
            }

            reviewImages[position].isVideo -> {
                1
            }

            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holders of any other type are left unbound.
        when (holder) {
            is ReviewImageViewHolder -> holder.bind(reviewImages[position], imageUrls, prdasRegNo, prdNo, prdTpCode)

            is ReviewVideoViewHolder -> {
                lastPosition = position.toString()
                Logger.log(TAG, "i : $position")
                holder.bindVideo(buildKey(position), sourceId, reviewImages[position], videoFullPaths, imgFullPaths, prdasRegNo)
            }

        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ReviewImageViewHolder.create(viewGroup, listener, autoPlay)
            1 -> ReviewVideoViewHolder.create(viewGroup, autoPlay, eventSubject, disposables, recyclerView)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Video holders are logged with their hash code and have update() called as they leave the
     * screen.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ReviewVideoViewHolder) {
            Logger.log("review_video_recycle", "onViewRecycled holder hashcode : ${holder.hashCode()}")
            holder.update()
        }
    }


}
