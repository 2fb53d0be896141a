package adapterbase

/**
 * A list row that resets itself when the RecyclerView recycles it.
 */
interface RecyclableViewHolder {
    fun onRecycled()
}
