// Stand-in for the Kakao SDK v1 (com.kakao.auth, served only by Kakao's own repository): told when a session opens or fails.
package com.kakao.auth;

import com.kakao.util.exception.KakaoException;

public interface ISessionCallback {
    void onSessionOpened();

    void onSessionOpenFailed(KakaoException exception);
}
