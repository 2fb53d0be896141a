// Stand-in for the Kakao SDK v1 (com.kakao.network, served only by Kakao's own repository): why a request failed.
package com.kakao.network;

public class ErrorResult {
    private final String errorMessage;

    public ErrorResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
