/*
 * Two static converters to star values in 0.5 steps. One rounds a rating up to the next half star.
 * The other maps a count, in bands of ten, to a rating from 1.0 to 5.0. Both return 0 for anything
 * outside their range.
 */
package com.renlavel.lottedutyfree.common.util;

public abstract class RatingUtil {

    /**
     * 0~5 사이의 값을 0.5 단위로 올림 처리해주는 메소드입니다.
     * 범위를 벗어나면 0을 반환합니다.
     */
    public static float roundToHalfStar(float rating) {
        // Example: 3.2 falls in (3.0, 3.5] and gives 3.5, while 3.0 stays 3.0. Comparisons promote
        // rating to double, and the bounds are exact in binary, so no band is skipped. Zero,
        // negatives, values above 5 and NaN match no branch and give 0.
        if (rating > 0 && rating <= 0.5) {
            return 0.5f;
        } else if (rating > 0.5 && rating <= 1.0) {
            return 1f;

        } else if (rating > 1.0 && rating <= 1.5) {
            return 1.5f;

        } else if (rating > 1.5 && rating <= 2.0) {
            return 2.0f;

        } else if (rating > 2.0 && rating <= 2.5) {
            return 2.5f;

        } else if (rating > 2.5 && rating <= 3.0) {
            return 3.0f;

        } else if (rating > 3.0 && rating <= 3.5) {
            return 3.5f;

        } else if (rating > 3.5 && rating <= 4.0) {
            return 4.0f;

        } else if (rating > 4.0 && rating <= 4.5) {
            return 4.5f;

        } else if (rating > 4.5 && rating <= 5.0) {
            return 5.0f;

        } else {
            return 0.0f;
        }
    }

    /**
     * 11~100 사이의 값을 10 단위 구간별로 1.0~5.0 평점으로 변환합니다.
     * 그 외의 값은 0을 반환합니다.
     */
    public static float ratingFromCount(int ratingCount){
        // Example: 25 lies in 21 to 30 and gives 1.5; 10 or less, and 101 or more, match no branch
        // and keep this initial 0.
        float starRating = 0;
        if(ratingCount > 10){
            // 1.0 (11~20)
            if(ratingCount > 10 && ratingCount <= 20){
                starRating =  1.0f;
            }
            // 1.5 (21~30)
            else if( ratingCount > 20 && ratingCount <= 30){
                starRating =  1.5f;
            }
            // 2.0 (31~40)
            else if( ratingCount > 30 && ratingCount <= 40){
                starRating =  2.0f;
            }
            // 2.5 (41~50)
            else if( ratingCount > 40 && ratingCount <= 50){
                starRating =  2.5f;
            }
            // 3.0 (51~60)
            else if( ratingCount > 50 && ratingCount <= 60){
                starRating =  3.0f;
            }
            // 3.5 (61~70)
            else if( ratingCount > 60 && ratingCount <= 70){
                starRating =  3.5f;
            }
            // 4.0 (71~80)
            else if( ratingCount > 70 && ratingCount <= 80){
                starRating =  4.0f;
            }
            // 4.5 (81~ 90)
            else if( ratingCount > 80 && ratingCount <= 90){
                starRating =  4.5f;
            }
            // 5.0 (91 ~100)
            else if( ratingCount > 90 && ratingCount <= 100){
                starRating =  5.0f;
            }
        }

        return starRating;
    }

}
