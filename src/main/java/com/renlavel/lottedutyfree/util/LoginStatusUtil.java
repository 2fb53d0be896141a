/*
 * Turns the login state into a code. It gives 0 when login is not needed, or when a logged-in user
 * is adult by birthday and adult-certified. It gives 1 when no user is logged in, 2 when the user
 * is adult by birthday but not certified, and 3 when the user is not adult by birthday.
 */
package com.renlavel.lottedutyfree.util;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;

public class LoginStatusUtil {
    public static int getLoginStatus(boolean isNeedLogin) {
        int result = 0;

        if (isNeedLogin) {
            LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
            if (loginSession != null && loginSession.isLogin()) {
                if (loginSession.isBirthDayIsAdult()) {
                    if (!loginSession.isAdultCertified()) {
                        result = 2;
                    }
                } else
                    result = 3;
            } else {
                result = 1;
            }
        }

        return result;
    }
}
