package com.renlavel.lottedutyfree.util;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;

/*
* 성인인증 상품 판단 util
* */
public class AdultPrdUtil {

    /**
     * Codes: 0 means the product is not adult-only or the user is certified; 1 means not logged
     * in; 2 means adult by birth date but uncertified; 3 means not an adult.
     */
    public static int getAdultStateCode(boolean isAdultProduct) {
        int ver = 0; // 일반상품
        if (isAdultProduct) {
            LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
            if (loginSession != null && loginSession.isLogin()) {
                if (loginSession.isBirthDayIsAdult()) { //생년월일 기준 성인
                    if (loginSession.isAdultCertified()) {
                        ver = 0; // 성인인증 있음
                    } else {
                        ver = 2; //성인인증 없음 -성인 인증 유도
                    }
                } else {
                    ver = 3; //성인 아님 차단
                }
            } else {
                ver = 1; // 비로그인 로그인 유도
            }
        }
        return ver;
    }
}
