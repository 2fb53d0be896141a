/*
 * Keeps shared, mutable tracking label strings and builds "MO_"-prefixed labels from menu and
 * corner names; each update method stores the corner name, then rebuilds its combined label from
 * it.
 */
package app.analytics2

abstract class TrackingLabels {

    companion object {

        var currentLabel = "MO_랭킹_베스트셀러"
        var cornerLabel = "MO_랭킹_인기 품절 상품 예약하기"
        var menuLabel = "베스트셀러"
        var productLabel = "인기 품절 상품 예약하기"
        var reviewLabel = "리뷰가 많은 상품"
        var newBrandLabel = "신규브랜드"
        var recommendLabel = "선물추천(상황)"


        fun buildMainMenuLabel(menuNm : String, cornerNm : String) : String{
            return "MO_${menuNm}_메인_${cornerNm}"
        }

        fun buildLabel(menuNm : String, cornerNm : String) : String{
            return "MO_${menuNm}_${cornerNm}"
        }

        /**
         * Pads only 1 through 9, e.g. 7 gives "07"; 0, negatives and 10 or more stay unpadded.
         */
        fun  formatTwoDigits(number: Int): String {
            return if (number in 1..9) {
                String.format("%02d", number)
            } else {
                number.toString()
            }
        }

        fun updateRankingTracking(cornerNm: String) {
            menuLabel = cornerNm
            // Must follow the assignment above, since it reads the new menuLabel.
            currentLabel = buildLabel("랭킹", menuLabel)
        }

        fun updateProductTracking(cornerNm: String){
            productLabel= cornerNm
            cornerLabel = buildLabel("랭킹", productLabel)
        }

    }

}
