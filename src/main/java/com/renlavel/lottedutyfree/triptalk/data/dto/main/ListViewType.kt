/*
 * Lets list items report an integer view type, as EvtTripTalkSgstPrdList returns 1107.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

interface ListViewType {
    fun getItemViewType(): Int
}
