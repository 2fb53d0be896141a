/*
 * Shows up to four product-recommendation sections, keeping no list of its own. Item count and
 * view types are recomputed on every call from whatever PrdDetailDataManager holds at that moment.
 * Each section holder is created with a title and a code, and it receives the whole data manager
 * when bound. The adapter registers on the default EventBus when attached and unregisters on
 * detach. A PrdRecommendUpdateEvent triggers a full refresh on the main thread.
 */
package productdetail.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.RecycleAwareAdapter
import app.productholder.PrdEmptyViewHolder
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.util.Logger
import app.binding.SimpleLabelBinding2
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import productdetail.event.PrdRecommendUpdateEvent
import productdetail.info.RecommendListViewHolder

class PrdDetailRecommendAdapter(private val prdDetailDataManager: PrdDetailDataManager) : RecycleAwareAdapter() {

    /**
     * Tracks EventBus registration so attach registers only once and clear unregisters only when
     * registered.
     */
    private var attached = false

    /**
     * View type values for the four sections. Any position that matches no section yields -1 from
     * getItemViewType, which creates an empty holder.
     */
    private val addPrdType = 31

    private val rankedType = 32

    private val brndBestType = 33

    private val smlrType = 34

    /**
     * A new mutable copy of this empty list is handed to every bind, so no holder shares a list
     * with another.
     */
    private val emptyItems: List<WithPrd> = listOf()

    private val items: ArrayList<Any> = ArrayList<Any>()

    private val eventBus = EventBus.getDefault()

    /**
     * Even if unregister throws, the exception is only logged and attached is still reset to
     * false, so a later attach will register again.
     */
    fun clear() {
        if (attached) {
            try {
                eventBus.unregister(this)
            } catch (e: Exception) {
                Logger.e(e.message)
            }

            attached = false
        }
    }

    /**
     * Counts one row per non-empty section, and null data counts as empty. The first section
     * counts once if either addPrdList or selectPrdList has items. These conditions must stay
     * identical to getItemViewType's, or positions and types will disagree.
     */
    override fun getItemCount(): Int {
        val prdDetail: ProductDetail? = prdDetailDataManager.prdDetail
        val prd = prdDetail?.prd

        var size = 0
        if ((prd?.addPrdList?.isNotEmpty() == true) ||
            (prd?.selectPrdList?.isNotEmpty() == true)
        ) {
            size++
        }

        if (prdDetailDataManager.rankedPrdList?.isNotEmpty() == true) {
            size++
        }

        if (prd?.brndBestPrdList?.isNotEmpty() == true) {
            size++
        }

        if (prd?.smlrPrdList?.isNotEmpty() == true) {
            size++
        }

        return size
    }

    // Sections follow a fixed order; empty sections are skipped.
    override fun getItemViewType(position: Int): Int {
        // For example, with empty add/select lists, a non-empty ranked list, empty brand-best and
        // non-empty similar lists, position 0 gives rankedType and position 1 gives smlrType.
        var nextPosition = 0
        val prdDetail: ProductDetail? = prdDetailDataManager.prdDetail
        val prd = prdDetail?.prd
        val rankedPrdList = prdDetailDataManager.rankedPrdList

        if ((prd?.addPrdList?.isNotEmpty() == true) ||
            (prd?.selectPrdList?.isNotEmpty() == true)
        ) {
            if (position == nextPosition) {
                return addPrdType
            }

            nextPosition++
        }

        if (rankedPrdList?.isNotEmpty() == true) {
            if (position == nextPosition) {
                return rankedType
            }

            nextPosition++
        }

        if (prd?.brndBestPrdList?.isNotEmpty() == true) {
            if (position == nextPosition) {
                return brndBestType
            }

            nextPosition++
        }

        if (prd?.smlrPrdList?.isNotEmpty() == true) {
            if (position == nextPosition) {
                return smlrType
            }
        }

        return -1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Guards against registering twice when attached to another RecyclerView without a detach
        // in between.
        if (attached == false) {
            eventBus.register(this)
            attached = true
        }
    }

    /**
     * Only section holders are bound; the empty holder gets nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendListViewHolder) {
            holder.bindData(prdDetailDataManager, emptyItems.toMutableList())
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Each section passes a string resource title and a fixed code to the factory. Any other
        // type, including -1, inflates the simple label layout as PrdEmptyViewHolder.
        when (viewType) {
            addPrdType -> {
                val title = parent.context.getString(ResourceIds3.str_add_prd)
                viewHolder =
                    RecommendListViewHolder.Factory.create(parent, title, "01")
            }

            rankedType -> {
                val title = parent.context.getString(ResourceIds3.str_ranked_prd)
                viewHolder =
                    RecommendListViewHolder.Factory.create(parent, title, "02")
            }

            brndBestType -> {
                val title = parent.context.getString(ResourceIds3.str_brnd_best_prd)
                viewHolder = RecommendListViewHolder.Factory.create(parent, title, "03")
            }

            smlrType -> {
                val title = parent.context.getString(ResourceIds3.str_smlr_prd)
                viewHolder = RecommendListViewHolder.Factory.create(parent, title, "04")
            }

            else -> {
                val binding = SimpleLabelBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = PrdEmptyViewHolder(binding)
            }
        }

        return viewHolder
    }

    /**
     * Detaching unregisters from EventBus via clear, which undoes the registration made on attach.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        clear()
    }

    /**
     * MAIN thread mode makes notifyDataSetChanged run on the main thread, whatever thread posted
     * the event. The count and types are then recomputed from the manager's current data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrdRecommendUpdate(event: PrdRecommendUpdateEvent) {
        Logger.log("PrdDetailRecommendNewAdapter", "PrdRecommendUpdateEvent")
        notifyDataSetChanged()
    }
}
