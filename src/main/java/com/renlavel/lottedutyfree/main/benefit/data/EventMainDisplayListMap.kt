package com.renlavel.lottedutyfree.main.benefit.data

const val BENEFIT_EVENT_TAB = "event_tab"

const val BENEFIT_BIG_BANNER = "big_banner"

const val BENEFIT_EVENT_BENEFIT_TAB = "event_benefit_tab"

const val BENEFIT_BUBBLE = "benefit_bubble"

const val BENEFIT_COUPON = "benefit_coupon"

const val BENEFIT_EVENT_TAG = "event_benefit_tag"

/**
 * Each ON_ and OF_ value equals its own name, numbered 01 to 08.
 */
const val ON_01 = "ON_01"
const val ON_02 = "ON_02"
const val ON_03 = "ON_03"
const val ON_04 = "ON_04"
const val ON_05 = "ON_05"
const val ON_06 = "ON_06"
const val ON_07 = "ON_07"
const val ON_08 = "ON_08"

const val OF_01 = "OF_01"
const val OF_02 = "OF_02"
const val OF_03 = "OF_03"
const val OF_04 = "OF_04"
const val OF_05 = "OF_05"
const val OF_06 = "OF_06"
const val OF_07 = "OF_07"
const val OF_08 = "OF_08"

/**
 * Kotlin string comparison is case-sensitive, so keys such as airLine and brandBenefits keep their
 * mixed case exactly.
 */
const val ETC = "etc"

const val BENEFITS = "benefits"

const val BRAND_BENEFITS = "brandBenefits"

const val BRAND_SVM_LIST = "brandSvmList"

/**
 * 여행사
 */
const val TRAVEL = "travel"

/**
 * 항공사
 */
const val AIRLINE = "airLine"

/**
 * 대리점
 */
const val AGENCY = "agency"

/**
 * 문화
 */
const val CULTURE = "culture"

/**
 * 결제수단
 */
const val PAYMENT = "payment"
