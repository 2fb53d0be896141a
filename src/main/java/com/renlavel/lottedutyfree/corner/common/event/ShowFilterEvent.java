/*
 * Pairs a filter of any type with a type code. Because type is static, each construction
 * overwrites the single value that every instance reads, while filter stays per instance.
 */
package com.renlavel.lottedutyfree.corner.common.event;

public class ShowFilterEvent<T> {

    public static final int HOT_SALE = 1;
    public static final int GOODS_BENEFIT = 2;
    public static final int BEFORE_SHOP = 3;

    public static int type = 0;
    public T filter;

    public ShowFilterEvent(int type, T filter) {
        ShowFilterEvent.type = type;
        this.filter = filter;
    }
}
