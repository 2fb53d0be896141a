/*
 * Maps the current login session to an adult-access code, reading the session only when the caller
 * says adult access is required.
 */
package com.renlavel.lottedutyfree.util;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;

/**
 * 성인 체크
 */
public class LoginAgeChecker {
    /**
     * The checks run in order: login, then birth date, then certification. So an underage user
     * gets 3 and never 2. For example, a logged-in adult-age user without certification returns 2,
     * and a null session returns 1.
     */
    public static int checkAdultStatus(boolean isAdult이어야_하는지) {
        // 0: 성인, 1: 로그인 안함, 2:성인 인증 필요, 3:성인 미달
        if (isAdult이어야_하는지) {
            LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
            if (loginSession != null && loginSession.isLogin()) {
                if (loginSession.isBirthDayIsAdult()) {
                    if (loginSession.isAdultCertified()) {
                        return 0;
                    } else {
                        return 2;
                    }
                } else {
                    return 3;
                }
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }
}
