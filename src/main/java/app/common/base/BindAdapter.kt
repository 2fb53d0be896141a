package app.common.base

import androidx.recyclerview.widget.RecyclerView

/** Base adapter for a list with one view holder type [VH]. */
abstract class BindAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
