package com.renlavel.lottedutyfree.triptalk.data.dao.write

/**
 * Equality and hashCode compare evtTripTalkBbInfo by reference, since the nested classes are plain
 * classes with no equals.
 */
data class EvtTripTalkBbRegDao (
    var evtTripTalkBbInfo : EvtTripTalkBbInfo
) {
    class EvtTripTalkAppxFileList {
        var appxFileChksum: String? = null //첨부 파일 체크섬
        var appxFileNm: String? = null // 첨부파일 명
        var appxFileOrgResol: String? = null // 첨부 파일 원본 해상도
        var appxFilePathNm: String? = null //첨부파일 경로 명
        var appxFileSysFileNm: String? = null //첨부파일 시스템 파일명
        var appxFileTpSct: String? = null //첨부파일 타입 구분
    }

    class EvtTripTalkBbInfo {
        var apiVersion:String? = null

        /**
         * Held apart from the checksums inside evtTripTalkAppxFileList; nothing here keeps the two
         * lists in step.
         */
        var appxFileChksumList : List<String>? = null //첨부 파일 체크섬
        var bbcCont: String? = null   //내용
        var cityPosNo: String? = null   //도시 명
        var cntryPosNo: String? = null  //국가 명
        var evtTripTalkAppxFileList: List<EvtTripTalkAppxFileList>? = null  //첨부 파일 목록
        var hashTagCont: String? = null   // 해시태그 명
        var latitudeVal: String? = null    //위도 값
        var longitudeVal: String? = null //경도 값
        var mbrNo: String? = null   //회원 번호
        var prdNoList: List<String>? = null // 상품 번호
        var rnngKwd: String? = null //러닝 키워드
        var sharePrmsYn: String? = null   // 공유 여부
        var trtPlcNm: String? = null //위치 명 장소명
        var trtPlcNmDtl: String? = null //위치 부가 명
        /**
         * Unlike the nullable fields above, these three are non-null and keep their defaults
         * unless overwritten.
         */
        var langCd: String = "KO" //- 가입 언어 / 디폴트 한국어
        var cntryCd: String = "KR" //-- 가입 국가 / 디폴트 한국
        var sndPlayPrmsYn: String = "Y"
    }
}
