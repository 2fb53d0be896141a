/*
 * Holds two remaining balances; the constructor takes the double amount first and the int count
 * second, the reverse of field order.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

public class MemberBenefit {

    public int rmndLbeanCnt;    // 남은 L.BEAN
    public double rmndSvmn;       // 남은 예치금

    public MemberBenefit(double rmndSvmn, int rmndLbeanCnt) {
        this.rmndLbeanCnt = rmndLbeanCnt;
        this.rmndSvmn = rmndSvmn;
    }
}
