/*
 * Turns a 0–100 score into a 0–5 rating in half steps. getRatingValue2 rounds the fractional part
 * of score/20, and getRatingValue uses fixed 10-point bands.
 */
package com.renlavel.lottedutyfree.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/** 레이팅 바 util */
public class RatingBarUtil {

    /** 100점 스케일의 스코어 값을 5.0 스케일의 레이팅바에 맞는 값(0.5 단위)으로 변환 */
    public static float getRatingValue2(float score) {
        // For example, 78 becomes 3.9 and 70 becomes 3.5.
        BigDecimal score5Scale = BigDecimal.valueOf(score / 20f);

        int ratingValue = score5Scale.intValue();

        // Rounds to one significant digit, not one decimal place, so 0.05 stays 0.05.
        float value = score5Scale.subtract(new BigDecimal(ratingValue)).round(new MathContext(1, RoundingMode.HALF_EVEN)).floatValue();
        // A fraction of 0.6 or more rounds up (78 → 4), 0.1 to under 0.6 gives a half (70 → 3.5),
        // and anything below 0.1 keeps the whole part.
        return (value >= 0.6f) ? ratingValue + 1 : (value >= 0.1f) ? ratingValue + 0.5f : ratingValue;
    }

    /** 100점 스케일의 스코어 값을 5.0 스케일의 레이팅바에 맞는 값으로 변환 */
    public static float getRatingValue(int value) {
        // Bands include their upper bound, so 50 → 2.5 and 51 → 3. A value of 10 or less, or above
        // 100, returns 0.
        float ratingValue = 0f;
        if (value > 10) {
            if (value > 10 && value <= 20) {
                ratingValue = 1f;
            } else if (value > 20 && value <= 30) {
                ratingValue = 1.5f;
            } else if (value > 30 && value <= 40) {
                ratingValue = 2f;
            } else if (value > 40 && value <= 50) {
                ratingValue = 2.5f;
            } else if (value > 50 && value <= 60) {
                ratingValue = 3f;
            } else if (value > 60 && value <= 70) {
                ratingValue = 3.5f;
            } else if (value > 70 && value <= 80) {
                ratingValue = 4f;
            } else if (value > 80 && value <= 90) {
                ratingValue = 4.5f;
            } else if (value > 90 && value <= 100) {
                ratingValue = 5f;
            }
        }

        return ratingValue;
    }
}
