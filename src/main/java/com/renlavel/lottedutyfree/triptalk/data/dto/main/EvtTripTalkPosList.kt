package com.renlavel.lottedutyfree.triptalk.data.dto.main

/**
 * @param isSelected 기본적으로 false
 */
data class EvtTripTalkPosList(
        var trtPosNo : String ,
        var trtPosNm : String,
        var trtHgrnkPosNo : String ,
        var treDpth : String ,
        var sortTrn : String ,
        var lwstPosYn : String ,
        var isSelected : Boolean = false,
        var countryNm : String,
        var countryNo : String ,
        var evtTripTalkPosList : ArrayList<EvtTripTalkPosList> = ArrayList()

)
