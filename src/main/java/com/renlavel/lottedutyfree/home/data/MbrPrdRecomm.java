package com.renlavel.lottedutyfree.home.data;

// 추천 옵션 코드 및 명
public class MbrPrdRecomm {
    public MbrPrdRecomm() {
    }

    public String prdRecommStdCd;
    public String prdRecommStdNm;
}
