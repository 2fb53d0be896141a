/*
 * Declares the view type ids for the before-shop list: tab, departure info and product filter
 * rows, on top of those inherited from ItemTypeBase.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;

/**
 * 뷰홀더 타입 정의 클래스<br>
 */
public class ItemType extends ItemTypeBase{
    public final static int BEFORE_SHOP_TAB = 1004;
    public final static int BEFORE_SHOP_DEPART_INFO = 1002;
    public final static int BEFORE_SHOP_PRODUCT_FILTER = 1005;
}
