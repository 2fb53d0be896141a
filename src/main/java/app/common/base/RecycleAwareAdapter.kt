package app.common.base

import androidx.recyclerview.widget.RecyclerView

/** Base adapter for lists of mixed view holders (the subclasses pick the holder by view type). */
abstract class RecycleAwareAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
