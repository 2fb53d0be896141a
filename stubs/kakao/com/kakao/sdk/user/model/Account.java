// Stand-in for the Kakao SDK v2 (com.kakao.sdk, served only by Kakao's own repository): the user's account details.
package com.kakao.sdk.user.model;

public class Account {
    private final String email;

    public Account(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
