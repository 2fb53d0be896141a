/*
 * A serializable brand entry of a display-corner content item, with brand names, shop and link
 * fields and a brand image.
 */
package com.renlavel.lottedutyfree.common.data.display_corner;

import com.renlavel.lottedutyfree.common.data.dto.display_corner.BrndImgItem;

import java.io.Serializable;

@SuppressWarnings("all")
public class DispConrContBrndInfoItem implements Serializable{

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_TMPL = 1;
    public static final int TYPE_NONE = 2;
    public static final int TYPE_URL = 3;


    /**
     * Every field is a plain string that stays null until it is filled, with no defaults or
     * checks.
     */
    public String brndNo,brndNm,brndNmGlbl,dispShopNo,contsCnctUrl,shopCnctSctCd;
    public BrndImgItem brndImg;
}
