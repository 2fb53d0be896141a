package app.common.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter for lists of mixed view holders. A holder that leaves the screen for the recycle pool is
 * reset when it is a [RecycleAwareAdapter.Recyclable].
 */
abstract class RecycleAwareAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A view holder that frees what it holds (subscriptions, players, images) when it is recycled. */
    interface Recyclable {
        fun onRecycled()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? Recyclable)?.onRecycled()
    }
}
