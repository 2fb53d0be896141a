// Stand-in for the Kakao SDK v1 (com.kakao.auth, served only by Kakao's own repository): how a session logs in.
package com.kakao.auth;

public enum AuthType {
    KAKAO_TALK
}
