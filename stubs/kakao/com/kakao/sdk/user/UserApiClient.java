// Stand-in for the Kakao SDK v2 (com.kakao.sdk, served only by Kakao's own repository). Sign-in stand-in: KakaoTalk is
// never installed, so a login goes through the account sign-in, where the user answers: by default the user cancels
// and every callback gets (null, error); a user who signs in (signingInUser, with the token the sign-in gave) is
// handed to the login callback and then answers me().
package com.kakao.sdk.user;

import android.content.Context;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserApiClient {
    private static final UserApiClient INSTANCE = new UserApiClient();

    /** The user at the account sign-in screen and the token the sign-in gave; null: the user cancels. */
    public static User signingInUser;
    public static OAuthToken signingInToken;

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
        if (signingInUser == null) {
            callback.invoke(null, new IllegalStateException("login cancelled"));
        } else {
            callback.invoke(signingInToken, null);
        }
    }

    public void me(Function2<? super User, ? super Throwable, Unit> callback) {
        if (signingInUser == null) {
            callback.invoke(null, new IllegalStateException("not logged in"));
        } else {
            callback.invoke(signingInUser, null);
        }
    }
}
