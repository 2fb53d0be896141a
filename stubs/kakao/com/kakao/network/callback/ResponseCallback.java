// Stand-in for the Kakao SDK v1 (com.kakao.network, served only by Kakao's own repository): a request's outcome.
package com.kakao.network.callback;

import com.kakao.network.ErrorResult;

public abstract class ResponseCallback<T> {
    public abstract void onFailure(ErrorResult errorResult);

    public abstract void onSuccess(T result);
}
