// Stand-in for the Kakao SDK v1 (com.kakao.kakaolink, served only by Kakao's own repository): a sent link's answer.
package com.kakao.kakaolink.v2;

public class KakaoLinkResponse {
}
