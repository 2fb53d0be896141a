/*
 * Carries two remaining balances, an int count rmndLbeanCnt and a double rmndSvmn; note that the
 * constructor takes rmndSvmn first.
 */
package com.renlavel.lottedutyfree.common.data;

public class MemberBenefit {
    public int rmndLbeanCnt;
    public double rmndSvmn;

    public MemberBenefit(double rmndSvmn, int rmndLbeanCnt) {
        this.rmndLbeanCnt = rmndLbeanCnt;
        this.rmndSvmn = rmndSvmn;
    }

}
