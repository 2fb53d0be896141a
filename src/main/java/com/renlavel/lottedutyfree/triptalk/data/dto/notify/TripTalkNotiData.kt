/*
 * Mutable holder pairing a title, empty by default, with a list whose entries may be null.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.notify

import com.renlavel.lottedutyfree.triptalk.data.dto.main.EvtTripTalkBbList

class TripTalkNotiData {
    var strTitle = ""
    var arrDataList = ArrayList<EvtTripTalkBbList?>()
}
