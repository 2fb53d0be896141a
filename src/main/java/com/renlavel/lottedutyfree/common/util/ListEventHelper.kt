/*
 * Gives list screens one object to call at lifecycle points and at each RecyclerView holder event,
 * with the menu's LnbTypes and name passed on creation and clicks. Every body is empty, so the
 * calls can come in any order and change no state.
 */
package com.renlavel.lottedutyfree.common.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.main.gnblnb.data.LnbTypes

// 리스트 이벤트 수신용 훅. 현재는 아무 동작도 하지 않음
object ListEventHelper {
    fun onStart() {
    }

    fun onAttach(context: Context) {
    }

    fun onStop() {
    }

    fun onCreateHolder(viewType: Int, viewHolder: RecyclerView.ViewHolder, lnbTypes: LnbTypes, menuName: String) {
    }

    fun onItemBound(position: Int, viewHolder: RecyclerView.ViewHolder) {
    }

    fun onItemAttached(position: Int, viewHolder: RecyclerView.ViewHolder) {
    }

    fun onItemRecycled(position: Int, viewHolder: RecyclerView.ViewHolder) {
    }

    fun onItemDetached(position: Int, viewHolder: RecyclerView.ViewHolder) {
    }

    fun onMenuItemClick(
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        lnbTypes: LnbTypes,
        menuName: String
    ) {
    }
}
