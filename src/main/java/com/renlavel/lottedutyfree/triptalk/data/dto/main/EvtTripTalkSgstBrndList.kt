package com.renlavel.lottedutyfree.triptalk.data.dto.main

/**
 * 브랜드 추천 Rv Item
 * @param brndImgLst 이미지 정보
 */
class EvtTripTalkSgstBrndList(
        var usrNo:String
        , var brndNo:String
        , var brndNm:String
        , var brndSubNm:String
        , var brndImgLst:List<BrndImgList>
) : ListViewType {

    /**
     * Every instance returns this same constant, so all share one view type.
     */
    override fun getItemViewType(): Int = 1108
}
