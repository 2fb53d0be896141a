package com.renlavel.lottedutyfree.main.benefit.data

const val OFF = "OF"
const val OF_ALL = "OF_ALL"
const val ON = "ON"
const val ON_ALL = "ON_ALL"
const val ON_BRN_SVM = "ON_BRN_SVM"
const val ON_BRN_ALL = "ON_BRN_ALL"

const val NORMAL = "NORMAL"

// comCd 공통코드
val COMCD_BENEFIT      : String = "01" //혜택 01
/**
 * comCd values are zero-padded strings, so match them as text: "2" never equals "02".
 */
val COMCD_NORMAL_BENEFIT           : String = "02"      //일반혜택 02
val COMCD_BRAND_BENEFIT           : String = "03"      //브랜드혜택 03
