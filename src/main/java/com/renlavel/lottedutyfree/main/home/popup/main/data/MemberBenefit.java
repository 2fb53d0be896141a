package com.renlavel.lottedutyfree.main.home.popup.main.data;

public class MemberBenefit {
    //멤버쉽 할인 잔여 금액
    public double rmndSvmn;

    //하이브리드 잔여 금액
    public int rmndLbeanCnt;


    /**
     * Both values are stored as given, with no range checks.
     */
    public MemberBenefit(double rmndSvmn, int rmndLbeanCnt){
        this.rmndLbeanCnt = rmndLbeanCnt;
        this.rmndSvmn = rmndSvmn;
    }
}
