// Stand-in for the Kakao SDK v1 (com.kakao.usermgmt, served only by Kakao's own repository): the logged-in user.
package com.kakao.usermgmt.response;

public class MeV2Response {
    private final long id;
    private final UserAccount kakaoAccount;

    public MeV2Response(long id, UserAccount kakaoAccount) {
        this.id = id;
        this.kakaoAccount = kakaoAccount;
    }

    public long getId() {
        return id;
    }

    public UserAccount getKakaoAccount() {
        return kakaoAccount;
    }

    public static class UserAccount {
        private final String email;

        public UserAccount(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }
}
