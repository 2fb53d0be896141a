package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

//대문사진 전체보기
const val P01: String = "P01"

//원터치 로그인
const val P02: String = "P02"

//주간 베스트 아이템
const val P03: String = "P03"

//매장별 인기/추천 아이템
const val P04: String = "P04"

//브랜드 검색(유통쪽)
const val BRN_SVM: String = "BRN_SVM"

//쿠폰,입점브랜드,개별환율,구글보이스검색(botTp코드 없음)
const val P05: String = "P05"

//플레이스톨일 경우 링크, 없는경우 검색 URL 처리
const val P06: String = "P06"


//브랜드 픽업
const val P07: String = "P07"

//면세포터백
const val P09: String = "P09"

//할인쿠폰(브랜드 공통)
const val P10: String = "P10"

//sns
const val P11: String = "P11"

//SNS 활성화 여부
const val P12: String = "P12"

//구글보이스검색(botTp코드 있음)
const val P13: String = "P13"

/**
 * Value equals its name, "P14", like every other code in this file, so renaming the constant
 * leaves the string it carries unchanged.
 */
const val P14: String = "P14"

//코드2Mall URL 얻어오기
const val P15: String = "P15"

//워터마크 활성화 여부
const val P16: String = "P16"

//푸시관리
const val P17: String = "P17"

//[직영점]best아이템 2차 기능작업
const val P18: String = "P18"

//면세품 적용 조회
const val P19: String = "P19"

//브랜드 자세히 보기
const val P08: String = "P08"

//배송지 관리
const val P20: String = "P20"
