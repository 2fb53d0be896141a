// Stand-in for the Kakao SDK v1 (com.kakao.usermgmt, served only by Kakao's own repository). Sign-in stand-in: no
// session is open, so a user request answers onSessionClosed.
package com.kakao.usermgmt;

import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;

public final class UserManagement {
    private static final UserManagement INSTANCE = new UserManagement();

    private UserManagement() {
    }

    public static UserManagement getInstance() {
        return INSTANCE;
    }

    public void me(MeV2ResponseCallback callback) {
        callback.onSessionClosed(new ErrorResult("not logged in"));
    }
}
