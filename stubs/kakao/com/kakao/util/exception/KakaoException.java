// Stand-in for the Kakao SDK v1 (com.kakao.auth / usermgmt / kakaolink, served only by Kakao's own repository).
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {
    public KakaoException(String message) {
        super(message);
    }
}
