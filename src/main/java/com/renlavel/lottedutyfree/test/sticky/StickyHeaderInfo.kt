package com.renlavel.lottedutyfree.test.sticky

/**
 * rowTwoIndex defaults to -1; ONE_ROW_NORMAL never reads it.
 */
data class StickyHeaderInfo(
        val useCase: UseCase,
        val rowOneIndex: Int,
        val rowTwoIndex: Int = -1) {

    enum class UseCase {
        // 2개의 STICKY가 간격이 있는 케이스
        TWO_ROW_INTERVAL,

        // 2개의 STICKY가 연속되는 케이스
        TWO_ROW_CONSECUTIVE,

        // 1개의 STICKY를 사용에 사용
        ONE_ROW_NORMAL
    }
}
