// Stand-in for the Kakao SDK v1 (com.kakao.auth, served only by Kakao's own repository). Sign-in stand-in: a session
// never opens; open() tells every callback that opening failed.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;
import com.kakao.util.exception.KakaoException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Session {
    private static final Session CURRENT = new Session();
    private final List<ISessionCallback> callbacks = new CopyOnWriteArrayList<>();
    private final TokenInfo tokenInfo = new TokenInfo();

    private Session() {
    }

    public static Session getCurrentSession() {
        return CURRENT;
    }

    public boolean isOpened() {
        return false;
    }

    public boolean isOpenable() {
        return false;
    }

    public void open(AuthType authType, Activity activity) {
        for (ISessionCallback callback : callbacks) {
            callback.onSessionOpenFailed(new KakaoException("KakaoTalk login is not available"));
        }
    }

    public void close() {
    }

    public void addCallback(ISessionCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    /** True when the result belonged to a Kakao login; no login is ever started here. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public static final class TokenInfo {
        public String getAccessToken() {
            return null;
        }
    }
}
