package com.renlavel.lottedutyfree.triptalk.data.dto.main

/**
 * Every instance reports the same view type, so all of them render with one layout.
 */
data class EvtTripTalkSgstPrdList(
    var brndNo: String, //브랜드 번호
    var brndNm: String, //브랜드명
    var brndNmGlbl: String, //글로벌 브랜드명
    var prdNo: String, //제품번호
    var prdNm: String, //제품명
    var prdOptNo: String, //제품옵션번호
    var soYn: String, //판매 여부
    var prdTpSctCd: String, //제품유형구분코드
    var adltPrdYn: String, //성인 제품 여부
    var prdMastImg: PrdMastImg, // 제품 이미지
    var itemPos: String, // 상품위치
) : ListViewType {
    override fun getItemViewType(): Int {
        // Fixed code. It must stay distinct from the codes of other ListViewType classes.
        return 1107
    }
}
