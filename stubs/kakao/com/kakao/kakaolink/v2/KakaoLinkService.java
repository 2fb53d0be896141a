// Stand-in for the Kakao SDK v1 (com.kakao.kakaolink, served only by Kakao's own repository): KakaoTalk is not
// installed here, so sending a link answers onFailure.
package com.kakao.kakaolink.v2;

import android.content.Context;
import com.kakao.message.template.FeedTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

public final class KakaoLinkService {
    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    private KakaoLinkService() {
    }

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    public void sendDefault(Context context, FeedTemplate template, ResponseCallback<KakaoLinkResponse> callback) {
        if (callback != null) {
            callback.onFailure(new ErrorResult("KakaoTalk is not installed"));
        }
    }
}
