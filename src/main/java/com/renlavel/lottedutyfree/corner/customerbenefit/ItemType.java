/*
 * Numbers the row types specific to the customer-benefit list; shared types such as the footer,
 * fake GNB and divider are inherited from ItemTypeBase.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit;

import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;

public class ItemType extends ItemTypeBase{
    /**
     * 고객혜택의 빅배너
     */
    public static final int CUSTOMER_BENEFIT_DALBETIX = 1;

    /**
     * 경품당첨자 발표
     */
    public static final int CUSTOMER_BENEFIT_PRIZE = 2;

    /**
     * 탭 리스트
     */
    public static final int CUSTOMER_BENEFIT_TAB = 3;

    /**
     * 이벤트 리스트의 아이템
     */
    public static final int CUSTOMER_BENEFIT_EVENT_ITEM = 4;
}
