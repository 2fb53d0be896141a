/*
 * Serializable brand entry for a display corner, whose nullable fields stay null until assigned;
 * the companion object holds integer type codes for how the content is linked.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner

import java.io.Serializable

class DispConrContBrndInfoItem : Serializable {

    var dispShopNo : String? = null

    var brndNm : String? = null

    @JvmField
    var brndNmGlbl : String? = null

    var brndImg : BrndImgItem? = null

    var brndNo : String? = null

    var shopCnctSctCd : String? = null

    @JvmField
    var contsCnctUrl : String? = null

    companion object {
        /**
         * Zero is separate from the three documented codes that follow.
         */
        const val TYPE_UNKNOWN = 0
        /** 템플릿 **/
        const val TYPE_TMPL = 1
        /** 전시관 미설정시 **/
        const val TYPE_NONE = 2
        /** url 직접입력 **/
        const val TYPE_URL = 3
    }
}
