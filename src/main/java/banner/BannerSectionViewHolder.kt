/*
 * Binds a display corner's first banner-type group into a horizontal pager backed by
 * SectionAdapter. It forwards the loading, update, clear, count, enabled and label calls of
 * ViewStateController to the page that is currently first visible. bind must run before those
 * calls matter: it builds a fresh adapter with at most one item, attaches snapping on the first
 * bind only, and zeroes or restores the bottom margin. When no page is visible or the page is not
 * a ViewStateController, the queries fall back to 0, false and null, and the actions do nothing.
 * Playback changes show or hide the section.
 */
package banner

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBinding
import app.common.base.SectionViewHolder
import app.data.VideoPlayerHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import productview.ViewStateController

class BannerSectionViewHolder(private val binding: RecyclerBinding) : SectionViewHolder(binding), ViewStateController, VideoPlayerHolder.PlayStateListener {
    /**
     * Read once at construction, before any bind can zero it, so it keeps the layout's original
     * margin for later restores.
     */
    private val defaultBottomMargin = (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    fun bind(dispConrInfo: DispConrInfo, viewConst: String, menuNm: String = "", needToHide: Boolean = false, tabIndex: Int = 0) {
        val itemsList = mutableListOf<DispConrGrpInfoLstItem>()
        // Only the first group with isBannerType is kept; with none, the adapter gets an empty
        // list. The corner's conrId is written onto that group object itself, so the change is
        // visible wherever else the group is referenced.
        dispConrInfo.dispConrGrpInfoLst.filter { it.isBannerType }.firstOrNull()?.let { listItem ->
            itemsList.add(listItem)
            itemsList[0].conrId = dispConrInfo.conrId
        }

        with(binding.recyclerView) {
            // The snap helper is attached only once. Attaching a second
            // PagerSnapHelper would throw, because a fling listener is already set. Later binds
            // create a new adapter, so viewConst, menuNm and tabIndex follow the current bind.
            if (binding.recyclerView.adapter == null) {
                adapter = SectionAdapter(itemsList, viewConst, menuNm, tabIndex)
                PagerSnapHelper().attachToRecyclerView(this)
            } else {
                adapter = SectionAdapter(itemsList, viewConst, menuNm, tabIndex)
            }
        }

        // Only the bottom margin is zeroed. Binding later with false restores the original one.
        val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            if (needToHide) 0 else defaultBottomMargin
        )
        binding.recyclerView.layoutParams = params
    }

    fun getCurrentHolder(): RecyclerView.ViewHolder? {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // Returns RecyclerView.NO_POSITION when nothing is laid out, and
        // findViewHolderForAdapterPosition yields null for it. The cast throws if the layout
        // manager is not a LinearLayoutManager.
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        return binding.recyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition)
    }

    override fun setLoading(loading: Boolean) {
        val holder = getCurrentHolder()
        if (holder is ViewStateController) {
            holder.setLoading(loading)
        }
    }

    override fun update() {
        val holder = getCurrentHolder()
        if (holder is ViewStateController) {
            holder.update()
        }
    }
    override fun onPlayingChanged(playing: Boolean) {
        if (playing) {
            show()
        } else {
            hide()
        }
    }

    override fun clear() {
        val holder = getCurrentHolder()
        if (holder is ViewStateController) {
            holder.clear()
        }
    }

    override fun getCount(): Int {
        val holder = getCurrentHolder()
        if (holder is ViewStateController) {
            return holder.getCount()
        }
        return 0
    }

    override fun isEnabled(): Boolean {
        val holder = getCurrentHolder()
        if (holder is ViewStateController) {
            return holder.isEnabled()
        }
        return false
    }

    override fun getLabel(): String? {
        val holder = getCurrentHolder()
        if (holder is ViewStateController) {
            return holder.getLabel()
        }
        return null
    }
}
