/*
 * Wraps a row view inflated from ranking_listitem_empty; it has no fields or binding logic.
 */
package com.renlavel.lottedutyfree.footer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlavel.lottedutyfree.R

/**
 * attachToRoot is false so RecyclerView can attach the row itself; parent supplies the context and
 * layout params.
 */
class EmptyRankingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.ranking_listitem_empty,
        parent,
        false
    )
)
