// Stand-in for the Kakao SDK v2 (com.kakao.sdk, served only by Kakao's own repository). Sign-in stand-in: KakaoTalk is
// never installed, a login is cancelled and no user is logged in; every callback gets (null, error).
package com.kakao.sdk.user;

import android.content.Context;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserApiClient {
    private static final UserApiClient INSTANCE = new UserApiClient();

    private UserApiClient() {
    }

    public static UserApiClient getInstance() {
        return INSTANCE;
    }

    public boolean isKakaoTalkLoginAvailable(Context context) {
        return false;
    }

    public void loginWithKakaoTalk(Context context, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        callback.invoke(null, new IllegalStateException("KakaoTalk is not installed"));
    }

    public void loginWithKakaoAccount(Context context, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        callback.invoke(null, new IllegalStateException("login cancelled"));
    }

    public void me(Function2<? super User, ? super Throwable, Unit> callback) {
        callback.invoke(null, new IllegalStateException("not logged in"));
    }
}
