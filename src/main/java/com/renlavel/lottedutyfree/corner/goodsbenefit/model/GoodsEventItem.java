/*
 * Event row model whose view type is chosen by the caller; the EventDisplayCont is handed to
 * CornerItem through setData, and isTopItem starts out false.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.model;

import com.renlavel.lottedutyfree.common.data.EventDisplayCont;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

//상품 혜택 전시 이벤트 아이템 클래스
public class GoodsEventItem extends CornerItem {

    public boolean isTopItem;

    public GoodsEventItem(int viewTpType, EventDisplayCont data) {
        super(viewTpType);
        isTopItem = false;
        setData(data);
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
