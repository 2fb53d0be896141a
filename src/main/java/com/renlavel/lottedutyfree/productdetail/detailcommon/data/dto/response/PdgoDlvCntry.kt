/*
 * Holds one immutable response record of fourteen nullable strings with no defaults, so every
 * construction must pass each field.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response

/**
 * Every field, including minOrdAmt and freeDlvYn, stays text, so callers must parse values and
 * handle null themselves.
 */
data class PdgoDlvCntry(
    val cntryCd                 : String?
    ,val dlvCntryNm             : String?
    ,val dlvCntryCd             : String?
    ,val langCd                 : String?
    ,val minOrdAmt              : String?
    ,val freeDlvYn              : String?
    ,val freeDlvStdAmt          : String?
    ,val dfLmextAmt             : String?
    ,val imgFilePathNm          : String?
    ,val imgFileNm              : String?
    ,val imgSysFileNm           : String?
    ,val strToAplyStrtDtime     : String?
    ,val dlvTpCd                : String?
    ,val dlvTpTxt               : String?
)
