// Stand-in for the Kakao SDK v2 (com.kakao.sdk, served only by Kakao's own repository): a login's token.
package com.kakao.sdk.auth.model;

public class OAuthToken {
    private final String accessToken;

    public OAuthToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
