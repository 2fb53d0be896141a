/*
 * View-type constants for goods-benefit list rows; models pass them to CornerItem either directly
 * or through a constructor parameter.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit;

import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;

public class ItemType extends ItemTypeBase {

    public static final int VIEWTYPE_GOODS_DALBETIX = 1;
    public static final int VIEWTYPE_GOODS_TAB = 2;        //탭메뉴
    public static final int VIEWTYPE_GOODS_FILTER = 3;     //필터
    public static final int VIEWTYPE_GOODS_EVENT_ITEM = 4;
}
