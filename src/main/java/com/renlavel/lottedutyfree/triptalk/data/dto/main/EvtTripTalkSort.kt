/*
 * Pairs a sort type string with an integer view type value.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

data class EvtTripTalkSort(
    var sortType: String, // 정렬타입
    var viewType: Int,
)
