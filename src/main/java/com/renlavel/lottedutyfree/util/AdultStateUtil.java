package com.renlavel.lottedutyfree.util;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;

/**
 * 로그인한 유저의 성인 인증 상태를 정의한다
 */
public class AdultStateUtil {

    /**
     * @return 성인상태 코드값
     * 0 : 성인 인증 완료 (로그인O) 또는 체크 미사용 * 기본값
     * 1 : 로그아웃 상태
     * 2 : 생년월일상 성인이나 성인 인증이 되지 않은 상태 (인증 필요)
     * 3 : 생년월일상 성인이 아닌 상태
     */
    public static int getAdultStateCode(boolean isUsed) {
        // With the check unused the code is always 0, whatever the login state. A null session
        // counts as logged out.
        if (isUsed) {
            LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
            if (loginSession != null && loginSession.isLogin()) {
                // Birth date is tested before certification, so a non-adult by birth date gets 3
                // even if certified.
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
